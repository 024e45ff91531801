package com.quanerex.android.cardform.data.model.response

/**
 * One server-sent rule for a field: the rule's name, its values and the message shown when it fails.
 */
data class Validation(
    val name: String,
    val values: List<String>,
    val errorMessage: String
)
