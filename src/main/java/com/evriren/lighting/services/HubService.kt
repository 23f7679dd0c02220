/*
 * Manages the app's Bluetooth LE link to its hubs. It scans for advertised names containing
 * "[PCB]Hub" and keeps a connection to at most one hub at a time. On connection it discovers GATT
 * services, reads characteristics and subscribes to their notifications, then routes the bytes to
 * the hub repository, a per-hub CSXCVService and the shared firmware update state. Per-hub
 * resources are kept in maps keyed by MAC address: connectHub fills them, and
 * handleDeviceDisconnection or unpairing empties them. Firmware updates run as a command, status
 * and acknowledgement exchange driven by handleCharacteristicUpdate, and a 15-second watchdog
 * guards flash unit uploads. Scans and reconnections asked for before the BLE client is READY are
 * held back until the state observer sees READY.
 */
package com.evriren.lighting.services

import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.distinctUntilChanged
import com.evriren.lighting.BuffApplication
import com.evriren.lighting.flash_units.FlashUnitConnectionState
import com.evriren.lighting.helpers.byteForByteNumber
import com.evriren.lighting.helpers.toUTF8String
import com.evriren.lighting.model.HubFlashUnit
import com.evriren.lighting.model.HubFlashUnitRepository
import com.evriren.lighting.model.HubRepository
import com.evriren.lighting.model.SetupAndSetupFlashUnits
import com.evriren.lighting.model.SetupFlashUnit
import com.evriren.lighting.model.SetupFlashUnitRepository
import com.jakewharton.rx.ReplayingShare
import com.polidea.rxandroidble2.NotificationSetupMode
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.RxBleDeviceServices
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException
import com.polidea.rxandroidble2.scan.ScanResult
import com.polidea.rxandroidble2.scan.ScanSettings
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.io.InputStream
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CopyOnWriteArraySet
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt singleton, so every screen shares one BLE client, one set of per-hub maps and one
 * firmwareUpdateState. Most LiveData here is set with value, so callers of the methods that assign
 * it must be on the main thread.
 */
