/*
 * The one name event that adds a field, the prefilled flag.
 */
package sdk.card.form.core.tracking.form.name

import app.tracking.TrackingEvent

/**
 * Sent when the name step is shown; prefilled tells whether the saved owner name filled it.
 */
class NameViewEvent(private val prefilled: Boolean) : TrackingEvent {

    override val path: String get() = "/card_form/name"

    override fun fill(data: MutableMap<String, Any>) {
        // Replaces any prefilled value already in the map.
        data["prefilled"] = prefilled
    }

    companion object
}
