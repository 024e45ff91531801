package com.mercadopago.android.px.internal.viewmodel.drawables;

/**
 * A type that CheckoutView takes; empty, since nothing calls a member.
 */
public class DrawableFragmentItem {}
