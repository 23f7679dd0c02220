/*
 * Declares the single hook through which an injector fills a NavigatorActivity's fields.
 */
package com.evriren.lighting.navigator;

public interface NavigatorActivity_GeneratedInjector {
  void injectNavigatorActivity(NavigatorActivity navigatorActivity);
}
