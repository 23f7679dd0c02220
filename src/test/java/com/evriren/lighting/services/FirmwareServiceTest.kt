/*
 * Checks FirmwareService against firmware folders in storage: finding the newest version of each
 * firmware kind, deciding whether a given version is older, and fetching image bytes. The first
 * test uses the default storage contents, and the second points FirebaseStorage.FOLDER_PROPERTY at
 * a temporary folder holding two ESP32 versions.
 */
package com.evriren.lighting.services

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.google.firebase.storage.FirebaseStorage
import java.io.File
import java.nio.file.Files
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FirmwareServiceTest {
    private val preferences = SharedPreferencesService(RuntimeEnvironment.getApplication())
    /**
     * Built through the generated factory with a Provider of the preferences, the way injection
     * would build it.
     */
    private val firmwareService = FirmwareService_Factory.create(Provider { preferences }).get()

    @Test
    fun findsTheLatestVersionsInStorageAndComparesWithThem() = runBlocking {
        assertEquals("1.1.0_1.1.0", firmwareService.fetchLatestHubFirmwareVersion())
        assertFalse(firmwareService.isFirmwareUpdateAvailableForHubFirmwareVersion(firmwareService.fetchLatestHubFirmwareVersion()!!))
        assertEquals("002.001.000", firmwareService.fetchLatestLinkFirmwareVersion())
        assertEquals("001.002.000", firmwareService.fetchLatestCelestialFirmwareVersion())

        // Hub versions join an ESP32 part and an F4 part with an underscore; 1.1.0_1.0.0 has an
        // older F4 part than the latest 1.1.0_1.1.0, so an update is available.
        assertTrue(firmwareService.isFirmwareUpdateAvailableForHubFirmwareVersion("1.1.0_1.0.0"))
        assertFalse(firmwareService.isFirmwareUpdateAvailableForHubFirmwareVersion("1.1.0_1.1.0"))
        assertTrue(firmwareService.isFirmwareUpdateAvailableForLinkFirmwareVersion("002.000.000"))
        assertFalse(firmwareService.isFirmwareUpdateAvailableForCelestialFirmwareVersion("001.002.000"))

        // Each image's first line names its kind and version, which ties the fetched bytes to the
        // latest versions asserted above.
        assertEquals("LINK 002.001.000", String(firmwareService.fetchLatestLinkFirmwareByteArray()!!).lines().first())
        assertEquals("HUB F4 1.1.0", String(firmwareService.fetchLatestHubF4FirmwareByteArray()!!).lines().first())
    }

    @Test
    fun versionsAreOrderedByTheirNumbers() = runBlocking {
        val folder = Files.createTempDirectory("storage").toFile()
        // As text, 1.9.0 sorts after 1.10.0, so only a part-by-part numeric comparison makes
        // 1.10.0 the latest and 1.9.0 outdated.
        listOf("1.9.0", "1.10.0").forEach { File(folder, "Firmware/HUB ESP32/$it").mkdirs() }
        val storageFolder = System.getProperty(FirebaseStorage.FOLDER_PROPERTY)
        System.setProperty(FirebaseStorage.FOLDER_PROPERTY, folder.path)
        try {
            // Built after the property points at the temporary folder, so its lookups run against
            // these two versions.
            val service = FirmwareService_Factory.create(Provider { preferences }).get()
            assertTrue(service.isESP32FirmwareUpdateAvailableForESP32FirmwareVersion("1.9.0"))
            assertFalse(service.isESP32FirmwareUpdateAvailableForESP32FirmwareVersion("1.10.0"))
        } finally {
            System.setProperty(FirebaseStorage.FOLDER_PROPERTY, storageFolder)
            folder.deleteRecursively()
        }
    }
}
