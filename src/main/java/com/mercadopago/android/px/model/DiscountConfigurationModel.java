package com.mercadopago.android.px.model;

/**
 * A type that CheckoutView takes; empty, since nothing calls a member.
 */
public class DiscountConfigurationModel {}
