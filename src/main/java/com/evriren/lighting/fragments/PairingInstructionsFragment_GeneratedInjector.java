/*
 * Declares the one method that performs member injection into a PairingInstructionsFragment.
 */
package com.evriren.lighting.fragments;

public interface PairingInstructionsFragment_GeneratedInjector {
  void injectPairingInstructionsFragment(
      PairingInstructionsFragment pairingInstructionsFragment);
}
