/*
 * Pairs a card token id with an esc value, both strings.
 */
package cardform.domain

data class CardTokenModel(val id: String, val esc: String)
