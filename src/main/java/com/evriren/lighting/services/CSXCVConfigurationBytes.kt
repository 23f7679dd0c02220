/*
 * Names the positions 0 to 5 of the bytes in a configuration message.
 */
package com.evriren.lighting.services

enum class CSXCVConfigurationBytes(val byteNumber: Int) {
    ConfigurationLSB(0),
    ConfigurationMSB(1),
    PartNumber(2),
    FirmwareVersion(3),
    RemoteChargeControl(4),
    ChargeControlEnabled(5)
}
