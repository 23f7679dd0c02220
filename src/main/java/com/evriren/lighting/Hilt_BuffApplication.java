/*
 * Creates the application's root component lazily and injects BuffApplication's fields at the
 * start of onCreate, before the platform Application's own onCreate runs.
 */
package com.evriren.lighting;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * What Hilt generates for the @HiltAndroidApp BuffApplication: it builds the application's
 * component from ApplicationContextModule and injects the application in onCreate.
 */
public abstract class Hilt_BuffApplication extends Application implements GeneratedComponentManager<Object> {
  /**
   * The supplier runs only when the manager first needs the component, and passes this application
   * to ApplicationContextModule as the context source.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> DaggerBuffApplication_HiltComponents_ApplicationC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_BuffApplication.this))
          .build());

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  /**
   * Subclasses must call super.onCreate(), and their injected fields are set only once that call
   * reaches this method.
   */
  @CallSuper
  @Override
  public void onCreate() {
    ((BuffApplication_GeneratedInjector) generatedComponent()).injectBuffApplication(UnsafeCasts.<BuffApplication>unsafeCast(this));
    super.onCreate();
  }
}
