/*
 * An empty class whose only member is an empty Listener interface.
 */
package com.mercadopago.android.px.internal.features.checkout.items;

/**
 * A type that CheckoutView takes; empty, since nothing calls a member.
 */
public class ItemSelection {

    public interface Listener {}
}
