/*
 * Declares the abstract shape of the app's component tree, one nested class per Hilt component,
 * each listing the injector and entry-point interfaces its generated subclass must provide. The
 * builder entry points fix the parent chain: the application component hands out builders for
 * retained-activity and service components, the retained component builds activity components, and
 * an activity component builds fragment and view components, while a fragment component builds
 * views that belong to a fragment. Each Hilt_ base class reaches its injector by casting
 * generatedComponent() to the matching _GeneratedInjector, so that cast works only for an injector
 * listed on the component of the right level.
 */
package com.evriren.lighting;

import com.evriren.lighting.activities.FlashDetailsActivity_GeneratedInjector;
import com.evriren.lighting.activities.LaunchActivity_GeneratedInjector;
import com.evriren.lighting.activities.PairingActivity_GeneratedInjector;
import com.evriren.lighting.dialog.FirmwareInstructionsDialogFragment_GeneratedInjector;
import com.evriren.lighting.dialog.LostConnectionFlashDialogFragment_GeneratedInjector;
import com.evriren.lighting.dialog.MissingFlashDialogFragment_GeneratedInjector;
import com.evriren.lighting.dialog.NewFeaturesDialogFragment_GeneratedInjector;
import com.evriren.lighting.dialog.NewSetupDialogFragment_GeneratedInjector;
import com.evriren.lighting.dialog.RenameSetupDialogFragment_GeneratedInjector;
import com.evriren.lighting.dialog.SaveOrUpdateSetupDialogFragment_GeneratedInjector;
import com.evriren.lighting.dialog.UpdateDialogFragment_GeneratedInjector;
import com.evriren.lighting.dialog.UpdateHubBeforeFlashUnitDialogFragment_GeneratedInjector;
import com.evriren.lighting.firmware_update.FirmwareUpdateActivity_GeneratedInjector;
import com.evriren.lighting.flash_units.FlashUnitsFragment_GeneratedInjector;
import com.evriren.lighting.fragments.PairingAnimationFragment_GeneratedInjector;
import com.evriren.lighting.fragments.PairingHubNotFoundFragment_GeneratedInjector;
import com.evriren.lighting.fragments.PairingInstructionsFragment_GeneratedInjector;
import com.evriren.lighting.fragments.PairingSelectHubsFragment_GeneratedInjector;
import com.evriren.lighting.fragments.PairingSetFrequencyFragment_GeneratedInjector;
import com.evriren.lighting.fragments.ResourcesFragment_GeneratedInjector;
import com.evriren.lighting.fragments.SettingsFragment_GeneratedInjector;
import com.evriren.lighting.hubs.HubsFragment_GeneratedInjector;
import com.evriren.lighting.navigator.NavigatorActivity_GeneratedInjector;
import com.evriren.lighting.setups.SetupsFragment_GeneratedInjector;
import com.evriren.lighting.services.CSXCVService;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * The component types that Hilt generates for BuffApplication and that the committed
 * DaggerBuffApplication_HiltComponents_ApplicationC implements: each one is the injector of its
 * entry points and the entry point that Hilt's component managers look up.
 */
public final class BuffApplication_HiltComponents {
  /**
   * The constructor is private because the class only groups the nested component types and is
   * never instantiated.
   */
  private BuffApplication_HiltComponents() {
  }

  /**
   * This is the root component. Implementing BuffApplication_GeneratedInjector is what lets
   * Hilt_BuffApplication.onCreate cast its component and inject the application.
   * CSXCVService.CSXCVServiceEntryPoint exposes whatever that interface declares to code that
   * holds the application component. The two builder entry points let Hilt's managers create
   * retained-activity and service components from this one.
   */
  public abstract static class ApplicationC implements BuffApplication_GeneratedInjector,
      CSXCVService.CSXCVServiceEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint {
  }

  /**
   * Sits between the application and each activity component; its
   * ActivityComponentBuilderEntryPoint is how ActivityComponentManager gets a builder for
   * ActivityC.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint {
    /**
     * Hilt uses this builder to create the component; it adds nothing to the base builder, and the
     * same holds for the other nested builders.
     */
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * One activity component type serves all five injectable activities, so each Hilt_ activity's
   * cast to its own _GeneratedInjector succeeds here. An activity whose injector is not in this
   * list would fail that cast with a ClassCastException in inject(). ActivityEntryPoint supplies
   * the factory the activities return from getDefaultViewModelProviderFactory.
   */
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      LaunchActivity_GeneratedInjector,
      PairingActivity_GeneratedInjector,
      FlashDetailsActivity_GeneratedInjector,
      NavigatorActivity_GeneratedInjector,
      FirmwareUpdateActivity_GeneratedInjector {
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Fragments and dialog fragments follow the same pattern: each listed _GeneratedInjector is
   * reached by casting a FragmentC. FragmentEntryPoint supplies fragment view-model factories, and
   * the ViewWithFragment builder entry point gives views inside a fragment a component that is
   * built from this one.
   */
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
        FirmwareInstructionsDialogFragment_GeneratedInjector,
        FlashUnitsFragment_GeneratedInjector,
        HubsFragment_GeneratedInjector,
        LostConnectionFlashDialogFragment_GeneratedInjector,
        MissingFlashDialogFragment_GeneratedInjector,
        NewFeaturesDialogFragment_GeneratedInjector,
        NewSetupDialogFragment_GeneratedInjector,
        PairingAnimationFragment_GeneratedInjector,
        PairingHubNotFoundFragment_GeneratedInjector,
        PairingInstructionsFragment_GeneratedInjector,
        PairingSelectHubsFragment_GeneratedInjector,
        PairingSetFrequencyFragment_GeneratedInjector,
        RenameSetupDialogFragment_GeneratedInjector,
        ResourcesFragment_GeneratedInjector,
        SaveOrUpdateSetupDialogFragment_GeneratedInjector,
        SettingsFragment_GeneratedInjector,
        SetupsFragment_GeneratedInjector,
        UpdateDialogFragment_GeneratedInjector,
        UpdateHubBeforeFlashUnitDialogFragment_GeneratedInjector {
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views attached to an activity; it lists no injectors, so no view type is
   * injected through it.
   */
  public abstract static class ViewC implements ViewComponent {
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Component for views created inside a fragment, built from FragmentC; it also lists no
   * injectors.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent {
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Service component, built from the application component through
   * ServiceComponentBuilderEntryPoint; it lists no injectors, so no service is injected through
   * it.
   */
  public abstract static class ServiceC implements ServiceComponent {
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
