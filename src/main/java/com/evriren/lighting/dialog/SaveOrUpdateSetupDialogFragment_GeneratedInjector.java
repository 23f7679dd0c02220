/*
 * Single-method contract for injecting members into a SaveOrUpdateSetupDialogFragment.
 */
package com.evriren.lighting.dialog;

public interface SaveOrUpdateSetupDialogFragment_GeneratedInjector {
  void injectSaveOrUpdateSetupDialogFragment(
      SaveOrUpdateSetupDialogFragment saveOrUpdateSetupDialogFragment);
}
