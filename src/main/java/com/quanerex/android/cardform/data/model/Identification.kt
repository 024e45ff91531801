package com.quanerex.android.cardform.data.model

/**
 * A document type (such as CPF or CNPJ) and the lengths its number may have.
 */
data class Identification(
    val id: String,
    val minLength: Int,
    val maxLength: Int
)
