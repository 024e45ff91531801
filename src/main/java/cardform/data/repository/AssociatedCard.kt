package cardform.data.repository

/**
 * The card that the repository associated.
 */
data class AssociatedCard(val id: String)
