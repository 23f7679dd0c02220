/*
 * Declares one method that takes a PairingActivity to inject into.
 */
package com.evriren.lighting.activities;

public interface PairingActivity_GeneratedInjector {
  void injectPairingActivity(PairingActivity pairingActivity);
}
