/*
 * Drives a multi-step card form. Some steps are pages of an InputFormViewPager, and others are
 * fragments added on top by a fragment transaction. The object holds one shared state: the pager,
 * the current step index and the current input fragment. setUp must run first, because it assigns
 * the lateinit pager, installs the adapter and page listener, and computes progressPerStep after a
 * post. goToNextStep and goToPreviousStep ask the current fragment to move, and their callbacks
 * switch the pager page or the attached fragment before recording the new step.
 */
package com.quanerex.android.cardform.presentation.ui

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.quanerex.android.cardform.R
import com.quanerex.android.cardform.presentation.ui.formentry.BaseInputFragment
import com.quanerex.android.cardform.presentation.ui.formentry.FormInputSteps
import com.quanerex.android.cardform.presentation.ui.formentry.FormInputViewPagerAdapter
import com.quanerex.android.cardform.presentation.ui.formentry.InputFormViewPager

@Suppress("TooManyFunctions")
object FormStepNavigator {

    private lateinit var formViewPager: InputFormViewPager
    private var currentStep = 0
    /**
     * While this is null, goToNextStep and goToPreviousStep move nothing.
     */
    private var currentFragment: BaseInputFragment? = null
    var progressPerStep = 0
        private set

    private var containerId = 0

    private fun computeProgressPerStep() {
        // Integer share of 80 progress units per step: 4 steps give 20, and 3 steps give 26 with
        // the remainder dropped.
        progressPerStep = 80 / FormInputSteps.allSteps().size
    }

    private fun attachStepFragment(
        fragmentManager: FragmentManager?,
        fragment: BaseInputFragment
    ): BaseInputFragment? {
        // Returns the fragment only when a transaction began and containerId is positive;
        // otherwise it returns null, which goToNextStep stores as currentFragment.
        return fragmentManager?.beginTransaction()
            ?.takeIf { containerId > 0 } // only with a valid container id
            ?.apply {
                setCustomAnimations(
                    R.anim.andesmodal_fade_in,
                    0,
                    0,
                    R.anim.andesmodal_fade_out
                )
                add(containerId, fragment, fragment.getFragmentName())
                addToBackStack(fragment.getFragmentName())
                commit()
                // Runs the commit at once, so the fragment is added before it becomes the current
                // fragment.
                fragmentManager.executePendingTransactions()
            }?.let { fragment }
    }

    private fun getAdapterFragment(): BaseInputFragment? {
        return (formViewPager.adapter as FormInputViewPagerAdapter)
            .getCurrentFragment()
    }

    fun setUp(rootFragment: Fragment,
              viewPager: InputFormViewPager) {
        this.formViewPager = viewPager
        // Overlaid steps go into the parent of the root fragment's view; with no view or parent
        // the id stays 0 and nothing can be attached.
        containerId = (rootFragment.view?.parent as ViewGroup?)?.id ?: 0

        // Pages change only in code, through currentItem.
        formViewPager.setScrollEnable(false)
        formViewPager.adapter = FormInputViewPagerAdapter(rootFragment.childFragmentManager)
        formViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                offset: Float,
                offsetPixels: Int
            ) {
            }

            // This fires when the step methods set currentItem, before they update currentStep, so
            // comparing the old currentStep with position gives the direction.
            override fun onPageSelected(position: Int) {
                getAdapterFragment()?.let {
                    if (currentStep < position) {
                        it.moveForward()
                    } else if (currentStep > position) {
                        it.moveBackward()
                    }
                    it.setUpFields()
                }
            }
        })
        // Runs after the pager's queued work, and takes the current fragment from the pager only
        // when the starting step is a pager step.
        formViewPager.post {
            //if initial current step "come" from pager, sync this with viewpager
            if (FormInputSteps.stepAt(currentStep).fromPager) {
                //synchronize current fragment
                currentFragment = getAdapterFragment()
            }
            computeProgressPerStep()
        }
    }

    fun reset() {
        this.currentFragment = null
        this.currentStep = 0
        FormInputSteps.resetSteps()
    }

    fun updateSteps(steps: List<String>) {
        FormInputSteps.setSteps(steps)
        computeProgressPerStep()
        formViewPager.adapter?.notifyDataSetChanged()
    }

    fun goToPreviousStep(): Boolean {
        val previousStep = currentStep - 1
        return if (previousStep >= 0) {
            // The branch tests the step being left: a pager step moves the pager back, while an
            // overlaid step hands control to the pager's current fragment and marks it invalid.
            currentFragment?.moveUnconditionally(previousStep) { step ->
                if (FormInputSteps.stepAt(currentStep).fromPager) {
                    formViewPager.currentItem = step
                    currentFragment = getAdapterFragment()
                } else {
                    currentFragment = getAdapterFragment()
                    currentFragment?.onValidityChanged(false)
                }
                currentStep = step
            }
            // Returns true whenever a previous index exists, even with no current fragment.
            true
        } else {
            false
        }
    }

    fun goToNextStep(): Boolean {
        val nextStep = currentStep + 1
        var canGoForward = true
        // canGoForward becomes false only when the callback gets an index past the last step.
        currentFragment?.moveIfValid(nextStep) { step ->
            if (step < FormInputSteps.steps().size) {
                //next step avaible

                currentFragment = if (FormInputSteps.stepAt(step).fromPager) {
                    // currentItem is set before currentStep changes, so the page listener still
                    // sees the old step.
                    formViewPager.currentItem = step
                    getAdapterFragment()
                } else {
                    currentFragment?.let {
                        it.onValidityChanged(true)
                        // The fragment being left is marked valid, then the next step's fragment
                        // is added over it.
                        attachStepFragment(
                            it.activity?.supportFragmentManager,
                            FormInputSteps.stepAt(step).fragment
                        )
                    }
                }
                currentStep = step

            } else {
                //there isn't next step
                canGoForward = false
            }
        }
        return canGoForward
    }
}
