package com.mercadopago.android.px.internal.features.selection;

/**
 * A type that CheckoutView takes; empty, since nothing calls a member.
 */
public interface SelectionListener {}
