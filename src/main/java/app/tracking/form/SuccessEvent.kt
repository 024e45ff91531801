/*
 * Tracking event for a completed card form. It adds the bin, the issuer id, the payment method id
 * and the payment method type.
 */
package app.tracking.form

import app.tracking.TrackingEvent

class SuccessEvent(
    private val bin: String,
    private val issuer: Int,
    private val paymentMethodId: String,
    private val paymentMethodType: String
) : TrackingEvent {

    override val path: String get() = "/card_form/success"

    override fun fill(data: MutableMap<String, Any>) {
        data["bin"] = bin
        data["issuer"] = issuer
        data["payment_method_id"] = paymentMethodId
        // The payment method type is stored under the payment_type_id key.
        data["payment_type_id"] = paymentMethodType
    }

    companion object
}
