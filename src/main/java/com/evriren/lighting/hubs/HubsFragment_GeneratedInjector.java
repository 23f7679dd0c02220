/*
 * Declares the one method that performs member injection into a HubsFragment.
 */
package com.evriren.lighting.hubs;

public interface HubsFragment_GeneratedInjector {
  void injectHubsFragment(HubsFragment hubsFragment);
}
