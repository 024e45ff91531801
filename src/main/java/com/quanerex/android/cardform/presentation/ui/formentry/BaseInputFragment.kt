/*
 * Provides the shared base for form-step fragments that drive one InputFormViewModel. The view
 * model's scope is picked at runtime from componentOwner: an activity owner gets the
 * activity-scoped model and a fragment owner gets the fragment-scoped one. A validity flag is
 * stored in the saved-state bundle and restored in onViewCreated. moveIfValid uses that flag to
 * decide between navigating and calling onInvalidInput. moveForward and moveBackward shift the
 * view model's progress by one step's share.
 */
package com.quanerex.android.cardform.presentation.ui.formentry

import android.content.ComponentCallbacks
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.quanerex.android.cardform.R
import com.quanerex.android.cardform.base.BaseFragment
import com.quanerex.android.cardform.di.ViewModelModuleProvider
import com.quanerex.android.cardform.presentation.ui.FormStepNavigator
import com.quanerex.android.cardform.presentation.viewmodel.InputFormViewModel

public abstract class BaseInputFragment: BaseFragment<InputFormViewModel>() {

    /**
     * Resolved on first access, so componentOwner must be usable by then. Any owner that is
     * neither a FragmentActivity nor a Fragment throws IllegalStateException.
     */
    protected open val viewModel: InputFormViewModel by lazy {
        val owner = componentOwner
        val shared = lazy(ViewModelModuleProvider)
        when (owner) {
            is FragmentActivity -> lazy(ActivityViewModelProvider(owner, shared)).value
            is Fragment -> lazy(FragmentViewModelProvider(owner, shared)).value
            else -> throw IllegalStateException("Component must be a Fragment or FragmentActivity")
        } as InputFormViewModel
    }
    /**
     * Starts false and is written under the "input_valid" key, so the step's validity survives
     * recreation.
     */
    private var valid: Boolean = false

    abstract val componentOwner: ComponentCallbacks

    protected var isValid: Boolean
        get() = valid
        set(valid) {
            this.valid = valid
        }

    abstract fun setUpFields()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On first creation there is no bundle, so the step starts invalid. Otherwise the stored
        // flag is restored, falling back to false if the key is missing.
        valid = if (savedInstanceState != null) savedInstanceState.getBoolean("input_valid", false) else false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("input_valid", valid)
    }

    open fun onInputShown() {}

    // Keeps this fragment visible while its parent fragment is being removed
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        val parent = parentFragment
        val animation: Animation?
        if (!enter && parent != null && parent.isRemoving) {
            animation = AlphaAnimation(1f, 1f)
            animation.duration = resources.getInteger(R.integer.enter_animation_duration).toLong()
        } else {
            animation = super.onCreateAnimation(transit, enter, nextAnim)
        }
        return animation
    }

    open fun getFragmentName(): String {
        return javaClass.name
    }

    open fun moveUnconditionally(nextPage: Int, move: (Int) -> Unit) {
        move.invoke(nextPage)
    }

    /**
     * Calls move only while isValid is true. Otherwise the page stays put and subclasses react
     * through onInvalidInput.
     */
    open fun moveIfValid(nextPage: Int, move: (Int) -> Unit) {
        if (isValid) {
            move.invoke(nextPage)
        } else {
            onInvalidInput()
        }
    }

    open fun moveForward() {
        // moveForward and moveBackward pass equal and opposite deltas of progressPerStep to
        // updateProgress.
        viewModel.updateProgress(FormStepNavigator.progressPerStep)
    }

    open fun moveBackward() {
        viewModel.updateProgress(-FormStepNavigator.progressPerStep)
    }

    protected open fun onInvalidInput() {}

    open fun onValidityChanged(valid: Boolean) {}

    companion object
}
