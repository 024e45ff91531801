/*
 * An immutable pair of a colour resource and a drawable resource, read directly through its public
 * final fields.
 */
package com.mercadopago.android.px.internal.viewmodel;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

/**
 * A kind of payment result: the colour resource and the icon it is shown with, given by whoever
 * creates it.
 */
public final class PaymentResultType {

    /**
     * The resource annotations let lint flag an id of the wrong resource kind.
     */
    @ColorRes public final int resColor;
    @DrawableRes public final int icon;

    public PaymentResultType(@ColorRes final int resColor, @DrawableRes final int icon) {
        this.resColor = resColor;
        this.icon = icon;
    }
}
