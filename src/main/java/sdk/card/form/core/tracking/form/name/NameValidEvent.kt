/*
 * Only its path matters, because fill leaves the data map unchanged.
 */
package sdk.card.form.core.tracking.form.name

import app.tracking.TrackingEvent

/**
 * Sent when a valid name moves the form on.
 */
class NameValidEvent : TrackingEvent {

    override val path: String get() = "/card_form/name/valid"

    override fun fill(data: MutableMap<String, Any>) = Unit

    companion object
}
