/*
 * Field properties; hint, helper and mask may be null, the others always hold a value.
 */
package app.cardform.model

/**
 * What a form field is described by, whoever builds it.
 */
interface FieldData {
    val length: Int
    val type: String
    val title: String
    val hint: String?
    val helper: String?
    val validationMessage: String
    val mask: String?
}
