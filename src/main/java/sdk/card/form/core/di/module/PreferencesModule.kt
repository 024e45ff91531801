/*
 * Opens the private SharedPreferences file card_form and wraps it in OwnerPreferences, once for
 * each module instance.
 */
package sdk.card.form.core.di.module

import android.content.Context
import app.preferences.OwnerPreferences

/**
 * The preferences the card form keeps in the app's SharedPreferences.
 */
class PreferencesModule(context: Context) {
    val ownerPreferences = OwnerPreferences(
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    )

    companion object {
        private const val PREFERENCES_NAME = "card_form"
    }
}
