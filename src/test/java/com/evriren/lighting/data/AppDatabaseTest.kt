/*
 * Exercises the app's Room database through the repositories that AppModule builds, on Robolectric
 * with a plain Application. One test takes a hub, a hub flash unit, a setup and a setup flash unit
 * through create, read, update and delete, and watches the paired-hub list through LiveData. The
 * other writes a version 28 schema with rows by hand, then checks that opening the database
 * through the module brings it to version 32 with those rows still readable. Repository calls run
 * on a worker thread through io, while await pumps the main looper so LiveData updates arrive.
 */
package com.evriren.lighting.data

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import androidx.lifecycle.LiveData
import com.evriren.lighting.di.AppModule
import com.evriren.lighting.model.SetupFlashUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so the database opens only when a test first touches a repository; the migration test
     * depends on this, because it must write the old file before anything opens it.
     */
    private val database by lazy { AppModule.provideAppDatabase(context) }
    private val hubs by lazy { AppModule.provideHubRepository(database) }
    private val setups by lazy { AppModule.provideSetupRepository(database) }
    private val setupFlashUnits by lazy { AppModule.provideSetupFlashUnitRepository(database) }
    private val hubFlashUnits by lazy { AppModule.provideHubFlashUnitRepository(database) }

    /** Room refuses queries on the main thread, which is the test's thread here. */
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    /**
     * Attaches an empty observer so the LiveData becomes active and loads. It then polls up to 200
     * times, idling the main looper and sleeping 20 ms between tries, about four seconds in all,
     * and returns the first non-null value that passes condition; otherwise it fails with the last
     * value seen.
     */
    private fun <T> LiveData<T>.await(condition: (T) -> Boolean): T {
        observeForever { }
        repeat(200) {
            // Idling the main looper runs the queued main-thread work that delivers new LiveData
            // values; without it the value would never change inside the loop.
            shadowOf(Looper.getMainLooper()).idle()
            value?.let { if (condition(it)) return it }
            Thread.sleep(20)
        }
        throw AssertionError("LiveData never reached the expected value, last: $value")
    }

    @Test
    fun repositoriesSaveReadUpdateAndDeleteRows() {
        // The list is observed before any write so that every later await sees the changes; it
        // must start out empty.
        val observed = hubs.observeAllPaired()
        observed.await { it.isEmpty() }

        io {
            hubs.updateOrCreateHubForMACAddress("AA:BB:CC:DD:EE:01", "[PCB]Hub 1")
            hubs.updateFrequencyForHubWithMACAddress("AA:BB:CC:DD:EE:01", 7)
            hubs.updateTTLModeEnabledWithMACAddress("AA:BB:CC:DD:EE:01", true)
        }
        // The three writes may surface as separate emissions, so this waits until the one hub
        // already carries frequency 7; single() also fails if a second hub appeared.
        val hub = observed.await { it.size == 1 && it[0].frequency == 7 }.single()
        assertEquals("[PCB]Hub 1", hub.name)
        assertEquals(true, hub.ttlModeEnabled)

        // The unit is re-read by the id that createOrUpdateHubFlashUnit returned, so the
        // assertions see the stored values after both updates, which address it by instance id and
        // MAC address.
        val unit = io {
            val created = hubFlashUnits.createOrUpdateHubFlashUnit("unit-1", hub.macAddress)
            hubFlashUnits.updateIsHSSModeEnabledForHubFlashUnit("unit-1", hub.macAddress, true)
            hubFlashUnits.updateT1DurationForHubFlashUnit("unit-1", hub.macAddress, 12)
            hubFlashUnits.getHubFlashUnitByID(created.id)!!
        }
        assertEquals(true, unit.isHSSModeEnabled)
        assertEquals(12, unit.t1Duration)

        // The returned value is converted with toInt and then used as the setup id for the new
        // flash unit and for every later lookup.
        val setupID = io { setups.createNewSetupWithName("Portrait") }.toInt()
        io {
            setupFlashUnits.createNewSetupFlashUnit(SetupFlashUnit("unit-1", unit.id, setupID).apply { flashPower = 40 })
        }
        val stored = io { setups.getSetupAndSetupFlashUnits(setupID)!! }
        assertEquals("Portrait", stored.setup.name)
        assertEquals(listOf(40), stored.setupFlashUnits.map { it.flashPower })
        // Looking the unit up by its hub flash unit id finds the same one row, so the setup flash
        // unit is linked to both the setup and the hub flash unit.
        assertEquals(1, io { setupFlashUnits.findAllSetupFlashUnitsWithHubFlashUnitID(unit.id) }.size)

        io {
            setups.updateSetup(stored.setup.copy(name = "Product"))
            setupFlashUnits.deleteSetupFlashUnit(stored.setupFlashUnits[0])
        }
        val updated = io { setups.getSetupAndSetupFlashUnits(setupID)!! }
        assertEquals("Product", updated.setup.name)
        assertTrue(updated.setupFlashUnits.isEmpty())

        io { setups.deleteSetup(updated.setup) }
        // Once the setup is deleted, the lookup yields null rather than a setup with an empty
        // list.
        assertNull(io { setups.getSetupAndSetupFlashUnits(setupID) })

        io { hubs.markHubWithMacAddressAsUnpaired(hub.macAddress) }
        // Unpairing marks the hub instead of deleting it, and the observed list holds only paired
        // hubs, so the list goes back to empty.
        assertTrue("an unpaired hub is not listed", observed.await { it.isEmpty() }.isEmpty())
    }

    @Test
    fun aVersion28DatabaseOpensAtVersion32WithItsRowsKept() {
        // Column list shared by the old setup_flash_unit and hub_flash_unit tables; none of these
        // columns is NOT NULL, so the inserts below can leave most of them null.
        val common = "`channel` INTEGER, `color_temperature` INTEGER, `firmware_version` INTEGER, `flash_is_on` INTEGER, " +
            "`flash_power` INTEGER, `flash_unit_type` TEXT, `instance_id` TEXT, `is_hss_mode_enabled` INTEGER, " +
            "`is_independent_flash_enabled` INTEGER, `is_on` INTEGER, `is_repeater_mode_enabled` INTEGER, " +
            "`is_slave_cell_on` INTEGER, `last_on_model_mode` TEXT, `maximum_flash_power` INTEGER, " +
            "`minimum_flash_power` INTEGER, `mode` TEXT, `modeling_light_offset` INTEGER, `modeling_light_power` INTEGER, " +
            "`model_mode` TEXT, `name` TEXT, `recycle_indicator` TEXT, `remote_firmware_version` TEXT, " +
            "`t1_duration` INTEGER, `ttl_zone` TEXT"
        // The file is written under the name the module's database opens, in the app's database
        // directory, whose parent may not exist yet in a fresh Robolectric environment.
        val file = context.getDatabasePath("buff.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            execSQL("CREATE TABLE `setup` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT)")
            execSQL("CREATE TABLE `setup_flash_unit` (`hub_flash_unit_id` INTEGER NOT NULL, `setup_id` INTEGER NOT NULL, " +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `battery_status` TEXT, $common)")
            execSQL("CREATE TABLE `hub_flash_unit` (`hub_mac_address` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, $common)")
            // The hub table is keyed on address and uses camel-case column names, unlike the
            // snake-case flash unit tables.
            execSQL("CREATE TABLE `hub` (`batteryLevel` INTEGER, `batteryState` INTEGER, `firmwareVersion` TEXT, " +
                "`frequency` INTEGER, `isPaired` INTEGER NOT NULL, `address` TEXT NOT NULL, `modelNumber` TEXT, `name` TEXT, " +
                "`serialNumber` TEXT, `status` INTEGER, `ttlModeEnabled` INTEGER, PRIMARY KEY(`address`))")
            // Fixed ids 3, 9 and 4 let the assertions find the rows after migration, and they tie
            // setup_flash_unit 4 to hub_flash_unit 9 and setup 3.
            execSQL("INSERT INTO `setup` (`id`, `name`) VALUES (?, ?)", arrayOf<Any>(3, "Studio"))
            execSQL("INSERT INTO `hub` (`address`, `isPaired`, `frequency`) VALUES (?, ?, ?)", arrayOf<Any>("AA:BB:CC:DD:EE:02", 1, 5))
            execSQL("INSERT INTO `hub_flash_unit` (`hub_mac_address`, `id`, `instance_id`, `flash_power`) VALUES (?, ?, ?, ?)",
                arrayOf<Any>("AA:BB:CC:DD:EE:02", 9, "unit-9", 55))
            execSQL("INSERT INTO `setup_flash_unit` (`hub_flash_unit_id`, `setup_id`, `id`, `battery_status`, `name`) VALUES (?, ?, ?, ?, ?)",
                arrayOf<Any>(9, 3, 4, "Low", "Key light"))
            // The SQLite user version of 28 makes Room treat the file as old and run its
            // migrations when it opens it.
            version = 28
            close()
        }

        val setup = io { setups.getSetupAndSetupFlashUnits(3)!! }
        assertEquals("Studio", setup.setup.name)
        assertEquals(listOf("Key light"), setup.setupFlashUnits.map { it.name })
        // The version 28 table has no column for this flag, so false shows that existing rows get
        // false after migration.
        assertFalse(setup.setupFlashUnits[0].isHiddenUntilDiscovered)
        assertEquals(55, io { hubFlashUnits.getHubFlashUnit("unit-9", "AA:BB:CC:DD:EE:02") }!!.flashPower)
        assertEquals(5, io { hubs.getHubForMACAddress("AA:BB:CC:DD:EE:02") }!!.frequency)
        // The version is read through Room's own open helper, confirming the file now stands at
        // 32.
        assertEquals(32, io { database.openHelper.readableDatabase.version })
    }
}
