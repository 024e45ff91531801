/*
 * Defines a closed set of singleton field messages, each holding an id code plus string and color
 * resource ids. The getters turn the string ids into text for a given Context and return the color
 * ids as they are. ExpiryMessage and CvvMessage swap one resource when context.isPlatformVariant()
 * is true, and the other messages return the constructor values. Each singleton writes a single
 * int 1 to a Parcel, and its CREATOR hands back that same singleton when it reads a nonzero int,
 * so unparcelling never makes new instances.
 */
package app.cardform.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import app.cardform.R
import app.ui.extensions.isPlatformVariant

internal sealed class FieldMessage(
    val code: Int,
    @StringRes private val title: Int,
    @StringRes private val description: Int,
    @ColorRes private val colorRes: Int,
    @ColorRes private val backgroundRes: Int
) : Parcelable {

    open fun getDescription(context: Context): String = context.getString(description)
    /**
     * Returns the color resource id itself, not a resolved color value; the base getColor and
     * getBackground ignore the context, which only the overrides use.
     */
    open fun getColor(context: Context): Int = colorRes
    open fun getBackground(context: Context): Int = backgroundRes
    open fun getTitle(context: Context): String = context.getString(title)

    object CardNumberMessage : FieldMessage(
        code = R.id.card_number_error_code,
        title = R.string.card_number_error_title,
        description = R.string.card_number_error_description,
        colorRes = 0,
        backgroundRes = 0
    ) {
        override fun describeContents() = 0
        // The written 1 is the marker that the matching createFromParcel checks for.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<CardNumberMessage?> {
            // A zero int yields null and any nonzero int yields the one shared object, so identity
            // comparisons with CardNumberMessage still hold after a round trip.
            override fun createFromParcel(parcel: Parcel): CardNumberMessage? =
                if (parcel.readInt() != 0) CardNumberMessage else null

            override fun newArray(size: Int): Array<CardNumberMessage?> =
                arrayOfNulls(size)
        }
    }

    object ExpiryMessage : FieldMessage(
        code = R.id.expiry_error_code,
        title = R.string.expiry_error_title,
        description = R.string.expiry_error_description,
        colorRes = R.color.error_text_color,
        backgroundRes = R.color.error_background_color
    ) {
        /**
         * On the platform variant the text color becomes platform_error_color; otherwise it is
         * error_text_color from the constructor.
         */
        override fun getColor(context: Context): Int {
            return if (context.isPlatformVariant()) R.color.platform_error_color
            else super.getColor(context)
        }

        /**
         * The title string is expected to contain a literal {0}, which is replaced by the short or
         * complete expiry wording; a title without {0} comes back unchanged.
         */
        override fun getTitle(context: Context): String {
            val platformStringRes = if (context.isPlatformVariant()) R.string.expiry_short
            else R.string.expiry_complete

            return super.getTitle(context)
                .replace("{0}", context.getString(platformStringRes))
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ExpiryMessage?> {
            override fun createFromParcel(parcel: Parcel): ExpiryMessage? =
                if (parcel.readInt() != 0) ExpiryMessage else null

            override fun newArray(size: Int): Array<ExpiryMessage?> =
                arrayOfNulls(size)
        }
    }

    object CvvMessage : FieldMessage(
        code = R.id.cvv_error_code,
        title = R.string.cvv_error_title,
        description = R.string.cvv_error_description,
        colorRes = R.color.error_text_color,
        backgroundRes = R.color.error_background_color
    ) {
        /**
         * Unlike ExpiryMessage, this swaps the background rather than the text color.
         */
        override fun getBackground(context: Context): Int {
            return if (context.isPlatformVariant()) R.color.platform_error_color
            else super.getBackground(context)
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<CvvMessage?> {
            override fun createFromParcel(parcel: Parcel): CvvMessage? =
                if (parcel.readInt() != 0) CvvMessage else null

            override fun newArray(size: Int): Array<CvvMessage?> =
                arrayOfNulls(size)
        }
    }

    /**
     * Only the code is meaningful here; every resource id passed in is 0.
     */
    object DismissedMessage: FieldMessage(
        code = R.id.rejected_card_code,
        title = 0,
        description = 0,
        colorRes = 0,
        backgroundRes = 0
    ){
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<DismissedMessage?> {
            override fun createFromParcel(parcel: Parcel): DismissedMessage? =
                if (parcel.readInt() != 0) DismissedMessage else null

            override fun newArray(size: Int): Array<DismissedMessage?> =
                arrayOfNulls(size)
        }
    }
}
