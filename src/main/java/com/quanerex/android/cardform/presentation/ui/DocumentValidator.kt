/*
 * Checks Brazilian CPF and CNPJ numbers against their two check digits, while other identification
 * types get only a length check. isValidDocument is the entry point. It first requires the
 * number's length to fall within the Identification's bounds, then picks validateCpf or
 * validateCnpj by the identification id. Both validators first match a pattern that rejects one
 * repeated digit, then recompute each check digit from the digits before it.
 */
package com.quanerex.android.cardform.presentation.ui

import com.quanerex.android.cardform.data.model.Identification
import java.util.InputMismatchException
import java.util.regex.Pattern

object DocumentValidator {

    /**
     * A full match needs exactly 11 digits, and the lookahead rejects strings of one repeated
     * digit such as 00000000000, which would satisfy the checksum.
     */
    private val CPF_PATTERN = Pattern.compile(
        "(?=^((?!((([0]{11})|([1]{11})|([2]{11})|([3]{11})|([4]{11})|" +
            "([5]{11})|([6]{11})|([7]{11})|" +
            "([8]{11})|([9]{11})))).)*$)([0-9]{11})"
    )
    private val CNPJ_PATTERN = Pattern.compile(
        "(?=^((?!((([0]{14})|([1]{14})|([2]{14})|([3]{14})|([4]{14})|" +
            "([5]{14})|([6]{14})|([7]{14})|" +
            "([8]{14})|([9]{14})))).)*$)([0-9]{14})"
    )


    private fun validateCnpj(cnpj: CharSequence): Boolean {
        // Any length other than 14 returns true here, so length is enforced only by
        // isLengthInRange.
        if (cnpj.length != 14) return true

        if (CNPJ_PATTERN.matcher(cnpj).matches()) {
            return try {
                var sum = 0
                var peso = 2
                // The first 12 digits are weighted right to left with 2 through 9 and then 2
                // again, so index 11 gets 2 and index 0 gets 5.
                for (i in 11 downTo 0) {
                    //Conversão de caractere para inteiro.
                    val num = (cnpj[i] - 48).toInt()
                    sum += num * peso
                    peso += 1
                    if (peso == 10) peso = 2
                }
                var r = sum % 11
                // A remainder of 0 or 1 gives digit 0, otherwise 11 - r, and adding 48 makes its
                // character: r = 3 gives 8 + 48, which is '8'.
                val dv1 = if (r == 0 || r == 1) 48 else 11 - r + 48 //Converte de inteiro para char
                sum = 0
                peso = 2
                // The second pass covers 13 characters, so the first check digit at index 12 is
                // included with weight 2.
                for (i in 12 downTo 0) {
                    val num = cnpj[i] - 48
                    sum += num.toInt() * peso
                    peso += 1
                    if (peso == 10) peso = 2
                }
                r = sum % 11
                val dv2 = if (r == 0 || r == 1) 48 else 11 - r + 48 //Converte de inteiro para char
                dv1.toChar() == cnpj[12] && dv2.toChar() == cnpj[13]
            } catch (e: InputMismatchException) {
                false
            }
        } else {
            return false
        }
    }

    private fun validateCpf(cpf: CharSequence): Boolean {
        // As with CNPJ, other lengths pass here unchecked.
        if (cpf.length != 11) return true

        if (CPF_PATTERN.matcher(cpf).matches()) {
            val n = IntArray(11)

            for (i in 0..10) {
                n[i] = Character.getNumericValue(cpf[i])
            }

            //1o. Digito verificador
            var sum = 0
            val peso1 = 10
            for (i in 0..8) {
                // Multiplying by 10 before the modulo yields the digit directly: for 111444777 the
                // weighted sum is 162, and 1620 % 11 = 3, so n[9] must be 3.
                sum += n[i] * (peso1 - i) * 10
            }

            var digV = sum % 11
            if (digV == 10) {
                digV = 0
            }

            if (n[9] != digV) {
                return false
            }

            //2o. Digito verificador
            val peso2 = 11
            sum = 0
            for (i in 0..9) {
                // Weights run 11 down to 2 over ten digits: with 3 appended the sum is 204, and
                // 2040 % 11 = 5, so 11144477735 passes.
                sum += n[i] * (peso2 - i) * 10
            }
            digV = sum % 11
            if (digV == 10) {
                digV = 0
            }

            if (n[10] != digV) {
                return false
            }

        } else {
            return false
        }

        return true
    }

    private fun isLengthInRange(number: String, identification: Identification): Boolean {
        val numberLength = number.length
        // Rejects an empty number or an empty id, and both length bounds are inclusive.
        return (numberLength > 0
            && identification.id.isNotEmpty()
            && identification.minLength <= numberLength
            && identification.maxLength >= numberLength)
    }

    fun isCnpj(type: String): Boolean {
        return type.isNotEmpty() && type == "CNPJ"
    }

    fun isCpf(type: String): Boolean {
        return type.isNotEmpty() && type == "CPF"
    }


    /**
     * [number] The document number
     * [identification] Represents a cardholder's identification number and the type of document that it identifies.
     * @return true if is valid
     */
    fun isValidDocument(number: String, identification: Identification): Boolean {
        if (!isLengthInRange(number = number, identification = identification)) {
            return false
        }

        // Any id other than exactly "CPF" or "CNPJ" is accepted once the length check passes.
        return when {
            isCpf(identification.id) -> validateCpf(number)
            isCnpj(identification.id) -> validateCnpj(number)
            else -> true
        }
    }

}
