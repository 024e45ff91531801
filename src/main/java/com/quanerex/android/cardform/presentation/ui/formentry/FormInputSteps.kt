/*
 * Keeps the step list in a companion variable shared by every form in the process. setSteps
 * replaces the list, resetSteps restores every step, and FormInputViewPagerAdapter reads it.
 */
package com.quanerex.android.cardform.presentation.ui.formentry

/**
 * The steps of the card form. [type] is the id of the step's field; a step [fromPager] is a page of
 * the InputFormViewPager.
 */
enum class FormInputSteps(val type: String, val fromPager: Boolean) {
    CARD_NUMBER("card_number", true) {
        // A getter, so each read builds a new fragment.
        override val fragment: BaseInputFragment get() = CardNumberFormFragment()
    },
    CARD_NAME("name", true) {
        override val fragment: BaseInputFragment get() = CardNameFormFragment()
    };

    /**
     * A new instance of the step's fragment.
     */
    abstract val fragment: BaseInputFragment

    companion object {
        private var current: List<FormInputSteps> = allSteps()

        fun allSteps(): List<FormInputSteps> = values().toList()

        /**
         * The steps shown now: all of them until [setSteps] picks some.
         */
        fun steps(): List<FormInputSteps> = current

        /**
         * Throws IndexOutOfBoundsException past the end, for example at index 1 after
         * setSteps(listOf("name")).
         */
        fun stepAt(index: Int): FormInputSteps = current[index]

        /**
         * Shows the steps of the given types, in that order; an unknown type throws.
         */
        fun setSteps(types: List<String>) {
            // first throws NoSuchElementException for an unknown type. A duplicate type repeats
            // its step, and an empty list leaves no steps.
            current = types.map { type -> values().first { it.type == type } }
        }

        fun resetSteps() {
            current = allSteps()
        }
    }
}
