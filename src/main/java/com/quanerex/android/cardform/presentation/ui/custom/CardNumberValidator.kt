/*
 * Checks card numbers with the Luhn checksum: spaces are removed, the rest must be two or more
 * digits, and the weighted digit sum must be divisible by ten.
 */
package com.quanerex.android.cardform.presentation.ui.custom

internal object CardNumberValidator {

    private fun doubleEveryOther(numbers: String): List<Int> {
        return numbers.toDigitList().mapIndexed { index, digit ->
            val position = numbers.length - index + 1
            // Subtracting 9 from a doubled digit of 5 or more gives the sum of its two digits,
            // e.g. 7 becomes 14 and then 5; for "18" the sum is 2 + 8 = 10, so the number is
            // valid.
            if (position % 2 != 0) (if (digit >= 5) (2 * digit) - 9 else 2 * digit) else digit
        }
    }

    private fun luhnSum(numbers: String) = doubleEveryOther(numbers).sum()

    private fun String.toDigitList(): List<Int> {
        return map { Character.getNumericValue(it) }
    }

    /**
     * The length check rejects empty input, which would otherwise pass all(), and it also rejects
     * a single digit.
     */
    private fun isDigitsOnly(numbers: String) = numbers.all(Character::isDigit) && numbers.length > 1

    /**
     * Validates that the given input String is a valid credit card number
     * according to the Luhn algorithm.
     *
     */
    fun isValid(input: String): Boolean {
        val cc = input.replace(" ", "")
        return isDigitsOnly(cc) && luhnSum(cc) % 10 == 0
    }
}
