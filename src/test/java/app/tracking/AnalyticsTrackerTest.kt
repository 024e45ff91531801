/*
 * Checks that AnalyticsTracker sends every form, bin and name event to its behaviour under the
 * event's path. Each payload carries the site, flow and session ids, a session_time and the
 * event's own fields. Silent tracking goes to a separate channel. A RecordingBehaviour captures
 * both channels in order so the payloads can be compared exactly.
 */
package app.tracking

import app.tracking.bin.InvalidBinEvent
import app.tracking.bin.UnknownBinEvent
import app.tracking.form.BackEvent
import app.tracking.form.ErrorEvent
import app.tracking.form.InitEvent
import app.tracking.form.NextEvent
import app.tracking.form.SuccessEvent
import example.RecordingBehaviour
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import sdk.card.form.core.tracking.form.name.NameInputEvent
import sdk.card.form.core.tracking.form.name.NameValidEvent
import sdk.card.form.core.tracking.form.name.NameViewEvent

class AnalyticsTrackerTest {

    @Test
    fun everyEventGoesOutWithTheBaseParamsSessionTimeAndItsOwnFields() {
        val behaviour = RecordingBehaviour()
        // The three TrackerData values become site_id, flow_id and session_id, in that order, as
        // the base map shows.
        val tracker = AnalyticsTracker(TrackerData("site-1", "flow-1", "session-1"), behaviour)
        val base = mapOf("site_id" to "site-1", "flow_id" to "flow-1", "session_id" to "session-1")
        // Each event is paired with exactly the fields it adds; the last two add none.
        val events = listOf(
            InitEvent() to mapOf("type" to "traditional"),
            BackEvent("name") to mapOf("current_step" to "name"),
            NextEvent("card_number") to mapOf("current_step" to "card_number"),
            ErrorEvent("card_number", "invalid") to mapOf("error_step" to "card_number", "error_message" to "invalid"),
            SuccessEvent("411111", 3, "visa", "credit_card") to
                mapOf("bin" to "411111", "issuer" to 3, "payment_method_id" to "visa", "payment_type_id" to "credit_card"),
            InvalidBinEvent("123456") to mapOf("bin_number" to "123456"),
            UnknownBinEvent("654321") to mapOf("bin_number" to "654321"),
            NameViewEvent(true) to mapOf("prefilled" to true),
            NameInputEvent() to emptyMap(),
            NameValidEvent() to emptyMap()
        )
        val before = System.currentTimeMillis()
        // Events are tracked in list order, and the recorded tracks are compared position by
        // position.
        events.forEach { (event, _) -> tracker.track(event) }
        // Without an argument, InitEvent sends type "traditional"; here "name" replaces it, and
        // the event goes only to the silent list.
        tracker.trackSilently(InitEvent("name"))

        // session_time is removed before comparing because it depends on the clock; what remains
        // must be the base map plus the event's fields.
        assertEquals(events.map { (event, fields) -> event.path to base + fields },
            behaviour.tracks.map { (path, data) -> path to data - "session_time" })
        // Ten events give ten distinct paths, so no two event types share a path.
        assertEquals(10, behaviour.tracks.map { it.first }.toSet().size)
        // session_time is a Long no earlier than the moment tracking began.
        assertTrue(behaviour.tracks.all { (it.second["session_time"] as Long) >= before })
        assertEquals(listOf("/card_form/init" to base + ("type" to "name")),
            behaviour.silentTracks.map { (path, data) -> path to data - "session_time" })
    }
}
