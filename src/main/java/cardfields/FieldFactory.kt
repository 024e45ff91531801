/*
 * By default maxLength is 0 and no cardSegments are passed; the implementation decides what those
 * mean.
 */
package cardfields

import android.content.res.Resources
import app.cardform.model.FormField

/**
 * Builds the form field of the step named [name].
 */
interface FieldFactory {
    fun createField(
        resources: Resources,
        name: String,
        maxLength: Int = 0,
        cardSegments: IntArray? = null
    ): FormField
}
