/*
 * Base for ResourcesFragment that hooks it into Hilt on top of BaseFragment. onAttach calls
 * inject, which fetches the fragment's component from a FragmentComponentManager built on first
 * use and injects the fragment once. The default view-model factory is Hilt's for this fragment,
 * else the superclass default.
 */
package com.evriren.lighting.fragments;

import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.evriren.lighting.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * What Hilt generates for the @AndroidEntryPoint ResourcesFragment: it injects the fragment from its
 * component in onAttach, and gives the component's view-model factory.
 */
public abstract class Hilt_ResourcesFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  /**
   * Created on demand by componentManager(); volatile so threads that skip the lock still see the
   * finished manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Turned on before the injector call, so reattaching this instance does not inject again.
   */
  private boolean injected = false;

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // After super.onAttach, so the fragment has its host when its component is first asked for.
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ResourcesFragment_GeneratedInjector) generatedComponent()).injectResourcesFragment(UnsafeCasts.<ResourcesFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
    return factory != null ? factory : super.getDefaultViewModelProviderFactory();
  }
}
