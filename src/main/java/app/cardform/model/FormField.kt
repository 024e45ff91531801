/*
 * Holds one form field's definition and carries it across a Parcel. writeToParcel and the Parcel
 * constructor must keep the same field order. hint, helper and mask may be null, while name, type,
 * title and validationMessage are read with !! and throw if absent.
 */
package app.cardform.model

import android.os.Parcel
import android.os.Parcelable

class FormField(
    val name: String,
    override var length: Int,
    override val type: String,
    override val title: String,
    override val hint: String?,
    override val helper: String?,
    override val validationMessage: String,
    override val mask: String?
) : FieldData, Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // length is a var, so the value written is whatever it holds at parcelling time.
        parcel.writeInt(length)
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(hint)
        parcel.writeString(helper)
        parcel.writeString(validationMessage)
        parcel.writeString(mask)
    }

    override fun describeContents(): Int {
        return 0
        }

    /**
     * Naming the companion CREATOR exposes it as the static field the Parcelable framework looks
     * up.
     */
    companion object CREATOR : Parcelable.Creator<FormField> {
        override fun createFromParcel(parcel: Parcel): FormField {
            return FormField(parcel)
        }

        override fun newArray(size: Int): Array<FormField?> {
            return arrayOfNulls(size)
            }
    }
}
