/*
 * Single-method contract for injecting members into a NewFeaturesDialogFragment.
 */
package com.evriren.lighting.dialog;

public interface NewFeaturesDialogFragment_GeneratedInjector {
  void injectNewFeaturesDialogFragment(NewFeaturesDialogFragment newFeaturesDialogFragment);
}
