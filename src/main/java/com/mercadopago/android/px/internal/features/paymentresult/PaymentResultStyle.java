/*
 * Holds a result screen's color resource id and icon value, taken from a PaymentResultType through
 * from, and turns the id into an actual color only when a Context is supplied. Both ints travel
 * through a Parcel so the style can pass between Android components.
 */
package com.mercadopago.android.px.internal.features.paymentresult;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.content.ContextCompat;

import com.mercadopago.android.px.internal.util.ContrastColors;
import com.mercadopago.android.px.internal.viewmodel.PaymentResultType;

public final class PaymentResultStyle implements Parcelable {

    /**
     * Stored as a resource id, not a color; getColor resolves it against the caller's Context each
     * time.
     */
    private final int colorRes;
    private final int icon;

    /* default */ PaymentResultStyle(final int colorRes, final int icon) {
        this.colorRes = colorRes;
        this.icon = icon;
    }

    public static PaymentResultStyle from(final PaymentResultType resultType) {
        return new PaymentResultStyle(resultType.resColor, resultType.icon);
    }

    /**
     * Resolves the color first, then lets ContrastColors pick a color that reads against it.
     */
    public int getContrastColor(final Context context) {
        return ContrastColors.getContrastColor(getColor(context));
    }

    public int getColor(final Context context) {
        return ContextCompat.getColor(context, colorRes);
    }

    public int getIcon() {
        return icon;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Written as colorRes then icon; the Parcel constructor reads them back in this same
        // order.
        dest.writeInt(colorRes);
        dest.writeInt(icon);
    }

    /* default */ PaymentResultStyle(final Parcel in) {
        colorRes = in.readInt();
        icon = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PaymentResultStyle> CREATOR = new Creator<PaymentResultStyle>() {
        @Override
        public PaymentResultStyle createFromParcel(final Parcel in) {
            return new PaymentResultStyle(in);
        }

        @Override
        public PaymentResultStyle[] newArray(final int size) {
            return new PaymentResultStyle[size];
        }
    };
}
