/*
 * Wraps Firebase Analytics in one injectable service so callers log fixed event names through
 * typed methods instead of building parameter bundles themselves. Each method picks one event
 * constant from the companion object. Through the ktx logEvent builder, it attaches zero to three
 * parameters keyed by the parameter constants. Booleans go out as 1L or 0L and counts are widened
 * from Int to Long, so every parameter value is either a Long or a String. The only state is the
 * analytics handle taken when the instance is built, and the methods require no particular call
 * order.
 */
package com.evriren.lighting.services

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AnalyticsService @Inject constructor() {

    /**
     * Resolved once, when the service is constructed, from the default Firebase app; every log
     * method below sends through this handle.
     */
    private var firebaseAnalytics = Firebase.analytics

    /**
     * These constants are the exact keys the analytics backend receives, so changing a value makes
     * new events stop matching those already recorded under the old name.
     */
    companion object {

        // Event Names
        const val EVENT_PERMISSION_LOCATION = "permission_location"

        const val EVENT_PAIRING_SEARCHED_FOR_HUBS = "pairing_searched_for_hubs"
        const val EVENT_PAIRING_HUBS_FOUND = "pairing_hubs_found"
        const val EVENT_PAIRING_HUBS_SELECTED = "pairing_hubs_selected"
        const val EVENT_PAIRING_FAILED_TO_PAIR = "pairing_failed_to_pair"
        const val EVENT_PAIRING_FAILED_TRY_AGAIN = "pairing_failed_try_again"
        const val EVENT_PAIRING_FAILED_CONTACT_SUPPORT = "pairing_failed_contact_support"

        const val EVENT_FLASH_UNITS_FOUND = "flash_units_found"
        const val EVENT_FLASH_UNITS_SEARCH = "flash_units_search"
        const val EVENT_FLASH_UNIT_CONNECTED = "flash_unit_connected"
        const val EVENT_FLASH_UNIT_CONNECTIVITY = "flash_unit_connectivity"
        const val EVENT_FLASH_UNIT_INITIAL_SETUP_SKIP = "flash_unit_initial_setup_skip"
        const val EVENT_FLASH_UNIT_INITIAL_SETUP_SAVE = "flash_unit_initial_setup_save"
        const val EVENT_FLASH_UNIT_SETUP_SAVE_AS_NEW = "flash_unit_setup_save_as_new"
        const val EVENT_FLASH_UNIT_SETUP_UPDATE = "flash_unit_setup_update"
        const val EVENT_FLASH_UNIT_RENAME = "flash_unit_rename"
        const val EVENT_FLASH_UNIT_VISIBILITY = "flash_unit_visibility"
        const val EVENT_FLASH_UNIT_FLASH_POWER_VISIBILITY = "flash_unit_flash_power_visibility"
        const val EVENT_FLASH_UNIT_MODELING_VISIBILITY = "flash_unit_modeling_visibility"

        const val EVENT_SETUP_CREATE = "setup_create"
        const val EVENT_SETUP_EDIT_RENAME = "setup_edit_rename"
        const val EVENT_SETUP_DELETE = "setup_delete"

        const val EVENT_RESOURCE_VIEWED = "resource_viewed"

        const val EVENT_HUB_UNPAIRED = "hub_unpaired"
        const val EVENT_HUB_FIRMWARE_VERSION = "hub_firmware_version"
        const val EVENT_HUB_FIRMWARE_UPDATE_STARTED = "hub_firmware_update_started"
        const val EVENT_HUB_FIRMWARE_UPDATE_SUCCESSFUL = "hub_firmware_update_successful"
        const val EVENT_HUB_FIRMWARE_UPDATE_FAILED = "hub_firmware_update_failed"

        const val EVENT_LINK_FIRMWARE_VERSION = "link_firmware_version"
        const val EVENT_LINK_FIRMWARE_UPDATE_STARTED = "link_firmware_update_started"
        const val EVENT_LINK_FIRMWARE_UPDATE_SUCCESSFUL = "link_firmware_update_successful"
        const val EVENT_LINK_FIRMWARE_UPDATE_FAILED = "link_firmware_update_failed"

        const val EVENT_CELESTIAL_FIRMWARE_VERSION = "celestial_firmware_version"
        const val EVENT_CELESTIAL_FIRMWARE_UPDATE_STARTED = "celestial_firmware_update_started"
        const val EVENT_CELESTIAL_FIRMWARE_UPDATE_SUCCESSFUL = "celestial_firmware_update_successful"
        const val EVENT_CELESTIAL_FIRMWARE_UPDATE_FAILED = "celestial_firmware_update_failed"

        // Parameter Names
        const val PARAM_DID_APPROVE = "did_approve"

        /**
         * Count parameters carry Long values widened from the Int counts callers pass in.
         */
        const val PARAM_NUMBER_OF_HUBS_FOUND = "number_of_hubs_found"
        const val PARAM_NUMBER_OF_HUBS_SELECTED = "number_of_hubs_selected"

        const val PARAM_FLASH_UNIT_TYPE = "flash_unit_type"
        const val PARAM_NUMBER_OF_FLASH_UNITS_FOUND = "number_of_flash_units_found"
        /**
         * One key is shared by the three visibility events, so the same parameter reports the
         * on/off state of whichever toggle fired.
         */
        const val PARAM_TOGGLED_ON = "toggled_on"

        const val PARAM_RESOURCE_TYPE = "resource_type"

        /**
         * The hub, link and celestial firmware events all reuse these keys, so the three device
         * kinds report versions and reasons under identical names.
         */
        const val PARAM_CURRENT_VERSION = "current_version"
        const val PARAM_REASON = "reason"
        const val PARAM_TARGET_VERSION = "target_version"
        const val PARAM_FAILED_VERSION = "failed_version"
        const val PARAM_NEW_VERSION = "new_version"
    }

    /**
     * Uses Firebase's predefined screen_view event and standard screen-name key rather than a
     * custom name, so screen reports line up with the backend's built-in screen tracking.
     */
    fun logScreenView(screenName: String) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        }
    }

    fun logPermissionLocation(didGivePermission: Boolean) {
        firebaseAnalytics.logEvent(EVENT_PERMISSION_LOCATION) {
            // The parameter builder has no Boolean overload, so the answer is encoded as a number:
            // false logs did_approve = 0 and true logs 1.
            param(PARAM_DID_APPROVE, if (didGivePermission) 1L else 0L)
        }
    }

    /**
     * Parameterless events pass an empty builder block, so only the event name is recorded.
     */
    fun logPairingSearchedForHubs() {
        firebaseAnalytics.logEvent(EVENT_PAIRING_SEARCHED_FOR_HUBS) {}
    }

    fun logPairingHubsFound(numberOfHubsFound: Int) {
        firebaseAnalytics.logEvent(EVENT_PAIRING_HUBS_FOUND) {
            // toLong selects the builder's Long overload; for example, 3 hubs found is sent as 3L.
            param(PARAM_NUMBER_OF_HUBS_FOUND, numberOfHubsFound.toLong())
        }
    }

    fun logPairingHubsSelected(numberOfHubsSelected: Int) {
        firebaseAnalytics.logEvent(EVENT_PAIRING_HUBS_SELECTED) {
            param(PARAM_NUMBER_OF_HUBS_SELECTED, numberOfHubsSelected.toLong())
        }
    }

    fun logPairingFailedToPair() {
        firebaseAnalytics.logEvent(EVENT_PAIRING_FAILED_TO_PAIR) {}
    }

    fun logPairingFailedTryAgain() {
        firebaseAnalytics.logEvent(EVENT_PAIRING_FAILED_TRY_AGAIN) {}
    }

    fun logPairingFailedContactSupport() {
        firebaseAnalytics.logEvent(EVENT_PAIRING_FAILED_CONTACT_SUPPORT) {}
    }

    fun logFlashUnitsSearch() {
        firebaseAnalytics.logEvent(EVENT_FLASH_UNITS_SEARCH) {}
    }

    fun logFlashUnitInitialSetupSkip() {
        firebaseAnalytics.logEvent(EVENT_FLASH_UNIT_INITIAL_SETUP_SKIP) {}
    }

    fun logFlashUnitInitialSetupSave() {
        firebaseAnalytics.logEvent(EVENT_FLASH_UNIT_INITIAL_SETUP_SAVE) {}
    }

    fun logFlashUnitSetupSaveAsNew() {
        firebaseAnalytics.logEvent(EVENT_FLASH_UNIT_SETUP_SAVE_AS_NEW) {}
    }

    fun logFlashUnitSetupUpdate() {
        firebaseAnalytics.logEvent(EVENT_FLASH_UNIT_SETUP_UPDATE) {}
    }

    fun logFlashUnitRename() {
        firebaseAnalytics.logEvent(EVENT_FLASH_UNIT_RENAME) {}
    }

    /**
     * This and the next two visibility methods share PARAM_TOGGLED_ON and the same 1L/0L encoding,
     * and differ only in event name.
     */
    fun logFlashUnitVisibility(isToggledOn: Boolean) {
        firebaseAnalytics.logEvent(EVENT_FLASH_UNIT_VISIBILITY) {
            param(PARAM_TOGGLED_ON, if (isToggledOn) 1L else 0L)
        }
    }

    fun logFlashUnitFlashPowerVisibility(isToggledOn: Boolean) {
        firebaseAnalytics.logEvent(EVENT_FLASH_UNIT_FLASH_POWER_VISIBILITY) {
            param(PARAM_TOGGLED_ON, if (isToggledOn) 1L else 0L)
        }
    }

    fun logFlashUnitModelingVisibility(isToggledOn: Boolean) {
        firebaseAnalytics.logEvent(EVENT_FLASH_UNIT_MODELING_VISIBILITY) {
            param(PARAM_TOGGLED_ON, if (isToggledOn) 1L else 0L)
        }
    }

    fun logSetupCreate() {
        firebaseAnalytics.logEvent(EVENT_SETUP_CREATE) {}
    }

    fun logSetupEditRename() {
        firebaseAnalytics.logEvent(EVENT_SETUP_EDIT_RENAME) {}
    }

    fun logSetupDelete() {
        firebaseAnalytics.logEvent(EVENT_SETUP_DELETE) {}
    }

    /**
     * The resource type string is passed through unchanged, so whatever label the caller uses
     * becomes the reported value.
     */
    fun logResourceViewed(resourceType: String) {
        firebaseAnalytics.logEvent(EVENT_RESOURCE_VIEWED) {
            param(PARAM_RESOURCE_TYPE, resourceType)
        }
    }

    fun logHubUnpaired() {
        firebaseAnalytics.logEvent(EVENT_HUB_UNPAIRED) {}
    }

    /**
     * Reports the version a hub currently runs, logged as the string given.
     */
    fun logHubFirmwareVersion(currentVersion: String) {
        firebaseAnalytics.logEvent(EVENT_HUB_FIRMWARE_VERSION) {
            param(PARAM_CURRENT_VERSION, currentVersion)
        }
    }

    /**
     * A start event carries both versions under separate keys, for example current "1.2" and
     * target "1.3", so the from and to sides can be read together.
     */
    fun logHubFirmwareUpdateStarted(currentVersion: String, targetVersion: String) {
        firebaseAnalytics.logEvent(EVENT_HUB_FIRMWARE_UPDATE_STARTED) {
            param(PARAM_CURRENT_VERSION, currentVersion)
            param(PARAM_TARGET_VERSION, targetVersion)
        }
    }

    fun logHubFirmwareUpdateSuccessful(newVersion: String) {
        firebaseAnalytics.logEvent(EVENT_HUB_FIRMWARE_UPDATE_SUCCESSFUL) {
            param(PARAM_NEW_VERSION, newVersion)
        }
    }

    /**
     * Failure events carry three parameters: the current version, the version that failed, and a
     * free-text reason.
     */
    fun logHubFirmwareUpdateFailed(currentVersion: String, failedVersion: String, failureReason: String) {
        firebaseAnalytics.logEvent(EVENT_HUB_FIRMWARE_UPDATE_FAILED) {
            param(PARAM_CURRENT_VERSION, currentVersion)
            param(PARAM_FAILED_VERSION, failedVersion)
            param(PARAM_REASON, failureReason)
        }
    }

    /**
     * The link firmware methods mirror the hub ones exactly, changing only the event constants.
     */
    fun logLinkFirmwareVersion(currentVersion: String) {
        firebaseAnalytics.logEvent(EVENT_LINK_FIRMWARE_VERSION) {
            param(PARAM_CURRENT_VERSION, currentVersion)
        }
    }

    fun logLinkFirmwareUpdateStarted(currentVersion: String, targetVersion: String) {
        firebaseAnalytics.logEvent(EVENT_LINK_FIRMWARE_UPDATE_STARTED) {
            param(PARAM_CURRENT_VERSION, currentVersion)
            param(PARAM_TARGET_VERSION, targetVersion)
        }
    }

    fun logLinkFirmwareUpdateSuccessful(newVersion: String) {
        firebaseAnalytics.logEvent(EVENT_LINK_FIRMWARE_UPDATE_SUCCESSFUL) {
            param(PARAM_NEW_VERSION, newVersion)
        }
    }

    fun logLinkFirmwareUpdateFailed(currentVersion: String, failedVersion: String, failureReason: String) {
        firebaseAnalytics.logEvent(EVENT_LINK_FIRMWARE_UPDATE_FAILED) {
            param(PARAM_CURRENT_VERSION, currentVersion)
            param(PARAM_FAILED_VERSION, failedVersion)
            param(PARAM_REASON, failureReason)
        }
    }

    /**
     * The celestial firmware methods follow the same four events as hub and link: version,
     * started, successful and failed.
     */
    fun logCelestialFirmwareVersion(currentVersion: String) {
        firebaseAnalytics.logEvent(EVENT_CELESTIAL_FIRMWARE_VERSION) {
            param(PARAM_CURRENT_VERSION, currentVersion)
        }
    }

    fun logCelestialFirmwareUpdateStarted(currentVersion: String, targetVersion: String) {
        firebaseAnalytics.logEvent(EVENT_CELESTIAL_FIRMWARE_UPDATE_STARTED) {
            param(PARAM_CURRENT_VERSION, currentVersion)
            param(PARAM_TARGET_VERSION, targetVersion)
        }
    }

    fun logCelestialFirmwareUpdateSuccessful(newVersion: String) {
        firebaseAnalytics.logEvent(EVENT_CELESTIAL_FIRMWARE_UPDATE_SUCCESSFUL) {
            param(PARAM_NEW_VERSION, newVersion)
        }
    }

    fun logCelestialFirmwareUpdateFailed(currentVersion: String, failedVersion: String, failureReason: String) {
        firebaseAnalytics.logEvent(EVENT_CELESTIAL_FIRMWARE_UPDATE_FAILED) {
            param(PARAM_CURRENT_VERSION, currentVersion)
            param(PARAM_FAILED_VERSION, failedVersion)
            param(PARAM_REASON, failureReason)
        }
    }
}
