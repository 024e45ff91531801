/*
 * Bundles a redirect URL, a web URL and token bytes so they can be passed across a Parcel between
 * components.
 */
package app.cardform.model

import android.os.Parcel
import android.os.Parcelable

data class WebViewData(
    val redirectUrl: String,
    val webUrl: String,
    val tokenData: ByteArray
) : Parcelable {
    /**
     * The write order redirectUrl, webUrl, tokenData must match the reads in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(redirectUrl)
        dest.writeString(webUrl)
        dest.writeByteArray(tokenData)
    }
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WebViewData> {
            override fun createFromParcel(source: Parcel): WebViewData =
                WebViewData(
                    redirectUrl = source.readString()!!,
                    webUrl = source.readString()!!,
                    tokenData = source.createByteArray()!!
                )

            override fun newArray(size: Int): Array<WebViewData?> = arrayOfNulls(size)
        }
    }
}
