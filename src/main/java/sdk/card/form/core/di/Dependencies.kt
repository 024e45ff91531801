/*
 * A single process-wide instance holds the preferences module and the tracker that initialize
 * builds.
 */
package sdk.card.form.core.di

import android.content.Context
import app.tracking.AnalyticsTracker
import app.tracking.Tracker
import app.tracking.TrackerData
import lib.analytics.TrackBehaviour
import sdk.card.form.core.di.module.PreferencesModule

/**
 * What the card form takes from its host. The host calls [initialize] once before showing the form.
 */
class Dependencies private constructor() {

    /**
     * Null until initialize has run.
     */
    var preferencesModule: PreferencesModule? = null
        private set

    /**
     * Reading it before initialize throws UninitializedPropertyAccessException.
     */
    lateinit var tracker: Tracker
        private set

    fun initialize(context: Context, trackerData: TrackerData, behaviour: TrackBehaviour) {
        // Uses the application context so no activity is held. A second call replaces both values.
        preferencesModule = PreferencesModule(context.applicationContext)
        tracker = AnalyticsTracker(trackerData, behaviour)
    }

    companion object {
        @JvmStatic
        val instance = Dependencies()
    }
}
