// Stand-in for the host app's analytics library, which no registry serves: only the interface that
// AnalyticsTracker calls. The host (or a test) hands in an implementation that sends the data on.
package lib.analytics

interface TrackBehaviour {
    fun track(path: String, data: Map<String, Any>)
    fun trackSilently(path: String, data: Map<String, Any>)
}
