/*
 * Declares the one method that performs member injection into a PairingSetFrequencyFragment.
 */
package com.evriren.lighting.fragments;

public interface PairingSetFrequencyFragment_GeneratedInjector {
  void injectPairingSetFrequencyFragment(
      PairingSetFrequencyFragment pairingSetFrequencyFragment);
}
