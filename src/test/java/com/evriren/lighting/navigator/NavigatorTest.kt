/*
 * Tests NavigatorActivity's drawer, its screen titles, its resource and settings rows, and testing
 * mode, with the host readied before each test. start installs a controller, either a fresh
 * navigator without a hub or one launched with a hub's units, and dismisses the first-use setup
 * prompt. tap clicks a view by id and idles the app. shown and page then check which fragment
 * fills the screen, or which WebActivity was started. Analytics events and the firmware service
 * are read through AppRunner and Firebase to check what the taps recorded.
 */
package com.evriren.lighting.navigator

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import com.evriren.lighting.AppRunner
import com.evriren.lighting.R
import com.evriren.lighting.fragments.ResourcesFragment
import com.evriren.lighting.fragments.SettingsFragment
import com.evriren.lighting.helpers.WebActivity
import com.evriren.lighting.hubs.HubsFragment
import com.evriren.lighting.setups.SetupsFragment
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.firebase.ktx.Firebase
import com.google.firebase.analytics.ktx.analytics
import hubstandin.Studio
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class NavigatorTest {
    private lateinit var navigator: ActivityController<NavigatorActivity>
    private val screen get() = navigator.get()

    @Before
    fun host() = Studio.hostReady()

    /**
     * The default builds a navigator with no hub; either way the "new" setup prompt is dismissed
     * so later taps reach the screen underneath.
     */
    private fun start(controller: ActivityController<NavigatorActivity> = Robolectric.buildActivity(NavigatorActivity::class.java).setup()) {
        navigator = controller
        AppRunner.idle(500)
        AppRunner.press(screen, "new", R.id.skip_setup)
    }

    private fun tap(id: Int) {
        screen.findViewById<View>(id).performClick()
        AppRunner.idle(500)
    }

    /**
     * Fails unless exactly one fragment that is not a dialog is present.
     */
    private fun shown() = screen.supportFragmentManager.fragments.single { it !is DialogFragment }

    /**
     * Takes the next started intent off Robolectric's queue, so each call checks the next page
     * opened, and requires it to target WebActivity.
     */
    private fun page(): Intent = shadowOf(screen).nextStartedActivity.also {
        assertEquals(WebActivity::class.java.name, it.component!!.className)
    }

    @Test
    fun theDrawerOpensClosesAndShowsEachScreenUnderItsTitle() {
        start()
        val drawer = screen.findViewById<DrawerLayout>(R.id.drawer_layout)
        // A bitmap-backed canvas the size of the drawer, for drawing the window into.
        val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(drawer.width, drawer.height, android.graphics.Bitmap.Config.ARGB_8888))
        // The drawer slides over frames, as a device draws them.
        fun slide() = repeat(20) { AppRunner.idle(20); screen.window.decorView.draw(frame) }
        // The navigation button is the only ImageButton among the toolbar's direct children.
        val menu = screen.findViewById<Toolbar>(R.id.toolbar).let { bar -> (0 until bar.childCount).map { bar.getChildAt(it) } }.filterIsInstance<ImageButton>().single()
        menu.performClick()
        slide()
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        tap(R.id.nav_close)
        slide()
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        menu.performClick()
        slide()
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        // With the drawer open, back closes the drawer instead of finishing the activity.
        screen.onBackPressed()
        slide()
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertFalse(screen.isFinishing)

        val title = screen.findViewById<TextView>(R.id.app_bar_title)
        // Each drawer item must show its title and put its own fragment type on screen; flash
        // units instead hides the title and shows the logo.
        listOf(Triple(R.id.nav_setups, "SETUPS", SetupsFragment::class.java), Triple(R.id.nav_hub, "HUB", HubsFragment::class.java),
            Triple(R.id.nav_resources, "RESOURCES", ResourcesFragment::class.java), Triple(R.id.nav_settings, "SETTINGS", SettingsFragment::class.java)).forEach { (item, name, type) ->
            tap(item)
            assertEquals(name, title.text)
            assertEquals(View.VISIBLE, title.visibility)
            assertTrue(type.isInstance(shown()))
        }
        tap(R.id.nav_flash_units)
        assertEquals(View.GONE, title.visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.app_bar_buff_logo_image_view).visibility)

        tap(R.id.nav_whats_new)
        assertEquals("WHAT'S NEW", page().getStringExtra(WebActivity.EXTRA_TITLE))
        tap(R.id.nav_shop)
        assertEquals("STORE", page().getStringExtra(WebActivity.EXTRA_TITLE))
    }

    @Test
    fun eachResourceOpensItsPageAndIsLogged() {
        start()
        tap(R.id.nav_resources)
        val rows = listOf(R.id.product_manuals to "PRODUCT MANUALS", R.id.videos to "VIDEOS", R.id.studio_flash_education to "FLASH EDUCATION",
            R.id.light_modifiers_in_use to "LIGHT MODIFIERS", R.id.buff_basics_blog to "LUMEN JOURNAL BLOG")
        rows.forEach { (row, name) ->
            tap(row)
            assertEquals(name, page().getStringExtra(WebActivity.EXTRA_TITLE))
        }
        // Events named resource_viewed are kept in the order the rows were tapped, and their
        // resource_type values differ from the page titles.
        val viewed = Firebase.analytics.events.filter { it.first == "resource_viewed" }.map { it.second.getString("resource_type") }
        assertEquals(listOf("Product Manuals", "Videos", "Studio Flash Education", "Light Modifiers In Use", "Lumen Blog"), viewed)
    }

    @Test
    fun settingsRowsAndTestingMode() {
        val hub = Studio.hubInRange()
        start(AppRunner.navigatorWithUnits(hub))
        tap(R.id.nav_settings)
        tap(R.id.manage_hub)
        assertTrue(shown() is HubsFragment)
        assertEquals("HUB", screen.findViewById<TextView>(R.id.app_bar_title).text)

        tap(R.id.nav_settings)
        // With activity checking on, starting an intent that nothing matches fails; so the first
        // contact_support tap, with no mail app, opens the support web page instead.
        shadowOf(AppRunner.app).checkActivities(true)
        tap(R.id.contact_support)
        assertEquals("Contact Support", page().getStringExtra(WebActivity.EXTRA_TITLE))
        // Registering an app that handles mailto SENDTO makes the second tap send an email whose
        // text holds App and Device lines.
        shadowOf(AppRunner.app.packageManager).addActivityIfNotPresent(ComponentName("mail.app", "mail.app.Compose"))
        shadowOf(AppRunner.app.packageManager).addIntentFilterForActivity(ComponentName("mail.app", "mail.app.Compose"),
            IntentFilter(Intent.ACTION_SENDTO).apply { addDataScheme("mailto"); addCategory(Intent.CATEGORY_DEFAULT) })
        tap(R.id.contact_support)
        val email = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT)!!.contains("App: 1.0\nDevice: "))

        tap(R.id.software_licenses)
        assertEquals(OssLicensesMenuActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

        val version = screen.findViewById<TextView>(R.id.version_info)
        assertEquals("Version 1.0", version.text)
        // Five DOWN and UP pairs with no time between them count as quick taps on the version
        // label and toggle testing mode.
        fun fiveQuickTaps() {
            repeat(5) {
                version.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
                version.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
            }
            AppRunner.idle(500)
        }
        fiveQuickTaps()
        assertEquals("Version 1.0 - Testing Mode", version.text)
        // In testing mode the latest LINK firmware version fetched is 002.002.000; after toggling
        // back it is 002.001.000.
        assertEquals("002.002.000", runBlocking { AppRunner.component.firmwareService().fetchLatestLinkFirmwareVersion() })
        // Waits until the hub is connected with four channels before toggling testing mode off.
        AppRunner.idleUntil { hub.isConnected && AppRunner.connectedChannels(hub).size == 4 }
        assertTrue(hub.isConnected)
        fiveQuickTaps()
        assertEquals("Version 1.0", version.text)
        assertEquals("002.001.000", runBlocking { AppRunner.component.firmwareService().fetchLatestLinkFirmwareVersion() })
    }
}
