/*
 * An empty class holding only an empty nested Option class.
 */
package com.mercadopago.android.px.internal.features.checkout.options;

/**
 * A type that CheckoutView takes; empty, since nothing calls a member.
 */
public class OptionItem {

    public static class Option {}
}
