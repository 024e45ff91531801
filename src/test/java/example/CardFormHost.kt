/*
 * Builds the host side for the flow tests and the example. startCardForm starts an activity,
 * initializes the form's Dependencies with the given analytics, and commits a HostFragment. That
 * fragment lays out an AppBar over an InputFormViewPager, hands the pager to FormStepNavigator,
 * and animates the bar from the view model's progress. The helpers idle the main looper, type text
 * key by key, and record tracks.
 */
package example

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.tracking.TrackerData
import com.quanerex.android.cardform.di.ViewModelModuleProvider
import com.quanerex.android.cardform.presentation.ui.FormStepNavigator
import com.quanerex.android.cardform.presentation.ui.custom.AppBar
import com.quanerex.android.cardform.presentation.ui.custom.InputFormEditText
import com.quanerex.android.cardform.presentation.ui.formentry.InputFormViewPager
import com.quanerex.android.cardform.presentation.viewmodel.InputFormViewModel
import java.time.Duration
import lib.analytics.TrackBehaviour
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import sdk.card.form.core.di.Dependencies
import sdk.card.form.core.ui.extensions.observe

/**
 * The host app's part, as the example and the flow tests play it: a root fragment holding an AppBar
 * and an InputFormViewPager, whose progress follows the form's view model.
 */
class HostFragment : Fragment() {
    /**
     * Set in onCreateView; reading it before the fragment has a view throws.
     */
    lateinit var appBar: AppBar
    lateinit var pager: InputFormViewPager
    /**
     * Set in onViewCreated, after the navigator has the pager.
     */
    lateinit var viewModel: InputFormViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        appBar = AppBar(context, null)
        // Built in code, so the pager gets an id at runtime.
        pager = InputFormViewPager(context, Robolectric.buildAttributeSet().build()).apply { id = View.generateViewId() }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(appBar)
            addView(pager)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FormStepNavigator.setUp(this, pager)
        // Scoped to this fragment, and read by tests through host.viewModel.
        viewModel = ViewModelModuleProvider().getFragmentViewModel(this, InputFormViewModel::class.java)
        // Observed with the view's lifecycle, so updates stop when the view is destroyed; each
        // value is added to the bar's progress.
        observe(viewModel.progressLiveData, viewLifecycleOwner) { appBar.animateProgress(it) }
    }
}

/**
 * Starts an activity with the host fragment, the form's dependencies set up with [behaviour].
 */
fun startCardForm(behaviour: TrackBehaviour): Pair<AppCompatActivity, HostFragment> {
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    // Done before commitNow, which runs onCreateView and onViewCreated synchronously.
    Dependencies.instance.initialize(activity, TrackerData("site-1", "card-form", "session-1"), behaviour)
    val host = HostFragment()
    // commitNow completes before returning, so host.appBar is set on the next line.
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
    // Attached only after the commit, because the AppBar exists only once onCreateView has run.
    host.appBar.attachToActivity(activity)
    idle()
    return activity to host
}

/**
 * Runs main-looper tasks due within the next second of simulated time, which covers delayed posts
 * and short animations.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

/** Types [text] a key at a time, as a user does. */
fun InputFormEditText.type(text: String) = text.forEach { append(it.toString()) }

/** The host's analytics as a test sees it: every track, in order, and the silent ones apart. */
class RecordingBehaviour : TrackBehaviour {
    /**
     * Every normal track, in call order, as path and payload.
     */
    val tracks = mutableListOf<Pair<String, Map<String, Any>>>()
    val silentTracks = mutableListOf<Pair<String, Map<String, Any>>>()
    override fun track(path: String, data: Map<String, Any>) {
        tracks += path to data
    }
    override fun trackSilently(path: String, data: Map<String, Any>) {
        silentTracks += path to data
    }
}
