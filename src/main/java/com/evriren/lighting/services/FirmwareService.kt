/*
 * Finds and downloads the newest firmware for hub (ESP32 and F4 halves), link and celestial
 * devices from Firebase Storage, where each device folder holds one subfolder per version, with
 * the firmware file inside it. A version lookup lists the subfolder names and picks the greatest
 * by versionOrder. A path lookup then lists that subfolder's files and takes the first, and a byte
 * fetch downloads it. The root folder depends on the testing-mode flag from
 * sharedPreferencesService, which must be injected before any fetch and is read again on every
 * call. The update checks compare a reported version with the latest one.
 */
package com.evriren.lighting.services

import com.google.firebase.FirebaseException
import com.google.firebase.storage.FirebaseStorage
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.tasks.await

@Singleton
class FirmwareService @Inject constructor() {
    /**
     * ROOT and TESTING_MODE_ROOT are only used as root prefixes; the other four are device folders
     * placed under one of them.
     */
    enum class FirebaseStorageFirmwareFolder(val path: String) {
        ROOT("Firmware"),
        TESTING_MODE_ROOT("Testing Mode Firmware"),
        HUB_ESP32("HUB ESP32"),
        HUB_F4("HUB F4"),
        LINK("LINK"),
        CELESTIAL("CELESTIAL")
    }

    /**
     * Field-injected lateinit, so building any storage path before injection throws
     * UninitializedPropertyAccessException; because it is read on every path build, a change of
     * testing mode applies to the next fetch.
     */
    @Inject
    lateinit var sharedPreferencesService: SharedPreferencesService

    private val storage = FirebaseStorage.getInstance()

    /**
     * Orders versions by each dot-separated number, so "1.10" comes after "1.9" and "002.001.000"
     * equals "2.1.0"; text that is not a number is compared as text.
     */
    private val versionOrder = Comparator<String> { a, b ->
        val aParts = a.split(".")
        val bParts = b.split(".")
        (0 until maxOf(aParts.size, bParts.size)).asSequence().map { i ->
            val aPart = aParts.getOrElse(i) { "0" }
            val bPart = bParts.getOrElse(i) { "0" }
            val aNumber = aPart.toIntOrNull()
            val bNumber = bPart.toIntOrNull()
            // If either part is not a number, the parts are compared as text: "1.2a" against
            // "1.10" compares "2a" with "10" and ranks "1.2a" higher because '2' > '1'.
            if (aNumber != null && bNumber != null) aNumber.compareTo(bNumber) else aPart.compareTo(bPart)
        }.firstOrNull { it != 0 } ?: 0
    }

    private fun pathForVersionsFolder(firebaseStorageFirmwareFolder: FirebaseStorageFirmwareFolder): String {
        // For example, HUB_F4 gives "Testing Mode Firmware/HUB F4" in testing mode and
        // "Firmware/HUB F4" otherwise.
        return if (sharedPreferencesService.getIsInTestingMode()) {
            "${FirebaseStorageFirmwareFolder.TESTING_MODE_ROOT.path}/${firebaseStorageFirmwareFolder.path}"
        } else {
            "${FirebaseStorageFirmwareFolder.ROOT.path}/${firebaseStorageFirmwareFolder.path}"
        }
    }

    private suspend fun fetchLatestFirmwareVersionForFolder(folder: FirebaseStorageFirmwareFolder): String? {
        val firmwareRef = storage.reference.child(pathForVersionsFolder(folder))
        try {
            // listAll returns both the child folders (prefixes) and the files (items) one level
            // down; a FirebaseException here makes the lookup return null.
            val firmwareItems = firmwareRef.listAll().await()
            val versions = mutableListOf<String>()
            try {
                val firmwareVersionFolders = firmwareItems.prefixes
                // Here folder is each version subfolder reference, shadowing the enum parameter;
                // its last path segment is the version, so "Firmware/LINK/1.4.0" yields "1.4.0".
                for (folder in firmwareVersionFolders) {
                    versions.add(folder.path.split("/").last())
                }
                // Stays null when the device folder has no subfolders; files lying directly in the
                // device folder are ignored, since only prefixes are read.
                var result: String? = null
                if (versions.isNotEmpty()) {
                    // The ascending sort puts the greatest version last, using the same
                    // ordering as the update checks.
                    versions.sortWith(versionOrder)
                    result = versions.last()
                }
                return result
            } catch( e: FirebaseException) {
                return null
            }
        } catch( e: FirebaseException) {
            return null
        }
    }

    private suspend fun fetchLatestFirmwarePathForFolder(folder: FirebaseStorageFirmwareFolder): String? {
        val latestVersion = fetchLatestFirmwareVersionForFolder(folder)
        if(latestVersion != null) {
            // The version name is joined back onto the same folder path; an exception from this
            // listing is not caught here and reaches the caller.
            val latestFirmwareFiles = storage.getReference("${pathForVersionsFolder(folder)}/$latestVersion").listAll().await()
            val latestFirmwareFolderItems = latestFirmwareFiles.items
            // The first listed file is taken as the firmware; a version folder holding no files
            // gives null.
            return latestFirmwareFolderItems.firstOrNull()?.path
        }
        
        return null
    }

