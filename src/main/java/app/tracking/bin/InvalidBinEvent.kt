/*
 * Tracking event for an invalid card bin, which adds the number under the bin_number key.
 */
package app.tracking.bin

import app.tracking.TrackingEvent

class InvalidBinEvent(private val bin: String) : TrackingEvent {

    override val path: String get() = "/card_form/bin_number/invalid"

    override fun fill(data: MutableMap<String, Any>) {
        data["bin_number"] = bin
    }

    companion object
}
