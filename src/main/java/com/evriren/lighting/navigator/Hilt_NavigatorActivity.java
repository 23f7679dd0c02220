/*
 * Base class for NavigatorActivity that sets up its dependency injection and view-model factory.
 * onCreate calls inject, which lazily builds one ActivityComponentManager per activity, asks it
 * for the component, casts that to NavigatorActivity_GeneratedInjector and injects this instance
 * as a NavigatorActivity. The three fields are shared only by these methods: the manager, the lock
 * guarding its creation, and the once-only injection flag.
 */
package com.evriren.lighting.navigator;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.evriren.lighting.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * What Hilt generates for the @AndroidEntryPoint NavigatorActivity: it injects the activity from its
 * component before super.onCreate, and gives the component's view-model factory.
 */
public abstract class Hilt_NavigatorActivity extends BaseActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the double-checked locking in componentManager lets other threads see a fully
   * built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @CallSuper
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection comes first so injected fields are already set when BaseActivity's onCreate and
    // anything it starts read them.
    inject();
    super.onCreate(savedInstanceState);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Second check inside the lock stops two threads that both saw null from each building a
        // manager.
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a failed injection is not retried by a later call.
      injected = true;
      ((NavigatorActivity_GeneratedInjector) generatedComponent()).injectNavigatorActivity(UnsafeCasts.<NavigatorActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
    // A null factory falls back to BaseActivity's default.
    return factory != null ? factory : super.getDefaultViewModelProviderFactory();
  }
}
