// Stand-in for the Bluetooth LE hub (a device, not rebuilt): a fake peripheral on Robolectric's
// Bluetooth shadows, compiled for the tests and the start command only. The app reaches it
// through the real RxAndroidBle client, unchanged. It advertises as "[PCB]Hub <n>", serves the
// services and characteristics that HubService reads, subscribes to and writes, and does the
// hub's work from its own state: its frequency, test flashes, and the flash units on its
// channels, each answering the CSXCV requests from its own settings.
package hubstandin

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_NOTIFY
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_READ
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_WRITE
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.Context
import android.os.SystemClock
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothManager
import java.util.UUID
import java.util.concurrent.Executors

/** A flash unit on one of the hub's channels, with the settings the CSXCV requests read and set. */
class FakeFlashUnit(
    var name: String,
    val partNumber: Int,
    var remoteFirmwareVersion: IntArray? = null,
    val minimumFlashPower: Int = 10,
    val maximumFlashPower: Int = 100,
    val minimumModelPower: Int = 10,
    val maximumModelPower: Int = 100,
) {
    var configurationLSB = 0b0001_0001
    var configurationMSB = 0
    var flashPower = 50
    var colorTemperature = 5600
    var t1Duration = 0
    var modelPower = 30
    var modelOffset = 0
    var batteryStatus = 2
    /** False while the unit is out of range or its battery is flat: it answers nothing. */
    var isAnswering = true

    companion object {
        const val ANALOG_PART_NUMBER = 127
        const val SMART_PART_NUMBER = 1
    }
}

class FakeHub(val address: String, val number: Int) {
    var frequency = 1
    var batteryLevel = 80
    var batteryState = 1
    var modelNumber = "PCB Hub"
    var serialNumber = "HUB-${1000 + number}"
    /** True while the hub's flash memory fails: OTA control end then answers a failure. */
    var rejectsFirmware = false
    var esp32Version = "1.1.0"
    var f4Version = "1.1.0"
    var status = 0
    var testFlashes = 0
    /** Every CSXCV request the hub has received, in order. */
    val requests = java.util.Collections.synchronizedList(mutableListOf<ByteArray>())
    /** Flash units by channel, 1 to 16. */
    val units = mutableMapOf<Int, FakeFlashUnit>()
    val name = "[PCB]Hub $number"

    private val responder = Executors.newSingleThreadExecutor()
    @Volatile private var tuning = 0
    private var gatt: BluetoothGatt? = null
    private var appCallback: BluetoothGattCallback? = null
    private val characteristics = mutableMapOf<UUID, BluetoothGattCharacteristic>()
    private val services = listOf(
        service(BATTERY_SERVICE, BATTERY_LEVEL_STATE to READ_NOTIFY),
        service(DEVICE_INFORMATION_SERVICE, MODEL_NUMBER to PROPERTY_READ, FIRMWARE_REVISION to READ_NOTIFY,
            SERIAL_NUMBER to PROPERTY_READ),
        service(HUB_CONTROL_SERVICE, FREQUENCY to (READ_NOTIFY or PROPERTY_WRITE), OTA_CONTROL to PROPERTY_WRITE,
            OTA_DATA to PROPERTY_WRITE, HUB_STATUS to READ_NOTIFY, CSXCV_SEND to (PROPERTY_WRITE or PROPERTY_NOTIFY),
            CSXCV_RESPONSE to PROPERTY_NOTIFY, FLASH_UPLOAD to PROPERTY_WRITE, FLASH_STATUS to PROPERTY_NOTIFY,
            TEST_FLASH to PROPERTY_WRITE)
    )

