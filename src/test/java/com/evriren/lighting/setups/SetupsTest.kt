/*
 * Drives the navigator screen against a hub from Studio.hubInRange to check setups: creating one
 * from the menu, choosing between updating the current setup and saving a new one, and selecting,
 * renaming and deleting setups on the setups list. Dialogs are found by fragment tag and their
 * buttons are pressed through AppRunner. What was saved is read back from the database rather than
 * from the screen. Several steps recreate the activity to check that an open dialog and its text
 * survive.
 */
package com.evriren.lighting.setups

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.evriren.lighting.AppRunner
import com.evriren.lighting.R
import com.evriren.lighting.di.AppModule
import com.evriren.lighting.model.SetupAndSetupFlashUnits
import com.evriren.lighting.navigator.NavigatorActivity
import com.evriren.lighting.services.SharedPreferencesService
import hubstandin.FakeHub
import hubstandin.Studio
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class SetupsTest {
    private lateinit var hub: FakeHub
    private lateinit var navigator: ActivityController<NavigatorActivity>
    private val screen get() = navigator.get()
    private val setupService get() = AppRunner.component.setupService()

    @Before
    fun host() {
        Studio.hostReady()
        hub = Studio.hubInRange()
    }

    private fun dialog(tag: String) = screen.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    private fun press(tag: String, button: Int) = AppRunner.press(screen, tag, button)

    /**
     * Opens its own database and queries it on a worker thread, blocking until done; only ids 1 to
     * 20 are looked up and missing ids are dropped, so the list comes back in id order.
     */
    private fun stored(): List<SetupAndSetupFlashUnits> = Executors.newSingleThreadExecutor().submit<List<SetupAndSetupFlashUnits>> {
        val database = AppModule.provideAppDatabase(AppRunner.app)
        val setups = AppModule.provideSetupRepository(database)
        (1..20).mapNotNull { setups.getSetupAndSetupFlashUnits(it) }.also { database.close() }
    }.get()

    /**
     * childCount covers only the rows the RecyclerView has laid out, which is why the class runs
     * at a height of 2400dp.
     */
    private fun rows(list: Int): List<View> = screen.findViewById<RecyclerView>(list).let { l -> (0 until l.childCount).map { l.getChildAt(it) } }

    private fun setupRow(name: String) = rows(R.id.setup_list).first { it.findViewById<TextView>(R.id.setup_name)?.text == name }

    private fun openSetups() {
        screen.findViewById<View>(R.id.nav_setups).performClick()
        AppRunner.idle(1000)
    }

    @Test
    fun createSetupFromTheMenuRefusesAnEmptyNameAndSavesTheVisibleUnits() {
        navigator = AppRunner.navigatorWithUnits(hub)
        // The new-setup dialog is already up once the units show; skipping it clears the way to
        // open it again from the menu.
        press("new", R.id.skip_setup)
        assertNull(dialog("new"))

        shadowOf(screen).clickMenuItem(R.id.add_new_setup_button)
        AppRunner.idle(500)
        val underline = dialog("new")!!.requireView().findViewById<View>(R.id.input_with_underline)
        val before = underline.background
        press("new", R.id.create_setup)
        assertNotNull("an empty name keeps the dialog", dialog("new"))
        // An empty name swaps the underline's background for another drawable, which is checked by
        // identity.
        assertTrue(underline.background !== before)

        AppRunner.createSetup(screen, "Studio")
        val saved = stored().single()
        assertEquals("Studio", saved.setup.name)
        // Expects the units connected on channels 1, 2, 3 and 5 to be saved into the setup.
        assertEquals(listOf(1, 2, 3, 5), saved.setupFlashUnits.mapNotNull { it.channel }.sorted())
        assertEquals(saved.setup.id, SharedPreferencesService(AppRunner.app).getCurrentSetupID())
    }

    @Test
    fun saveAsNewUpdateCurrentAndTheNewUnitPrompt() {
        // Channel 5 stays silent, so the first setup holds three units and channel 5 can turn up
        // later as a new unit.
        hub.units[5]!!.isAnswering = false
        navigator = AppRunner.navigatorWithUnits(hub).also { AppRunner.idleUntil { AppRunner.connectedChannels(hub).size == 3 } }
        AppRunner.createSetup(screen, "Studio")
        val list = rows(R.id.flash_unit_list)
        list.first { it.findViewById<TextView>(R.id.flash_unit_name)?.text == "LINK 1200" }.findViewById<Switch>(R.id.paired_switch).performClick()
        AppRunner.idle(500)

        // With a current setup, the menu opens new_or_update instead of the name dialog; cancel
        // closes it and changes nothing.
        shadowOf(screen).clickMenuItem(R.id.add_new_setup_button)
        AppRunner.idle(500)
        press("new_or_update", R.id.cancel)
        assertNull(dialog("new_or_update"))
        shadowOf(screen).clickMenuItem(R.id.add_new_setup_button)
        AppRunner.idle(500)
        press("new_or_update", R.id.update_current)
        // update_current writes the switched-off state of the channel 1 unit into the stored
        // setup.
        AppRunner.idleUntil { stored().single().setupFlashUnits.single { it.channel == 1 }.isOn == false }
        assertEquals(false, stored().single().setupFlashUnits.single { it.channel == 1 }.isOn)

        shadowOf(screen).clickMenuItem(R.id.add_new_setup_button)
        AppRunner.idle(500)
        press("new_or_update", R.id.save_as_new)
        // save_as_new leads on to the name dialog; the second setup gets the next id, so it is
        // listed after Studio.
        AppRunner.createSetup(screen, "Second")
        assertEquals(listOf("Studio", "Second"), stored().map { it.setup.name })

        hub.units[5]!!.isAnswering = true
        // Once channel 5 answers again, scanning all channels finds a unit the current setup
        // lacks, and the app asks whether to add it.
        rows(R.id.flash_unit_list).firstNotNullOf { it.findViewById<View>(R.id.scan_all_channels) }.performClick()
        AppRunner.idleUntil { dialog("new_or_update") != null }
        // Recreating the activity checks that the prompt and its text survive.
        navigator.recreate()
        AppRunner.idle(500)
        assertTrue(dialog("new_or_update")!!.requireView().findViewById<TextView>(R.id.dialog_text).text.startsWith("A new flash unit"))
        press("new_or_update", R.id.update_current)
        // The last stored setup is Second, which is current, so update_current adds channel 5 to
        // it.
        AppRunner.idleUntil { stored().last().setupFlashUnits.any { it.channel == 5 } }
        assertEquals(listOf(1, 2, 3, 5), stored().last().setupFlashUnits.mapNotNull { it.channel }.sorted())
    }

    @Test
    fun theSetupsScreenSelectsClearsCreatesRenamesAndDeletes() {
        navigator = AppRunner.navigatorWithUnits(hub)
        AppRunner.createSetup(screen, "Studio")
        val link = hub.units[1]!!
        val storedPower = link.flashPower
        // The hub's power now differs from the saved value, so only resending the setup can bring
        // it back.
        link.flashPower = storedPower + 7
        openSetups()
        val texts = AppRunner.visibleTexts(screen.findViewById(R.id.setup_list))
        assertTrue(texts.containsAll(listOf("No Setup Active", "Studio", "Channels 1, 2, 3, 5")))

        // Choosing No Setup Active makes setup id 0 current and clears the stored current id.
        rows(R.id.setup_list).first { it.findViewById<TextView>(R.id.setup_name)?.text == "No Setup Active" }.performClick()
        AppRunner.idleUntil { setupService.currentSetupAndSetupFlashUnits().value!!.setup.id == 0 }
        assertNull(SharedPreferencesService(AppRunner.app).getCurrentSetupID())
        setupRow("Studio").findViewById<View>(R.id.setup_view).performClick()
        // Selecting Studio sends its stored settings, so the hub's power returns to the saved
        // value.
        AppRunner.idleUntil { link.flashPower == storedPower }
        assertEquals("the stored power is sent", storedPower, link.flashPower)
        AppRunner.idle(500)
        // Comparing the resource ids of the selected icon and the row's image shows that Studio is
        // marked as selected.
        assertEquals(shadowOf(screen.getDrawable(R.drawable.ic_selected)).createdFromResId,
            shadowOf((setupRow("Studio").findViewById<android.widget.ImageView>(R.id.selected)).drawable).createdFromResId)

        shadowOf(screen).clickMenuItem(R.id.edit_button)
        AppRunner.idle(500)
        // In edit mode, each row's edit button opens the rename dialog filled with the current
        // name.
        setupRow("Studio").findViewById<View>(R.id.edit_button).performClick()
        AppRunner.idle(500)
        navigator.recreate()
        AppRunner.idle(500)
        assertEquals("Studio", dialog("rename")!!.requireView().findViewById<TextView>(R.id.setup_name_input).text.toString())
        // A name made of a single space is refused like an empty one and keeps the dialog open.
        dialog("rename")!!.requireView().findViewById<TextView>(R.id.setup_name_input).text = " "
        press("rename", R.id.rename_setup)
        assertNotNull(dialog("rename"))
        dialog("rename")!!.requireView().findViewById<TextView>(R.id.setup_name_input).text = "Portraits"
        press("rename", R.id.rename_setup)
        AppRunner.idleUntil { stored().single().setup.name == "Portraits" }
        openSetups()
        shadowOf(screen).clickMenuItem(R.id.edit_button)
        AppRunner.idle(500)

        setupRow("Portraits").findViewById<View>(R.id.trash_button).performClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        AppRunner.idle(300)
        assertEquals(1, stored().size)
        setupRow("Portraits").findViewById<View>(R.id.trash_button).performClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRunner.idleUntil { stored().isEmpty() }
        assertEquals(0, stored().size)

        shadowOf(screen).clickMenuItem(R.id.done_button)
        AppRunner.idle(300)
        // With no setups left, the list's create row leads to the flash unit list with the
        // new-setup dialog open.
        rows(R.id.setup_list).firstNotNullOf { it.findViewById<View>(R.id.create_new_setup) }.performClick()
        AppRunner.idle(500)
        assertNotNull(screen.findViewById(R.id.flash_unit_list))
        assertNotNull(dialog("new"))
    }
}
