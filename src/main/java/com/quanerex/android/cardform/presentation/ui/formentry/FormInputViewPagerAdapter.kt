/*
 * Reads FormInputSteps on every call, so the page count and pages follow setSteps once the adapter
 * is notified.
 */
package com.quanerex.android.cardform.presentation.ui.formentry

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * One page for each current step of the pager, rebuilt when the steps change.
 */
class FormInputViewPagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Null until the pager first sets a primary item.
     */
    private var currentFragment: BaseInputFragment? = null

    private fun pagerSteps() = FormInputSteps.steps().filter { it.fromPager }

    override fun getCount() = pagerSteps().size

    override fun getItem(position: Int): Fragment = pagerSteps()[position].fragment

    /**
     * Returning POSITION_NONE makes notifyDataSetChanged rebuild every page instead of keeping the
     * old fragments.
     */
    override fun getItemPosition(item: Any) = POSITION_NONE

    override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
        super.setPrimaryItem(container, position, item)
        // The cast holds because every step's fragment is a BaseInputFragment.
        currentFragment = item as BaseInputFragment
    }

    /**
     * The page shown now.
     */
    fun getCurrentFragment(): BaseInputFragment? = currentFragment
}
