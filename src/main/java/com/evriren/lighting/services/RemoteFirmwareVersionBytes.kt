/*
 * Gives each firmware version part its byte number: major 0, minor 1, patch 2.
 */
package com.evriren.lighting.services

enum class RemoteFirmwareVersionBytes(val byteNumber: Int) {
    Major(0),
    Minor(1),
    Patch(2)
}
