/*
 * Tracking event for starting the card form. It records the form type, which defaults to the
 * traditional card form type.
 */
package app.tracking.form

import app.tracking.TrackingEvent
import app.tracking.event.CardFormType

class InitEvent(private val type: String = CardFormType.TRADITIONAL.type) : TrackingEvent {

    override val path: String get() = "/card_form/init"

    override fun fill(data: MutableMap<String, Any>) {
        data["type"] = type
    }

    companion object
}
