/*
 * Tracking event for a card form error. It adds the step where the error happened and its message
 * under error_step and error_message.
 */
package app.tracking.form

import app.tracking.TrackingEvent

class ErrorEvent(
    private val errorStep: String,
    private val errorMessage: String
) : TrackingEvent {

    override val path: String get() = "/card_form/error"

    override fun fill(data: MutableMap<String, Any>) {
        data["error_step"] = errorStep
        data["error_message"] = errorMessage
    }

    companion object
}
