/*
 * Declares the one method that performs member injection into a PairingSelectHubsFragment.
 */
package com.evriren.lighting.fragments;

public interface PairingSelectHubsFragment_GeneratedInjector {
  void injectPairingSelectHubsFragment(PairingSelectHubsFragment pairingSelectHubsFragment);
}
