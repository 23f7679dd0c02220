/*
 * Declares the one method a component uses to inject an UpdateHubBeforeFlashUnitDialogFragment.
 */
package com.evriren.lighting.dialog;

public interface UpdateHubBeforeFlashUnitDialogFragment_GeneratedInjector {
  void injectUpdateHubBeforeFlashUnitDialogFragment(
      UpdateHubBeforeFlashUnitDialogFragment updateHubBeforeFlashUnitDialogFragment);
}
