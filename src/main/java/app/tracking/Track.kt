/*
 * A tracked item is identified only by its path string.
 */
package app.tracking

/**
 * Something tracked at a path.
 */
interface Track {
    val path: String
}
