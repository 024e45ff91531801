/*
 * Holds the site, flow and session ids that AnalyticsTracker adds to each track it sends.
 */
package app.tracking

data class TrackerData(
        val siteId: String,
        val flowId: String,
        val sessionId: String
)
