/*
 * Declares one method that takes a LaunchActivity to inject into.
 */
package com.evriren.lighting.activities;

public interface LaunchActivity_GeneratedInjector {
  void injectLaunchActivity(LaunchActivity launchActivity);
}
