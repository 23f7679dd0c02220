package com.evriren.lighting

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.evriren.lighting.R
import com.evriren.lighting.activities.LaunchActivity
import com.evriren.lighting.di.AppModule
import com.evriren.lighting.navigator.NavigatorActivity
import hubstandin.FakeHub
import com.evriren.lighting.services.CSXCVService
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.Executors

/**
 * Runs the app as a user would: from the launcher activity, following each screen it opens.
 */
object AppRunner {
    val app: BuffApplication
        get() = RuntimeEnvironment.getApplication() as BuffApplication

    val component: CSXCVService.CSXCVServiceEntryPoint
        get() = app.generatedComponent() as CSXCVService.CSXCVServiceEntryPoint

    /**
     * Lets the main looper and the app's background work (and its timers) run for [millis]. The
     * main looper runs every few milliseconds, as a device's main thread takes up what the radio's
     * threads post to it well before the next answer comes.
     */
    fun idle(millis: Long = 200) {
        repeat((millis / 5).toInt().coerceAtLeast(1)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5))
            Thread.sleep(5)
        }
    }

    /** Lets the app run until [condition] holds, for at most [millis]; returns whether it held. */
    fun idleUntil(millis: Long = 20000, condition: () -> Boolean): Boolean {
        repeat((millis / 100).toInt()) {
            if (condition()) return true
            idle(100)
        }
        return condition()
    }

    /** The flash units that [hub]'s service holds connected, by channel. */
    fun connectedChannels(hub: FakeHub): Set<Int> =
        component.hubService().getConnectedCSXCVFlashUnitsByMACAddress().value?.get(hub.address).orEmpty().map { it.channel.toInt() }.toSet()

    /** Starts the activity that [activity] started last, if any. */
    fun follow(activity: Activity): Activity? {
        val next = shadowOf(activity).nextStartedActivity ?: return null
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(next.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, next).setup().get()
    }

    /** Launches the app and returns the screen it settles on within [millis]. */
    fun launch(millis: Long = 5000): Activity {
        var activity: Activity = Robolectric.buildActivity(LaunchActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        repeat((millis / 100).toInt()) {
            idle(100)
            follow(activity)?.let { activity = it }
        }
        return activity
    }

    /** Stores [hub] as paired, as an earlier pairing would have. */
    fun storePaired(hub: FakeHub) {
        Executors.newSingleThreadExecutor().submit {
            AppModule.provideHubRepository(AppModule.provideAppDatabase(app)).updateOrCreateHubForMACAddress(hub.address, hub.name)
        }.get()
    }

    /** Stores [hub] as paired and launches the app. */
    fun launchWithPairedHub(hub: FakeHub, millis: Long = 5000): Activity {
        storePaired(hub)
        return launch(millis)
    }

    /** The navigator with [hub] paired and its units connected, as the launcher opens it, under the test's control. */
    fun navigatorWithUnits(hub: FakeHub): ActivityController<NavigatorActivity> {
        storePaired(hub)
        val navigator = Robolectric.buildActivity(NavigatorActivity::class.java).setup()
        idleUntil { connectedChannels(hub).size == hub.units.size }
        idle(1000)
        return navigator
    }

    /** Taps [button] in the dialog that [screen] shows under [tag]. */
    fun press(screen: FragmentActivity, tag: String, button: Int) {
        (screen.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView().findViewById<View>(button).performClick()
        idle(500)
    }

    /** Names a setup in the new-setup dialog that [screen] shows and creates it. */
    fun createSetup(screen: FragmentActivity, name: String) {
        (screen.supportFragmentManager.findFragmentByTag("new") as DialogFragment).requireView().findViewById<TextView>(R.id.setup_name_input).text = name
        press(screen, "new", R.id.create_setup)
        idleUntil { component.setupService().currentSetupAndSetupFlashUnits().value!!.setup.name == name }
    }

    /** The texts that a user sees under [view]. */
    fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
