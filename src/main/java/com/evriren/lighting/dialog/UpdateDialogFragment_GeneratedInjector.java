/*
 * Single-method contract for injecting members into an UpdateDialogFragment.
 */
package com.evriren.lighting.dialog;

public interface UpdateDialogFragment_GeneratedInjector {
  void injectUpdateDialogFragment(UpdateDialogFragment updateDialogFragment);
}