    private suspend fun fetchLatestFirmwareByteArrayForFolder(folder: FirebaseStorageFirmwareFolder): ByteArray? {
        val latestFirmwarePath = fetchLatestFirmwarePathForFolder(folder)
        if(latestFirmwarePath != null) {
            val ref = storage.getReference(latestFirmwarePath)
            val maxDownloadSize: Long = 100 * 1024 * 1024 // 100 MB
            // getBytes loads the whole file into memory and fails if it is larger than the limit.
            return ref.getBytes(maxDownloadSize).await()
        } else {
            return null
        }
    }

    suspend fun fetchLatestHubFirmwareVersion(): String? {
        // The two lookups run one after the other, each listing storage separately.
        val latestESP32Version = fetchLatestHubESP32FirmwareVersion()
        val latestF4Version = fetchLatestHubF4FirmwareVersion()
        // Joined as the hub reports its version, ESP32_F4; null when either half is missing.
        return if (latestESP32Version == null || latestF4Version == null) null else "${latestESP32Version}_$latestF4Version"
    }

    private suspend fun fetchLatestHubESP32FirmwareVersion(): String? {
        return fetchLatestFirmwareVersionForFolder(FirebaseStorageFirmwareFolder.HUB_ESP32)
    }

    private suspend fun fetchLatestHubF4FirmwareVersion(): String? {
        return fetchLatestFirmwareVersionForFolder(FirebaseStorageFirmwareFolder.HUB_F4)
    }

    /**
     * The comparison must be strictly greater, so an equal version is no update: latest "2.0"
     * against installed "2.0.0" compares to 0 and gives false.
     */
    suspend fun isESP32FirmwareUpdateAvailableForESP32FirmwareVersion(esp32FirmwareVersion: String): Boolean {
        val latestESP32FirmwareVersion = fetchLatestHubESP32FirmwareVersion()
        // A null latest version never counts as an update.
        return latestESP32FirmwareVersion != null && versionOrder.compare(latestESP32FirmwareVersion, esp32FirmwareVersion) > 0
    }

    suspend fun isF4FirmwareUpdateAvailableForF4FirmwareVersion(f4FirmwareVersion: String): Boolean {
        val latestF4FirmwareVersion = fetchLatestHubF4FirmwareVersion()
        return latestF4FirmwareVersion != null && versionOrder.compare(latestF4FirmwareVersion, f4FirmwareVersion) > 0
    }

    suspend fun isFirmwareUpdateAvailableForHubFirmwareVersion(hubFirmwareVersion: String): Boolean {
        // "1.2.0_3.4" splits into "1.2.0" and "3.4"; a string without an underscore gives itself
        // as both halves.
        val esp32Version = hubFirmwareVersion.split("_").firstOrNull()
        val f4Version = hubFirmwareVersion.split("_").lastOrNull()
        if(esp32Version != null && f4Version != null) {
            // Both checks always run, even when the first already reports an update
            val isESP32UpdateAvailable = isESP32FirmwareUpdateAvailableForESP32FirmwareVersion(esp32Version)
            val isF4UpdateAvailable = isF4FirmwareUpdateAvailableForF4FirmwareVersion(f4Version)
            return isESP32UpdateAvailable || isF4UpdateAvailable
        }

        return false
    }

    /**
     * Each half is downloaded separately, so a full hub update needs both this and the F4 fetch.
     */
    suspend fun fetchLatestHubESP32FirmwareByteArray(): ByteArray? {
        return fetchLatestFirmwareByteArrayForFolder(FirebaseStorageFirmwareFolder.HUB_ESP32)
    }

    suspend fun fetchLatestHubF4FirmwareByteArray(): ByteArray? {
        return fetchLatestFirmwareByteArrayForFolder(FirebaseStorageFirmwareFolder.HUB_F4)
    }

    suspend fun fetchLatestLinkFirmwareVersion(): String? {
        return fetchLatestFirmwareVersionForFolder(FirebaseStorageFirmwareFolder.LINK)
    }

    /**
     * Uses the same strict comparison as the hub checks, so a missing latest version or an equal
     * one reports no update.
     */
    suspend fun isFirmwareUpdateAvailableForLinkFirmwareVersion(linkFirmwareVersion: String): Boolean {
        val latestLinkFirmwareVersion = fetchLatestLinkFirmwareVersion()
        return latestLinkFirmwareVersion != null && versionOrder.compare(latestLinkFirmwareVersion, linkFirmwareVersion) > 0
    }

    suspend fun fetchLatestLinkFirmwareByteArray(): ByteArray? {
        return fetchLatestFirmwareByteArrayForFolder(FirebaseStorageFirmwareFolder.LINK)
    }

    suspend fun fetchLatestCelestialFirmwareVersion(): String? {
        return fetchLatestFirmwareVersionForFolder(FirebaseStorageFirmwareFolder.CELESTIAL)
    }

    /**
     * Same rule for celestial devices: only a strictly greater latest version counts.
     */
    suspend fun isFirmwareUpdateAvailableForCelestialFirmwareVersion(celestialFirmwareVersion: String): Boolean {
        val latestCelestialFirmwareVersion = fetchLatestCelestialFirmwareVersion()
        return latestCelestialFirmwareVersion != null && versionOrder.compare(latestCelestialFirmwareVersion, celestialFirmwareVersion) > 0
    }

    suspend fun fetchLatestCelestialFirmwareByteArray(): ByteArray? {
        return fetchLatestFirmwareByteArrayForFolder(FirebaseStorageFirmwareFolder.CELESTIAL)
    }
}
