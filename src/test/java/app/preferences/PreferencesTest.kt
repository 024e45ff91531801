/*
 * Checks that NotificationPreferences and OwnerPreferences share one SharedPreferences file
 * without overwriting each other, return empty strings before any write, and that a fresh
 * OwnerPreferences over the same file reads back the saved name.
 */
package app.preferences

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferencesTest {
    private val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE)

    @Test
    fun valuesAreKeptApartAndEmptyUntilSaved() {
        val notifications = NotificationPreferences(preferences)
        val owner = OwnerPreferences(preferences)
        assertEquals(listOf("", "", ""), listOf(notifications.getNumber(), notifications.getId(), owner.getNameOwner()))
        notifications.setNumber("4111")
        notifications.setId("id-7")
        owner.setNameOwner("ADA")
        assertEquals(listOf("4111", "id-7", "ADA"), listOf(notifications.getNumber(), notifications.getId(), owner.getNameOwner()))
        // A new instance sees "ADA", so the value lives in the preferences file rather than in the
        // object.
        assertEquals("ADA", OwnerPreferences(preferences).getNameOwner())
    }
}
