/*
 * Tracking event for going back in the card form. It records the current step, which defaults to
 * the traditional form type's value.
 */
package app.tracking.form

import app.tracking.TrackingEvent
import app.tracking.event.CardFormType

class BackEvent(private val stepName: String = CardFormType.TRADITIONAL.type) :
    TrackingEvent {

    override val path: String get() = "/card_form/back"

    override fun fill(data: MutableMap<String, Any>) {
        data["current_step"] = stepName
    }

    companion object
}
