// Part of the hub stand-in (see FakeHub.kt): the hub's firmware work. OTA control begin answers
// hub status "ready", OTA data is collected, and OTA control end installs the image and answers
// the ESP32 or F4 end status, after which the hub reports the firmware version that the image
// carries. Flash-unit uploads through the upload-and-control characteristic are answered on the
// flash-status characteristic, and the unit then reports the uploaded version. An empty image
// fails, as does every image while the hub rejects firmware. Images carry their device and
// version on their first line, as in stubs/storage.
package hubstandin

import java.io.ByteArrayOutputStream
import java.util.UUID
import java.util.concurrent.Executors

class FakeHubFirmware internal constructor(private val hub: FakeHub) {
    private val notifier = Executors.newSingleThreadExecutor()
    private val image = ByteArrayOutputStream()
    private var uploadChannel = 0

    internal fun received(uuid: UUID, value: ByteArray) {
        when (uuid) {
            FakeHub.OTA_CONTROL -> otaControl(target = value[0].toInt(), mode = value[1].toInt())
            FakeHub.OTA_DATA -> image.write(value)
            FakeHub.FLASH_UPLOAD -> upload(value)
        }
    }

    private fun otaControl(target: Int, mode: Int) {
        if (mode == OTA_BEGIN) {
            image.reset()
            status(FakeHub.HUB_STATUS, OTA_READY)
            return
        }
        val version = versionOf(image.toByteArray())
        if (version == null || hub.rejectsFirmware) {
            status(FakeHub.HUB_STATUS, OTA_END_FAILED)
            return
        }
        if (target == ESP_32) hub.esp32Version = version else hub.f4Version = version
        status(FakeHub.HUB_STATUS, if (target == ESP_32) ESP_32_OTA_END_SUCCESSFUL else F4_OTA_END_SUCCESSFUL)
        // After its restart the hub reports the firmware it now runs.
        notifier.execute { hub.notify(FakeHub.FIRMWARE_REVISION, "${hub.esp32Version}_${hub.f4Version}".toByteArray()) }
    }

    private fun upload(value: ByteArray) {
        when (value[0].toInt()) {
            UPLOAD_BEGIN -> {
                uploadChannel = value[5].toInt() + 1
                image.reset()
                val unit = hub.units[uploadChannel]
                status(FakeHub.FLASH_STATUS, if (unit?.isAnswering == true) UPLOAD_BEGIN_SUCCESSFUL else UPLOAD_BEGIN_FAILED)
            }
            UPLOAD_WRITE -> {
                image.write(value, 1, value.size - 1)
                status(FakeHub.FLASH_STATUS, UPLOAD_WRITE_SUCCESSFUL)
            }
            UPLOAD_END -> {
                val version = versionOf(image.toByteArray())?.split(".")?.map { it.toInt() }
                val unit = hub.units[uploadChannel]
                if (version == null || unit == null) {
                    status(FakeHub.FLASH_STATUS, UPLOAD_END_FAILED)
                } else {
                    unit.remoteFirmwareVersion = version.toIntArray()
                    status(FakeHub.FLASH_STATUS, UPLOAD_END_SUCCESSFUL)
                }
            }
        }
    }

    private fun status(uuid: UUID, value: Int) = notifier.execute { hub.notify(uuid, byteArrayOf(value.toByte())) }

    /** The last word of the image's first line, or null for an empty image. */
    private fun versionOf(bytes: ByteArray): String? =
        String(bytes).lineSequence().firstOrNull()?.trim()?.split(" ")?.lastOrNull()?.takeIf { it.isNotEmpty() }

    private companion object {
        const val ESP_32 = 0
        const val OTA_BEGIN = 0
        const val OTA_READY = 1
        const val OTA_END_FAILED = 4
        const val ESP_32_OTA_END_SUCCESSFUL = 6
        const val F4_OTA_END_SUCCESSFUL = 7
        const val UPLOAD_BEGIN = 0
        const val UPLOAD_WRITE = 1
        const val UPLOAD_END = 2
        const val UPLOAD_BEGIN_SUCCESSFUL = 1
        const val UPLOAD_BEGIN_FAILED = 2
        const val UPLOAD_END_SUCCESSFUL = 3
        const val UPLOAD_END_FAILED = 4
        const val UPLOAD_WRITE_SUCCESSFUL = 6
    }
}
