/*
 * Declares the hook through which FlashUnitsFragment receives its injected services and
 * repositories.
 */
package com.evriren.lighting.flash_units;

public interface FlashUnitsFragment_GeneratedInjector {
  void injectFlashUnitsFragment(FlashUnitsFragment flashUnitsFragment);
}
