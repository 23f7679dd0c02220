/*
 * Drives flash units attached to one hub over a request/response protocol, keeping a single queue
 * of requests whose head is the only one on the air at any time. Scans and setup changes enter the
 * queue through queueRequest, and sendCommand writes each head to the hub. handleNewResponse takes
 * each answer and either parses it and advances a per-channel chain of follow-up requests, or
 * retries, skips or gives up on the head. Parsed values go to HubFlashUnitRepository and
 * SetupService, and the LiveData sets of discovered, connected, low-battery and outdated units are
 * posted for observers. Per-channel maps hold partial results and timers between answers, and
 * disconnectFromFlashUnitOnChannel clears them.
 */
package com.evriren.lighting.services

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import com.evriren.lighting.helpers.intFromByteRange
import com.evriren.lighting.helpers.isBitEnabled
import com.evriren.lighting.helpers.valueForBit
import com.evriren.lighting.helpers.valueForBitsInRange
import com.evriren.lighting.model.HubFlashUnitRepository
import com.evriren.lighting.model.SetupFlashUnit
import com.polidea.rxandroidble2.RxBleDevice
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * One instance serves one hub device. It implements both timer listener interfaces, so the timers
 * it creates with `this` are handed its scanForFlashUnitOnChannel and getBatteryStatusOnChannel
 * overrides.
 */
