/*
 * Single-method contract for injecting members into a MissingFlashDialogFragment.
 */
package com.evriren.lighting.dialog;

public interface MissingFlashDialogFragment_GeneratedInjector {
  void injectMissingFlashDialogFragment(MissingFlashDialogFragment missingFlashDialogFragment);
}
