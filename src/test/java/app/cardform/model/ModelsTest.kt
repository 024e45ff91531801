/*
 * Robolectric tests for the card-form models. They check that field messages pick texts and
 * colours by the platform-variant flag and that message objects come back from a Parcel as the
 * same singletons. They also check that models keep every value through a Parcel round trip, that
 * error types keep their codes and messages, and that a payment result style picks a contrasting
 * text colour. platformContext differs from the app context only in reporting is_platform_variant
 * as true.
 */
package app.cardform.model

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import app.cardform.R
import com.mercadopago.android.px.internal.features.paymentresult.PaymentResultStyle
import com.mercadopago.android.px.internal.features.paymentresult.StyledSpan
import com.mercadopago.android.px.internal.viewmodel.PaymentResultType
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ModelsTest {
    /**
     * The plain application context, used as the host without the platform variant.
     */
    private val context = RuntimeEnvironment.getApplication()

    /** The app as a host that sets is_platform_variant. */
    @Suppress("DEPRECATION")
    private val platformContext = object : ContextWrapper(context) {
        // Built over the app's assets, display metrics and configuration, so every other resource
        // resolves as in the app. The Resources constructor is deprecated, hence the suppression.
        private val platformResources = object : Resources(context.assets, context.resources.displayMetrics, context.resources.configuration) {
            // Gives true for is_platform_variant and the app's real value for any other boolean.
            override fun getBoolean(id: Int) = id == R.bool.is_platform_variant || super.getBoolean(id)
        }
        // Anything that reads booleans through this context's resources now sees the flag set.
        override fun getResources() = platformResources
    }

    /**
     * Writes the value, rewinds, and reads it back through creator, the same path a Parcel takes
     * between processes. Recycling afterwards returns the Parcel to the pool.
     */
    private fun <T> roundTrip(value: Parcelable, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        // Without rewinding, reading would start at the end of the written data.
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun fieldMessagesFollowTheVariantAndUnparcelToTheSameObject() {
        // The expiry title changes with the variant.
        assertEquals("Check the expiration date", FieldMessage.ExpiryMessage.getTitle(context))
        assertEquals("Check the expiry", FieldMessage.ExpiryMessage.getTitle(platformContext))
        assertEquals(R.color.error_text_color, FieldMessage.ExpiryMessage.getColor(context))
        assertEquals(R.color.platform_error_color, FieldMessage.ExpiryMessage.getColor(platformContext))
        // CvvMessage changes its background with the variant but keeps the same text colour in
        // both.
        assertEquals(R.color.error_text_color, FieldMessage.CvvMessage.getColor(context))
        assertEquals(R.color.error_background_color, FieldMessage.CvvMessage.getBackground(context))
        assertEquals(R.color.platform_error_color, FieldMessage.CvvMessage.getBackground(platformContext))
        assertEquals(R.color.error_text_color, FieldMessage.CvvMessage.getColor(platformContext))
        // Distinct codes and descriptions keep the messages apart.
        assertNotEquals(FieldMessage.ExpiryMessage.code, FieldMessage.CvvMessage.code)
        assertNotEquals(FieldMessage.ExpiryMessage.getDescription(context), FieldMessage.CvvMessage.getDescription(context))
        assertEquals("Check the card number and try again.", FieldMessage.CardNumberMessage.getDescription(context))

        // assertSame checks that unparcelling gives back the very object, not an equal copy.
        assertSame(FieldMessage.CardNumberMessage, roundTrip(FieldMessage.CardNumberMessage, FieldMessage.CardNumberMessage.CREATOR))
        assertSame(FieldMessage.ExpiryMessage, roundTrip(FieldMessage.ExpiryMessage, FieldMessage.ExpiryMessage.CREATOR))
        assertSame(FieldMessage.CvvMessage, roundTrip(FieldMessage.CvvMessage, FieldMessage.CvvMessage.CREATOR))
        assertSame(FieldMessage.DismissedMessage, roundTrip(FieldMessage.DismissedMessage, FieldMessage.DismissedMessage.CREATOR))
    }

    @Test
    fun modelsComeBackFromAParcelAsTheyWent() {
        // The read-back list shows the constructor order: name, length, type, title, hint, helper,
        // validationMessage, mask. The null hint and mask must come back as null.
        val field = roundTrip(FormField("card_number", 16, "number", "Card number", null, "[0-9]{16}", "Invalid", null), FormField)
        assertEquals(listOf("card_number", 16, "number", "Card number", null, "[0-9]{16}", "Invalid", null),
            listOf(field.name, field.length, field.type, field.title, field.hint, field.helper, field.validationMessage, field.mask))

        // Arrays compare by identity, so the token bytes are checked by content with
        // assertArrayEquals.
        val webView = roundTrip(WebViewData("app://back", "https://pay.example/form", byteArrayOf(1, 2, 3)), WebViewData.CREATOR)
        assertEquals("app://back" to "https://pay.example/form", webView.redirectUrl to webView.webUrl)
        assertArrayEquals(byteArrayOf(1, 2, 3), webView.tokenData)

        // The style keeps the colour resource and icon 7, and getColor resolves that resource to a
        // colour int.
        val style = roundTrip(PaymentResultStyle.from(PaymentResultType(R.color.error_text_color, 7)), PaymentResultStyle.CREATOR)
        assertEquals(context.getColor(R.color.error_text_color), style.getColor(context))
        assertEquals(7, style.icon)

        // The constructor takes end before start, so StyledSpan(9, 2, ...) reads back as start 2
        // and end 9.
        val span = roundTrip(StyledSpan(9, 2, 1, "bold", 33), StyledSpan.CREATOR)
        assertEquals(listOf(2, 9, 1, "bold", 33), listOf(span.start, span.end, span.count, span.text, span.flags))

        // ConnectionError keeps the code it is given, while BusinessError keeps its message and
        // has code 0.
        assertEquals(5, FormError.ConnectionError(5).code)
        assertEquals("Declined" to 0, FormError.BusinessError("Declined").let { it.message to it.code })
    }

    @Test
    fun paymentResultStyleContrastsWithItsColour() {
        // The test expects error_text_color to be dark enough for white text and
        // error_background_color light enough for black, by the ContrastColors threshold.
        val dark = PaymentResultStyle.from(PaymentResultType(R.color.error_text_color, 1))
        val light = PaymentResultStyle.from(PaymentResultType(R.color.error_background_color, 2))
        assertEquals(Color.WHITE, dark.getContrastColor(context))
        assertEquals(Color.BLACK, light.getContrastColor(context))
    }
}
