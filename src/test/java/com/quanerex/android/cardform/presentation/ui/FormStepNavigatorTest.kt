/*
 * Drives the card form through FormStepNavigator inside the host fragment that startCardForm
 * builds. The tests check the pager page, the progress bar, field errors, the view model's form
 * data, the saved owner name and the analytics paths. FormStepNavigator is a single shared object,
 * so every test resets it first; RecordingBehaviour collects the tracks.
 */
package com.quanerex.android.cardform.presentation.ui

import android.widget.ProgressBar
import com.quanerex.android.cardform.R
import com.quanerex.android.cardform.presentation.ui.custom.InputFormEditText
import example.RecordingBehaviour
import example.idle
import example.startCardForm
import example.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sdk.card.form.core.di.module.PreferencesModule

@RunWith(RobolectricTestRunner::class)
class FormStepNavigatorTest {
    private val behaviour = RecordingBehaviour()

    /**
     * Clears the steps and pager a previous test left in the shared navigator.
     */
    @Before
    fun resetNavigator() = FormStepNavigator.reset()

    @Test
    fun flowTakesANumberAndANameThenGoesBack() {
        val (activity, host) = startCardForm(behaviour)
        val progress = activity.findViewById<ProgressBar>(R.id.progress)
        activity.findViewById<InputFormEditText>(R.id.card_number_input).type("4111111111111111")
        // A complete, Luhn-valid number lets the step advance, and the call returns true.
        assertTrue(FormStepNavigator.goToNextStep())
        idle()
        assertEquals(1, host.pager.currentItem)
        // One step forward adds 40 to the progress.
        assertEquals(40, progress.progress)

        val nameInput = activity.findViewById<InputFormEditText>(R.id.name_input)
        // An empty name is refused and an error is set on the field.
        FormStepNavigator.goToNextStep()
        assertNotNull(nameInput.error)
        nameInput.type("ADA LOVELACE")
        // The last step returns false but still commits the form data and saves the owner name.
        assertFalse("the name is the last step", FormStepNavigator.goToNextStep())
        // The number is stored with a space after every four digits.
        assertEquals("4111 1111 1111 1111", host.viewModel.formData.cardNumber)
        assertEquals("ADA LOVELACE", host.viewModel.formData.cardName)
        assertEquals("ADA LOVELACE", PreferencesModule(activity).ownerPreferences.getNameOwner())

        assertTrue(FormStepNavigator.goToPreviousStep())
        idle()
        assertEquals(0, host.pager.currentItem)
        assertEquals(0, progress.progress)
        // Name input tracks are dropped so that the expected list does not depend on how many of
        // them typing produces.
        val paths = behaviour.tracks.map { it.first }.filter { it != "/card_form/name/input" }
        assertEquals(listOf("/card_form/name", "/card_form/next", "/card_form/name/valid", "/card_form/next", "/card_form/back"), paths)
        // The back event reports the step being left, "name".
        assertEquals("name", behaviour.tracks.last().second["current_step"])
    }

    @Test
    fun nextIsRefusedWhileTheNumberIsIncompleteOrFailsLuhn() {
        val (activity, host) = startCardForm(behaviour)
        val numberInput = activity.findViewById<InputFormEditText>(R.id.card_number_input)
        // Twelve digits are incomplete, so this first attempt is refused.
        numberInput.type("411111111111")
        FormStepNavigator.goToNextStep()
        // Sixteen digits ending in 2 are complete but fail Luhn, so this attempt is refused too.
        numberInput.type("1112")
        FormStepNavigator.goToNextStep()
        idle()
        assertEquals(0, host.pager.currentItem)
        assertEquals("Enter a valid card number", numberInput.error.toString())
        // Nothing is committed to the form data while the step is refused.
        assertEquals("", host.viewModel.formData.cardNumber)
        assertFalse("back from the first step", FormStepNavigator.goToPreviousStep())
    }

    @Test
    fun updateStepsKeepsTheNamedStepsAndTheProgressPerStep() {
        val (activity, host) = startCardForm(behaviour)
        FormStepNavigator.updateSteps(listOf("name"))
        idle()
        assertEquals(1, host.pager.adapter!!.count)
        assertNotNull(activity.findViewById(R.id.name_input))
        assertEquals(null, activity.findViewById(R.id.card_number_input))
        // The share per step stays 40 after the step list shrinks to one.
        assertEquals("80 shared by every step", 40, FormStepNavigator.progressPerStep)
    }

    @Test
    fun savedOwnerNamePrefillsTheNameStep() {
        // Saved before the form starts, so the name step prefills it.
        PreferencesModule(RuntimeEnvironment.getApplication()).ownerPreferences.setNameOwner("ADA")
        val (activity, _) = startCardForm(behaviour)
        assertEquals("ADA", activity.findViewById<InputFormEditText>(R.id.name_input).text.toString())
    }
}
