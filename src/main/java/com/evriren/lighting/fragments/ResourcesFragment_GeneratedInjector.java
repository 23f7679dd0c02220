/*
 * Declares the one method that performs member injection into a ResourcesFragment.
 */
package com.evriren.lighting.fragments;

public interface ResourcesFragment_GeneratedInjector {
  void injectResourcesFragment(ResourcesFragment resourcesFragment);
}
