/*
 * Maps a field type string from the form definition to EditorInfo input-type flags for the edit
 * field.
 */
package app.cardform.model

import android.view.inputmethod.EditorInfo

internal enum class InputType(val type: String) {
    /**
     * text field with capital characters
     */
    TEXT("text") {
        // The text type combines capital-characters entry with the filter variation.
        override val inputType: Int
            get() = EditorInfo.TYPE_TEXT_FLAG_CAP_CHARACTERS or EditorInfo.TYPE_TEXT_VARIATION_FILTER
    },

    /**
     * alias of TEXT, same input type
     */
    STRING("string") {
        override val inputType: Int
            get() = EditorInfo.TYPE_TEXT_FLAG_CAP_CHARACTERS or EditorInfo.TYPE_TEXT_VARIATION_FILTER
    },

    /**
     * add a numeric field
     */
    NUMBER("number") {
        override val inputType: Int
            get() = EditorInfo.TYPE_CLASS_NUMBER
    };

    abstract val inputType: Int

    companion object {
        /**
         * Matching is exact and case-sensitive, so "Number" matches no constant and throws
         * IllegalArgumentException instead of returning a default.
         */
        fun findByType(type: String): InputType {
            for (inputType in InputType.values())
                if (inputType.type == type)
                    return inputType

            throw IllegalArgumentException("$type is not valid argument")
        }
    }
}