@Singleton
class HubService @Inject constructor(
    @ApplicationContext private val context: Context,
    private val hubRepository: HubRepository,
    internal val hubFlashUnitRepository: HubFlashUnitRepository,
    internal val setupFlashUnitRepository: SetupFlashUnitRepository,
    private val firmwareService: FirmwareService,
    private val analyticsService: AnalyticsService,
    internal val setupService: SetupService,
) {
    /**
     * Derived only by getConnectionState, from the connected hub set and the size of each hub's
     * discovered flash unit set.
     */
    enum class ConnectionState {
        NO_HUBS_CONNECTED, NO_FLASH_UNITS_CONNECTED, HUBS_AND_FLASH_UNITS_CONNECTED
    }

    /**
     * Built from the application context at construction. Every use goes through a safe call, so a
     * null client makes scans and reconnections do nothing.
     */
    private var bleClient: RxBleClient? = RxBleClient.create(context)
    /**
     * A null or disposed value means no scan is running. scanForHubs checks both so it never
     * starts a second scan over a live one.
     */
    private var scanDisposable: Disposable? = null
    /**
     * Holds the state-change subscription made from init.
     */
    private var bleClientStateDisposable: Disposable? = null
    /**
     * Holds at most one device, because connectHub refuses a second hub. Updates replace the set
     * with plus or minus instead of mutating it, so an iteration over an older value is not
     * disturbed.
     */
    private val connectedHubs: MutableLiveData<Set<RxBleDevice>> = MutableLiveData(mutableSetOf())
    // Read by background coroutines while connections change it on the main thread
    private var csxcvServices = CopyOnWriteArraySet<CSXCVService>()
    /**
     * Replaced with a new set each time a scan starts. A caller that kept the set from
     * getDiscoveredHubs still has the old one afterwards.
     */
    private var discoveredHubs = mutableSetOf<RxBleDevice>()
    /**
     * Filled only once a hub's connection has passed the single-hub check. All writes look the
     * connection up here, and a write to a hub missing from this map is silently dropped.
     */
    private var hubConnections = mutableMapOf<String, RxBleConnection>()
    /**
     * Collects every read, notification, write and connection subscription for a hub, so one
     * dispose tears them all down. connectHub creates the entry before anything is added;
     * additions for a MAC with no entry are dropped by the safe call.
     */
    private var hubConnectionDisposables = mutableMapOf<String, CompositeDisposable>()
    /**
     * Emitting on a hub's subject ends its connection through takeUntil in connectHub.
     */
    private var hubDisconnectTriggerSubjects = mutableMapOf<String, PublishSubject<Unit>>()
    /**
     * Deferred flags. The READY branch of the state observer uses each one once and then clears
     * it.
     */
    private var isReconnectionRequested  = false
    private var isScanningRequested = false
    /**
     * Hubs whose last reported firmware revision has an update available. The firmware revision
     * handler adds and removes hubs here on the main thread.
     */
    private val connectedHubsNeedingFirmwareUpdates = MutableLiveData<Set<RxBleDevice>>(mutableSetOf())
    /**
     * A var because clearFirmwareUpdateState swaps in a new LiveData. Observers of the old
     * instance get nothing after that. The FirmwareUpdateState object inside is changed in place
     * and then posted again so observers see each change.
     */
    private var firmwareUpdateState = MutableLiveData<FirmwareUpdateState>()
    /**
     * These mediators merge the matching LiveData from each CSXCVService. Sources are added per
     * connection in connectHub and removed when the hub disconnects or is unpaired.
     */
    internal val csxcvServiceIsScanning = MediatorLiveData<ScanningState>()
    internal val shouldPromptToUpdateSetupForNewlyDiscoveredFlashUnit = MediatorLiveData<Boolean>()
    internal val shouldRefreshUIForNewFlashUnitState = MediatorLiveData<Boolean>()
    /**
     * Keyed by hub MAC address. The same map instance is updated in place and then posted again.
     */
    internal val connectedCSXCVFlashUnitsByMACAddress = MediatorLiveData<MutableMap<String, Set<CSXCVFlashUnit>>>()
    internal val discoveredCSXCVFlashUnitsByMACAddress = MediatorLiveData<MutableMap<String, Set<CSXCVFlashUnit>>>()
    /**
     * The watchdog task now scheduled, kept so it can be cancelled when progress is made or the
     * upload ends.
     */
    private var flashUnitFirmwareUpdateWatchdogTimer: TimerTask? = null
    // One timer thread for every watchdog task; a cancelled task leaves no thread behind
    private val flashUnitFirmwareWatchdog = Timer(true)
    /**
     * Holds the flash unit firmware being uploaded. Each chunk is read from the current position,
     * and the stream is closed once nothing is left.
     */
    internal var flashUnitFirmwareInputStream: InputStream? = null
    /**
     * While true, handleDeviceDisconnection does not start an automatic reconnection, so
     * disconnecting hubs during pairing does not reconnect the old ones.
     */
    var isPairing = false

    /**
     * Compared against discovered service and characteristic UUIDs in handleDiscoveredServices and
     * handleCharacteristicUpdate.
     */
    private val BATTERY_SERVICE_UUID = UUID.fromString("0000180F-0000-1000-8000-00805f9b34fb")
    private val BATTERY_LEVEL_STATE_CHARACTERISTIC_UUID = UUID.fromString("00002A1B-0000-1000-8000-00805f9b34fb")
    private val DEVICE_INFORMATION_SERVICE_UUID = UUID.fromString("0000180A-0000-1000-8000-00805f9b34fb")
    private val MODEL_NUMBER_CHARACTERISTIC_UUID = UUID.fromString("00002A24-0000-1000-8000-00805f9b34fb")
    private val FIRMWARE_REVISION_CHARACTERISTIC_UUID = UUID.fromString("00002A26-0000-1000-8000-00805f9b34fb")
    private val SERIAL_NUMBER_CHARACTERISTIC_UUID = UUID.fromString("00002A25-0000-1000-8000-00805f9b34fb")
    /**
     * Contains every vendor characteristic below. The two OTA characteristics are written by UUID
     * and are not matched during discovery.
     */
    private val HUB_CONTROL_SERVICE_UUID = UUID.fromString("00000000-daf0-451f-985b-2380fcbe3dc9")
    private val FREQUENCY_CHARACTERISTIC_UUID = UUID.fromString("00000000-4c77-451f-985b-2380fcbe3dc9")
    private val OTA_CONTROL_CHARACTERISTIC_UUID = UUID.fromString("00010000-4c77-451f-985b-2380fcbe3dc9")
    private val OTA_DATA_CHARACTERISTIC_UUID = UUID.fromString("00020000-4c77-451f-985b-2380fcbe3dc9")
    private val HUB_STATUS_CHARACTERISTIC_UUID = UUID.fromString("01000000-4c77-451f-985b-2380fcbe3dc9")
    /**
     * Not private, unlike the other UUIDs, so other code can name this characteristic when calling
     * writeValueToCharacteristicForDevice.
     */
    val CSXCV_SEND_WRAPPER_CHARACTERISTIC_UUID = UUID.fromString("02000000-4c77-451f-985b-2380fcbe3dc9")
    private val CSXCV_RESPONSE_WRAPPER_CHARACTERISTIC_UUID = UUID.fromString("05000000-4c77-451f-985b-2380fcbe3dc9")
    private val FLASH_FIRMWARE_UPLOAD_AND_CONTROL_CHARACTERISTIC_UUID = UUID.fromString("03000000-4c77-451f-985b-2380fcbe3dc9")
    private val FLASH_STATUS_CHARACTERISTIC_UUID = UUID.fromString("04000000-4c77-451f-985b-2380fcbe3dc9")
    private val TEST_FLASH_CHARACTERISTIC_UUID = UUID.fromString("06000000-4c77-451f-985b-2380fcbe3dc9")

    /**
     * Starts observing at construction so that deferred scan and reconnection requests run as soon
     * as the client becomes READY.
     */
    init {
        observeBLEStateChanges()
    }

    /**
     * On READY, runs any scan or reconnection asked for while BLE was not ready, and clears each
     * flag so the request runs only once.
     */
    private fun observeBLEStateChanges() {
        bleClientStateDisposable = bleClient?.observeStateChanges()?.subscribe { state ->
            when (state) {
                RxBleClient.State.READY -> {
                    if (isScanningRequested) {
                        scanForHubs()
                        isScanningRequested = false
                    }
                    if (isReconnectionRequested) {
                        attemptToReconnectToKnownHubs()
                        isReconnectionRequested = false
                    }
                }

                RxBleClient.State.BLUETOOTH_NOT_AVAILABLE -> TODO()
                RxBleClient.State.LOCATION_PERMISSION_NOT_GRANTED -> TODO()
                RxBleClient.State.BLUETOOTH_NOT_ENABLED -> TODO()
                RxBleClient.State.LOCATION_SERVICES_NOT_ENABLED -> TODO()
            }
        }
    }

    /**
     * Each call returns a new mapped LiveData. It is recomputed only when connectedHubs changes,
     * not when flash unit counts change. Example: one connected hub whose service has discovered 2
     * units gives HUBS_AND_FLASH_UNITS_CONNECTED. If its discovered set is still null, the count
     * is 0 and the result is NO_FLASH_UNITS_CONNECTED.
     */
    fun getConnectionState(): LiveData<ConnectionState> {
        return Transformations.map(connectedHubs) {
            val services = it.mapNotNull {
                csxcvServiceForDevice(it)
            }
            val discoveredFlashUnitCount = services.mapNotNull {
                it.discoveredFlashUnits.value?.size
            }.run {
                if (this.count() > 0) {
                    this.reduce { acc, i -> acc + i }
                } else {
                    0
                }
            }
            if (it.size == 0) {
                ConnectionState.NO_HUBS_CONNECTED
            } else if (discoveredFlashUnitCount == 0) {
                ConnectionState.NO_FLASH_UNITS_CONNECTED
            } else {
                ConnectionState.HUBS_AND_FLASH_UNITS_CONNECTED
            }
        }
    }

    /**
     * Returns the live mutable set, not a copy.
     */
    fun getDiscoveredHubs() = discoveredHubs

    fun getConnectedHubs() = connectedHubs

    fun getFirmwareUpdateState() = firmwareUpdateState

    /**
     * The cast only narrows the exposed type to a read-only map.
     */
    fun getConnectedCSXCVFlashUnitsByMACAddress(): LiveData<Map<String, Set<CSXCVFlashUnit>>> =
        connectedCSXCVFlashUnitsByMACAddress as LiveData<Map<String, Set<CSXCVFlashUnit>>>

    fun getDiscoveredCSXCVFlashUnitsByMACAddress(): LiveData<Map<String, Set<CSXCVFlashUnit>>> =
        discoveredCSXCVFlashUnitsByMACAddress as LiveData<Map<String, Set<CSXCVFlashUnit>>>

    /**
     * Observers get a value only when the combined scanning state actually changes.
     */
    fun getCSXCVServiceScanningState(): LiveData<ScanningState> {
        return Transformations.distinctUntilChanged(csxcvServiceIsScanning)
    }

    fun getShouldPromptToUpdateSetupForNewlyDiscoveredFlashUnit(): MutableLiveData<Boolean> =
        shouldPromptToUpdateSetupForNewlyDiscoveredFlashUnit

    fun getShouldRefreshUIForNewFlashUnitState(): MutableLiveData<Boolean> = shouldRefreshUIForNewFlashUnitState

    /**
     * Searches only connected hubs, so a hub that was seen in a scan but is not connected returns
     * null.
     */
    fun getRxBleDeviceForMACAddress(macAddress: String): RxBleDevice? {
        return connectedHubs.value?.firstOrNull { it.macAddress == macAddress }
    }

    fun getConnectedHubsNeedingFirmwareUpdates() = connectedHubsNeedingFirmwareUpdates

    private fun getRxBleConnectionForMACAddress(macAddress: String): RxBleConnection? {
        return hubConnections[macAddress]
    }

    /**
     * Runs only while the client is READY, and only when no hub is connected. It calls connectHub
     * for every paired hub; the first to connect cancels the others through
     * cancelPendingConnectionsToDisconnectedHubs. Requests made while not READY are deferred
     * through isReconnectionRequested.
     */
    fun attemptToReconnectToKnownHubs() {
        if (bleClient?.state == RxBleClient.State.READY) {
            GlobalScope.launch {
                if (connectedHubs.value?.size == 0) {
                    hubRepository.pairedHubs.forEach {
                        bleClient?.getBleDevice(it.macAddress)?.let {
                            connectHub(it)
                        }
                    }
                }
            }
        } else {
            // Picked up by the READY branch of observeBLEStateChanges.
            isReconnectionRequested = true
        }
    }

    /**
     * Balanced scan mode. Each result is filtered by handleDiscoveredBLEDevice. Calls made before
     * READY are deferred through isScanningRequested.
     */
    fun scanForHubs() {
        if (bleClient?.state == RxBleClient.State.READY) {
            // Calling this while a scan is already running keeps the current scan and its
            // discovered set.
            if (scanDisposable == null || scanDisposable?.isDisposed == true) {
                discoveredHubs = mutableSetOf()
                scanDisposable = bleClient
                    ?.scanBleDevices(ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_BALANCED).build())
                    ?.subscribe {
                        handleDiscoveredBLEDevice(it)
                    }
            }
        } else {
            isScanningRequested = true
        }
    }

    /**
     * Leaves scanDisposable disposed, which lets the next scanForHubs start again.
     */
    fun stopScanningForHubs() {
        scanDisposable?.dispose()
    }

    /**
     * A case-sensitive substring match on the advertised name. Results with no name are skipped,
     * and the set keeps one entry per device however often it is seen.
     */
    private fun handleDiscoveredBLEDevice(scanResult: ScanResult) {
        val name = scanResult.scanRecord.deviceName
        if (name?.contains("[PCB]Hub", ignoreCase = false) == true) {
            discoveredHubs.add(scanResult.bleDevice)
        }
    }

    /**
     * Walks every discovered service. Frequency, hub status, battery and firmware revision are
     * read once and then also followed by notification. Model and serial numbers are only read.
     * Both wrapper characteristics and flash status are only followed.
     */
    private fun handleDiscoveredServices(discoveredServices: RxBleDeviceServices, device: RxBleDevice) {
        discoveredServices.bluetoothGattServices.forEach { service ->
            var connection = getRxBleConnectionForMACAddress(device.macAddress) ?: return
            when (service.uuid) {
                HUB_CONTROL_SERVICE_UUID -> service.characteristics.forEach { characteristic ->
                    when(characteristic.uuid) {
                        FREQUENCY_CHARACTERISTIC_UUID -> {
                            readCharacteristic(device, connection, characteristic)
                            setupCharacteristicNotification(device, connection, characteristic)
                        }
                        HUB_STATUS_CHARACTERISTIC_UUID -> {
                            readCharacteristic(device, connection, characteristic)
                            setupCharacteristicNotification(device, connection, characteristic)
                        }
                        CSXCV_SEND_WRAPPER_CHARACTERISTIC_UUID -> {
                            setupCharacteristicNotification(device, connection, characteristic)
                        }

                        CSXCV_RESPONSE_WRAPPER_CHARACTERISTIC_UUID -> {
                            setupCharacteristicNotification(device, connection, characteristic)
                            // The flash unit scan is started only after the response wrapper is
                            // found and its notification has been requested.
                            scanActiveOrAllChannels(device)
                        }

                        FLASH_STATUS_CHARACTERISTIC_UUID -> {
                            setupCharacteristicNotification(device, connection, characteristic)
                        }
                    }
                }

                BATTERY_SERVICE_UUID -> service.characteristics.forEach { characteristic ->
                    when(characteristic.uuid) {
                        BATTERY_LEVEL_STATE_CHARACTERISTIC_UUID -> {
                            readCharacteristic(device, connection, characteristic)
                            setupCharacteristicNotification(device, connection, characteristic)
                        }
                    }
                }

                DEVICE_INFORMATION_SERVICE_UUID -> service.characteristics.forEach { characteristic ->
                    when(characteristic.uuid) {
                        MODEL_NUMBER_CHARACTERISTIC_UUID -> readCharacteristic(device, connection, characteristic)
                        FIRMWARE_REVISION_CHARACTERISTIC_UUID -> {
                            readCharacteristic(device, connection, characteristic)
                            setupCharacteristicNotification(device, connection, characteristic)
                        }
                        SERIAL_NUMBER_CHARACTERISTIC_UUID -> readCharacteristic(device, connection, characteristic)
                    }
                }
            }
        }
    }

    /**
     * Read results come back through the same handler as notifications. The disposable joins the
     * hub's composite, so a disconnection cancels a pending read.
     */
    private fun readCharacteristic(device: RxBleDevice, connection: RxBleConnection, characteristic: BluetoothGattCharacteristic) {
        // One thread takes the answers in turn: each handler reads and rewrites the hub's row.
        val disposable = connection
            .readCharacteristic(characteristic)
            .observeOn(Schedulers.single())
            .subscribe {
                handleCharacteristicUpdate(it, characteristic, device)
            }
        hubConnectionDisposables[device.macAddress]?.add(disposable)
    }

    /**
     * setupNotification emits one Observable of values, and flatMap flattens it into the stream of
     * byte arrays the handler expects.
     */
    private fun setupCharacteristicNotification(device: RxBleDevice, connection: RxBleConnection, characteristic: BluetoothGattCharacteristic) {
        val disposable = connection
            .setupNotification(characteristic, NotificationSetupMode.COMPAT)
            .flatMap {
                it
            }
            .subscribe({
                handleCharacteristicUpdate(it, characteristic, device)
            }, {
                // Errors are only logged, so one failed notification does not end the others or
                // the connection.
                Log.e("Buff", it.toString())
            })

        hubConnectionDisposables[device.macAddress]?.add(disposable)
    }

    /**
     * Updates arrive from reads on the single scheduler and from notifications on the BLE thread.
     * That is why LiveData is published here with postValue, except for the firmware list, which
     * hops to the main thread.
     */
    private fun handleCharacteristicUpdate(byteArray: ByteArray, characteristic: BluetoothGattCharacteristic, device: RxBleDevice) {
        print(byteArray)
        // Dispatches first on the owning service UUID and then on the characteristic UUID,
        // matching the structure of handleDiscoveredServices.
        when(characteristic.service.uuid) {
            HUB_CONTROL_SERVICE_UUID -> {
                when(characteristic.uuid) {
                    // Only the first byte is used, and Byte.toInt sign-extends it: a raw 0xC8 is
                    // stored as -56. An empty array stores nothing.
                    FREQUENCY_CHARACTERISTIC_UUID -> { byteArray.firstOrNull()?.toInt()?.let {
                        hubRepository.updateFrequencyForHubWithMACAddress(device.macAddress, it)
                    } }
                    HUB_STATUS_CHARACTERISTIC_UUID -> {
                        byteArray.firstOrNull()?.let {
                            // The hub reports it is ready for firmware data. Streaming starts for
                            // whichever target the current update recorded; with no update
                            // running, the target is null and nothing happens.
                            if (it == HubStatus.OTA_READY.byteValue) {
                                val target = firmwareUpdateState.value?.target
                                if (target == OTAControlTarget.ESP_32) {
                                    streamUpdatedFirmwareToDevice(device, OTAControlTarget.ESP_32)
                                } else if (target == OTAControlTarget.F4) {
                                    streamUpdatedFirmwareToDevice(device, OTAControlTarget.F4)
                                }
                            } else if (it == HubStatus.OTA_BEGIN_FAILED.byteValue) {
                                // Failure statuses change the shared state object and post it
                                // again. If no update is running, the value is null and null is
                                // posted.
                                firmwareUpdateState.value?.status = FirmwareUpdateStatus.UpdateFailed("OTA Begin Failed")
                                firmwareUpdateState.postValue(firmwareUpdateState.value)
                            } else if (it == HubStatus.OTA_WRITE_FAILED.byteValue) {
                                firmwareUpdateState.value?.status = FirmwareUpdateStatus.UpdateFailed("OTA Write Failed")
                                firmwareUpdateState.postValue(firmwareUpdateState.value)
                            } else if (it == HubStatus.OTA_END_FAILED.byteValue) {
                                firmwareUpdateState.value?.status = FirmwareUpdateStatus.UpdateFailed("OTA End Failed")
                                firmwareUpdateState.postValue(firmwareUpdateState.value)
                            } else if (it == HubStatus.UNSUPPORTED_OTA_CONTROL.byteValue) {
                                firmwareUpdateState.value?.status = FirmwareUpdateStatus.UpdateFailed("Unsupported OTA Control")
                                firmwareUpdateState.postValue(firmwareUpdateState.value)
                            } else if (it == HubStatus.ESP_32_OTA_END_SUCCESSFUL.byteValue) {
                                firmwareUpdateState.value?.status = FirmwareUpdateStatus.WaitingForReboot
                                firmwareUpdateState.postValue(firmwareUpdateState.value)
                            } else if (it == HubStatus.F4_OTA_END_SUCCESSFUL.byteValue) {
                                // The F4 update is not finished here. Completion waits for the
                                // next firmware revision from this hub, which is handled in the
                                // device information branch below.
                                firmwareUpdateState.value?.isWaitingForFirmwareRevisionAfterFirmwareUpdate = true
                                firmwareUpdateState.postValue(firmwareUpdateState.value)
                            }
                        }
                    }
                    FLASH_STATUS_CHARACTERISTIC_UUID -> {
                        byteArray.firstOrNull()?.let { byte ->
                            if (byte == FlashStatus.NONE.byteValue) {
                            } else if (byte == FlashStatus.UPLOAD_BEGIN_SUCCESSFUL.byteValue) {
                                // The hub accepted the upload start, so the first firmware chunk
                                // is sent. Later chunks are sent one per UPLOAD_WRITE_SUCCESSFUL.
                                sendNextFlashUnitFirmwareBytesToHubDevice(device)
                            } else if (byte == FlashStatus.UPLOAD_BEGIN_FAILED.byteValue) {
                                // Retry flow for success
                                if (firmwareUpdateState.value?.numberOfFlashUnitFirmwareStarts == 10) {
                                    firmwareUpdateState.value?.status = FirmwareUpdateStatus.UpdateFailed("Upload Begin Failed")
                                    firmwareUpdateState.postValue(firmwareUpdateState.value)
                                    flashUnitFirmwareUpdateWatchdogTimer?.cancel()
                                } else {
                                    sendStartFlashUnitFirmwareCommandForHubFlashUnit(firmwareUpdateState.value?.flashUnitBeingUpdated)
                                }
                            } else if (byte == FlashStatus.UPLOAD_END_SUCCESSFUL.byteValue) {
                                firmwareUpdateState.value?.status = FirmwareUpdateStatus.UpdateCompleted
                                firmwareUpdateState.postValue(firmwareUpdateState.value)
                                // The unit's firmware version is requested on its channel so the
                                // new version is read back. The watchdog was already cancelled
                                // when the end command was sent.
                                val csxcvService = csxcvServiceForMACAddress(device.macAddress)
                                firmwareUpdateState.value?.flashUnitBeingUpdated?.channel?.let {
                                    csxcvService?.getRemoteFirmwareVersionOnChannel(it.toUInt())
                                }
                            } else if (byte == FlashStatus.UPLOAD_END_FAILED.byteValue) {
                                firmwareUpdateState.value?.status = FirmwareUpdateStatus.UpdateFailed("Upload End Failed")
                                firmwareUpdateState.postValue(firmwareUpdateState.value)
                                flashUnitFirmwareUpdateWatchdogTimer?.cancel()
                            } else if (byte == FlashStatus.UPLOAD_WRITE_FAILED.byteValue) {
                                firmwareUpdateState.value?.status = FirmwareUpdateStatus.UpdateFailed("Upload Write Failed")
                                firmwareUpdateState.postValue(firmwareUpdateState.value)
                                flashUnitFirmwareUpdateWatchdogTimer?.cancel()
                            } else if (byte == FlashStatus.UPLOAD_WRITE_SUCCESSFUL.byteValue) {
                                // Each acknowledged chunk triggers the next one, so only one chunk
                                // is in flight at a time.
                                sendNextFlashUnitFirmwareBytesToHubDevice(device)
                            } else if (byte == FlashStatus.UNSUPPORTED_UPLOAD_CONTROL.byteValue) {
                                firmwareUpdateState.value?.status = FirmwareUpdateStatus.UpdateFailed("Unsupported Upload Control")
                                firmwareUpdateState.postValue(firmwareUpdateState.value)
                                flashUnitFirmwareUpdateWatchdogTimer?.cancel()
                            }
                        }
                    }
                    CSXCV_SEND_WRAPPER_CHARACTERISTIC_UUID -> {
                        // Both wrapper characteristics are handed to this hub's CSXCVService. Data
                        // goes in as signed bytes and responses as unsigned bytes.
                        csxcvServiceForDevice(device)?.handleNewData(byteArray)
                    }
                    CSXCV_RESPONSE_WRAPPER_CHARACTERISTIC_UUID -> {
                        csxcvServiceForDevice(device)?.handleNewResponse(byteArray.toUByteArray())
                    }
                }
            }

            BATTERY_SERVICE_UUID -> {
                when (characteristic.uuid) {
                    BATTERY_LEVEL_STATE_CHARACTERISTIC_UUID -> {
                        // Expects at least two bytes: index 0 holds the level and index 1 the
                        // state, both sign-extended to Int.
                        val batteryLevel = byteArray[BatteryLevelStateBytes.LEVEL.byteNumber]
                        hubRepository.updateBatteryLevelForHubWithMACAddress(device.macAddress, batteryLevel.toInt())
                        val batteryState = byteArray[BatteryLevelStateBytes.STATE.byteNumber]
                        hubRepository.updateBatteryStateForHubWithMACAddress(device.macAddress, batteryState.toInt())
                    }
                }
            }

            DEVICE_INFORMATION_SERVICE_UUID -> {
                when (characteristic.uuid) {
                    MODEL_NUMBER_CHARACTERISTIC_UUID -> {
                        // Model, firmware revision and serial number are decoded as UTF-8 text
                        // before they are stored.
                        val modelNumber = byteArray.toUTF8String()
                        hubRepository.updateModelNumberForHubWithMACAddress(device.macAddress, modelNumber)
                    }
                    FIRMWARE_REVISION_CHARACTERISTIC_UUID -> {
                        val firmwareVersion = byteArray.toUTF8String()
                        hubRepository.updateFirmwareVersionForHubWithMACAddress(device.macAddress, firmwareVersion)
                        analyticsService.logHubFirmwareVersion(firmwareVersion)
                        // The update check runs in the background. The LiveData change hops to the
                        // main thread because setting value is only allowed there.
                        GlobalScope.launch {
                            if (firmwareService.isFirmwareUpdateAvailableForHubFirmwareVersion(firmwareVersion)) {
                                MainScope().launch {
                                    connectedHubsNeedingFirmwareUpdates.value = connectedHubsNeedingFirmwareUpdates.value?.plus(device)
                                }
                            } else {
                                MainScope().launch {
                                    connectedHubsNeedingFirmwareUpdates.value = connectedHubsNeedingFirmwareUpdates.value?.minus(device)
                                }
                            }
                        }
                        // If we are waiting to check the firmware version after sending a firmware update, then we need to
                        // download next firmware file if one exists
                        if (device.macAddress == firmwareUpdateState.value?.macAddress && firmwareUpdateState.value?.status == FirmwareUpdateStatus.WaitingForReboot && firmwareUpdateState.value?.needsF4FirmwareUpdate == true) {
                            firmwareUpdateState.value?.status = FirmwareUpdateStatus.Updating
                            firmwareUpdateState.value?.target = OTAControlTarget.F4
                            firmwareUpdateState.value?.completedFirmwareWrites = 0
                            firmwareUpdateState.postValue(firmwareUpdateState.value)
                            sendFirmwareUpdateCommandForMACAddress(device.macAddress, OTAControlTarget.F4)
                        } else if (device.macAddress == firmwareUpdateState.value?.macAddress ?: null && firmwareUpdateState.value?.status == FirmwareUpdateStatus.WaitingForReboot) {
                            // If that wasn't needed, then we're done
                            firmwareUpdateState.value?.status = FirmwareUpdateStatus.UpdateCompleted
                            firmwareUpdateState.postValue(firmwareUpdateState.value)
                        } else if (device.macAddress == firmwareUpdateState.value?.macAddress ?: null && firmwareUpdateState.value?.isWaitingForFirmwareRevisionAfterFirmwareUpdate == true) {
                            firmwareUpdateState.value?.status = FirmwareUpdateStatus.UpdateCompleted
                            firmwareUpdateState.postValue(firmwareUpdateState.value)
                        }
                    }
                    SERIAL_NUMBER_CHARACTERISTIC_UUID -> {
                        val serialNumber = byteArray.toUTF8String()
                        hubRepository.updateSerialNumberForHubWithMACAddress(device.macAddress, serialNumber)
                    }
                }
            }
        }
    }

    /**
     * Must run on the main thread, because disconnectFromAllHubs sets LiveData values. isPairing
     * is set first so those disconnections do not start automatic reconnection. Repository rows
     * are created in background coroutines that are not awaited, so the connection can start
     * before its row exists. The merged Observable emits each hub's connection.
     */
    fun pairWithHubs(hubDevices: Set<RxBleDevice>): Observable<RxBleConnection> {
        isPairing = true
        disconnectFromAllHubs()

        val observables = mutableListOf<Observable<RxBleConnection>>()
        hubDevices.forEach { hubDevice ->
            GlobalScope.launch {
                hubRepository.updateOrCreateHubForMACAddress(hubDevice.macAddress, hubDevice.name).also {
                    hubRepository.updateName(it, hubDevice.name)
                }
            }
            observables.add(connectHub(hubDevice))
        }
        return Observable.merge(observables)
    }

    /**
     * Refuses when a hub is already connected at call time. Creates the hub's disconnect subject
     * and composite before subscribing, because the handlers below add to them.
     */
    private fun connectHub(hubDevice: RxBleDevice): Observable<RxBleConnection> {
        if (connectedHubs.value?.isNotEmpty() == true) {
            return Observable.error(Exception("Another Hub is already connected."))
        }

        val hubDisconnectTriggerSubject = PublishSubject.create<Unit>()
        hubDisconnectTriggerSubjects[hubDevice.macAddress] = hubDisconnectTriggerSubject
        hubConnectionDisposables[hubDevice.macAddress] = CompositeDisposable()

        // autoConnect is true. ReplayingShare keeps one shared connection for both internal
        // subscriptions and the returned Observable, and replays the last connection to late
        // subscribers. RxAndroidBle rejects a second concurrent establishConnection on the same
        // device.
        val connectionObservable = hubDevice.establishConnection(true)
            .takeUntil(hubDisconnectTriggerSubject)
            .compose(ReplayingShare.instance())

        hubConnectionDisposables[hubDevice.macAddress]?.add(
            connectionObservable
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapSingle { connection ->
                    if (connectedHubs.value?.isNotEmpty() == true) {
                        hubDisconnectTriggerSubject.onNext(Unit)
                        throw BleDisconnectedException()
                    } else {
                        // The hub is added before pending attempts are cancelled, so
                        // cancelPendingConnectionsToDisconnectedHubs sees it as the connected hub
                        // and spares it.
                        connectedHubs.value = connectedHubs.value?.plus(hubDevice)

                        // Since we can only be connected to a single hub, let's clear out any pending connections
                        // to disconnected hubs.
                        cancelPendingConnectionsToDisconnectedHubs()

                        // A new CSXCVService is created for each connection, and its LiveData is
                        // wired into the aggregating mediators.
                        val csxcvService = CSXCVService(hubDevice, context)
                        csxcvServices.add(csxcvService)
                        csxcvServiceIsScanning.addSource(csxcvService.scanningState) {
                            // All-channel scanning outranks active-channel scanning, which
                            // outranks not scanning, because the second loop runs last. Example:
                            // one service ScanningActiveChannels and another ScanningAllChannels
                            // gives ScanningAllChannels.
                            var state = ScanningState.NotScanning
                            csxcvServices.forEach {
                                if (it.scanningState.value == ScanningState.ScanningActiveChannels) {
                                    state = ScanningState.ScanningActiveChannels
                                }
                            }
                            csxcvServices.forEach {
                                if (it.scanningState.value == ScanningState.ScanningAllChannels) {
                                    state = ScanningState.ScanningAllChannels
                                }
                            }

                            csxcvServiceIsScanning.postValue(state)
                        }
                        shouldPromptToUpdateSetupForNewlyDiscoveredFlashUnit.addSource(csxcvService.shouldPromptToUpdateSetupForNewlyDiscoveredFlashUnit) {
                            // The result is true if any connected service wants the prompt.
                            val shouldPrompt = csxcvServices.map {
                                it.shouldPromptToUpdateSetupForNewlyDiscoveredFlashUnit.value ?: false
                            }.contains(true)
                            shouldPromptToUpdateSetupForNewlyDiscoveredFlashUnit.postValue(shouldPrompt)
                        }
                        shouldRefreshUIForNewFlashUnitState.addSource(csxcvService.flashUnitInstanceIDsWithLowBatteryChanges) {
                            // Any low-battery change from any service sets the flag.
                            // didRefreshUIForNewFlashUnitState clears it.
                            shouldRefreshUIForNewFlashUnitState.postValue(true)
                        }
                        connectedCSXCVFlashUnitsByMACAddress.addSource(csxcvService.connectedFlashUnits) {
                            val map = connectedCSXCVFlashUnitsByMACAddress.value ?: mutableMapOf()
                            // Replaces only this hub's entry, leaving other hubs' entries
                            // untouched.
                            map.put(hubDevice.macAddress, it)
                            connectedCSXCVFlashUnitsByMACAddress.postValue(map)
                        }
                        discoveredCSXCVFlashUnitsByMACAddress.addSource(csxcvService.discoveredFlashUnits) {
                            val map = discoveredCSXCVFlashUnitsByMACAddress.value ?: mutableMapOf()
                            map.put(hubDevice.macAddress, it)
                            discoveredCSXCVFlashUnitsByMACAddress.postValue(map)
                        }
                        // Stored before discovery starts, because handleDiscoveredServices stops
                        // when the hub has no connection. discoverServices returns the Single that
                        // flatMapSingle unwraps.
                        hubConnections[hubDevice.macAddress] = connection
                        connection.discoverServices()
                    }
                }.subscribe({
                    handleDiscoveredServices(it, hubDevice)
                }, { throwable ->
                    when (throwable) {
                        is BleDisconnectedException -> {
                            // Only a BleDisconnectedException gets cleanup here. An emission on
                            // the disconnect subject completes the stream normally through
                            // takeUntil, so code that fires the subject does its own cleanup.
                            handleDeviceDisconnection(hubDevice)
                        }
                        else -> {
                            print(throwable)
                        }
                    }
                })
        )

        hubConnectionDisposables[hubDevice.macAddress]?.add(
            connectionObservable
                .flatMapSingle {
                    // Asks for a 517-byte MTU on the shared connection. The firmware batch sizes
                    // later read connection.mtu, so they depend on whatever MTU was agreed. The
                    // result is ignored.
                    it.requestMtu(517)
                }
                .subscribe { }
        )

        // Subscribing to this does not open a second link, thanks to ReplayingShare.
        return connectionObservable
    }

    fun cancelPendingConnectionsToDisconnectedHubs() {
        // If we are already connected to a hub, cancel all other pending
        // hub connections.  We can only maintain a connection to a single hub
        // at a time.
        val connectedHubDevice = connectedHubs.value?.firstOrNull()
        // When no hub is connected, connectedHubDevice is null and every pending attempt is ended.
        hubDisconnectTriggerSubjects.forEach { (macAddress, subject) ->
            if (macAddress != connectedHubDevice?.macAddress) {
                subject.onNext(Unit)
            }
        }
    }

    /**
     * Fires each hub's subject and cleans up right away, because takeUntil ends the stream without
     * the error that would otherwise run handleDeviceDisconnection. Iterating the old set is safe
     * because the cleanup replaces connectedHubs.value with a new set.
     */
    fun disconnectFromAllHubs() {
        connectedHubs.value?.forEach {
            hubDisconnectTriggerSubjects[it.macAddress]?.onNext(Unit)
            handleDeviceDisconnection(it)
        }
    }

    /**
     * Removes the hub from every per-hub map. Disposing its composite also ends the connection
     * subscription and all pending reads, notifications and writes. It then detaches the hub's
     * CSXCVService from the mediators. Reconnection is tried only when not pairing and the
     * application context reports being in the foreground.
     */
    private fun handleDeviceDisconnection(hubDevice: RxBleDevice) {
        connectedHubs.value = connectedHubs.value?.minus(hubDevice)
        hubConnections.remove(hubDevice.macAddress)
        hubConnectionDisposables[hubDevice.macAddress]?.dispose()
        hubConnectionDisposables[hubDevice.macAddress]?.clear()
        hubConnectionDisposables.remove(hubDevice.macAddress)
        hubDisconnectTriggerSubjects.remove(hubDevice.macAddress)
        connectedHubsNeedingFirmwareUpdates.value = connectedHubsNeedingFirmwareUpdates.value?.minus(hubDevice)
        val service = csxcvServiceForDevice(hubDevice)
        csxcvServices.remove(service)
        service?.let { removeCSXCVServiceSources(it, hubDevice.macAddress) }
        if (!isPairing && context is BuffApplication && context.isInForeground)
            attemptToReconnectToKnownHubs()
    }

    /**
     * Marks the hub unpaired before cleanup and before trying to reconnect. The LiveData and map
     * changes run on Main, and the mediator sources are removed in a later main-thread coroutine.
     */
    suspend fun unpairFromHubWithMACAddress(macAddress: String) {
        hubRepository.markHubWithMacAddressAsUnpaired(macAddress)

        withContext(Dispatchers.Main) {
            getRxBleDeviceForMACAddress(macAddress)?.let {
                connectedHubs.value = connectedHubs.value?.minus(it)
                connectedHubsNeedingFirmwareUpdates.value = connectedHubsNeedingFirmwareUpdates.value?.minus(it)
                hubDisconnectTriggerSubjects[macAddress]?.onNext(Unit)
                hubDisconnectTriggerSubjects.remove(macAddress)
                hubConnections.remove(macAddress)
                hubConnectionDisposables.remove(macAddress)?.dispose()
                val csxcvService = csxcvServiceForDevice(it)
                csxcvServices.remove(csxcvService)
                csxcvService?.let { service ->
                    GlobalScope.launch(Dispatchers.Main) {
                        removeCSXCVServiceSources(service, macAddress)
                    }
                }
            }
        }

        attemptToReconnectToKnownHubs()
    }

    /**
     * Connected if a connected unit has the same instance ID. LostConnection if the unit was only
     * discovered. NotDiscovered otherwise, including when neither map has a value yet.
     */
    fun connectionStateForSetupFlashUnit(setupFlashUnit: SetupFlashUnit): FlashUnitConnectionState {
        var connectedFlashUnit = connectedCSXCVFlashUnitsByMACAddress.value?.map {
            it.value.firstOrNull {
                it.instanceID() == setupFlashUnit.instanceId
            }
        }?.firstOrNull()

        return if (connectedFlashUnit != null) {
            FlashUnitConnectionState.Connected
        } else {
            val discoveredFlashUnit = discoveredCSXCVFlashUnitsByMACAddress.value?.map {
                it.value.firstOrNull {
                    it.instanceID() == setupFlashUnit.instanceId
                }
            }?.firstOrNull()

            if (discoveredFlashUnit != null) {
                FlashUnitConnectionState.LostConnection
            } else {
                FlashUnitConnectionState.NotDiscovered
            }
        }
    }

    /**
     * Fire-and-forget: the delete runs in the background and the caller is not told when it ends.
     */
    fun removeSetupFlashUnit(setupFlashUnit: SetupFlashUnit) {
        GlobalScope.launch {
            setupFlashUnitRepository.deleteSetupFlashUnit(setupFlashUnit)
        }
    }

    /**
     * Follows setup unit, hub flash unit, hub MAC, CSXCVService and then that service's set of
     * instance IDs needing updates. A missing link at any step gives false.
     */
    suspend fun isFirmwareUpdateNeededForSetupFlashUnit(setupFlashUnit: SetupFlashUnit): Boolean =
        GlobalScope.async {
            var bool: Boolean = false
            val hubFlashUnit = hubFlashUnitRepository.getHubFlashUnitByID(setupFlashUnit.hubFlashUnitId)
            hubFlashUnit?.hubMACAddress?.let {
                csxcvServiceForMACAddress(it)?.let {
                    val flashUnitInstanceID = hubFlashUnit?.instanceId
                    if (it.connectedFlashUnitInstanceIDsNeedingFirmwareUpdates?.contains(flashUnitInstanceID) == true) {
                        bool = true
                    }
                }
            }
            return@async bool
        }.await()

    /**
     * Follows the same chain as the firmware check, but tests the service's low-battery LiveData
     * value. A missing link or a null value gives false.
     */
    suspend fun hasLowBatteryForSetupFlashUnit(setupFlashUnit: SetupFlashUnit): Boolean =
        GlobalScope.async {
            var bool: Boolean = false
            val hubFlashUnit = hubFlashUnitRepository.getHubFlashUnitByID(setupFlashUnit.hubFlashUnitId)
            hubFlashUnit?.hubMACAddress?.let {
                csxcvServiceForMACAddress(it)?.let {
                    val flashUnitInstanceID = hubFlashUnit?.instanceId
                    if (it.flashUnitInstanceIDsWithLowBattery?.value?.contains(flashUnitInstanceID) == true) {
                        bool = true
                    }
                }
            }
            return@async bool
        }.await()

    /**
     * Must be called on the main thread, because the new state is set with value. Flash unit
     * scanning on the hub stops first. If either stored version is missing, the update stops with
     * no target set. Otherwise ESP_32 is updated first when it needs it, and F4 follows after the
     * reboot through the firmware revision handler.
     */
    fun updateFirmwareForHubWithMACAddress(macAddress: String) {
        val firmwareUpdateState = FirmwareUpdateState(macAddress)
        this.firmwareUpdateState.value = firmwareUpdateState
        csxcvServiceForMACAddress(macAddress)?.stopScanForFlashUnits()
        GlobalScope.launch {
            val hub = hubRepository.getHubForMACAddress(macAddress)
            val esp32FirmwareVersion = hub?.ESP32FirmwareVersion
            val f4FirmwareVersion = hub?.F4FirmwareVersion
            if (esp32FirmwareVersion == null || f4FirmwareVersion == null) {
                return@launch
            }
            val needsESP32FirmwareUpdateState = firmwareService.isESP32FirmwareUpdateAvailableForESP32FirmwareVersion(esp32FirmwareVersion)
            val needsF4FirmwareUpdateState = firmwareService.isF4FirmwareUpdateAvailableForF4FirmwareVersion(f4FirmwareVersion)
            firmwareUpdateState.needsESP32FirmwareUpdateState = needsESP32FirmwareUpdateState
            firmwareUpdateState.needsF4FirmwareUpdate = needsF4FirmwareUpdateState
            firmwareUpdateState.newFirmwareVersion = firmwareService.fetchLatestHubFirmwareVersion()
            this@HubService.firmwareUpdateState.postValue(firmwareUpdateState)
            if (!needsESP32FirmwareUpdateState && !needsF4FirmwareUpdateState) {
                firmwareUpdateState.status = FirmwareUpdateStatus.UpdateFailed("No firmware updates found")
            } else if (needsESP32FirmwareUpdateState) {
                firmwareUpdateState.target = OTAControlTarget.ESP_32
                sendFirmwareUpdateCommandForMACAddress(macAddress, OTAControlTarget.ESP_32)
            } else {
                firmwareUpdateState.target = OTAControlTarget.F4
                sendFirmwareUpdateCommandForMACAddress(macAddress, OTAControlTarget.F4)
            }
        }
    }

    /**
     * Writes the two-byte OTA begin command, target then mode: ESP_32 gives {0, 0} and F4 gives
     * {1, 0}. The hub answers with OTA_READY on the status characteristic, which starts streaming.
     * The write is dropped if the hub has no connection.
     */
    private fun sendFirmwareUpdateCommandForMACAddress(macAddress: String, target: OTAControlTarget) {
        val bytes = when (target) {
            OTAControlTarget.ESP_32 -> OTAControlCommand(OTAControlTarget.ESP_32, OTAControlMode.OTA_BEGIN).bytes()
            OTAControlTarget.F4 -> OTAControlCommand(OTAControlTarget.F4, OTAControlMode.OTA_BEGIN).bytes()
        }
        val disposable = hubConnections[macAddress]
            ?.writeCharacteristic(OTA_CONTROL_CHARACTERISTIC_UUID, bytes)
            ?.subscribe { }
        disposable?.let {
            hubConnectionDisposables[macAddress]?.add(it)
        }
    }

    /**
     * Runs on IO while the firmware bytes are fetched. The batch size is the MTU capped at 256 for
     * ESP_32 and 128 for F4, so a 517 MTU gives 256 and 128. A missing connection or missing
     * firmware marks the update as failed.
     */
    private fun streamUpdatedFirmwareToDevice(device: RxBleDevice, target: OTAControlTarget) {
        GlobalScope.launch(Dispatchers.IO) {
            val connection = hubConnections[device.macAddress]
            val firmwareBytes = when(target) {
                OTAControlTarget.ESP_32 -> firmwareService.fetchLatestHubESP32FirmwareByteArray()
                OTAControlTarget.F4 -> firmwareService.fetchLatestHubF4FirmwareByteArray()
            }
            if (connection != null && firmwareBytes != null) {
                val maxBatchSize = when(target) {
                    OTAControlTarget.ESP_32 -> Math.min(connection.mtu, 256)
                    OTAControlTarget.F4 -> Math.min(connection.mtu, 128)
                }
                // Rounded up, as the last, partial batch is written too: 1,000 bytes at 256 per
                // batch gives 4.
                firmwareUpdateState.value?.expectedFirmwareWrites = (firmwareBytes.size + maxBatchSize - 1) / maxBatchSize
                firmwareUpdateState.postValue(firmwareUpdateState.value)
                val writeOperation = connection.createNewLongWriteBuilder()
                    .setCharacteristicUuid(OTA_DATA_CHARACTERISTIC_UUID)
                    .setBytes(firmwareBytes)
                    .setMaxBatchSize(maxBatchSize)
                    .setWriteOperationAckStrategy { ack ->
                        ack.subscribe {
                            firmwareUpdateState.value?.let {
                                it.completedFirmwareWrites = (it.completedFirmwareWrites ?: 0) + 1
                                firmwareUpdateState.postValue(it)
                            }
                        }
                        ack
                    }
                    .build()
                val disposable = writeOperation
                    .flatMapSingle {
                        val bytes = OTAControlCommand(target, OTAControlMode.OTA_END).bytes()
                        connection.writeCharacteristic(OTA_CONTROL_CHARACTERISTIC_UUID, bytes)
                    }
                    .subscribe({ }, { error ->
                        firmwareUpdateState.value?.let {
                            it.status = FirmwareUpdateStatus.UpdateFailed(error.localizedMessage)
                        }
                        firmwareUpdateState.postValue(firmwareUpdateState.value)
                    })
                hubConnectionDisposables[device.macAddress]?.add(disposable)
            } else {
                firmwareUpdateState.value?.status = FirmwareUpdateStatus.UpdateFailed("Could not fetch firmware files.")
                firmwareUpdateState.postValue(firmwareUpdateState.value)
            }
        }
    }

    /**
     * Chooses firmware by unit type and does nothing for any other type. Nothing happens, not even
     * a posted state, unless the bytes, the hub MAC and a live connection are all present. The
     * state, stream and start command are set up on Main.
     */
    fun updateFirmwareForHubFlashUnitID(hubFlashUnitID: Int) {
        GlobalScope.launch {
            val hubFlashUnit = hubFlashUnitRepository.getHubFlashUnitByID(hubFlashUnitID)
            val hubMACAddress = hubFlashUnit?.hubMACAddress

            val firmwareBytes: ByteArray?
            val newFirmwareVersion: String?
            if (hubFlashUnit?.isLinkFlashUnitType == true) {
                firmwareBytes = firmwareService.fetchLatestLinkFirmwareByteArray()
                newFirmwareVersion = firmwareService.fetchLatestLinkFirmwareVersion()
            } else if (hubFlashUnit?.isCelestialFlashUnitType == true) {
                firmwareBytes = firmwareService.fetchLatestCelestialFirmwareByteArray()
                newFirmwareVersion = firmwareService.fetchLatestCelestialFirmwareVersion()
            } else return@launch

            val connection = hubConnections[hubMACAddress]

            if (firmwareBytes != null && hubMACAddress != null && connection != null) {
                // With a 517 MTU the cap gives 182, so 181 firmware bytes plus the mode byte. A
                // 50,000-byte image then needs 277 writes, since 50,000 / 181 rounds up from
                // 276.24.
                val maxBatchSize = Math.min(connection.mtu, 182) - 1 // Take away one from mtu size to account for the Pipe byte that is added to the firmware upload data bytes.
                val firmwareUpdateState = FirmwareUpdateState(hubMACAddress)
                firmwareUpdateState.expectedFirmwareWrites = (firmwareBytes.size + maxBatchSize - 1) / maxBatchSize
                firmwareUpdateState.newFirmwareVersion = newFirmwareVersion
                firmwareUpdateState.flashUnitBeingUpdated = hubFlashUnit
                firmwareUpdateState.numberOfFlashUnitFirmwareStarts = 0
                firmwareUpdateState.numberOfFlashUnitFirmwareBytes = firmwareBytes.size
                launch(Dispatchers.Main) {
                    this@HubService.firmwareUpdateState.value = firmwareUpdateState
                    flashUnitFirmwareInputStream = firmwareBytes.inputStream()
                    sendStartFlashUnitFirmwareCommandForHubFlashUnit(hubFlashUnit)
                }
            }
        }
    }

    /**
     * Sends six bytes: the UPLOAD_BEGIN mode, the total firmware size split by byteForByteNumber
     * into indexes 0 to 3, then the channel. If any input is missing, nothing is written, but the
     * watchdog is still reset. The hub answers on the flash status characteristic.
     */
    internal fun sendStartFlashUnitFirmwareCommandForHubFlashUnit(hubFlashUnit: HubFlashUnit?) {
        val hubMACAddress = hubFlashUnit?.hubMACAddress
        val channel = hubFlashUnit?.channel
        val connection = hubConnections[hubMACAddress]
        val numberOfFirmwareBytes = firmwareUpdateState.value?.numberOfFlashUnitFirmwareBytes
        if (hubMACAddress == null || channel == null || flashUnitFirmwareInputStream == null || connection == null || numberOfFirmwareBytes == null) {

        } else {
            val bytes = byteArrayOf(
                FlashFirmwareUploadAndControlMode.UPLOAD_BEGIN.byteValue,
                numberOfFirmwareBytes.byteForByteNumber(0),
                numberOfFirmwareBytes.byteForByteNumber(1),
                numberOfFirmwareBytes.byteForByteNumber(2),
                numberOfFirmwareBytes.byteForByteNumber(3),
                (channel - 1).toByte() // The channel is sent zero-based.
            )
            firmwareUpdateState.value?.let {
                // This counter is what the UPLOAD_BEGIN_FAILED branch compares with 10.
                it.numberOfFlashUnitFirmwareStarts = it.numberOfFlashUnitFirmwareStarts.plus(1)
            }
            firmwareUpdateState.postValue(firmwareUpdateState.value)
            connection
                .writeCharacteristic(FLASH_FIRMWARE_UPLOAD_AND_CONTROL_CHARACTERISTIC_UUID, bytes)
                ?.subscribe { }.also { disposable ->
                    disposable?.let {
                        hubConnectionDisposables[hubMACAddress]?.add(it)
                    }
                }
        }

        // Each start attempt restarts the 15-second watchdog, so a hub that never answers marks
        // the update as failed.
        resetFlashUnitFirmwareWatchdogTimer()
    }

    /**
     * Sends the next chunk, or the end command once the stream is empty. The next call comes from
     * the hub's UPLOAD_WRITE_SUCCESSFUL status, not from this method.
     */
    private fun sendNextFlashUnitFirmwareBytesToHubDevice(hubDevice: RxBleDevice) {
        val connection = hubConnections[hubDevice.macAddress]
        val inputStream = flashUnitFirmwareInputStream
        if (connection == null || inputStream == null) {
        } else {
            // The stream wraps a byte array, so available() is exactly the number of bytes left.
            if (inputStream.available() > 0) {
                val maxBatchSize = Math.min(connection.mtu, 182) - 1 // Take away one from mtu size to account for the Pipe byte that is added to the firmware upload data bytes.
                val firmwareBytes = ByteArray(maxBatchSize)
                inputStream.read(firmwareBytes)
                // The mode byte goes before the chunk, which is why the batch size was reduced by
                // one.
                val bytesToUpload = byteArrayOf(FlashFirmwareUploadAndControlMode.UPLOAD_WRITE.byteValue, *firmwareBytes)
                connection
                    .writeCharacteristic(FLASH_FIRMWARE_UPLOAD_AND_CONTROL_CHARACTERISTIC_UUID, bytesToUpload)
                    ?.subscribe {
                        // Counts chunks the connection confirms as written, for progress against
                        // expectedFirmwareWrites.
                        firmwareUpdateState.value?.let {
                            it.completedFirmwareWrites = (it.completedFirmwareWrites ?: 0) + 1
                            firmwareUpdateState.postValue(it)
                        }
                    }.also { disposable ->
                        disposable?.let {
                            hubConnectionDisposables[hubDevice.macAddress]?.add(it)
                        }
                    }

                // Progress was made, so the timeout restarts.
                resetFlashUnitFirmwareWatchdogTimer()
            } else {
                // The watchdog is cancelled before the end command, so a slow UPLOAD_END reply is
                // not reported as a timeout.
                flashUnitFirmwareUpdateWatchdogTimer?.cancel()

                inputStream.close()
                // UPLOAD_END followed by four zero bytes. The hub answers with
                // UPLOAD_END_SUCCESSFUL or UPLOAD_END_FAILED.
                val bytes = byteArrayOf(
                    FlashFirmwareUploadAndControlMode.UPLOAD_END.byteValue,
                    0,
                    0,
                    0,
                    0
                )
                connection
                    .writeCharacteristic(FLASH_FIRMWARE_UPLOAD_AND_CONTROL_CHARACTERISTIC_UUID, bytes)
                    ?.subscribe { }.also { disposable ->
                        disposable?.let {
                            hubConnectionDisposables[hubDevice.macAddress]?.add(it)
                        }
                    }
            }
        }
    }

    /**
     * Keeps at most one watchdog task pending. If 15,000 ms pass without another reset or cancel,
     * it marks the current update as failed. It uses postValue because it runs on the timer
     * thread.
     */
    private fun resetFlashUnitFirmwareWatchdogTimer() {
        flashUnitFirmwareUpdateWatchdogTimer?.cancel() // Cancel the old timer

        // Reset the timer
        val timerTask = object : TimerTask() {
            override fun run() {
                firmwareUpdateState.value?.let {
                    it.status = FirmwareUpdateStatus.UpdateFailed("Update timed out, please try again.")
                }
                firmwareUpdateState.postValue(firmwareUpdateState.value)
            }
        }
        flashUnitFirmwareWatchdog.schedule(timerTask, 15000)
        flashUnitFirmwareUpdateWatchdogTimer = timerTask
    }

    /**
     * Observers of the previous instance stop getting updates. getFirmwareUpdateState returns the
     * new, empty instance.
     */
    fun clearFirmwareUpdateState() {
        firmwareUpdateState = MutableLiveData()
    }

    /**
     * Writes the single ZERO byte to the test characteristic of every hub that has a connection.
     * Each write joins that hub's composite.
     */
    fun triggerTestFlashForConnectedHubs() {
        val bytes = byteArrayOf(TestFlashPipe.ZERO.byteValue)
        hubConnections.keys.forEach {
            hubConnections[it]?.let {
                it
                    .writeCharacteristic(TEST_FLASH_CHARACTERISTIC_UUID, bytes)
                    ?.observeOn(Schedulers.io())
                    ?.subscribe { }
            }?.let { disposable ->
                hubConnectionDisposables[it]?.add(disposable)
            }
        }
    }

    /**
     * Stops flash unit scanning, then writes the frequency byte followed by 0. toByte keeps the
     * low 8 bits, so 300 is sent as 44. The write Single emits the bytes written, and their first
     * byte is what the repository stores.
     */
    fun updateFrequencyForDevice(device: RxBleDevice, frequency: Int) {
        csxcvServiceForDevice(device)?.stopScanForFlashUnits()
        val bytes = byteArrayOf(frequency.toByte(), 0)
        hubConnections[device.macAddress]
            ?.writeCharacteristic(FREQUENCY_CHARACTERISTIC_UUID, bytes)
            ?.observeOn(Schedulers.io())
            ?.subscribe { newFrequencyBytes ->
                hubRepository.updateFrequencyForHubWithMACAddress(device.macAddress, newFrequencyBytes.first().toInt())
            }
            .also { disposable ->
                disposable?.let {
                    hubConnectionDisposables[device.macAddress]?.add(it)
                }
            }
    }

    /**
     * Only stores the setting in the repository. No BLE write happens here.
     */
    fun updateTTLModeEnabledForDevice(device: RxBleDevice, ttlModeEnabled: Boolean) {
        GlobalScope.launch {
            hubRepository.updateTTLModeEnabledWithMACAddress(device.macAddress, ttlModeEnabled)
        }
    }

    /**
     * toByteArray keeps each bit pattern, so a UByte 200 is sent as the signed byte -56. The write
     * is dropped if the hub has no connection.
     */
    fun writeValueToCharacteristicForDevice(value: UByteArray, characteristicUUID: UUID, device: RxBleDevice) {
        val writeValue = value.toByteArray()
        hubConnections[device.macAddress]
            ?.writeCharacteristic(characteristicUUID, writeValue)
            ?.observeOn(Schedulers.io())
            ?.subscribe { }
            .also { disposable ->
                disposable?.let {
                    hubConnectionDisposables[device.macAddress]?.add(it)
                }
            }
    }

    /**
     * Matches by device equality. csxcvServiceForMACAddress matches only by address string.
     */
    private fun csxcvServiceForDevice(device: RxBleDevice): CSXCVService? {
        return csxcvServices.firstOrNull { it.device == device }
    }

    internal fun csxcvServiceForMACAddress(macAddress: String): CSXCVService? {
        return csxcvServices.firstOrNull{ it.device.macAddress == macAddress}
    }

    // -----
    // Interactions with CSXCVService
    // -----

    fun scanActiveChannelsOnAllConnectedHubs(setupAndSetupFlashUnits: SetupAndSetupFlashUnits) {
        // Setup units hidden until discovered are left out. For each connected hub, the channels
        // of its own flash units are gathered, and units missing from the repository or without a
        // channel are skipped.
        val hubFlashUnitIds = setupAndSetupFlashUnits.setupFlashUnits
            .filter { !it.isHiddenUntilDiscovered }
            .map { it.hubFlashUnitId }

        GlobalScope.launch {
            csxcvServices.forEach { service ->
                val channels = hubFlashUnitIds
                    .mapNotNull { hubFlashUnitRepository.getHubFlashUnitByID(it) }
                    .filter { it.hubMACAddress == service.device.macAddress }
                    .mapNotNull { it.channel }
                service.scanForFlashUnitsOnChannels(channels)
            }
        }
    }

    fun scanActiveOrAllChannels(device: RxBleDevice) {
        // A current setup with id 0 scans all channels. A missing setup compares as not 0 and goes
        // to scanActiveChannels, which then also falls back to all channels.
        val shouldScanForAllChannels = setupService.currentSetupAndSetupFlashUnits().value?.setup?.id == 0
        if (shouldScanForAllChannels) {
            scanForFlashUnitsOnAllChannels(device)
        } else {
            scanActiveChannels(device)
        }
    }

    /**
     * Collects the channels of setup units whose hub flash unit belongs to this device. With no
     * current setup, it scans every channel. A setup with no units on this hub gives an empty,
     * non-null list, so the scan asks for no channels.
     */
    private fun scanActiveChannels(device: RxBleDevice) {
        GlobalScope.launch {
            val activeChannels = setupService.currentSetupAndSetupFlashUnits()
                .value?.setupFlashUnits
                    ?.let{ setupFlashUnits ->
                        setupFlashUnits.filter {
                            hubFlashUnitRepository.getHubFlashUnitByID(it.hubFlashUnitId)?.hubMACAddress == device.macAddress
                        }
                        .mapNotNull { it.channel }
                    }

            if (activeChannels != null) {
                scanForFlashUnitsOnChannels(device, activeChannels)
            } else {
                scanForFlashUnitsOnAllChannels(device)
            }
        }
    }

    /**
     * Does nothing when the device has no CSXCVService.
     */
    fun scanForFlashUnitsOnAllChannels(device: RxBleDevice) {
        csxcvServiceForDevice(device)?.scanForFlashUnitsOnAllChannels()
    }

    fun scanForFlashUnitsOnChannels(device: RxBleDevice, channels: List<Int>) {
        csxcvServiceForDevice(device)?.scanForFlashUnitsOnChannels(channels)
    }

    /**
     * Each unit is routed to the CSXCVService of its own hub. Units whose hub is not connected are
     * skipped without error.
     */
    fun sendValuesToConnectedFlashUnitsForSetupFlashUnits(setupFlashUnits: List<SetupFlashUnit>) {
        GlobalScope.launch {
            setupFlashUnits.forEach { setupFlashUnit ->
                hubFlashUnitRepository.getHubFlashUnitByID(setupFlashUnit.hubFlashUnitId)?.hubMACAddress?.let {
                    csxcvServiceForMACAddress(it)?.sendCSXCVConfigurationForSetupFlashUnit(setupFlashUnit)
                }
            }
        }
    }

    /**
     * Does the same lookup as the loop above for a single unit, sending its configuration through
     * its hub's CSXCVService.
     */
    fun sendCurrentConfigurationToSetupFlashUnit(setupFlashUnit: SetupFlashUnit) {
        GlobalScope.launch {
            hubFlashUnitRepository.getHubFlashUnitByID(setupFlashUnit.hubFlashUnitId)?.hubMACAddress?.let {
                csxcvServiceForMACAddress(it)?.sendCSXCVConfigurationForSetupFlashUnit(setupFlashUnit)
            }
        }
    }

    /**
     * Sends only the flash power value, using the same hub lookup.
     */
    fun sendFlashPowerToSetupFlashUnit(setupFlashUnit: SetupFlashUnit) {
        GlobalScope.launch {
            hubFlashUnitRepository.getHubFlashUnitByID(setupFlashUnit.hubFlashUnitId)?.hubMACAddress?.let {
                csxcvServiceForMACAddress(it)?.sendFlashPowerForSetupFlashUnit(setupFlashUnit)
            }
        }
    }

    /**
     * Sends only the modeling light power, using the same hub lookup.
     */
    fun updateModelingLightPowerForSetupFlashUnit(setupFlashUnit: SetupFlashUnit) {
        GlobalScope.launch {
            hubFlashUnitRepository.getHubFlashUnitByID(setupFlashUnit.hubFlashUnitId)?.hubMACAddress?.let {
                csxcvServiceForMACAddress(it)?.sendModelPowerForSetupFlashUnit(setupFlashUnit)
            }
        }
    }

    /**
     * Clears every service's flag. Each mediator source then recomputes, and the combined prompt
     * becomes false.
     */
    fun didPromptToUpdateSetupForNewlyDiscoveredFlashUnit() {
        csxcvServices.forEach {
            it.shouldPromptToUpdateSetupForNewlyDiscoveredFlashUnit.postValue(false)
        }
    }

    /**
     * Clears the flag set by the low-battery mediator source.
     */
    fun didRefreshUIForNewFlashUnitState() {
        shouldRefreshUIForNewFlashUnitState.postValue(false)
    }

    /**
     * byteValue is the first byte of every OTA control command and tells the hub which part to
     * update.
     */
    enum class OTAControlTarget(val byteValue: Byte) {
        ESP_32(0),
        F4(1)
    }

    /**
     * The second byte of an OTA control command.
     */
    private enum class OTAControlMode (val byteValue: Byte) {
        OTA_BEGIN(0),
        OTA_END(1)
    }

    private class OTAControlCommand (
        private val target: OTAControlTarget,
        private val mode: OTAControlMode
    ) {

        fun getMode(): OTAControlMode {
            return mode
        }

        fun getTarget(): OTAControlTarget {
            return target
        }

        /**
         * Two bytes, target then mode: ESP_32 with OTA_END gives {0, 1}.
         */
        fun bytes(): ByteArray {
            return byteArrayOf(target.byteValue, mode.byteValue)
        }

    }

    /**
     * Matched against the first byte of hub status notifications and reads.
     */
    private enum class HubStatus (val byteValue: Byte) {
        NONE(0),
        OTA_READY(1),
        OTA_BEGIN_FAILED(2),
        OTA_WRITE_FAILED(3),
        OTA_END_FAILED(4),
        UNSUPPORTED_OTA_CONTROL(5),
        ESP_32_OTA_END_SUCCESSFUL(6),
        F4_OTA_END_SUCCESSFUL(7)
    }

    /**
     * Positions within the battery level and state value: index 0 is the level and index 1 is the
     * state.
     */
    private enum class BatteryLevelStateBytes(val byteNumber: Int) {
        LEVEL(0),
        STATE(1)
    }

    /**
     * The first byte of every write to the flash firmware upload and control characteristic.
     */
    private enum class FlashFirmwareUploadAndControlMode (val byteValue: Byte) {
        UPLOAD_BEGIN(0),
        UPLOAD_WRITE(1),
        UPLOAD_END(2)
    }

    /**
     * Matched against the first byte of flash status notifications, which drive the upload step by
     * step.
     */
    private enum class FlashStatus (val byteValue: Byte) {
        NONE(0),
        UPLOAD_BEGIN_SUCCESSFUL(1),
        UPLOAD_BEGIN_FAILED(2),
        UPLOAD_END_SUCCESSFUL(3),
        UPLOAD_END_FAILED(4),
        UPLOAD_WRITE_FAILED(5),
        UPLOAD_WRITE_SUCCESSFUL(6),
        UNSUPPORTED_UPLOAD_CONTROL(7)
    }

    /**
     * The byte written by triggerTestFlashForConnectedHubs.
     */
    private enum class TestFlashPipe (val byteValue: Byte) {
        ZERO(0),
        ONE(1)
    }
}
