/*
 * Binds to the service named by the intent, sends it the data bundle, and when the service
 * replies, unbinds and then runs the caller's block.
 */
package app.messenger

import android.content.Context
import android.content.Intent
import android.os.Bundle

internal class ServiceBinder(
    private val context: Context,
    private val intent: Intent
) {

    private lateinit var cardFormServiceConnection: MessengerConnection

    fun bind(data: Bundle, block: () -> Unit) {
        cardFormServiceConnection = MessengerConnection(data, ReplyHandler {
            // The lateinit field is assigned before bindService runs, so it is set by the time the
            // reply arrives, and the service is unbound even if block throws.
            context.unbindService(cardFormServiceConnection)
            block()
        })
        context.bindService(intent, cardFormServiceConnection, Context.BIND_AUTO_CREATE)
    }
}
