/*
 * Declares one method that takes a FlashDetailsActivity to inject into.
 */
package com.evriren.lighting.activities;

public interface FlashDetailsActivity_GeneratedInjector {
  void injectFlashDetailsActivity(FlashDetailsActivity flashDetailsActivity);
}
