/*
 * Runs the same flow as the step navigator tests but prints each outcome instead of asserting it.
 * The flow enters a number, tries an empty name, enters a name, then goes back, and finally prints
 * the form data and the owner name saved through the shared dependencies.
 */
package example

import android.widget.ProgressBar
import com.quanerex.android.cardform.R
import com.quanerex.android.cardform.presentation.ui.FormStepNavigator
import com.quanerex.android.cardform.presentation.ui.custom.InputFormEditText
import lib.analytics.TrackBehaviour
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sdk.card.form.core.di.Dependencies

/**
 * Plays the host app under Robolectric and prints what the card form did with its input. Not a
 * test, and the test run leaves it out: `mvn test -Dtest=CardFormExample` starts it.
 */
@RunWith(RobolectricTestRunner::class)
class CardFormExample {

    /** The host's analytics: prints each track. */
    private object PrintingBehaviour : TrackBehaviour {
        /**
         * session_time is dropped so the printed lines do not change from run to run.
         */
        override fun track(path: String, data: Map<String, Any>) = println("  track $path ${data - "session_time"}")
        /**
         * Silent tracks are printed the same way as normal ones.
         */
        override fun trackSilently(path: String, data: Map<String, Any>) = track(path, data)
    }

    @Test
    fun run() {
        val (activity, host) = startCardForm(PrintingBehaviour)
        val progress = activity.findViewById<ProgressBar>(R.id.progress)
        // Idles first so the page change and progress animation have settled before the state is
        // printed.
        fun step(what: String, result: Boolean) {
            idle()
            println("$what: returned $result, page ${host.pager.currentItem}, progress ${progress.progress}")
        }

        activity.findViewById<InputFormEditText>(R.id.card_number_input).type("4111111111111111")
        step("next from the card number", FormStepNavigator.goToNextStep())
        val nameInput = activity.findViewById<InputFormEditText>(R.id.name_input)
        // Refused because the name is empty; the next line shows the error that was set.
        step("next with an empty name", FormStepNavigator.goToNextStep())
        println("error shown on the name: ${nameInput.error != null}")
        nameInput.type("ADA LOVELACE")
        step("next from the name, the last step", FormStepNavigator.goToNextStep())
        step("back", FormStepNavigator.goToPreviousStep())

        println("form data: ${host.viewModel.formData.let { "number ${it.cardNumber}, name ${it.cardName}" }}")
        // Reads through the Dependencies singleton that startCardForm initialized, hence the
        // non-null assertion.
        println("saved owner name: ${Dependencies.instance.preferencesModule!!.ownerPreferences.getNameOwner()}")
    }
}
