package app.cardform.model

/**
 * Base of what a card-form step hands back: a [CardState] or a [FormError].
 */
internal abstract class FormResult
