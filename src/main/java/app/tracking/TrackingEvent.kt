/*
 * Events carry a path and write their own extra fields into the given map.
 */
package app.tracking

/**
 * A track that adds its own fields to the data sent.
 */
interface TrackingEvent : Track {
    fun fill(data: MutableMap<String, Any>)
}
