package com.mercadopago.android.px.model.internal;

/**
 * A type that CheckoutView takes; empty, since nothing calls a member.
 */
public class DisabledPaymentMethod {}
