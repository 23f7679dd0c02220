/*
 * Single-method contract for injecting members into a NewSetupDialogFragment.
 */
package com.evriren.lighting.dialog;

public interface NewSetupDialogFragment_GeneratedInjector {
  void injectNewSetupDialogFragment(NewSetupDialogFragment newSetupDialogFragment);
}
