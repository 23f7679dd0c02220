/*
 * Declares the one method that performs member injection into a PairingHubNotFoundFragment.
 */
package com.evriren.lighting.fragments;

public interface PairingHubNotFoundFragment_GeneratedInjector {
  void injectPairingHubNotFoundFragment(PairingHubNotFoundFragment pairingHubNotFoundFragment);
}
