/*
 * Maps a rule name from server data to a check. findByName gives the enum constant, and validate
 * runs that constant's check on one value against the validation's list of values.
 */
package app.cardform.model

/**
 * A rule that a server-sent [com.quanerex.android.cardform.data.model.response.Validation] names,
 * checked against that validation's values.
 */
internal enum class ValidationRule(val ruleName: String) {
    /**
     * The whole value must match one of the given regular expressions.
     */
    REGEX("regex") {
        // matches requires the whole value to fit the pattern, so "1234" passes "[0-9]{4}" but
        // "12345" fails it. An empty rules list makes any() false, so every value is rejected.
        override fun validate(value: String, rules: List<String>): Boolean =
            rules.any { value.matches(it.toRegex()) }
    };

    abstract fun validate(value: String, rules: List<String>): Boolean

    companion object {
        /**
         * The match is exact and case-sensitive; an unknown name fails as InputType.findByType does.
         */
        fun findByName(name: String): ValidationRule =
            values().firstOrNull { it.ruleName == name }
                ?: throw IllegalArgumentException("$name is not valid argument")
    }
}