    private val device: BluetoothDevice
        get() = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)

    /** True while a phone holds a connection to the hub that it has not disconnected or closed. */
    val isConnected: Boolean
        get() = gatt?.let { shadowOf(it).isConnected && !shadowOf(it).isClosed } == true

    private fun service(uuid: UUID, vararg chars: Pair<UUID, Int>) =
        BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            chars.forEach { (id, properties) ->
                val characteristic = BluetoothGattCharacteristic(id, properties, 0)
                this@FakeHub.characteristics[id] = characteristic
                addCharacteristic(characteristic)
            }
        }

    /** Puts the hub in range: it advertises and accepts connections. */
    fun putInRange() {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(device).setName(name)
        val nameBytes = name.toByteArray()
        val record = ScanRecord.parseFromBytes(byteArrayOf(2, 1, 6, (nameBytes.size + 1).toByte(), 9) + nameBytes)
        val result = ScanResult(device, 0x13, BluetoothDevice.PHY_LE_1M, ScanResult.PHY_UNUSED, ScanResult.SID_NOT_PRESENT,
            ScanResult.TX_POWER_NOT_PRESENT, -50, 0, record, SystemClock.elapsedRealtimeNanos())
        shadowOf(adapter.bluetoothLeScanner).addScanResult(result)
        shadowOf(device).setGattConnectionInterceptor { gatt -> accept(gatt) }
    }

    private fun accept(gatt: BluetoothGatt) {
        this.gatt = gatt
        val shadow = shadowOf(gatt)
        services.forEach { shadow.addDiscoverableService(it) }
        characteristics.values.filter { it.properties and PROPERTY_NOTIFY != 0 }.forEach { shadow.allowCharacteristicNotification(it) }
        updateValues()
        val app = shadow.gattCallback
        appCallback = app
        shadow.gattCallback = object : BluetoothGattCallback() {
            override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
                if (newState == BluetoothProfile.STATE_DISCONNECTED) forget()
                app.onConnectionStateChange(gatt, status, newState)
            }
            override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = app.onServicesDiscovered(gatt, status)
            // A read is answered after the radio's round trip, not within the request.
            override fun onCharacteristicRead(gatt: BluetoothGatt, ch: BluetoothGattCharacteristic, value: ByteArray, status: Int) =
                responder.execute { Thread.sleep(RADIO_DELAY_MILLIS); app.onCharacteristicRead(gatt, ch, value, status) }
            override fun onCharacteristicWrite(gatt: BluetoothGatt, ch: BluetoothGattCharacteristic, status: Int) {
                app.onCharacteristicWrite(gatt, ch, status)
                received(ch.uuid, ch.value.copyOf())
            }
            override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) = app.onMtuChanged(gatt, mtu, status)
            override fun onDescriptorWrite(gatt: BluetoothGatt, d: android.bluetooth.BluetoothGattDescriptor, status: Int) =
                app.onDescriptorWrite(gatt, d, status)
        }
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        shadowOf(manager).addDevice(BluetoothProfile.GATT, BluetoothProfile.STATE_CONNECTED, device)
        shadow.notifyConnection(address)
    }

    private fun forget() {
        gatt = null
        ShadowBluetoothManager.reset()
    }

    /** The hub goes out of range or is switched off. */
    fun disconnect() {
        val gatt = gatt ?: return
        forget()
        shadowOf(gatt).notifyDisconnection(address)
    }

    private fun updateValues() {
        characteristics[BATTERY_LEVEL_STATE]!!.value = byteArrayOf(batteryLevel.toByte(), batteryState.toByte())
        characteristics[MODEL_NUMBER]!!.value = modelNumber.toByteArray()
        characteristics[FIRMWARE_REVISION]!!.value = "${esp32Version}_$f4Version".toByteArray()
        characteristics[SERIAL_NUMBER]!!.value = serialNumber.toByteArray()
        characteristics[FREQUENCY]!!.value = byteArrayOf(frequency.toByte(), 0)
        characteristics[HUB_STATUS]!!.value = byteArrayOf(status.toByte())
    }

    private fun received(uuid: UUID, value: ByteArray) {
        when (uuid) {
            // The radio retunes: a unit's answer still on its way on the old frequency is lost.
            FREQUENCY -> { frequency = value[0].toInt(); tuning++ }
            TEST_FLASH -> testFlashes++
            CSXCV_SEND -> {
                requests.add(value)
                val tuned = tuning
                responder.execute { Thread.sleep(RADIO_DELAY_MILLIS); if (tuned == tuning) notify(CSXCV_RESPONSE, answer(value)) }
            }
            else -> firmware.received(uuid, value)
        }
        updateValues()
    }

    internal fun notify(uuid: UUID, value: ByteArray) {
        val gatt = gatt ?: return
        val characteristic = characteristics[uuid]!!
        characteristic.value = value
        appCallback?.onCharacteristicChanged(gatt, characteristic, value)
    }

    /** The hub's firmware work: OTA of its own images and uploads to its flash units. */
    internal val firmware = FakeHubFirmware(this)

    /** One 12-byte CSXCV request in, one 12-byte response out: channel, command, 8 bytes, success. */
    private fun answer(request: ByteArray): ByteArray {
        val wireChannel = request[0].toInt() and 0xFF
        val command = request[1].toInt() and 0xFF
        val payload = request.copyOfRange(2, 10)
        val out = ByteArray(8)
        val unit = units[wireChannel + 1]?.takeIf { it.isAnswering }
        val ok = when {
            wireChannel == 0xFF -> true
            unit == null -> false
            else -> unit.handle(command, payload, out)
        }
        return byteArrayOf(request[0], request[1]) + out + byteArrayOf(if (ok) 1 else 0, request[11])
    }

    private fun FakeFlashUnit.handle(command: Int, payload: ByteArray, out: ByteArray): Boolean {
        fun put(index: Int, value: Int) { out[index] = value.toByte(); out[index + 1] = (value shr 8).toByte() }
        fun get(index: Int) = (payload[index].toInt() and 0xFF) or (payload[index + 1].toInt() shl 8)
        val smart = partNumber != FakeFlashUnit.ANALOG_PART_NUMBER
        when (command) {
            GET_CONFIGURATION -> { out[0] = configurationLSB.toByte(); out[1] = configurationMSB.toByte(); out[2] = partNumber.toByte() }
            SET_CONFIGURATION -> { configurationLSB = payload[0].toInt() and 0xFF; configurationMSB = payload[1].toInt() and 0xFF }
            GET_MODEL_POWER -> { put(0, modelPower); put(2, modelOffset) }
            SET_MODEL_POWER -> { modelPower = get(0); modelOffset = get(2) }
            GET_FLASH_POWER -> { put(0, flashPower); put(2, colorTemperature); put(4, t1Duration) }
            SET_FLASH_POWER -> { flashPower = get(0); colorTemperature = get(2); t1Duration = get(4) }
            GET_MIN_FLASH_POWER -> if (smart) put(0, minimumFlashPower) else return false
            GET_MAX_FLASH_POWER -> if (smart) put(0, maximumFlashPower) else return false
            GET_MIN_MODEL_POWER -> if (smart) put(0, minimumModelPower) else return false
            GET_MAX_MODEL_POWER -> if (smart) put(0, maximumModelPower) else return false
            GET_MODEL_NAME_TEXT -> {
                if (!smart) return false
                val offset = payload[0].toInt() and 0xFF
                val text = (name + "\u0000").toByteArray(Charsets.US_ASCII)
                out[0] = payload[0]
                for (i in 1..7) out[i] = text.getOrElse(offset + i - 1) { 0 }
            }
            GET_BATTERY_STATUS -> out[0] = batteryStatus.toByte()
            GET_REMOTE_FIRMWARE_VERSION -> {
                val version = remoteFirmwareVersion ?: return false
                version.forEachIndexed { i, part -> out[i] = part.toByte() }
            }
            else -> return false
        }
        return true
    }

    companion object {
        private const val READ_NOTIFY = PROPERTY_READ or PROPERTY_NOTIFY
        private const val RADIO_DELAY_MILLIS = 20L
        private const val GET_CONFIGURATION = 2
        private const val SET_CONFIGURATION = 3
        private const val GET_MODEL_POWER = 4
        private const val SET_MODEL_POWER = 5
        private const val GET_FLASH_POWER = 6
        private const val SET_FLASH_POWER = 7
        private const val GET_MIN_FLASH_POWER = 16
        private const val GET_MAX_FLASH_POWER = 17
        private const val GET_MODEL_NAME_TEXT = 18
        private const val GET_MIN_MODEL_POWER = 20
        private const val GET_MAX_MODEL_POWER = 21
        private const val GET_BATTERY_STATUS = 33
        private const val GET_REMOTE_FIRMWARE_VERSION = 51

        val BATTERY_SERVICE: UUID = UUID.fromString("0000180F-0000-1000-8000-00805f9b34fb")
        val BATTERY_LEVEL_STATE: UUID = UUID.fromString("00002A1B-0000-1000-8000-00805f9b34fb")
        val DEVICE_INFORMATION_SERVICE: UUID = UUID.fromString("0000180A-0000-1000-8000-00805f9b34fb")
        val MODEL_NUMBER: UUID = UUID.fromString("00002A24-0000-1000-8000-00805f9b34fb")
        val FIRMWARE_REVISION: UUID = UUID.fromString("00002A26-0000-1000-8000-00805f9b34fb")
        val SERIAL_NUMBER: UUID = UUID.fromString("00002A25-0000-1000-8000-00805f9b34fb")
        val HUB_CONTROL_SERVICE: UUID = UUID.fromString("00000000-daf0-451f-985b-2380fcbe3dc9")
        val FREQUENCY: UUID = UUID.fromString("00000000-4c77-451f-985b-2380fcbe3dc9")
        val OTA_CONTROL: UUID = UUID.fromString("00010000-4c77-451f-985b-2380fcbe3dc9")
        val OTA_DATA: UUID = UUID.fromString("00020000-4c77-451f-985b-2380fcbe3dc9")
        val HUB_STATUS: UUID = UUID.fromString("01000000-4c77-451f-985b-2380fcbe3dc9")
        val CSXCV_SEND: UUID = UUID.fromString("02000000-4c77-451f-985b-2380fcbe3dc9")
        val CSXCV_RESPONSE: UUID = UUID.fromString("05000000-4c77-451f-985b-2380fcbe3dc9")
        val FLASH_UPLOAD: UUID = UUID.fromString("03000000-4c77-451f-985b-2380fcbe3dc9")
        val FLASH_STATUS: UUID = UUID.fromString("04000000-4c77-451f-985b-2380fcbe3dc9")
        val TEST_FLASH: UUID = UUID.fromString("06000000-4c77-451f-985b-2380fcbe3dc9")
    }
}
