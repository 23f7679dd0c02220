/*
 * Declares the one method that performs member injection into a PairingAnimationFragment.
 */
package com.evriren.lighting.fragments;

public interface PairingAnimationFragment_GeneratedInjector {
  void injectPairingAnimationFragment(PairingAnimationFragment pairingAnimationFragment);
}
