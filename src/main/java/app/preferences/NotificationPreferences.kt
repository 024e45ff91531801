/*
 * Stores a number and an id as strings in the given SharedPreferences; each getter returns an
 * empty string when its key has no value.
 */
package app.preferences

import android.content.SharedPreferences

class NotificationPreferences(private val localPreferences: SharedPreferences) {

    fun setNumber(number:String) {
        // apply() updates memory immediately and persists to disk asynchronously.
        localPreferences.edit()?.apply {
            this.putString(NUMBER, number)
            apply()
        }
    }

    fun setId(id:String) {
        localPreferences.edit()?.apply {
            this.putString(ID, id)
            apply()
        }
    }

    fun getNumber(): String {
        return localPreferences.getString(NUMBER, "") ?: ""
    }

    fun getId(): String {
        return localPreferences.getString(ID, "") ?: ""
    }

    companion object {
        private const val NUMBER = "number"
        private const val ID = "id"
    }

}