class CSXCVService(val device: RxBleDevice, private val applicationContext: Context) :
    DisconnectedScanTimer.DisconnectedScanTimerListener,
    GetBatteryStatusTimer.GetBatteryStatusTimerListener {

    // Hilt
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface CSXCVServiceEntryPoint {
        /**
         * The class is not built by Hilt, so it reaches these singleton-component bindings through
         * this entry point instead of through constructor injection.
         */
        fun hubService(): HubService

        fun hubFlashUnitRepository(): HubFlashUnitRepository

        fun firmwareService(): FirmwareService

        fun setupService(): SetupService

        fun analyticsService(): AnalyticsService
    }

    /**
     * Each service is looked up from the application context on first use, so no Hilt lookup
     * happens while the class is being constructed.
     */
    private val hubService: HubService by lazy {
        val hiltEntryPoint =
            EntryPointAccessors.fromApplication(
                applicationContext,
                CSXCVServiceEntryPoint::class.java
            )
        hiltEntryPoint.hubService()
    }

    private val hubFlashUnitRepository: HubFlashUnitRepository by lazy {
        val hiltEntryPoint =
            EntryPointAccessors.fromApplication(
                applicationContext,
                CSXCVServiceEntryPoint::class.java
            )
        hiltEntryPoint.hubFlashUnitRepository()
    }

    private val firmwareService: FirmwareService by lazy {
        val hiltEntryPoint =
            EntryPointAccessors.fromApplication(
                applicationContext,
                CSXCVServiceEntryPoint::class.java
            )
        hiltEntryPoint.firmwareService()
    }

    private val setupService: SetupService by lazy {
        val hiltEntryPoint =
            EntryPointAccessors.fromApplication(
                applicationContext,
                CSXCVServiceEntryPoint::class.java
            )
        hiltEntryPoint.setupService()
    }

    private val analyticsService: AnalyticsService by lazy {
        val hiltEntryPoint =
            EntryPointAccessors.fromApplication(
                applicationContext,
                CSXCVServiceEntryPoint::class.java
            )
        hiltEntryPoint.analyticsService()
    }

    /**
     * True from the moment sendNextCommandInQueueIfAny sends the head until its answer has been
     * handled. While it is true, newly queued requests wait and are not sent.
     */
    private var isWaitingForResponse = false
    /**
     * Holds the last array passed to handleNewData so that an identical notification that follows
     * it can be ignored.
     */
    private var lastData: ByteArray? = null
    /**
     * Answer layout: byte 0 is the zero-based channel, byte 1 the command, bytes 2 to 9 the
     * payload and byte 10 the success flag. The range end of 10 is exclusive in copyOfRange.
     */
    private var responsePayloadChannelIndex: Int = 0
    private val responsePayloadCommandIndex: Int = 1
    private val responsePayloadDataRange = 2..10
    private val responsePayloadSuccessIndex: Int = 10
    private val responsePayloadPacketIDIndex: Int = 11
    /**
     * The last byte of every outgoing packet. sendCommand advances it after each send and wraps it
     * from 255 back to 0.
     */
    var currentPacketNumber: UByte = 0u

    /**
     * A failing request is retried while numberOfRetries is below this number. Once it reaches it,
     * the request is skipped or its channel is disconnected.
     */
    private val maxCommandRetries = 10

    /**
     * Holds units whose full request chain has finished. Changes are posted, so a read straight
     * after a change can still show the old set.
     */
    val connectedFlashUnits = MutableLiveData(setOf<CSXCVFlashUnit>())
    /**
     * Holds units whose name and type are known but whose chain has not yet reached GetModelPower.
     * processSuccessfullyReceivedData looks here first when resolving the channel of an answer.
     */
    private var connectingFlashUnits = mutableSetOf<CSXCVFlashUnit>()
    /**
     * Grows when a unit finishes connecting. It shrinks only through removeFlashUnitOnChannel, so
     * a unit that disconnects stays listed here.
     */
    val discoveredFlashUnits = MutableLiveData(setOf<CSXCVFlashUnit>())
    /**
     * Holds instance IDs whose remote firmware version was reported as having an update. The check
     * in processRemoteFirmwareVersionData adds and removes entries.
     */
    private val connectedFlashUnitInstanceIDsNeedingFirmwareUpdatesLiveData =
        MutableLiveData(setOf<String>())
    val connectedFlashUnitInstanceIDsNeedingFirmwareUpdates
        get() = connectedFlashUnitInstanceIDsNeedingFirmwareUpdatesLiveData.value


    /**
     * For smart units, these three maps keep the configuration and flash power answers for each
     * channel until the model name yields an instance ID to store them under.
     */
    private val discoveredConfigurationDataForChannels =
        mutableMapOf<UInt, UByteArray>()
    private val discoveredMaxFlashPowerDataForChannels =
        mutableMapOf<UInt, UByteArray>()
    private val discoveredMinFlashPowerDataForChannels =
        mutableMapOf<UInt, UByteArray>()
    /**
     * Collects model name text across several GetModelNameText answers until a NUL character ends
     * it.
     */
    private val partialNamesForChannels = mutableMapOf<UInt, String>()

    /**
     * The head is the request currently in flight. The hub's response thread, the main thread and
     * timers all change it, so those changes are synchronized on this service.
     */
    private var csxcvRequestQueue = mutableListOf<CSXCVRequest>()

    val scanningState = MutableLiveData(ScanningState.NotScanning)
    /**
     * The scan in progress, known to this service at once; scanningState reaches the screens once
     * the main thread takes up the posted value, which may be after the hub's next answer.
     */
    @Volatile private var scanning = ScanningState.NotScanning
        set(value) { field = value; scanningState.postValue(value) }
    /**
     * The channels still waiting to be scanned, taken one at a time from the front.
     */
    private var currentChannelsBeingScanned = mutableListOf<Int>()
    /**
     * Set when a scan brings in a unit that was not in the current setup. A finished all-channel
     * scan then asks the user to update setups.
     */
    private var didConnectToNewFlashUnitWhileScanning: Boolean = false

    /**
     * Set to true only at the end of an all-channel scan, and cleared by stopScanForFlashUnits.
     */
    val shouldPromptToUpdateSetupForNewlyDiscoveredFlashUnit = MutableLiveData(false)

    /**
     * Maps each channel to the timer started after a non-scanning request on it failed too many
     * times. Entries are cancelled on disconnect or reconnect but are left in the map.
     */
    private val disconnectedScanTimersForChannels = mutableMapOf<UInt, DisconnectedScanTimer>()

    /**
     * Maps each channel to its current battery poll timer. Each battery answer replaces it, and
     * disconnecting cancels and removes it.
     */
    private val getBatteryStatusTimersForChannels = mutableMapOf<UInt, GetBatteryStatusTimer>()
    val flashUnitInstanceIDsWithLowBattery = MutableLiveData(setOf<String>())
    /** The source that HubService adds and removes, so each change is seen once. */
    val flashUnitInstanceIDsWithLowBatteryChanges = flashUnitInstanceIDsWithLowBattery.distinctUntilChanged()

    /**
     * Drops every queued request and all per-channel partial data, and ends any scan. Connected
     * units and timers are left alone. Setting scanningState.value directly needs the main thread,
     * as LiveData requires. Clearing isWaitingForResponse makes the guard in handleNewResponse
     * ignore the late answer to the dropped head.
     */
    @Synchronized
    fun stopScanForFlashUnits() {
        currentChannelsBeingScanned.clear()
        csxcvRequestQueue.clear()
        connectingFlashUnits.clear()
        discoveredConfigurationDataForChannels.clear()
        discoveredMaxFlashPowerDataForChannels.clear()
        discoveredMinFlashPowerDataForChannels.clear()
        partialNamesForChannels.clear()
        hubService.getConnectionState()
        isWaitingForResponse = false
        scanningState.value = ScanningState.NotScanning
        scanning = ScanningState.NotScanning
        didConnectToNewFlashUnitWhileScanning = false
        shouldPromptToUpdateSetupForNewlyDiscoveredFlashUnit.postValue(false)
    }

    /**
     * Settles the queue head against each answer and then sends the next request. On success, the
     * answer is parsed before the head is removed. Requests queued during parsing wait behind the
     * head because isWaitingForResponse is still true, so removeFirst takes off the answered
     * request and not a new one.
     */
    @Synchronized
    fun handleNewResponse(data: UByteArray) {
        Log.d("FlashHub", "CSXCV incoming response: $data")

        // The answer to a request that stopScanForFlashUnits dropped while it was in flight
        // belongs to no queued request.
        if (!isWaitingForResponse) return
        // A value of 1 in byte 10 means success. Any other value is treated as a failure of the
        // head request.
        val successDataIndex = data[responsePayloadSuccessIndex]
        val wasSuccessful = successDataIndex == 1.toUByte()
        if (wasSuccessful) {
            Log.d("FlashHub", "Successful CSXCV Response!")
            processSuccessfullyReceivedData(data)

            // Remove finished request from queue
            csxcvRequestQueue.removeFirst()
        } else {
            // A failure with an empty queue changes nothing except clearing the waiting flag.
            val currentRequest = csxcvRequestQueue.firstOrNull()
            if (currentRequest != null) {
                when {
                    // Don't worry about retries if they don't work or if they were requested only once
                    currentRequest.isWorkaroundRequest() || currentRequest.command == CSXCVCommand.GetBatteryStatus || currentRequest.isOneOffRequest -> {
                        // Workaround, battery and one-off requests are dropped on their first
                        // failure and never retried.
                        csxcvRequestQueue.removeFirst()
                    }
                    // If get configuration and fails, we know it's dead, so remove from connected flash units
                    currentRequest.command == CSXCVCommand.GetConfiguration -> {
                        // Remove finished request from queue
                        csxcvRequestQueue.removeFirst()

                        // A failed configuration read means no unit answered on that channel, so
                        // any unit listed as connected there is removed.
                        val connectedFlashUnitsSet =
                            connectedFlashUnits.value?.filter { it.channel != currentRequest.channel }
                                ?.toSet() ?: setOf()
                        connectedFlashUnits.postValue(connectedFlashUnitsSet)

                        // If we're scanning channels, we're now done with this channel and can move on
                        if (scanning.isScanningChannels()) {
                            scanForFlashUnitOnNextChannelOrEndScan()
                        }
                    }
                    // Requests queued with numberOfRetries set to 3 get seven retries. Failures at
                    // counts 3 through 9 each retry, and the failure at 10 lands here.
                    currentRequest.numberOfRetries >= maxCommandRetries -> {
                        // The model power pair is optional in the LINK/CELESTIAL chain. Giving up
                        // on it still continues the chain with GetFlashPower, so the unit can
                        // finish connecting.
                        if (currentRequest.command == CSXCVCommand.GetMaxModelPower || currentRequest.command == CSXCVCommand.GetMinModelPower) {
                            // When Get Max or Min Model Power keeps failing, move onto the next command in the chain
                            csxcvRequestQueue.removeFirst()
                            // The head is removed before queueing, so the new request lands behind
                            // whatever was already waiting.
                            queueRequest(
                                CSXCVRequest(
                                    CSXCVCommand.GetFlashPower,
                                    currentRequest.channel
                                )
                            )
                        } else {
                            // This removes the head itself from the queue, along with every other
                            // non-one-off request for the channel.
                            disconnectFromFlashUnitOnChannel(currentRequest.channel)
                            // A failed scanning command ends this channel's scan and moves to the
                            // next channel. A failed ordinary command on a channel gets a new
                            // timer instead.
                            if (scanning.isScanningChannels() && currentRequest.command.isScanningCommand()) {
                                scanForFlashUnitOnNextChannelOrEndScan()
                            } else if (!currentRequest.command.isScanningCommand()) {
                                // It is created after disconnectFromFlashUnitOnChannel has
                                // cancelled the previous timer for the channel, so this new one
                                // stays active. The new timer replaces the old map entry.
                                val disconnectedScanTimer =
                                    DisconnectedScanTimer(this, currentRequest.channel)
                                disconnectedScanTimersForChannels[currentRequest.channel] =
                                    disconnectedScanTimer
                            }
                        }
                    }
                    else -> {
                        // Actually make a retry
                        Log.d("FlashHub", "retrying command with current completed retries:  " +
                                currentRequest.numberOfRetries)
                        // We still want to retry the command
                        currentRequest.numberOfRetries++
                        // Put it back at the front of the queue
                        csxcvRequestQueue.removeFirst()
                        // The request goes back to index 0 with its count raised, so the next send
                        // repeats it before anything else in the queue.
                        csxcvRequestQueue.add(0, currentRequest)
                    }
                }
            }
        }

        // We're no longer waiting since we either got a success or retried a command
        isWaitingForResponse = false

        // Send the next command in the queue, if any
        sendNextCommandInQueueIfAny()
    }

    /**
     * Only filters out and logs repeated notifications. Nothing from this data reaches the request
     * queue or the repository.
     */
    fun handleNewData(data: ByteArray) {
        // Check for duplicate data
        if (lastData != null &&
            data.contentEquals(lastData)
        ) {
            Log.d("FlashHub", "Got duplicated data: $data")
            return
        } else {
            lastData = data
        }

        Log.d("FlashHub", "CSXCV incoming data: $data")
    }

    /**
     * Routes a successful answer by its command byte, stores what it carries and queues the next
     * request in the chain for its channel. A smart unit runs GetConfiguration, GetMaxFlashPower,
     * GetMinFlashPower, GetModelNameText (repeated), GetFlashPower and GetModelPower. LINK and
     * CELESTIAL units insert firmware and model power reads before GetFlashPower. Analog units go
     * straight from configuration to GetFlashPower.
     */
    private fun processSuccessfullyReceivedData(data: UByteArray) {
        // Channel indexes from device are 0-indexed, here we're saying 1-indexed
        val channel = data[responsePayloadChannelIndex].toUInt() + 1u
        // Raw channel byte 0 becomes channel 1, matching the `channel - 1` that sendCommand
        // applies on the way out.
        val command = data[responsePayloadCommandIndex]
        // Copies indexes 2 through 9, so the payload is always 8 bytes, e.g. payload[0] is
        // data[2].
        val payload = data.copyOfRange(responsePayloadDataRange.first, responsePayloadDataRange.last)

        Log.d("FlashHub", "Successfully received on channel:${channel}, command:${command}")

        // Sometimes we want to get the name of the device before we officially store that it's there
        val connectingFlashUnit = connectingFlashUnits.find { it.channel == channel }
            ?: connectedFlashUnits.value?.find { it.channel == channel }

        // The configuration answer decides which chain the channel follows, based on the part
        // number byte.
        if (command == CSXCVCommand.GetConfiguration.command) {
            val productType = payload[CSXCVConfigurationBytes.PartNumber.byteNumber]
            val flashUnitType =
                FlashUnitType.fromPartNumber(productType)

            when (flashUnitType) {
                // An analog unit never sends a name, so its type description serves as its name.
                // Its repository record is written right away, with fixed maximum and minimum
                // flash power values in place of reads.
                FlashUnitType.Analog -> {
                    // Analog lights skip the name and power range requests and move on to getting the flash power
                    val newFlashUnit = CSXCVFlashUnit(channel, flashUnitType.description)
                    val flashUnitInstanceID = newFlashUnit.instanceID()
                    // Track the unit as connecting until its remaining data has arrived
                    connectingFlashUnits.add(newFlashUnit)

                    // The instance ID is built from the channel and the type description, so every
                    // analog unit on a given channel gets the same ID.
                    hubFlashUnitRepository.createOrUpdateHubFlashUnit(
                        flashUnitInstanceID,
                        device.macAddress
                    )
                    hubFlashUnitRepository.updateChannelForHubFlashUnit(
                        flashUnitInstanceID,
                        device.macAddress,
                        channel.toInt()
                    )
                    hubFlashUnitRepository.updateNameForHubFlashUnit(
                        flashUnitInstanceID,
                        device.macAddress,
                        flashUnitType.description
                    )
                    hubFlashUnitRepository.updateFlashUnitTypeForHubFlashUnit(
                        flashUnitInstanceID,
                        device.macAddress,
                        flashUnitType.description
                    )
                    processConfigurationData(payload, flashUnitInstanceID)

                    hubFlashUnitRepository.updateMaximumFlashPowerForHubFlashUnit(
                        flashUnitInstanceID,
                        device.macAddress,
                        67
                    )
                    hubFlashUnitRepository.updateMinimumFlashPowerForHubFlashUnit(
                        flashUnitInstanceID,
                        device.macAddress,
                        5
                    )

                    // Goes through queueRequest. Whether it is queued or swapped for a fresh scan
                    // of the channel depends on that method's routing.
                    queueRequest(CSXCVRequest(CSXCVCommand.GetFlashPower, channel))
                }
                // A smart unit has no instance ID until its name arrives, so its configuration
                // payload is held by channel until then.
                FlashUnitType.Smart -> {
                    // So we can use the config data later
                    discoveredConfigurationDataForChannels[channel] = payload

                    queueRequest(CSXCVRequest(CSXCVCommand.GetMaxFlashPower, channel))
                }
                else -> {
                    // An unrecognised part number queues nothing more for this channel, so its
                    // chain stops at this point.
                    return
                }
            }
        } else if (command == CSXCVCommand.GetMaxFlashPower.command) {
            // So we have the data later
            discoveredMaxFlashPowerDataForChannels[channel] = payload

            // The raw maximum flash power payload is held until the name is known, and the chain
            // continues with the minimum.
            queueRequest(CSXCVRequest(CSXCVCommand.GetMinFlashPower, channel))
        } else if (command == CSXCVCommand.GetMinFlashPower.command) {
            // So we have the data later
            discoveredMinFlashPowerDataForChannels[channel] = payload

            queueRequest(CSXCVRequest(CSXCVCommand.GetModelNameText, channel))
        } else if (command == CSXCVCommand.GetModelNameText.command) {
            // Each name answer carries a message number in byte 0 and seven ASCII bytes after it.
            val messageNumber = payload[0]
            val namePart = String(payload.drop(1).toUByteArray().toByteArray(), Charsets.US_ASCII)
            // Message number 0 starts a fresh name. A later part is appended only if a name was
            // already started, and an orphan part is dropped.
            if (messageNumber == 0.toUByte()) {
                partialNamesForChannels[channel] = namePart
            } else {
                partialNamesForChannels[channel]?.let {
                    partialNamesForChannels[channel] = it + namePart
                }
            }

            // If no name is stored for the channel, no follow-up request is queued, so the chain
            // for that channel ends here.
            val finalName = partialNamesForChannels[channel]
            finalName?.let {
                val wasNameFinished = it.indexOf("\u0000") != -1
                if (wasNameFinished) {
                    val name = it.substring(0, it.indexOf("\u0000"))
                    partialNamesForChannels.remove(channel)

                    // The name now fixes the instance ID, so the repository record is created and
                    // the stashed smart-unit payloads are written under it.
                    val flashUnitInstanceID =
                        CSXCVFlashUnit(
                            channel,
                            name
                        ).instanceID()
                    // Track the unit as connecting until its remaining data has arrived
                    val newFlashUnit = CSXCVFlashUnit(
                        channel,
                        name
                    )
                    connectingFlashUnits.add(newFlashUnit)

                    hubFlashUnitRepository.createOrUpdateHubFlashUnit(
                        flashUnitInstanceID,
                        device.macAddress
                    )
                    hubFlashUnitRepository.updateChannelForHubFlashUnit(
                        flashUnitInstanceID,
                        device.macAddress,
                        channel.toInt()
                    )
                    hubFlashUnitRepository.updateNameForHubFlashUnit(
                        flashUnitInstanceID,
                        device.macAddress,
                        name
                    )
                    hubFlashUnitRepository.updateFlashUnitTypeForHubFlashUnit(
                        flashUnitInstanceID,
                        device.macAddress,
                        name
                    )

                    // The configuration entry is removed once applied. The two flash power entries
                    // stay until disconnectFromFlashUnitOnChannel removes them.
                    discoveredConfigurationDataForChannels[channel]?.let { data ->
                        processConfigurationData(data, flashUnitInstanceID)
                        discoveredConfigurationDataForChannels.remove(channel)
                    }
                    discoveredMaxFlashPowerDataForChannels[channel]?.let { data ->
                        processMaxFlashPowerData(data, flashUnitInstanceID)
                    }
                    discoveredMinFlashPowerDataForChannels[channel]?.let { data ->
                        processMinFlashPowerData(data, flashUnitInstanceID)
                    }

                    // LINK and CELESTIAL units first report their remote firmware version and model power range
                    if (name.contains("LINK", true) || name.contains("CELESTIAL", true)) {
                        // Case-insensitive, so "Link" and "celestial" also take the firmware
                        // branch.
                        getRemoteFirmwareVersionOnChannel(channel)
                    } else {
                        queueRequest(CSXCVRequest(CSXCVCommand.GetFlashPower, channel))
                    }
                } else {
                    // The next request asks with its first byte set to the received message number
                    // plus 7, e.g. 0 leads to 7 and then to 14, until a part contains a NUL.
                    val currentMessageNumber = messageNumber.toUInt()
                    queueRequest(
                        CSXCVRequest(
                            CSXCVCommand.GetModelNameText, channel,
                            ubyteArrayOf(
                                (currentMessageNumber + 7u).toUByte(),
                                0u, 0u, 0u, 0u, 0u, 0u, 0u
                            )
                        )
                    )
                }
            }
        } else if (command == CSXCVCommand.GetRemoteFirmwareVersion.command) {
            // If no connecting or connected unit is found for the channel, the version is not
            // stored, but the chain still moves on to the model power reads.
            connectingFlashUnit?.instanceID()?.let {
                processRemoteFirmwareVersionData(
                    payload,
                    it
                )
            }

            // We know that the flash unit has responded to the remote firmware version message, so let's get some more info
            queueRequest(
                CSXCVRequest(
                    CSXCVCommand.GetMaxModelPower,
                    channel
                ).apply { numberOfRetries = 3 }
            )
        } else if (command == CSXCVCommand.GetMaxModelPower.command) {
            connectingFlashUnit?.instanceID()?.let { processMaxModelPowerData(payload, it) }

            // Both model power reads start at 3 retries, which limits their retries as
            // handleNewResponse traces.
            queueRequest(
                CSXCVRequest(
                    CSXCVCommand.GetMinModelPower,
                    channel
                ).apply { numberOfRetries = 3 }
            )
        } else if (command == CSXCVCommand.GetMinModelPower.command) {
            connectingFlashUnit?.instanceID()?.let { processMinModelPowerData(payload, it) }

            queueRequest(
                CSXCVRequest(
                    CSXCVCommand.GetFlashPower,
                    channel
                )
            )
        } else if (command == CSXCVCommand.GetFlashPower.command) {
            // Flash power, colour temperature and T1 duration are read here. Every chain then ends
            // with GetModelPower.
            connectingFlashUnit?.instanceID()?.let { processFlashPowerData(payload, it) }

            queueRequest(
                CSXCVRequest(
                    CSXCVCommand.GetModelPower,
                    channel
                )
            )

            // Analog units are recognised by their stored name matching the analog type
            // description.
            if (connectingFlashUnit?.name == FlashUnitType.Analog.description) {
                queueWorkaroundRequest()
            }
        } else if (command == CSXCVCommand.GetModelPower.command) {
            // This answer completes connection. It needs a known unit on the channel. Without one,
            // the answer only advances the scan.
            val flashUnitInstanceID = connectingFlashUnit?.instanceID()
            val flashUnitName = connectingFlashUnit?.name
            // Both values come from the same unit lookup, so they are either both set or both
            // null.
            if (flashUnitInstanceID != null && flashUnitName != null) {
                processModelPowerData(payload, flashUnitInstanceID)

                // While we're scanning, we scan a channel, process the results, and then make a connectedFlashUnits entry
                val newFlashUnit = CSXCVFlashUnit(
                    channel,
                    flashUnitName
                )
                // CSXCVFlashUnit is rebuilt from the channel and name, so matching depends on its
                // equality. A unit that is already connected and being refreshed is not in
                // connectingFlashUnits and skips the connect steps.
                if (connectingFlashUnits.contains(newFlashUnit)) {
                    // Take it out of connecting array
                    connectingFlashUnits.remove(newFlashUnit)

                    // Add/update in discovered flash units
                    discoveredFlashUnits.postValue(discoveredFlashUnits.value?.plus(newFlashUnit))

                    // Add/update connected flash unit
                    connectedFlashUnits.postValue(connectedFlashUnits.value?.plus(newFlashUnit))

                    // Unhide discovered unit in setup
                    setupService.unhideDiscoveredFlashUnitInSetups(
                        flashUnitInstanceID,
                        device.macAddress
                    )

                    // Re-post connected hubs so observers see the newly connected flash unit
                    hubService.getConnectedHubs().postValue(hubService.getConnectedHubs().value)

                    // Stop the disconnect scan timer, since we just connected
                    disconnectedScanTimersForChannels[channel]?.cancel()

                    // Start battery get status requests
                    getBatteryStatusOnChannel(channel)

                    // Get hub flash unit to update setup if necessary
                    hubFlashUnitRepository.getHubFlashUnit(
                        flashUnitInstanceID,
                        device.macAddress
                    )?.let { hubFlashUnit ->
                        val currentSetupFlashUnit =
                            setupService.setupFlashUnitForHubFlashUnitIDInCurrentSetup(hubFlashUnit.id)

                        // A unit already in the current setup gets that setup's values. It does
                        // not count as a new discovery.
                        if (currentSetupFlashUnit != null) {
                            // If flash unit is in setup, send setup configuration values to the flash unit,
                            // on the main thread once the connected set posted above holds it
                            GlobalScope.launch(Dispatchers.Main) { sendValuesToConnectedFlashUnitForSetupFlashUnit(currentSetupFlashUnit) }
                        } else {
                            // A unit new to the setup is added to it. Only analog units get values
                            // sent straight away, and the scan-end prompt is armed for the others
                            // too.
                            setupService.addNewHubFlashUnitToExistingSetup(hubFlashUnit)

                            // Actually sends the values, in case of an analog flash
                            val setupFlashUnit =
                                setupService.setupFlashUnitForHubFlashUnitIDInCurrentSetup(hubFlashUnit.id)

                            if (setupFlashUnit?.flashUnitType == FlashUnitType.Analog.description) {
                                GlobalScope.launch(Dispatchers.Main) { sendValuesToConnectedFlashUnitForSetupFlashUnit(setupFlashUnit) }
                            }

                            didConnectToNewFlashUnitWhileScanning = true
                        }
                    }
                }
            }

            // Runs whether or not the unit connected, so a scan always moves past this channel
            // once model power has been answered.
            if (scanning.isScanningChannels()) {
                scanForFlashUnitOnNextChannelOrEndScan()
            }
        } else if (command == CSXCVCommand.GetBatteryStatus.command) {
            // Battery answers come from connected units, so the lookup here falls back to
            // connectedFlashUnits.
            connectingFlashUnit?.instanceID()?.let { processBatteryStatusData(payload, it) }

            // Start the timer again to get battery status after waiting some time
            getBatteryStatusTimersForChannels[channel]?.cancel()
            // Each answer replaces and restarts the channel's timer, so polling goes on for as
            // long as answers keep arriving.
            val timer = GetBatteryStatusTimer(this, channel)
            getBatteryStatusTimersForChannels[channel] = timer
        }
    }

    /**
     * Decodes the two configuration bytes bit by bit and writes each setting to the repository.
     */
    private fun processConfigurationData(payload: UByteArray, flashUnitInstanceID: String) {
        val configurationLSB = payload[CSXCVConfigurationBytes.ConfigurationLSB.byteNumber]

        // LSB
        val isPowerEnabled =
            configurationLSB.isBitEnabled(CSXCVConfigurationLSBBits.PowerEnabled.bitNumber)
        hubFlashUnitRepository.updateIsOnForHubFlashUnit(
            flashUnitInstanceID,
            device.macAddress,
            isPowerEnabled
        )
        // The bit marks flash as inhibited, so it is inverted: a set bit means flash is off.
        val isFlashEnabled = !configurationLSB.isBitEnabled(CSXCVConfigurationLSBBits.FlashInhibited.bitNumber)
        hubFlashUnitRepository.updateFlashIsOnForHubFlashUnit(
            flashUnitInstanceID,
            device.macAddress,
            isFlashEnabled
        )
        val isRepeaterModeEnabled =
            configurationLSB.isBitEnabled(CSXCVConfigurationLSBBits.RepeaterModeEnabled.bitNumber)
        hubFlashUnitRepository.updateIsRepeaterModeEnabledForHubFlashUnit(
            flashUnitInstanceID,
            device.macAddress,
            isRepeaterModeEnabled
        )
        val isIndependentFlashEnabled =
            configurationLSB.isBitEnabled(CSXCVConfigurationLSBBits.IndependentFlashEnabled.bitNumber)
        hubFlashUnitRepository.updateIsIndependentFlashEnabledForHubFlashUnit(
            flashUnitInstanceID,
            device.macAddress,
            isIndependentFlashEnabled
        )
        val colorModeBitValue =
            configurationLSB.valueForBit(CSXCVConfigurationLSBBits.ColorMode.bitNumber)
        // If no ColorMode has the decoded bit value, the colour mode is not updated.
        val colorMode = ColorMode.values().firstOrNull { it.bitValue == colorModeBitValue }
        colorMode?.let {
            hubFlashUnitRepository.updateColorModeForHubFlashUnit(
                flashUnitInstanceID,
                device.macAddress,
                it
            )
        }
        val isSlaveModeEnabled =
            configurationLSB.isBitEnabled(CSXCVConfigurationLSBBits.SlaveModeEnabled.bitNumber)
        hubFlashUnitRepository.updateIsSlaveCellOnForHubFlashUnit(
            flashUnitInstanceID,
            device.macAddress,
            isSlaveModeEnabled
        )
        val isHSSModeEnabled =
            configurationLSB.isBitEnabled(CSXCVConfigurationLSBBits.HSSModeEnabled.bitNumber)
        hubFlashUnitRepository.updateIsHSSModeEnabledForHubFlashUnit(
            flashUnitInstanceID,
            device.macAddress,
            isHSSModeEnabled
        )

        // MSB
        val configurationMSB = payload[CSXCVConfigurationBytes.ConfigurationMSB.byteNumber]
        // Multi-bit fields are read through their bit range. A value with no matching enum entry
        // leaves that setting unchanged.
        val recycleModeBitValue =
            configurationMSB.valueForBitsInRange(CSXCVConfigurationMSBBits.RecycleMode.bitRange)
        val recycleMode = RecycleMode.values().firstOrNull { it.value == recycleModeBitValue }
        recycleMode?.let {
            hubFlashUnitRepository.updateRecycleIndicatorForHubFlashUnit(
                flashUnitInstanceID,
                device.macAddress,
                it
            )
        }
        val modelModeBitValue =
            configurationMSB.valueForBitsInRange(CSXCVConfigurationMSBBits.ModelMode.bitRange)
        val modelMode = ModelMode.values().firstOrNull { it.value == modelModeBitValue }
        modelMode?.let {
            hubFlashUnitRepository.updateModelModeForHubFlashUnit(
                flashUnitInstanceID,
                device.macAddress,
                it
            )
        }

        // The unit's own firmware version is a single byte of the configuration answer.
        val firmwareVersion = payload[CSXCVConfigurationBytes.FirmwareVersion.byteNumber]
        hubFlashUnitRepository.updateFirmwareVersionForHubFlashUnit(
            flashUnitInstanceID, device.macAddress,
            firmwareVersion.toInt()
        )
    }

    /**
     * Both values are read from byte ranges within the 8-byte payload through intFromByteRange.
     */
    private fun processModelPowerData(payload: UByteArray, flashUnitInstanceID: String) {
        val modelPower = payload.intFromByteRange(CSXCVModelPowerBytes.ModelPower.byteRange)
        hubFlashUnitRepository.updateModelingLightPowerForHubFlashUnit(
            flashUnitInstanceID,
            device.macAddress,
            modelPower
        )

        val modelOffset = payload.intFromByteRange(CSXCVModelPowerBytes.ModelOffset.byteRange)
        hubFlashUnitRepository.updateModelingLightOffsetForHubFlashUnit(
            flashUnitInstanceID,
            device.macAddress,
            modelOffset
        )
    }

    /**
     * One answer carries flash power, colour temperature and T1 duration in separate byte ranges.
     */
    private fun processFlashPowerData(payload: UByteArray, flashUnitInstanceID: String) {
        val flashPower = payload.intFromByteRange(CSXCVFlashPowerBytes.FlashPower.byteRange)
        hubFlashUnitRepository.updateFlashPowerForHubFlashUnit(
            flashUnitInstanceID,
            device.macAddress,
            flashPower
        )

        val colorTemperature =
            payload.intFromByteRange(CSXCVFlashPowerBytes.ColorTemperature.byteRange)
        hubFlashUnitRepository.updateColorTemperatureForHubFlashUnit(
            flashUnitInstanceID,
            device.macAddress,
            colorTemperature
        )

        val t1Duration = payload.intFromByteRange(CSXCVFlashPowerBytes.T1Duration.byteRange)
        hubFlashUnitRepository.updateT1DurationForHubFlashUnit(
            flashUnitInstanceID,
            device.macAddress,
            t1Duration
        )
    }

    /**
     * Called only after the name answer, with the payload held in
     * discoveredMinFlashPowerDataForChannels.
     */
    private fun processMinFlashPowerData(payload: UByteArray, flashUnitInstanceID: String) {
        val minimumFlashPower =
            payload.intFromByteRange(CSXCVMinimumFlashPowerBytes.MinimumPower.byteRange)
        hubFlashUnitRepository.updateMinimumFlashPowerForHubFlashUnit(
            flashUnitInstanceID,
            device.macAddress,
            minimumFlashPower
        )
    }

    /**
     * Called only after the name answer, with the payload held in
     * discoveredMaxFlashPowerDataForChannels.
     */
    private fun processMaxFlashPowerData(payload: UByteArray, flashUnitInstanceID: String) {
        val maximumFlashPower =
            payload.intFromByteRange(CSXCVMaximumFlashPowerBytes.MaximumPower.byteRange)
        hubFlashUnitRepository.updateMaximumFlashPowerForHubFlashUnit(
            flashUnitInstanceID,
            device.macAddress,
            maximumFlashPower
        )
    }

    /**
     * Model power limits go to SetupService, not to the hub flash unit repository.
     */
    private fun processMinModelPowerData(payload: UByteArray, flashUnitInstanceID: String) {
        val minModelPower =
            payload.intFromByteRange(CSXCVMinimumModelPowerBytes.MinimumPower.byteRange)
        setupService.updateMinimumModelPowerForFlashUnit(
            flashUnitInstanceID,
            device.macAddress,
            minModelPower
        )
    }

    private fun processMaxModelPowerData(payload: UByteArray, flashUnitInstanceID: String) {
        val maxModelPower =
            payload.intFromByteRange(CSXCVMaximumModelPowerBytes.MaximumPower.byteRange)
        setupService.updateMaximumModelPowerForFlashUnit(
            flashUnitInstanceID,
            device.macAddress,
            maxModelPower
        )
    }

    /**
     * Stores the version and then checks for updates in the background, so the check finishes
     * after this method and its lock have returned.
     */
    private fun processRemoteFirmwareVersionData(
        payload: UByteArray,
        flashUnitInstanceID: String
    ) {
        val major = payload[RemoteFirmwareVersionBytes.Major.byteNumber].toInt()
        val minor = payload[RemoteFirmwareVersionBytes.Minor.byteNumber].toInt()
        val patch = payload[RemoteFirmwareVersionBytes.Patch.byteNumber].toInt()
        // Each part is zero-padded to three digits, e.g. 1, 2 and 10 become "001.002.010", the
        // string passed to the update checks.
        val firmwareVersion = String.format("%03d.%03d.%03d", major, minor, patch)

        hubFlashUnitRepository.updateRemoteFirmwareVersionForHubFlashUnit(
            flashUnitInstanceID,
            device.macAddress,
            firmwareVersion
        )

        // Runs on the default dispatcher, so the set below is read off the main thread and changed
        // through postValue.
        GlobalScope.launch {
            // Let's also check if there is a firmware update available
            var isFirmwareUpdateAvailable = false
            val hubFlashUnit =
                hubFlashUnitRepository.getHubFlashUnit(
                    flashUnitInstanceID,
                    device.macAddress
                )
            // A unit that is neither LINK nor CELESTIAL keeps the value false and is removed from
            // the update set.
            if (hubFlashUnit?.isLinkFlashUnitType == true) {
                analyticsService.logLinkFirmwareVersion(firmwareVersion)
                isFirmwareUpdateAvailable =
                    firmwareService.isFirmwareUpdateAvailableForLinkFirmwareVersion(firmwareVersion)
            } else if (hubFlashUnit?.isCelestialFlashUnitType == true) {
                analyticsService.logCelestialFirmwareVersion(firmwareVersion)
                isFirmwareUpdateAvailable =
                    firmwareService.isFirmwareUpdateAvailableForCelestialFirmwareVersion(
                        firmwareVersion
                    )
            }

            // This local copy shadows the public property of the same name.
            val connectedFlashUnitInstanceIDsNeedingFirmwareUpdates =
                connectedFlashUnitInstanceIDsNeedingFirmwareUpdatesLiveData.value

            if (isFirmwareUpdateAvailable) {
                connectedFlashUnitInstanceIDsNeedingFirmwareUpdatesLiveData.postValue(
                    connectedFlashUnitInstanceIDsNeedingFirmwareUpdates?.plus(
                        flashUnitInstanceID
                    )
                )
            } else {
                connectedFlashUnitInstanceIDsNeedingFirmwareUpdatesLiveData.postValue(
                    connectedFlashUnitInstanceIDsNeedingFirmwareUpdates?.minus(
                        flashUnitInstanceID
                    )
                )
            }
        }
    }

    /**
     * The first payload byte is the battery status. An empty payload changes nothing.
     */
    private fun processBatteryStatusData(payload: UByteArray, flashUnitInstanceID: String) {
        payload.firstOrNull()?.let {
            val value = it.toInt()
            // An unknown value still runs the branches below but stores a null description.
            val batteryStatus = BatteryStatus.values().firstOrNull { it.value == value }
            // Example: a status equal to OneQuarterFull or Empty adds the ID to the low-battery
            // set, and any later higher status removes it again.
            when (value) {
                BatteryStatus.OneQuarterFull.value, BatteryStatus.Empty.value -> {
                    flashUnitInstanceIDsWithLowBattery.postValue(
                        flashUnitInstanceIDsWithLowBattery.value?.plus(
                            flashUnitInstanceID
                        )
                    )
                }
                else -> {
                    flashUnitInstanceIDsWithLowBattery.postValue(
                        flashUnitInstanceIDsWithLowBattery.value?.minus(
                            flashUnitInstanceID
                        )
                    )
                }
            }
            hubFlashUnitRepository.updateBatteryStatusDescriptionForHubFlashUnit(
                flashUnitInstanceID,
                device.macAddress,
                batteryStatus?.description()
            )
        }
    }

    /**
     * Decides where a request goes and then tries to send. Sending starts only if nothing is in
     * flight. The lock is reentrant, so nested calls from inside synchronized methods are allowed.
     */
    @Synchronized
    private fun queueRequest(csxcvRequest: CSXCVRequest) {
        // Make sure we queue up our requests behind the current request so that we don't interrupt our current tasks
        if (csxcvRequest.isOneOffRequest) {
            // A one-off request goes right behind the in-flight head, e.g. [A, B] becomes [A, X,
            // B]. An empty queue puts it at index 0.
            val indexToQueueRequest = 1.coerceAtMost(csxcvRequestQueue.size)
            csxcvRequestQueue.add(indexToQueueRequest,
                csxcvRequest
            )
        }
        else if (csxcvRequest.isWorkaroundRequest() || csxcvRequest.command.isScanningCommand()) {
            // Workaround and scanning requests are appended even when no unit is connected on
            // their channel.
            csxcvRequestQueue.add(csxcvRequest)
        } else {
            // Other requests need a connected unit on their channel. Otherwise the request is not
            // queued at all, and a scan of the channel is queued instead.
            val connectedFlashUnit = connectedFlashUnits.value?.firstOrNull { it.channel == csxcvRequest.channel }
            if (connectedFlashUnit == null) {
                val channel = csxcvRequest.channel

                // Not connected on this channel: scan it unless a scan is already queued
                csxcvRequestQueue.find { it.channel == channel && it.command == CSXCVCommand.GetConfiguration }
                    ?: scanForFlashUnitOnChannel(
                        channel
                    )
            } else {
                // Connected units' requests are appended in call order, which keeps configuration,
                // flash power and model power in sequence.
                csxcvRequestQueue.add(csxcvRequest)
            }
        }

        // Nothing is sent if the head is still awaiting its answer.
        sendNextCommandInQueueIfAny()
    }

    /**
     * Keeps requests for other channels and all one-off requests, and drops the rest for this
     * channel.
     */
    @Synchronized
    private fun removeAllRequestsFromQueueForChannel(channel: UInt) {
        // The head is saved so that the reference check below can tell whether the in-flight
        // request was removed.
        val inFlightRequest = csxcvRequestQueue.firstOrNull()
        csxcvRequestQueue = csxcvRequestQueue.filter { it.channel != channel || it.isOneOffRequest}.toMutableList()
        // As in stopScanForFlashUnits, a dropped in-flight head no longer holds up the queue, and
        // its late answer is taken by the guard in handleNewResponse.
        if (isWaitingForResponse && csxcvRequestQueue.firstOrNull() !== inFlightRequest) {
            // Clearing the flag lets the next surviving request go out now instead of waiting for
            // an answer to a removed request.
            isWaitingForResponse = false
            sendNextCommandInQueueIfAny()
        }
    }

    /**
     * Has no lock of its own, and every caller shown is synchronized on this service.
     */
    private fun sendNextCommandInQueueIfAny() {
        val csxcvRequest = csxcvRequestQueue.firstOrNull()
        // Sets the flag before sending, so a reentrant call during the send cannot send a second
        // request.
        if (!isWaitingForResponse && csxcvRequest != null) {
            isWaitingForResponse = true
            sendCommand(csxcvRequest.command, csxcvRequest.channel, csxcvRequest.payload)
        }
    }

    /**
     * Builds a 12-byte packet: channel, command, 8 payload bytes, a zero register byte and the
     * packet number.
     */
    private fun sendCommand(core: CSXCVCommand, channel: UInt, payload: UByteArray? = null) {
        // Channel 255 is sent as it is. Every other channel is made zero-based, e.g. channel 1
        // becomes byte 0.
        val header =
            if (channel == 255u) ubyteArrayOf(channel.toUByte()) else ubyteArrayOf((channel - 1u).toUByte())
        val command = header + core.command
        // A payload that is missing or not exactly 8 bytes is replaced with 8 zero bytes.
        val data =
            command + if (payload != null && payload.size == 8) payload else ubyteArrayOf(
                0u,
                0u,
                0u,
                0u,
                0u,
                0u,
                0u,
                0u
            )

        val dataWithPacketNumber =
            data + 0u.toUByte() + currentPacketNumber        // add the optional register byte and the packet number

        // The number wraps instead of overflowing, e.g. a packet sent as 255 is followed by one
        // sent as 0.
        if (currentPacketNumber.toInt() == 255) {    // We need to reset since there will be an overflow
            currentPacketNumber = 0u
        } else {
            currentPacketNumber = (currentPacketNumber.toInt() + 1).toUByte()
        }

        Log.d("FlashHub", "Sending on channel ${channel} command: $core")
        Log.d("FlashHub", "Sending data: $dataWithPacketNumber)")
        // The packet goes to the hub through HubService's CSXCV characteristic.
        hubService.writeValueToCharacteristicForDevice(
            dataWithPacketNumber,
            hubService.CSXCV_SEND_WRAPPER_CHARACTERISTIC_UUID,
            device
        )
    }

    /**
     * Ignored if a channel scan is already running. Otherwise it scans channels 1 to 16 one after
     * another, with a workaround request queued first.
     */
    fun scanForFlashUnitsOnAllChannels() {
        if (scanning.isScanningChannels()) return

        scanning = ScanningState.ScanningAllChannels
        didConnectToNewFlashUnitWhileScanning = false
        // IntRange(1, 16) includes both ends, so this lists 16 channels.
        currentChannelsBeingScanned = IntRange(1, 16).toMutableList()

        // Queue a workaround request ahead of the channel scans
        queueWorkaroundRequest()

        // Only the first channel is queued now. Each later one is queued when the previous
        // channel's scan ends in handleNewResponse or processSuccessfullyReceivedData.
        scanForFlashUnitOnNextChannelOrEndScan()
    }

    /**
     * Same as the all-channel scan but for the given channels. Its state is
     * ScanningActiveChannels, so finishing never asks to update setups.
     */
    fun scanForFlashUnitsOnChannels(channels: List<Int>) {
        if (scanning.isScanningChannels()) return

        scanning = ScanningState.ScanningActiveChannels
        didConnectToNewFlashUnitWhileScanning = false
        // The list is copied, so later changes by the caller do not affect the scan.
        currentChannelsBeingScanned = channels.toMutableList()

        // Queue a workaround request ahead of the channel scans
        queueWorkaroundRequest()

        scanForFlashUnitOnNextChannelOrEndScan()
    }

    /**
     * Advances the scan by one channel, or ends it when none remain.
     */
    @Synchronized
    private fun scanForFlashUnitOnNextChannelOrEndScan() {
        if (currentChannelsBeingScanned.isEmpty()) {
            // Only a full all-channel scan that brought in a unit new to the setup sets the
            // prompt.
            if (scanning == ScanningState.ScanningAllChannels && didConnectToNewFlashUnitWhileScanning) {
                // Prompt to update all the setups
                shouldPromptToUpdateSetupForNewlyDiscoveredFlashUnit.postValue(true)
            }
            scanning = ScanningState.NotScanning
        } else {
            // Scan one channel at a time; the next one is started once this scan has finished
            currentChannelsBeingScanned.firstOrNull()?.let {
                // The channel's configuration request is queued before the channel is removed from
                // the list.
                scanForFlashUnitOnChannel(it.toUInt())
                currentChannelsBeingScanned.removeFirst()
            } ?: run { scanning = ScanningState.NotScanning }
        }
    }

    /**
     * Queues a configuration read, the first step of a channel's chain, using queueRequest's
     * routing for scanning commands.
     */
    override fun scanForFlashUnitOnChannel(channel: UInt) {
        queueRequest(CSXCVRequest(CSXCVCommand.GetConfiguration, channel))
    }

    /**
     * Channel 255 is sent without the zero-based shift. With no payload, sendCommand fills in 8
     * zero bytes.
     */
    private fun queueWorkaroundRequest() {
        // Set Configuration without payload on channel 255
        queueRequest(
            CSXCVRequest(
                CSXCVCommand.SetConfiguration,
                255u
            )
        )
    }

    /**
     * Does nothing unless a connected unit has the setup unit's instance ID. Otherwise it queues
     * configuration, flash power and model power, in that order.
     */
    fun sendValuesToConnectedFlashUnitForSetupFlashUnit(setupFlashUnit: SetupFlashUnit) {
        // Make sure it's connected
        connectedFlashUnits.value?.firstOrNull { it.instanceID() == setupFlashUnit.instanceId }
            ?.let {
                // First we want to send all the flash configuration values to the hub on that channel
                sendCSXCVConfigurationForSetupFlashUnit(setupFlashUnit)

                // Send the flash power next
                sendFlashPowerForSetupFlashUnit(setupFlashUnit)

                // Finally, send the model power
                sendModelPowerForSetupFlashUnit(setupFlashUnit)
            }
    }

    /**
     * Does nothing without a channel. With isOneOffRequest, the configuration goes right behind
     * the in-flight request instead of at the back of the queue.
     */
    fun sendCSXCVConfigurationForSetupFlashUnit(
        setupFlashUnit: SetupFlashUnit,
        isOneOffRequest: Boolean = false
    ) {
        // Finally, send it
        setupFlashUnit.channel?.let {
            // Analog units get a workaround request after each change.
            setCSXCVConfiguration(CSXCVConfiguration(setupFlashUnit), it.toUInt(), isOneOffRequest)

            if (setupFlashUnit.flashUnitType == FlashUnitType.Analog.description) {
                queueWorkaroundRequest()
            }
        }
    }

    /**
     * The payload is the two configuration bytes followed by six zero bytes, which fills the 8
     * bytes sendCommand expects.
     */
    private fun setCSXCVConfiguration(
        csxcvConfiguration: CSXCVConfiguration,
        channel: UInt,
        isOneOffRequest: Boolean = false
    ) {
        // Byte order: LSB first, then MSB.
        val data = ubyteArrayOf(
            csxcvConfiguration.lsbValue(), csxcvConfiguration.msbValue(),
            0u, 0u, 0u, 0u, 0u, 0u
        )
        queueRequest(
            CSXCVRequest(
                CSXCVCommand.SetConfiguration,
                channel,
                data,
                isOneOffRequest
            )
        )
    }

    /**
     * Does nothing if the setup unit has no channel.
     */
    fun sendFlashPowerForSetupFlashUnit(setupFlashUnit: SetupFlashUnit) {
        val flashPower = FlashPower(setupFlashUnit)

        // Finally, send it
        setupFlashUnit.channel?.let {
            setFlashPower(flashPower, it.toUInt())

            if (setupFlashUnit.flashUnitType == FlashUnitType.Analog.description) {
                queueWorkaroundRequest()
            }
        }
    }

    /**
     * Flash power is sent as LSB then MSB, padded to 8 bytes.
     */
    private fun setFlashPower(flashPower: FlashPower, channel: UInt) {
        val data = ubyteArrayOf(
            flashPower.flashPowerLSB(), flashPower.flashPowerMSB(),
            0u, 0u, 0u, 0u, 0u, 0u
        )
        queueRequest(
            CSXCVRequest(
                CSXCVCommand.SetFlashPower,
                channel,
                data
            )
        )
    }

    /**
     * Analog units translate the setup's model mode into a fixed model power. Every other unit
     * sends the setup's model power and offset as they are.
     */
    fun sendModelPowerForSetupFlashUnit(setupFlashUnit: SetupFlashUnit) {
        setupFlashUnit.channel?.let { channel ->
            // Analog lights don't get the model power values set directly, but instead can send different pre-programmed values to the flash unit
            if (setupFlashUnit.flashUnitType == FlashUnitType.Analog.description) {
                // A model mode matching none of the four descriptions sends no model power, but
                // the workaround request is still queued.
                when (val modelMode = setupFlashUnit.modelMode) {
                    ModelMode.Off.description() -> {
                        setModelPower(ModelPower(63, 0), channel.toUInt())
                    }
                    ModelMode.Full.description() -> {
                        setModelPower(ModelPower(0, 0), channel.toUInt())
                    }
                    ModelMode.Adjustable.description() -> {
                        setModelPower(ModelPower(setupFlashUnit), channel.toUInt())
                    }
                    ModelMode.Track.description() -> {
                        // Track mode sends flash power plus offset, clamped between 0 and the
                        // max-min range. Example: with max 67 and min 5 the range is 62. Power 50
                        // with offset 20 gives 70, sent as 62. Power 50 with offset -60 gives -10,
                        // sent as 0.
                        val maxMinDifference = (setupFlashUnit.maximumFlashPower ?: 0) - (setupFlashUnit.minimumFlashPower ?: 0)
                        val flashPowerPlusOffset = (setupFlashUnit.flashPower ?: 0) + (setupFlashUnit.modelingLightOffset ?: 0)
                        val trackFlashPower = if (flashPowerPlusOffset > maxMinDifference) maxMinDifference else if (flashPowerPlusOffset < 0) 0 else flashPowerPlusOffset

                        setModelPower(ModelPower(trackFlashPower, 0), channel.toUInt())
                    }
                    else -> {}
                }

                // Analog updates are followed by a workaround request
                queueWorkaroundRequest()
            } else {
                // ModelPower is built from the setup unit. The payload is power LSB, power MSB,
                // offset LSB, offset MSB and four zero bytes.
                setModelPower(ModelPower(setupFlashUnit), channel.toUInt())
            }
        }
    }

    /**
     * Goes through queueRequest, so it is dropped, and a scan of the channel is queued, if no unit
     * is connected there.
     */
    private fun setModelPower(modelPower: ModelPower, channel: UInt) {
        val data = ubyteArrayOf(
            modelPower.powerLSB(), modelPower.powerMSB(), modelPower.offsetLSB(),
            modelPower.offsetMSB(), 0u, 0u, 0u, 0u
        )
        queueRequest(
            CSXCVRequest(
                CSXCVCommand.SetModelPower,
                channel,
                data
            )
        )
    }

    /**
     * The first step of the LINK/CELESTIAL branch. Its answer queues the model power reads.
     */
    fun getRemoteFirmwareVersionOnChannel(channel: UInt) {
        queueRequest(CSXCVRequest(CSXCVCommand.GetRemoteFirmwareVersion, channel))
    }

    /**
     * Overrides a timer listener method. Each poll is dropped after a single failure, as
     * handleNewResponse shows.
     */
    override fun getBatteryStatusOnChannel(channel: UInt) {
        queueRequest(CSXCVRequest(CSXCVCommand.GetBatteryStatus, channel))
    }

    /**
     * Forgets the unit on this channel: stops battery polling, drops its queued requests, removes
     * it from the connected and connecting sets, clears stashed chain data and cancels the
     * disconnected-scan timer.
     */
    fun disconnectFromFlashUnitOnChannel(channel: UInt) {
        // Stop getting battery status
        getBatteryStatusTimersForChannels[channel]?.cancel()
        getBatteryStatusTimersForChannels.remove(channel)

        // Remove all requests for flash unit from queue
        removeAllRequestsFromQueueForChannel(channel)

        // The connected set is filtered from its current value and posted, so it changes once the
        // main thread applies it.
        connectedFlashUnits.postValue(connectedFlashUnits.value?.filter { it.channel != channel }
            ?.toSet() ?: setOf())

        // Remove all connecting flash units for channel (should only be one)
        connectingFlashUnits = connectingFlashUnits.filter { it.channel != channel }.toMutableSet()

        // Clearing these keeps a later scan of the channel from combining old partial answers with
        // new ones.
        discoveredConfigurationDataForChannels.remove(channel)
        discoveredMaxFlashPowerDataForChannels.remove(channel)
        discoveredMinFlashPowerDataForChannels.remove(channel)
        partialNamesForChannels.remove(channel)

        // The timer is cancelled but left in the map. handleNewResponse replaces it when it makes
        // a new one.
        disconnectedScanTimersForChannels[channel]?.cancel()
    }

    /**
     * Unlike a plain disconnect, this also removes the unit from the discovered set and the
     * firmware-update set.
     */
    fun removeFlashUnitOnChannel(channel: UInt) {
        discoveredFlashUnits.postValue(discoveredFlashUnits.value?.filter { it.channel != channel }
            ?.toMutableSet())
        // The channel is taken from each stored instance ID through CSXCVFlashUnit's ID
        // constructor, and IDs on this channel are removed.
        connectedFlashUnitInstanceIDsNeedingFirmwareUpdatesLiveData.postValue(
            connectedFlashUnitInstanceIDsNeedingFirmwareUpdatesLiveData.value?.filter { CSXCVFlashUnit(it).channel != channel }
                ?.toMutableSet())
        // Runs after the two posts above and finishes the cleanup shared with an ordinary
        // disconnect.
        disconnectFromFlashUnitOnChannel(channel)
    }
}
