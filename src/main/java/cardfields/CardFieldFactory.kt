/*
 * Builds either the card number field or the cardholder name field, chosen by the requested name.
 * For card numbers, one segment-length array sets the field length, the digit mask and the regex
 * helper, which buildPattern builds.
 */
package cardfields

import android.content.res.Resources
import app.cardform.model.FormField
import app.cardform.model.InputType
import cardform.R
import com.quanerex.android.cardform.presentation.ui.formentry.FormInputSteps

/**
 * A custom {@link FieldFactory} that provides support for "All-sized" card numbers.
 **/
object CardFieldFactory : FieldFactory {

    override fun createField(
        resources: Resources,
        name: String,
        maxLength: Int,
        cardSegments: IntArray?
    ): FormField {
        return if (name == FormInputSteps.CARD_NUMBER.type) {
            // A null array means four groups of four digits.
            val lengths = cardSegments ?: intArrayOf(4, 4, 4, 4)
            // A non-positive maxLength falls back to the digit total without separators, so
            // segments 4, 6, 5 give 15.
            val max = if (maxLength > 0) maxLength else lengths.sum()
            FormField(
                name = "card_number",
                length = max,
                type = InputType.NUMBER.type,
                title = resources.getString(R.string.cf_card_number_hint),
                hint = "",
                helper = buildPattern(lengths),
                validationMessage = resources.getString(R.string.cf_card_number_info_hint),
                mask = lengths.joinToString(" ") {
                    // one '$' placeholder per digit of the segment
                    val builder = StringBuilder()
                    // A zero-length segment adds nothing, which leaves two adjacent spaces in the
                    // mask.
                    for (i in 1..it) {
                        builder.append('$')
                    }
                    builder
                }
            )
        } else {
            // Any other name gets a fixed 40-character text field with no mask or helper.
            FormField(
                name = "name",
                length = 40,
                type = InputType.TEXT.type,
                title = resources.getString(R.string.cf_card_name_hint),
                hint = "",
                helper = null,
                validationMessage = "",
                mask = null
            )
        }
    }
}
