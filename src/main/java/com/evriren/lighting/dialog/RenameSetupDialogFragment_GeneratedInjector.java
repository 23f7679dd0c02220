/*
 * Single-method contract for injecting members into a RenameSetupDialogFragment.
 */
package com.evriren.lighting.dialog;

public interface RenameSetupDialogFragment_GeneratedInjector {
  void injectRenameSetupDialogFragment(RenameSetupDialogFragment renameSetupDialogFragment);
}
