/*
 * Declares the one method that performs member injection into a SettingsFragment.
 */
package com.evriren.lighting.fragments;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
