/*
 * Tracking event for moving forward in the card form, which records the step name under
 * current_step.
 */
package app.tracking.form

import app.tracking.TrackingEvent

class NextEvent(private val stepName: String) : TrackingEvent {

    override val path: String get() = "/card_form/next"

    override fun fill(data: MutableMap<String, Any>) {
        data["current_step"] = stepName
    }

    companion object
}
