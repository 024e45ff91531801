/*
 * Sends analytics tracks through a TrackBehaviour. Each track carries the fixed site, flow and
 * session ids, a timestamp and any fields the event adds. Both track and trackSilently build the
 * map the same way in dispatch and differ only in which behaviour method receives it.
 */
package app.tracking

import java.util.Calendar
import lib.analytics.TrackBehaviour

class AnalyticsTracker(
    baseData: TrackerData,
    private val behaviour: TrackBehaviour
) : Tracker {

    private val params: HashMap<String, Any> = hashMapOf(
        "site_id" to baseData.siteId,
        "flow_id" to baseData.flowId,
        "session_id" to baseData.sessionId
    )

    private fun dispatch(track: Track, block: (Map<String, Any>) -> Unit) {
        // Each call works on a copy of the base map, so keys added for one call never reach later
        // tracks. Event fields are filled last and replace any base key with the same name.
        val params = params.toMutableMap()
        params["session_time"] = Calendar.getInstance().timeInMillis
        if (track is TrackingEvent) track.fill(params)
        block(params)
    }

    override fun track(track: Track) {
        dispatch(track) {
            logRaw(track.path, it.toString())
            behaviour.track(track.path, it)
        }
    }

    override fun trackSilently(track: Track) {
        dispatch(track) {
            logRaw(track.path, it.toString())
            behaviour.trackSilently(track.path, it)
        }
    }

    private fun logRaw(path: String, value: String) {
        // raw values are not logged
    }

    companion object
}
