/*
 * An empty class holding only an empty nested Model class.
 */
package com.mercadopago.android.px.internal.view;

/**
 * A type that CheckoutView takes; empty, since nothing calls a member.
 */
public class ElementDescriptorView {

    public static class Model {}
}
