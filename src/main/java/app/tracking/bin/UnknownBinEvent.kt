/*
 * Tracking event for an unknown card bin, which adds the number under the bin_number key.
 */
package app.tracking.bin

import app.tracking.TrackingEvent

class UnknownBinEvent(private val bin: String) : TrackingEvent {

    override val path: String get() = "/card_form/bin_number/unknown"

    override fun fill(data: MutableMap<String, Any>) {
        data["bin_number"] = bin
    }

    companion object
}
