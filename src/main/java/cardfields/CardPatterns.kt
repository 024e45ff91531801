/*
 * Turns segment lengths into a regex of digit groups.
 */
package cardfields

fun buildPattern(segments: IntArray): String = buildRegex(segments)

private fun buildRegex(segments: IntArray): String {
    val pattern = StringBuilder().apply {
        // Each group is appended as a side effect, and the joined string is discarded.
        segments.joinToString {
            append("[0-9]{$it}\\ ")
        }
    }.toString()
    // This removes the final escaped space, so segments 4, 4 give [0-9]{4}\ [0-9]{4}.
    return pattern.trimEnd().trimEnd('\\')
}
