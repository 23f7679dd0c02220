/*
 * Declares the one method a component implements to inject a SetupsFragment.
 */
package com.evriren.lighting.setups;

public interface SetupsFragment_GeneratedInjector {
  void injectSetupsFragment(SetupsFragment setupsFragment);
}
