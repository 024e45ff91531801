/*
 * Exercises card-form validation from the outside: the Luhn check on card numbers, the field
 * validations that combine regex rules, a completeness length and a Luhn flag, and the document
 * check for CPF, CNPJ and other identification types. Each test builds its inputs, then asserts
 * the verdict and, for rule validation, the message it reports.
 */
package app.cardform.model

import com.quanerex.android.cardform.data.model.Identification
import com.quanerex.android.cardform.data.model.response.Validation
import com.quanerex.android.cardform.presentation.ui.DocumentValidator
import com.quanerex.android.cardform.presentation.ui.custom.CardNumberValidator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class ValidationTest {

    @Test
    fun luhnTakesValidNumbersOfAnyLengthWithSpacesOnly() {
        // Luhn sum for this number: the leading 4 doubles to 8, the seven other doubled 1s give
        // 14, and the eight undoubled 1s give 8, so the total is 30, which is a multiple of 10;
        // changing the last digit to 2 makes it 31, which fails.
        assertTrue(CardNumberValidator.isValid("4111 1111 1111 1111"))
        assertTrue(CardNumberValidator.isValid("378282246310005"))
        assertFalse(CardNumberValidator.isValid("4111 1111 1111 1112"))
        // Spaces are ignored, but dashes make the number invalid even though the digits pass Luhn.
        assertFalse(CardNumberValidator.isValid("4111-1111-1111-1111"))
        // A lone zero has a Luhn sum of 0, yet it is still refused.
        assertFalse(CardNumberValidator.isValid("0"))
    }

    @Test
    fun fieldValidationsCheckRulesCompletenessAndLuhn() {
        val rules = listOf(
            Validation("regex", listOf("[0-9]{8}"), "eight digits"),
            Validation("regex", listOf("4.*", "5.*"), "unknown brand")
        )
        // The eight-digit rule passes on "4509 9535", so the rules see the value with its space
        // removed; a rule with several patterns passes when any one of them matches, as "4.*" does
        // here.
        val valid = FieldValidation.RulesValidation("4509 9535", rules)
        assertTrue(valid.isValid)
        assertEquals("", valid.errorMessage)
        val wrongBrand = FieldValidation.RulesValidation("6509 9535", rules)
        assertFalse(wrongBrand.isValid)
        assertEquals("unknown brand", wrongBrand.errorMessage)
        // "650" fails both rules, and the reported message belongs to the first rule in the list.
        val short = FieldValidation.RulesValidation("650", rules)
        assertFalse(short.isValid)
        assertEquals("eight digits", short.errorMessage)
        // An empty rule list accepts any value.
        assertTrue(FieldValidation.RulesValidation("x", emptyList()).isValid)
        // Rule types are matched exactly, so "Regex" is unknown; the exception surfaces only when
        // isValid is read.
        assertThrows(IllegalArgumentException::class.java) {
            FieldValidation.RulesValidation("x", listOf(Validation("Regex", emptyList(), ""))).isValid
        }

        // The length counts the trimmed text, so " 12 34 " is 5 characters with its inner space
        // and meets the 5 needed; "1234" is only 4.
        assertTrue(FieldValidation.Complete(" 12 34 ", 5).isValid)
        assertFalse(FieldValidation.Complete("1234", 5).isValid)
        // With the flag false, Luhn is not applied: "123" would fail it, since 1 + 4 + 3 = 8.
        assertTrue(FieldValidation.Luhn("123", false).isValid)
        assertFalse(FieldValidation.Luhn("4111 1111 1111 1112", true).isValid)
    }

    @Test
    fun documentsCheckCpfAndCnpjDigitsAndEveryTypeLength() {
        // The two numbers are the minimum and maximum length, as the 7..8 bounds at the DNI case
        // show.
        val cpf = Identification("CPF", 11, 11)
        assertTrue(DocumentValidator.isValidDocument("52998224725", cpf))
        assertFalse(DocumentValidator.isValidDocument("52998224726", cpf))
        // Eleven equal digits are refused, although their check digits work out under the CPF
        // formula.
        assertFalse(DocumentValidator.isValidDocument("11111111111", cpf))
        assertFalse(DocumentValidator.isValidDocument("5299822472", cpf))

        val cnpj = Identification("CNPJ", 14, 14)
        assertTrue(DocumentValidator.isValidDocument("11222333000181", cnpj))
        assertFalse(DocumentValidator.isValidDocument("11222333000182", cnpj))
        assertFalse(DocumentValidator.isValidDocument("00000000000000", cnpj))

        val other = Identification("DNI", 7, 8)
        assertTrue(DocumentValidator.isValidDocument("1234567", other))
        assertFalse(DocumentValidator.isValidDocument("123456789", other))
        // An empty type name is refused even when the length is within bounds.
        assertFalse(DocumentValidator.isValidDocument("1234567", Identification("", 7, 8)))
    }
}
