/*
 * Declares the one method a component uses to inject a FirmwareInstructionsDialogFragment.
 */
package com.evriren.lighting.dialog;

public interface FirmwareInstructionsDialogFragment_GeneratedInjector {
  void injectFirmwareInstructionsDialogFragment(
      FirmwareInstructionsDialogFragment firmwareInstructionsDialogFragment);
}
