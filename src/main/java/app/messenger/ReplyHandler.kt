/*
 * Runs the given block when a reply with what equal to 2 arrives; any other message goes to the
 * default Handler handling.
 */
package app.messenger

import android.os.Handler
import android.os.Message

internal class ReplyHandler(private val block: () -> Unit) : Handler() {

    override fun handleMessage(msg: Message) {
        if (msg.what == 2) {
            block()
        } else {
            super.handleMessage(msg)
        }
    }
}
