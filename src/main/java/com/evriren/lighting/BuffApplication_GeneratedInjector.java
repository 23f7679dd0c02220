/*
 * Declares the one call the application component uses to inject BuffApplication.
 */
package com.evriren.lighting;

public interface BuffApplication_GeneratedInjector {
  void injectBuffApplication(BuffApplication buffApplication);
}
