/*
 * Declares the hook through which FirmwareUpdateActivity receives its injected service fields.
 */
package com.evriren.lighting.firmware_update;

public interface FirmwareUpdateActivity_GeneratedInjector {
  void injectFirmwareUpdateActivity(FirmwareUpdateActivity firmwareUpdateActivity);
}
