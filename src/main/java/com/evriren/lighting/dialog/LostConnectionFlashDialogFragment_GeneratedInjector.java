/*
 * Declares the one method a component uses to inject a LostConnectionFlashDialogFragment.
 */
package com.evriren.lighting.dialog;

public interface LostConnectionFlashDialogFragment_GeneratedInjector {
  void injectLostConnectionFlashDialogFragment(
      LostConnectionFlashDialogFragment lostConnectionFlashDialogFragment);
}
