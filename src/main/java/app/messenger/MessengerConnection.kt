/*
 * Sends one bundle to a bound service: once the binding completes, it wraps the binder in a
 * Messenger and posts a message with what set to 1 that carries the bundle.
 */
package app.messenger

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.os.Message
import android.os.Messenger

internal class MessengerConnection(
    private val dataBundle: Bundle,
    responseHandler: ReplyHandler
) : ServiceConnection {

    private val replyMessenger = Messenger(responseHandler)
    private var messenger: Messenger? = null

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        messenger = Messenger(binder)
        val message = Message.obtain(null, 1)
            .apply {
                this.data = this@MessengerConnection.dataBundle
                // Setting replyTo lets the service answer through replyMessenger, so its replies
                // reach the given ReplyHandler.
                replyTo = replyMessenger
            }
        messenger?.send(message)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        messenger = null
    }
}
