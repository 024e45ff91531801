/*
 * Saves and reads the owner's name under one SharedPreferences key, writing with apply() and
 * returning an empty string if nothing was stored.
 */
package app.preferences

import android.content.SharedPreferences

class OwnerPreferences(private val localPreferences: SharedPreferences) {

    fun setNameOwner(nameOwner:String) {
        localPreferences.edit()?.apply {
            this.putString(NAME_OWNER, nameOwner)
            apply()
        }
    }

    fun getNameOwner(): String {
        return localPreferences.getString(NAME_OWNER, "") ?: ""
    }

    companion object {
        private const val NAME_OWNER = "name_owner"
    }

}
