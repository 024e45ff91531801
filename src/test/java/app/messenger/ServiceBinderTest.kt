/*
 * Checks under Robolectric that ServiceBinder binds to a service, sends it the given Bundle in a
 * message with what 1, runs the caller's block exactly once after the service replies to replyTo,
 * and then unbinds.
 */
package app.messenger

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ServiceBinderTest {

    @Test
    fun bindSendsTheDataAndRunsTheBlockOnceTheServiceReplies() {
        val context = RuntimeEnvironment.getApplication()
        val intent = Intent().setComponent(ComponentName(context, "example.CardFormService"))
        val received = mutableListOf<String>()
        // The service: takes what 1 and answers what 2 to its replyTo.
        val service = Messenger(object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                received += "${msg.what}:${msg.data.getString("card")}"
                msg.replyTo.send(Message.obtain(null, 2))
            }
        })
        // Robolectric returns this Messenger's binder for any bind to the intent, so no real
        // service has to exist.
        shadowOf(context).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, service.binder)

        var ran = 0
        ServiceBinder(context, intent).bind(Bundle().apply { putString("card", "4111") }) { ran++ }
        // The bind callback, the message and the reply all run on the main looper, so idling it
        // plays out the whole exchange.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("1:4111"), received)
        assertEquals(1, ran)
        // One released connection shows the binder unbinds after handling the reply.
        assertEquals(1, shadowOf(context).unboundServiceConnections.size)
    }
}
