package com.mercadopago.android.px.internal.util;

/**
 * A type that CheckoutView takes; empty, since nothing calls a member.
 */
public class MessageHeader {}
