/*
 * Tracked at a fixed path; it adds no fields of its own.
 */
package sdk.card.form.core.tracking.form.name

import app.tracking.TrackingEvent

/**
 * Sent on every change of the name input.
 */
class NameInputEvent : TrackingEvent {

    override val path: String get() = "/card_form/name/input"

    override fun fill(data: MutableMap<String, Any>) = Unit

    companion object
}
