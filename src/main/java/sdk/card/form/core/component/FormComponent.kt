package sdk.card.form.core.component

/**
 * The component that a card-form screen is built from.
 */
interface FormComponent
