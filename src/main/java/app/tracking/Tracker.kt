/*
 * Two entry points for sending a Track: track and trackSilently.
 */
package app.tracking

interface Tracker {
    fun track(track: Track)
    fun trackSilently(track: Track)
}
