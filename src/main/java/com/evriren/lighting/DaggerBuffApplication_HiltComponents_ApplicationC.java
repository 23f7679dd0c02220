/*
 * Wires the app's object graph with Dagger and Hilt. An application-wide component lazily builds
 * one shared instance each of the database, four repositories and five services. Nested components
 * for retained activities, activities, fragments, views and services reuse those instances when
 * they inject Android classes. Each singleton sits in a volatile field that starts as a
 * MemoizedSentinel and is filled under double-checked locking on first request, so nothing is
 * built until an injection or accessor asks for it. Provider fields wrap a SwitchingProvider whose
 * integer id picks the accessor to call, which defers lookups and lets SetupService be built
 * before HubService exists. The builder must receive an ApplicationContextModule before build().
 */
package com.evriren.lighting;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.evriren.lighting.activities.FlashDetailsActivity;
import com.evriren.lighting.activities.FlashDetailsActivity_MembersInjector;
import com.evriren.lighting.activities.LaunchActivity;
import com.evriren.lighting.activities.LaunchActivity_MembersInjector;
import com.evriren.lighting.activities.PairingActivity;
import com.evriren.lighting.activities.PairingActivity_MembersInjector;
import com.evriren.lighting.data.AppDatabase;
import com.evriren.lighting.di.AppModule;
import com.evriren.lighting.di.AppModule_ProvideAppDatabaseFactory;
import com.evriren.lighting.di.AppModule_ProvideHubFlashUnitRepositoryFactory;
import com.evriren.lighting.di.AppModule_ProvideHubRepositoryFactory;
import com.evriren.lighting.di.AppModule_ProvideSetupFlashUnitRepositoryFactory;
import com.evriren.lighting.di.AppModule_ProvideSetupRepositoryFactory;
import com.evriren.lighting.dialog.BaseDialogFragment_MembersInjector;
import com.evriren.lighting.dialog.DisconnectedFlashUnitDialogFragment_MembersInjector;
import com.evriren.lighting.dialog.FirmwareInstructionsDialogFragment;
import com.evriren.lighting.dialog.LostConnectionFlashDialogFragment;
import com.evriren.lighting.dialog.MissingFlashDialogFragment;
import com.evriren.lighting.dialog.NewFeaturesDialogFragment;
import com.evriren.lighting.dialog.NewFeaturesDialogFragment_MembersInjector;
import com.evriren.lighting.dialog.NewSetupDialogFragment;
import com.evriren.lighting.dialog.NewSetupDialogFragment_MembersInjector;
import com.evriren.lighting.dialog.RenameSetupDialogFragment;
import com.evriren.lighting.dialog.RenameSetupDialogFragment_MembersInjector;
import com.evriren.lighting.dialog.SaveOrUpdateSetupDialogFragment;
import com.evriren.lighting.dialog.SaveOrUpdateSetupDialogFragment_MembersInjector;
import com.evriren.lighting.dialog.UpdateDialogFragment;
import com.evriren.lighting.dialog.UpdateHubBeforeFlashUnitDialogFragment;
import com.evriren.lighting.firmware_update.FirmwareUpdateActivity;
import com.evriren.lighting.firmware_update.FirmwareUpdateActivity_MembersInjector;
import com.evriren.lighting.firmware_update.FirmwareUpdateViewModel_AssistedFactory;
import com.evriren.lighting.firmware_update.FirmwareUpdateViewModel_AssistedFactory_Factory;
import com.evriren.lighting.flash_units.FlashUnitsFragment;
import com.evriren.lighting.flash_units.FlashUnitsFragment_MembersInjector;
import com.evriren.lighting.flash_units.FlashUnitsViewModel_AssistedFactory;
import com.evriren.lighting.flash_units.FlashUnitsViewModel_AssistedFactory_Factory;
import com.evriren.lighting.fragments.PairingAnimationFragment;
import com.evriren.lighting.fragments.PairingHubNotFoundFragment;
import com.evriren.lighting.fragments.PairingInstructionsFragment;
import com.evriren.lighting.fragments.PairingSelectHubsFragment;
import com.evriren.lighting.fragments.PairingSelectHubsFragment_MembersInjector;
import com.evriren.lighting.fragments.PairingSetFrequencyFragment;
import com.evriren.lighting.fragments.PairingSetFrequencyFragment_MembersInjector;
import com.evriren.lighting.fragments.ResourcesFragment;
import com.evriren.lighting.fragments.SettingsFragment;
import com.evriren.lighting.fragments.SettingsFragment_MembersInjector;
import com.evriren.lighting.hubs.HubsFragment;
import com.evriren.lighting.hubs.HubsFragment_MembersInjector;
import com.evriren.lighting.hubs.HubsViewModel_AssistedFactory;
import com.evriren.lighting.hubs.HubsViewModel_AssistedFactory_Factory;
import com.evriren.lighting.model.HubFlashUnitRepository;
import com.evriren.lighting.model.HubRepository;
import com.evriren.lighting.model.SetupFlashUnitRepository;
import com.evriren.lighting.model.SetupRepository;
import com.evriren.lighting.navigator.NavigatorActivity;
import com.evriren.lighting.navigator.NavigatorActivity_MembersInjector;
import com.evriren.lighting.navigator.NavigatorViewModel_AssistedFactory;
import com.evriren.lighting.navigator.NavigatorViewModel_AssistedFactory_Factory;
import com.evriren.lighting.services.AnalyticsService;
import com.evriren.lighting.services.FirmwareService;
import com.evriren.lighting.services.FirmwareService_Factory;
import com.evriren.lighting.services.FirmwareService_MembersInjector;
import com.evriren.lighting.services.HubService;
import com.evriren.lighting.services.SetupService;
import com.evriren.lighting.services.SharedPreferencesService;
import com.evriren.lighting.setups.SetupsFragment;
import com.evriren.lighting.setups.SetupsFragment_MembersInjector;
import com.evriren.lighting.setups.SetupsViewModel_AssistedFactory;
import com.evriren.lighting.setups.SetupsViewModel_AssistedFactory_Factory;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Application-scoped component. Each singleton accessor returns the same object for the life of
 * one instance of this class, and every nested component reaches those objects through the
 * enclosing instance.
 */
public final class DaggerBuffApplication_HiltComponents_ApplicationC extends BuffApplication_HiltComponents.ApplicationC {
  /**
   * Supplies the application Context to the database, SharedPreferencesService and HubService, and
   * the Application to both ViewModel factories. It is set once by Builder.build(), which has
   * already rejected null, and is never reassigned.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * Holds a MemoizedSentinel until getAppDatabase() first runs, then the AppDatabase. Volatile
   * means a thread that reads the replaced value also sees the fully built object. Every Object
   * field below follows the same sentinel-then-value pattern with its own accessor.
   */
  private volatile Object appDatabase = new MemoizedSentinel();

  private volatile Object hubRepository = new MemoizedSentinel();

  private volatile Object setupFlashUnitRepository = new MemoizedSentinel();

  private volatile Object hubService = new MemoizedSentinel();

  private volatile Object hubFlashUnitRepository = new MemoizedSentinel();

  /**
   * Null until first requested, then a SwitchingProvider with id 0 that resolves to hubService().
   * It goes to SetupService and to several ViewModel assisted factories, so they can fetch
   * HubService later instead of needing it when they are built.
   */
  private volatile Provider<HubService> hubServiceProvider;

  private volatile Object sharedPreferencesService = new MemoizedSentinel();

  private volatile Object firmwareService = new MemoizedSentinel();

  private volatile Object setupRepository = new MemoizedSentinel();

  private volatile Object setupService = new MemoizedSentinel();

  /**
   * Provider fields like this one hold only an id and no instance. They are created without
   * locking and without building the object they point to.
   */
  private volatile Provider<AnalyticsService> analyticsServiceProvider;

  private volatile Object analyticsService = new MemoizedSentinel();

  private volatile Provider<SetupService> setupServiceProvider;

  private volatile Provider<HubRepository> provideHubRepositoryProvider;

  private volatile Provider<SetupRepository> provideSetupRepositoryProvider;

  private volatile Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  /**
   * Private, so instances come only from Builder.build(). No singleton is created here; the first
   * accessor call does that.
   */
  private DaggerBuffApplication_HiltComponents_ApplicationC(
      ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
  }

  /**
   * Start here to create the component: call applicationContextModule(...), then build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Lazy init with two checks. An unlocked first read skips locking once the value exists.
   * Otherwise the method locks on the sentinel object itself and rereads, in case another thread
   * finished meanwhile, then builds the database from the application Context and stores it. Two
   * threads racing on the first call lock the same sentinel, so only one database is created.
   */
  private AppDatabase getAppDatabase() {
    Object local = appDatabase;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = appDatabase;
        if (local instanceof MemoizedSentinel) {
          local = AppModule_ProvideAppDatabaseFactory.provideAppDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          // DoubleCheck.reentrantCheck returns the new object while the field still holds the
          // sentinel. It throws if a recursive call during construction already stored a different
          // object, which would mean two instances of one singleton.
          appDatabase = DoubleCheck.reentrantCheck(appDatabase, local);
        }
      }
    }
    return (AppDatabase) local;
  }

  /**
   * Calls getAppDatabase() while holding this field's lock, so the first hub repository request
   * also creates the database; the database's own sentinel lock is taken nested inside this one.
   */
  private HubRepository getHubRepository() {
    Object local = hubRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = hubRepository;
        if (local instanceof MemoizedSentinel) {
          local = AppModule_ProvideHubRepositoryFactory.provideHubRepository(getAppDatabase());
          hubRepository = DoubleCheck.reentrantCheck(hubRepository, local);
        }
      }
    }
    return (HubRepository) local;
  }

  /**
   * Same lazy pattern, backed by the same AppDatabase, so all four repositories share one database
   * instance.
   */
  private SetupFlashUnitRepository getSetupFlashUnitRepository() {
    Object local = setupFlashUnitRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = setupFlashUnitRepository;
        if (local instanceof MemoizedSentinel) {
          local = AppModule_ProvideSetupFlashUnitRepositoryFactory.provideSetupFlashUnitRepository(getAppDatabase());
          setupFlashUnitRepository = DoubleCheck.reentrantCheck(setupFlashUnitRepository, local);
        }
      }
    }
    return (SetupFlashUnitRepository) local;
  }

  /**
   * Built directly from the application Context instead of through an AppModule factory. It is
   * shared by FirmwareService, SetupService, several activities and fragments, and the provider
   * with id 5.
   */
  private SharedPreferencesService getSharedPreferencesService() {
    Object local = sharedPreferencesService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = sharedPreferencesService;
        if (local instanceof MemoizedSentinel) {
          local = new SharedPreferencesService(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          sharedPreferencesService = DoubleCheck.reentrantCheck(sharedPreferencesService, local);
        }
      }
    }
    return (SharedPreferencesService) local;
  }

  /**
   * Same lazy pattern as the other repositories; it is also reachable through the provider with id
   * 4 for the setups ViewModel factory.
   */
  private SetupRepository getSetupRepository() {
    Object local = setupRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = setupRepository;
        if (local instanceof MemoizedSentinel) {
          local = AppModule_ProvideSetupRepositoryFactory.provideSetupRepository(getAppDatabase());
          setupRepository = DoubleCheck.reentrantCheck(setupRepository, local);
        }
      }
    }
    return (SetupRepository) local;
  }

  /**
   * Creation without a lock: two threads may each create a SwitchingProvider(0) and one overwrites
   * the other. Both call the same memoized hubService(), so callers still get one HubService. The
   * id must stay 0 to match the case in the outer SwitchingProvider.
   */
  private Provider<HubService> getHubServiceProvider() {
    Provider localProvider = hubServiceProvider;
    if (localProvider == null) {
      localProvider = new SwitchingProvider<>(0);
      hubServiceProvider = (Provider) localProvider;
    }
    return (Provider) localProvider;
  }

  /**
   * Id 1 maps to analyticsService() in the outer switch. Among the shown code, only the firmware
   * update ViewModel factory uses this provider.
   */
  private Provider<AnalyticsService> getAnalyticsServiceProvider() {
    Provider localProvider = analyticsServiceProvider;
    if (localProvider == null) {
      localProvider = new SwitchingProvider<>(1);
      analyticsServiceProvider = (Provider) localProvider;
    }
    return (Provider) localProvider;
  }

  /**
   * Id 2 maps to setupService(); the flash units ViewModel factory takes this provider.
   */
  private Provider<SetupService> getSetupServiceProvider() {
    Provider localProvider = setupServiceProvider;
    if (localProvider == null) {
      localProvider = new SwitchingProvider<>(2);
      setupServiceProvider = (Provider) localProvider;
    }
    return (Provider) localProvider;
  }

  /**
   * Id 3 maps to getHubRepository() in the outer switch. The inner SwitchingProvider inside
   * ActivityCImpl also uses ids 0 to 4, but with different meanings. The two switches are separate
   * classes, so check which one a new id belongs to.
   */
  private Provider<HubRepository> getHubRepositoryProvider() {
    Provider localProvider = provideHubRepositoryProvider;
    if (localProvider == null) {
      localProvider = new SwitchingProvider<>(3);
      provideHubRepositoryProvider = (Provider) localProvider;
    }
    return (Provider) localProvider;
  }

  /**
   * Id 4 maps to getSetupRepository(); the setups ViewModel factory takes this provider.
   */
  private Provider<SetupRepository> getSetupRepositoryProvider() {
    Provider localProvider = provideSetupRepositoryProvider;
    if (localProvider == null) {
      localProvider = new SwitchingProvider<>(4);
      provideSetupRepositoryProvider = (Provider) localProvider;
    }
    return (Provider) localProvider;
  }

  /**
   * Id 5 maps to getSharedPreferencesService(); the setups ViewModel factory takes this provider.
   */
  private Provider<SharedPreferencesService> getSharedPreferencesServiceProvider() {
    Provider localProvider = sharedPreferencesServiceProvider;
    if (localProvider == null) {
      localProvider = new SwitchingProvider<>(5);
      sharedPreferencesServiceProvider = (Provider) localProvider;
    }
    return (Provider) localProvider;
  }

  /**
   * Because the helper asks for hubService(), injecting the application builds HubService and all
   * it depends on. That means the database, three repositories, FirmwareService,
   * SharedPreferencesService, AnalyticsService and SetupService all exist once this returns.
   */
  @Override
  public void injectBuffApplication(BuffApplication buffApplication) {
    injectBuffApplication2(buffApplication);
  }

  /**
   * Builds HubService on first use from seven arguments, evaluated left to right: Context, hub
   * repository, hub flash unit repository, setup flash unit repository, FirmwareService,
   * AnalyticsService and SetupService. Each accessor takes its own lock while this one is held.
   * SetupService receives a Provider for HubService instead of a call to hubService(), so this
   * accessor does not call itself while its field still holds the sentinel.
   */
  @Override
  public HubService hubService() {
    Object local = hubService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = hubService;
        if (local instanceof MemoizedSentinel) {
          local = new HubService(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), getHubRepository(), hubFlashUnitRepository(), getSetupFlashUnitRepository(), firmwareService(), analyticsService(), setupService());
          hubService = DoubleCheck.reentrantCheck(hubService, local);
        }
      }
    }
    return (HubService) local;
  }

  /**
   * Public override that exposes the repository through the component interface. Otherwise it uses
   * the same lazy pattern over the shared database as the private getters.
   */
  @Override
  public HubFlashUnitRepository hubFlashUnitRepository() {
    Object local = hubFlashUnitRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = hubFlashUnitRepository;
        if (local instanceof MemoizedSentinel) {
          local = AppModule_ProvideHubFlashUnitRepositoryFactory.provideHubFlashUnitRepository(getAppDatabase());
          hubFlashUnitRepository = DoubleCheck.reentrantCheck(hubFlashUnitRepository, local);
        }
      }
    }
    return (HubFlashUnitRepository) local;
  }

  /**
   * Creates FirmwareService through its no-argument factory, then sets its
   * SharedPreferencesService field before storing it. No other caller can obtain the instance
   * without that field set.
   */
  @Override
  public FirmwareService firmwareService() {
    Object local = firmwareService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = firmwareService;
        if (local instanceof MemoizedSentinel) {
          local = injectFirmwareService1(FirmwareService_Factory.newInstance());
          firmwareService = DoubleCheck.reentrantCheck(firmwareService, local);
        }
      }
    }
    return (FirmwareService) local;
  }

  /**
   * Takes SharedPreferencesService, two repositories, the hub flash unit repository and the
   * HubService provider. Only the provider is passed for HubService, so building SetupService does
   * not need HubService to exist yet.
   */
  @Override
  public SetupService setupService() {
    Object local = setupService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = setupService;
        if (local instanceof MemoizedSentinel) {
          local = new SetupService(getSharedPreferencesService(), getSetupRepository(), getSetupFlashUnitRepository(), getHubServiceProvider(), hubFlashUnitRepository());
          setupService = DoubleCheck.reentrantCheck(setupService, local);
        }
      }
    }
    return (SetupService) local;
  }

  /**
   * Has no dependencies but still uses the locked lazy pattern, so every consumer shares one
   * instance. Every activity and fragment injector below asks for it.
   */
  @Override
  public AnalyticsService analyticsService() {
    Object local = analyticsService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = analyticsService;
        if (local instanceof MemoizedSentinel) {
          local = new AnalyticsService();
          analyticsService = DoubleCheck.reentrantCheck(analyticsService, local);
        }
      }
    }
    return (AnalyticsService) local;
  }

  /**
   * Returns a new builder on each call; the retained component it builds holds no state of its
   * own.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder();
  }

  /**
   * Returns a new builder on each call; the service component it builds has no bindings.
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder();
  }

  /**
   * Sets the hub service field and returns the same instance it received.
   */
  private BuffApplication injectBuffApplication2(BuffApplication instance) {
    BuffApplication_MembersInjector.injectHubService(instance, hubService());
    return instance;
  }

  /**
   * Called from firmwareService() before the instance is published; the returned object is what
   * gets stored in the field.
   */
  private FirmwareService injectFirmwareService1(FirmwareService instance) {
    FirmwareService_MembersInjector.injectSharedPreferencesService(instance, getSharedPreferencesService());
    return instance;
  }

  /**
   * Collects modules before build(); only the ApplicationContextModule is kept.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Rejects null, then discards the module. Every AppModule binding above is reached through
     * static factory methods, so no module instance is needed.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Required input; passing null throws at once through checkNotNull.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException when applicationContextModule was never
     * set, so a missing Context shows up here rather than at the first injection.
     */
    public BuffApplication_HiltComponents.ApplicationC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerBuffApplication_HiltComponents_ApplicationC(applicationContextModule);
    }
  }

  /**
   * Needs no inputs; each build() creates a fresh ActivityRetainedCImpl tied to this application
   * component.
   */
  private final class ActivityRetainedCBuilder implements BuffApplication_HiltComponents.ActivityRetainedC.Builder {
    @Override
    public BuffApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl();
    }
  }

  /**
   * Collects the Service before build(); service(...) must be called first.
   */
  private final class ServiceCBuilder implements BuffApplication_HiltComponents.ServiceC.Builder {
    private Service service;

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public BuffApplication_HiltComponents.ServiceC build() {
      // Throws IllegalStateException if service(...) was never called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(service);
    }
  }

  /**
   * Holds nothing of its own. It only hands out activity component builders, and those reach the
   * application singletons through the enclosing instance.
   */
  private final class ActivityRetainedCImpl extends BuffApplication_HiltComponents.ActivityRetainedC {
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder();
    }

    /**
     * Requires a non-null activity before build().
     */
    private final class ActivityCBuilder implements BuffApplication_HiltComponents.ActivityC.Builder {
      private Activity activity;

      @Override
      public ActivityCBuilder activity(Activity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public BuffApplication_HiltComponents.ActivityC build() {
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityCImpl(activity);
      }
    }

    /**
     * Per-activity component. The stored activity is given to the ViewModel factory, and the
     * component owns five assisted-factory provider fields plus an inner SwitchingProvider that
     * resolves them.
     */
    private final class ActivityCImpl extends BuffApplication_HiltComponents.ActivityC {
      private final Activity activity;

      private ActivityCImpl(Activity activityParam) {
        this.activity = activityParam;
      }

      /**
       * Each public inject method delegates to a private helper. The helper first sets the
       * analytics service through BaseActivity_MembersInjector, then the activity's own fields.
       * Any of those calls may trigger first creation of a singleton.
       */
      @Override
      public void injectNavigatorActivity(NavigatorActivity navigatorActivity) {
        injectNavigatorActivity2(navigatorActivity);
      }

      @Override
      public void injectFlashDetailsActivity(FlashDetailsActivity flashDetailsActivity) {
        injectFlashDetailsActivity2(flashDetailsActivity);
      }

      @Override
      public void injectPairingActivity(PairingActivity pairingActivity) {
        injectPairingActivity2(pairingActivity);
      }

      @Override
      public void injectLaunchActivity(LaunchActivity launchActivity) {
        injectLaunchActivity2(launchActivity);
      }

      @Override
      public void injectFirmwareUpdateActivity(FirmwareUpdateActivity firmwareUpdateActivity) {
        injectFirmwareUpdateActivity2(firmwareUpdateActivity);
      }

      /**
       * Returns a one-element set wrapping a newly built factory on every call; this component
       * does not cache the factory.
       */
      @Override
      public Set<ViewModelProvider.Factory> getActivityViewModelFactory() {
        return ImmutableSet.<ViewModelProvider.Factory>of(getViewModelFactory());
      }

      /**
       * New builder each call; its fragment components share this activity component's ViewModel
       * map and the application singletons.
       */
      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentCBuilder();
      }

      /**
       * New builder each call; the view components it builds have no bindings.
       */
      @Override
      public ViewComponentBuilder viewComponentBuilder() {
        return new ViewCBuilder();
      }

      /**
       * Null until first requested. These five provider fields are filled without locking. A race
       * may create duplicate SwitchingProviders that differ only in identity, since every get()
       * builds a new assisted factory anyway.
       */
      private volatile Provider<NavigatorViewModel_AssistedFactory> navigatorViewModel_AssistedFactoryProvider;

      private volatile Provider<FlashUnitsViewModel_AssistedFactory> flashUnitsViewModel_AssistedFactoryProvider;

      private volatile Provider<HubsViewModel_AssistedFactory> hubsViewModel_AssistedFactoryProvider;

      private volatile Provider<SetupsViewModel_AssistedFactory> setupsViewModel_AssistedFactoryProvider;

      private volatile Provider<FirmwareUpdateViewModel_AssistedFactory> firmwareUpdateViewModel_AssistedFactoryProvider;

      /**
       * Builds a new ImmutableMap on every call. Keys are fully qualified ViewModel class names as
       * strings, so a renamed or moved ViewModel class needs its key changed here. ImmutableMap.of
       * throws IllegalArgumentException on a duplicate key.
       */
      private Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> getMapOfStringAndProviderOfViewModelAssistedFactoryOf(
          ) {
        return ImmutableMap.<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>>of("com.evriren.lighting.firmware_update.FirmwareUpdateViewModel", ((Provider) getFirmwareUpdateViewModel_AssistedFactoryProvider()), "com.evriren.lighting.flash_units.FlashUnitsViewModel", ((Provider) getFlashUnitsViewModel_AssistedFactoryProvider()), "com.evriren.lighting.hubs.HubsViewModel", ((Provider) getHubsViewModel_AssistedFactoryProvider()), "com.evriren.lighting.navigator.NavigatorViewModel", ((Provider) getNavigatorViewModel_AssistedFactoryProvider()), "com.evriren.lighting.setups.SetupsViewModel", ((Provider) getSetupsViewModel_AssistedFactoryProvider()));
      }

      /**
       * Combines the activity, the Application and the assisted-factory map through the
       * androidx.hilt activity module. Fragment components build their own factory from the same
       * map.
       */
      private ViewModelProvider.Factory getViewModelFactory() {
        return ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory.provideFactory(activity, ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), getMapOfStringAndProviderOfViewModelAssistedFactoryOf());
      }

      /**
       * Two fields: the analytics service and SharedPreferencesService. Neither builds the
       * database.
       */
      private NavigatorActivity injectNavigatorActivity2(NavigatorActivity instance) {
        BaseActivity_MembersInjector.injectAnalyticsService(instance, analyticsService());
        NavigatorActivity_MembersInjector.injectSharedPreferencesService(instance, getSharedPreferencesService());
        return instance;
      }

      /**
       * The most dependencies of any activity: seven fields, including hubService(). First
       * injection of this activity can therefore build the whole application graph.
       */
      private FlashDetailsActivity injectFlashDetailsActivity2(FlashDetailsActivity instance) {
        BaseActivity_MembersInjector.injectAnalyticsService(instance, analyticsService());
        FlashDetailsActivity_MembersInjector.injectHubService(instance, hubService());
        FlashDetailsActivity_MembersInjector.injectSetupService(instance, setupService());
        FlashDetailsActivity_MembersInjector.injectHubFlashUnitRepository(instance, hubFlashUnitRepository());
        FlashDetailsActivity_MembersInjector.injectHubRepository(instance, getHubRepository());
        FlashDetailsActivity_MembersInjector.injectFirmwareService(instance, firmwareService());
        FlashDetailsActivity_MembersInjector.injectSetupFlashUnitRepository(instance, getSetupFlashUnitRepository());
        return instance;
      }

      /**
       * Two fields: the analytics service and HubService.
       */
      private PairingActivity injectPairingActivity2(PairingActivity instance) {
        BaseActivity_MembersInjector.injectAnalyticsService(instance, analyticsService());
        PairingActivity_MembersInjector.injectHubService(instance, hubService());
        return instance;
      }

      /**
       * Only the analytics service and the hub repository. For example, if this is the first
       * injection, it creates the AppDatabase and HubRepository but not HubService or
       * SetupService.
       */
      private LaunchActivity injectLaunchActivity2(LaunchActivity instance) {
        BaseActivity_MembersInjector.injectAnalyticsService(instance, analyticsService());
        LaunchActivity_MembersInjector.injectHubRepository(instance, getHubRepository());
        return instance;
      }

      /**
       * Four fields. FirmwareService, SetupService and HubService are each fetched through their
       * own memoized accessor, so the instances match those injected elsewhere.
       */
      private FirmwareUpdateActivity injectFirmwareUpdateActivity2(FirmwareUpdateActivity instance) {
        BaseActivity_MembersInjector.injectAnalyticsService(instance, analyticsService());
        FirmwareUpdateActivity_MembersInjector.injectFirmwareService(instance, firmwareService());
        FirmwareUpdateActivity_MembersInjector.injectSetupService(instance, setupService());
        FirmwareUpdateActivity_MembersInjector.injectHubService(instance, hubService());
        return instance;
      }

      /**
       * Builds a new assisted factory on every call. It is given the outer HubService provider
       * rather than the service itself, so HubService need not exist at this point.
       */
      private NavigatorViewModel_AssistedFactory getNavigatorViewModel_AssistedFactory() {
        return NavigatorViewModel_AssistedFactory_Factory.newInstance(getHubServiceProvider());
      }

      /**
       * Uses the inner SwitchingProvider: id 3 here means the navigator factory, while id 3 in the
       * outer class means HubRepository.
       */
      private Provider<NavigatorViewModel_AssistedFactory> getNavigatorViewModel_AssistedFactoryProvider(
          ) {
        Provider localProvider = navigatorViewModel_AssistedFactoryProvider;
        if (localProvider == null) {
          localProvider = new SwitchingProvider<>(3);
          navigatorViewModel_AssistedFactoryProvider = (Provider) localProvider;
        }
        return (Provider) localProvider;
      }

      /**
       * New factory per call, holding providers for both HubService and SetupService instead of
       * the instances.
       */
      private FlashUnitsViewModel_AssistedFactory getFlashUnitsViewModel_AssistedFactory() {
        return FlashUnitsViewModel_AssistedFactory_Factory.newInstance(getHubServiceProvider(), getSetupServiceProvider());
      }

      /**
       * Inner id 1 resolves to getFlashUnitsViewModel_AssistedFactory().
       */
      private Provider<FlashUnitsViewModel_AssistedFactory> getFlashUnitsViewModel_AssistedFactoryProvider(
          ) {
        Provider localProvider = flashUnitsViewModel_AssistedFactoryProvider;
        if (localProvider == null) {
          localProvider = new SwitchingProvider<>(1);
          flashUnitsViewModel_AssistedFactoryProvider = (Provider) localProvider;
        }
        return (Provider) localProvider;
      }

      /**
       * New factory per call, holding providers for HubRepository (outer id 3) and HubService
       * (outer id 0).
       */
      private HubsViewModel_AssistedFactory getHubsViewModel_AssistedFactory() {
        return HubsViewModel_AssistedFactory_Factory.newInstance(getHubRepositoryProvider(), getHubServiceProvider());
      }

      /**
       * Inner id 2 resolves to getHubsViewModel_AssistedFactory().
       */
      private Provider<HubsViewModel_AssistedFactory> getHubsViewModel_AssistedFactoryProvider(
          ) {
        Provider localProvider = hubsViewModel_AssistedFactoryProvider;
        if (localProvider == null) {
          localProvider = new SwitchingProvider<>(2);
          hubsViewModel_AssistedFactoryProvider = (Provider) localProvider;
        }
        return (Provider) localProvider;
      }

      /**
       * New factory per call, holding providers for SetupRepository (outer id 4) and
       * SharedPreferencesService (outer id 5).
       */
      private SetupsViewModel_AssistedFactory getSetupsViewModel_AssistedFactory() {
        return SetupsViewModel_AssistedFactory_Factory.newInstance(getSetupRepositoryProvider(), getSharedPreferencesServiceProvider());
      }

      /**
       * Inner id 4 resolves to getSetupsViewModel_AssistedFactory().
       */
      private Provider<SetupsViewModel_AssistedFactory> getSetupsViewModel_AssistedFactoryProvider(
          ) {
        Provider localProvider = setupsViewModel_AssistedFactoryProvider;
        if (localProvider == null) {
          localProvider = new SwitchingProvider<>(4);
          setupsViewModel_AssistedFactoryProvider = (Provider) localProvider;
        }
        return (Provider) localProvider;
      }

      /**
       * New factory per call, holding providers for HubService and AnalyticsService; this is the
       * one place the analytics provider is used.
       */
      private FirmwareUpdateViewModel_AssistedFactory getFirmwareUpdateViewModel_AssistedFactory(
          ) {
        return FirmwareUpdateViewModel_AssistedFactory_Factory.newInstance(getHubServiceProvider(), getAnalyticsServiceProvider());
      }

      /**
       * Inner id 0 resolves to getFirmwareUpdateViewModel_AssistedFactory().
       */
      private Provider<FirmwareUpdateViewModel_AssistedFactory> getFirmwareUpdateViewModel_AssistedFactoryProvider(
          ) {
        Provider localProvider = firmwareUpdateViewModel_AssistedFactoryProvider;
        if (localProvider == null) {
          localProvider = new SwitchingProvider<>(0);
          firmwareUpdateViewModel_AssistedFactoryProvider = (Provider) localProvider;
        }
        return (Provider) localProvider;
      }

      /**
       * Resolves ids 0 to 4 to this activity component's assisted-factory getters. Unlike the
       * outer provider, every get() returns a new factory object rather than a shared one.
       */
      private final class SwitchingProvider<T> implements Provider<T> {
        private final int id;

        SwitchingProvider(int id) {
          this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          switch (id) {
            case 0: // com.evriren.lighting.firmware_update.FirmwareUpdateViewModel_AssistedFactory
            return (T) ActivityCImpl.this.getFirmwareUpdateViewModel_AssistedFactory();

            case 1: // com.evriren.lighting.flash_units.FlashUnitsViewModel_AssistedFactory
            return (T) ActivityCImpl.this.getFlashUnitsViewModel_AssistedFactory();

            case 2: // com.evriren.lighting.hubs.HubsViewModel_AssistedFactory
            return (T) ActivityCImpl.this.getHubsViewModel_AssistedFactory();

            case 3: // com.evriren.lighting.navigator.NavigatorViewModel_AssistedFactory
            return (T) ActivityCImpl.this.getNavigatorViewModel_AssistedFactory();

            case 4: // com.evriren.lighting.setups.SetupsViewModel_AssistedFactory
            return (T) ActivityCImpl.this.getSetupsViewModel_AssistedFactory();

            // Only reachable if a provider field is created with an id that has no case here.
            default: throw new AssertionError(id);
          }
        }
      }

      /**
       * Requires a non-null view before build().
       */
      private final class ViewCBuilder implements BuffApplication_HiltComponents.ViewC.Builder {
        private View view;

        @Override
        public ViewCBuilder view(View view) {
          this.view = Preconditions.checkNotNull(view);
          return this;
        }

        @Override
        public BuffApplication_HiltComponents.ViewC build() {
          Preconditions.checkBuilderRequirement(view, View.class);
          return new ViewCImpl(view);
        }
      }

      /**
       * Accepts the view but keeps no reference to it and offers no bindings.
       */
      private final class ViewCImpl extends BuffApplication_HiltComponents.ViewC {
        private ViewCImpl(View view) {
        }
      }

      /**
       * Requires a non-null fragment before build().
       */
      private final class FragmentCBuilder implements BuffApplication_HiltComponents.FragmentC.Builder {
        private Fragment fragment;

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
          return this;
        }

        @Override
        public BuffApplication_HiltComponents.FragmentC build() {
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentCImpl(fragment);
        }
      }

      /**
       * Stores the fragment for its ViewModel factory; everything it injects otherwise comes from
       * the application singletons.
       */
      private final class FragmentCImpl extends BuffApplication_HiltComponents.FragmentC {
        private final Fragment fragment;

        private FragmentCImpl(Fragment fragmentParam) {
          this.fragment = fragmentParam;
        }

        /**
         * Each public inject method delegates to a private helper. The helper sets the analytics
         * service through BaseFragment_MembersInjector or BaseDialogFragment_MembersInjector
         * first, then the fragment's own fields.
         */
        @Override
        public void injectNewSetupDialogFragment(NewSetupDialogFragment newSetupDialogFragment) {
          injectNewSetupDialogFragment2(newSetupDialogFragment);
        }

        @Override
        public void injectNewFeaturesDialogFragment(NewFeaturesDialogFragment newFeaturesDialogFragment) {
          injectNewFeaturesDialogFragment2(newFeaturesDialogFragment);
        }

        @Override
        public void injectFlashUnitsFragment(FlashUnitsFragment flashUnitsFragment) {
          injectFlashUnitsFragment2(flashUnitsFragment);
        }

        @Override
        public void injectSettingsFragment(SettingsFragment settingsFragment) {
          injectSettingsFragment2(settingsFragment);
        }

        @Override
        public void injectUpdateDialogFragment(UpdateDialogFragment updateDialogFragment) {
          injectUpdateDialogFragment2(updateDialogFragment);
        }

        @Override
        public void injectPairingSelectHubsFragment(PairingSelectHubsFragment pairingSelectHubsFragment) {
          injectPairingSelectHubsFragment2(pairingSelectHubsFragment);
        }

        @Override
        public void injectPairingHubNotFoundFragment(PairingHubNotFoundFragment pairingHubNotFoundFragment) {
          injectPairingHubNotFoundFragment2(pairingHubNotFoundFragment);
        }

        @Override
        public void injectSetupsFragment(SetupsFragment setupsFragment) {
          injectSetupsFragment2(setupsFragment);
        }

        @Override
        public void injectRenameSetupDialogFragment(RenameSetupDialogFragment renameSetupDialogFragment) {
          injectRenameSetupDialogFragment2(renameSetupDialogFragment);
        }

        @Override
        public void injectLostConnectionFlashDialogFragment(LostConnectionFlashDialogFragment lostConnectionFlashDialogFragment) {
          injectLostConnectionFlashDialogFragment2(lostConnectionFlashDialogFragment);
        }

        @Override
        public void injectMissingFlashDialogFragment(MissingFlashDialogFragment missingFlashDialogFragment) {
          injectMissingFlashDialogFragment2(missingFlashDialogFragment);
        }

        @Override
        public void injectFirmwareInstructionsDialogFragment(FirmwareInstructionsDialogFragment firmwareInstructionsDialogFragment) {
          injectFirmwareInstructionsDialogFragment2(firmwareInstructionsDialogFragment);
        }

        @Override
        public void injectPairingSetFrequencyFragment(PairingSetFrequencyFragment pairingSetFrequencyFragment) {
          injectPairingSetFrequencyFragment2(pairingSetFrequencyFragment);
        }

        @Override
        public void injectUpdateHubBeforeFlashUnitDialogFragment(
            UpdateHubBeforeFlashUnitDialogFragment updateHubBeforeFlashUnitDialogFragment) {
          injectUpdateHubBeforeFlashUnitDialogFragment2(updateHubBeforeFlashUnitDialogFragment);
        }

        @Override
        public void injectPairingInstructionsFragment(PairingInstructionsFragment pairingInstructionsFragment) {
          injectPairingInstructionsFragment2(pairingInstructionsFragment);
        }

        @Override
        public void injectResourcesFragment(ResourcesFragment resourcesFragment) {
          injectResourcesFragment2(resourcesFragment);
        }

        @Override
        public void injectPairingAnimationFragment(PairingAnimationFragment pairingAnimationFragment) {
          injectPairingAnimationFragment2(pairingAnimationFragment);
        }

        @Override
        public void injectSaveOrUpdateSetupDialogFragment(
            SaveOrUpdateSetupDialogFragment saveOrUpdateSetupDialogFragment) {
          injectSaveOrUpdateSetupDialogFragment2(saveOrUpdateSetupDialogFragment);
        }

        @Override
        public void injectHubsFragment(HubsFragment hubsFragment) {
          injectHubsFragment2(hubsFragment);
        }

        /**
         * One-element set with a newly built factory per call, matching the activity-level method.
         */
        @Override
        public Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
          return ImmutableSet.<ViewModelProvider.Factory>of(getViewModelFactory2());
        }

        /**
         * New builder each call; the views it builds get no bindings.
         */
        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
          return new ViewWithFragmentCBuilder();
        }

        /**
         * Three fields: analytics, SetupService and SharedPreferencesService. SetupService's first
         * creation also builds the three repositories it needs.
         */
        private NewSetupDialogFragment injectNewSetupDialogFragment2(
            NewSetupDialogFragment instance) {
          BaseDialogFragment_MembersInjector.injectAnalyticsService(instance, analyticsService());
          NewSetupDialogFragment_MembersInjector.injectSetupService(instance, setupService());
          NewSetupDialogFragment_MembersInjector.injectSharedPreferencesService(instance, getSharedPreferencesService());
          return instance;
        }

        /**
         * Analytics plus SharedPreferencesService only, so no database is created by this
         * injection.
         */
        private NewFeaturesDialogFragment injectNewFeaturesDialogFragment2(
            NewFeaturesDialogFragment instance) {
          BaseDialogFragment_MembersInjector.injectAnalyticsService(instance, analyticsService());
          NewFeaturesDialogFragment_MembersInjector.injectSharedPreferencesService(instance, getSharedPreferencesService());
          return instance;
        }

        /**
         * The most fields of any fragment: seven. The first injection builds HubService and with
         * it the full application graph.
         */
        private FlashUnitsFragment injectFlashUnitsFragment2(FlashUnitsFragment instance) {
          BaseFragment_MembersInjector.injectAnalyticsService(instance, analyticsService());
          FlashUnitsFragment_MembersInjector.injectHubService(instance, hubService());
          FlashUnitsFragment_MembersInjector.injectSetupService(instance, setupService());
          FlashUnitsFragment_MembersInjector.injectHubRepository(instance, getHubRepository());
          FlashUnitsFragment_MembersInjector.injectHubFlashUnitRepository(instance, hubFlashUnitRepository());
          FlashUnitsFragment_MembersInjector.injectSetupFlashUnitRepository(instance, getSetupFlashUnitRepository());
          FlashUnitsFragment_MembersInjector.injectSharedPreferencesService(instance, getSharedPreferencesService());
          return instance;
        }

        /**
         * Three fields. Asking for hubService() here means a settings screen shown first still
         * builds the whole service graph.
         */
        private SettingsFragment injectSettingsFragment2(SettingsFragment instance) {
          BaseFragment_MembersInjector.injectAnalyticsService(instance, analyticsService());
          SettingsFragment_MembersInjector.injectSharedPreferencesService(instance, getSharedPreferencesService());
          SettingsFragment_MembersInjector.injectHubService(instance, hubService());
          return instance;
        }

        /**
         * Analytics only. The firmware instructions, update-hub, hub-not-found, pairing
         * instructions, resources and pairing animation fragments get the same single field.
         */
        private UpdateDialogFragment injectUpdateDialogFragment2(UpdateDialogFragment instance) {
          BaseDialogFragment_MembersInjector.injectAnalyticsService(instance, analyticsService());
          return instance;
        }

        /**
         * Analytics plus HubService.
         */
        private PairingSelectHubsFragment injectPairingSelectHubsFragment2(
            PairingSelectHubsFragment instance) {
          BaseFragment_MembersInjector.injectAnalyticsService(instance, analyticsService());
          PairingSelectHubsFragment_MembersInjector.injectHubService(instance, hubService());
          return instance;
        }

        private PairingHubNotFoundFragment injectPairingHubNotFoundFragment2(
            PairingHubNotFoundFragment instance) {
          BaseFragment_MembersInjector.injectAnalyticsService(instance, analyticsService());
          return instance;
        }

        /**
         * Analytics plus SetupService.
         */
        private SetupsFragment injectSetupsFragment2(SetupsFragment instance) {
          BaseFragment_MembersInjector.injectAnalyticsService(instance, analyticsService());
          SetupsFragment_MembersInjector.injectSetupService(instance, setupService());
          return instance;
        }

        /**
         * Sets SetupRepository directly as well as SetupService. Both draw on the same repository
         * instance, because SetupService was built from getSetupRepository().
         */
        private RenameSetupDialogFragment injectRenameSetupDialogFragment2(
            RenameSetupDialogFragment instance) {
          BaseDialogFragment_MembersInjector.injectAnalyticsService(instance, analyticsService());
          RenameSetupDialogFragment_MembersInjector.injectSetupRepository(instance, getSetupRepository());
          RenameSetupDialogFragment_MembersInjector.injectSetupService(instance, setupService());
          return instance;
        }

        /**
         * Sets its hub service through DisconnectedFlashUnitDialogFragment_MembersInjector, the
         * same injector MissingFlashDialogFragment uses below.
         */
        private LostConnectionFlashDialogFragment injectLostConnectionFlashDialogFragment2(
            LostConnectionFlashDialogFragment instance) {
          BaseDialogFragment_MembersInjector.injectAnalyticsService(instance, analyticsService());
          DisconnectedFlashUnitDialogFragment_MembersInjector.injectHubService(instance, hubService());
          return instance;
        }

        /**
         * Same two fields and injectors as the lost-connection dialog.
         */
        private MissingFlashDialogFragment injectMissingFlashDialogFragment2(
            MissingFlashDialogFragment instance) {
          BaseDialogFragment_MembersInjector.injectAnalyticsService(instance, analyticsService());
          DisconnectedFlashUnitDialogFragment_MembersInjector.injectHubService(instance, hubService());
          return instance;
        }

        private FirmwareInstructionsDialogFragment injectFirmwareInstructionsDialogFragment2(
            FirmwareInstructionsDialogFragment instance) {
          BaseDialogFragment_MembersInjector.injectAnalyticsService(instance, analyticsService());
          return instance;
        }

        /**
         * Analytics, HubService and HubRepository. The repository is the same instance HubService
         * was built with.
         */
        private PairingSetFrequencyFragment injectPairingSetFrequencyFragment2(
            PairingSetFrequencyFragment instance) {
          BaseFragment_MembersInjector.injectAnalyticsService(instance, analyticsService());
          PairingSetFrequencyFragment_MembersInjector.injectHubService(instance, hubService());
          PairingSetFrequencyFragment_MembersInjector.injectHubRepository(instance, getHubRepository());
          return instance;
        }

        private UpdateHubBeforeFlashUnitDialogFragment injectUpdateHubBeforeFlashUnitDialogFragment2(
            UpdateHubBeforeFlashUnitDialogFragment instance) {
          BaseDialogFragment_MembersInjector.injectAnalyticsService(instance, analyticsService());
          return instance;
        }

        private PairingInstructionsFragment injectPairingInstructionsFragment2(
            PairingInstructionsFragment instance) {
          BaseFragment_MembersInjector.injectAnalyticsService(instance, analyticsService());
          return instance;
        }

        private ResourcesFragment injectResourcesFragment2(ResourcesFragment instance) {
          BaseFragment_MembersInjector.injectAnalyticsService(instance, analyticsService());
          return instance;
        }

        private PairingAnimationFragment injectPairingAnimationFragment2(
            PairingAnimationFragment instance) {
          BaseFragment_MembersInjector.injectAnalyticsService(instance, analyticsService());
          return instance;
        }

        private SaveOrUpdateSetupDialogFragment injectSaveOrUpdateSetupDialogFragment2(
            SaveOrUpdateSetupDialogFragment instance) {
          BaseDialogFragment_MembersInjector.injectAnalyticsService(instance, analyticsService());
          SaveOrUpdateSetupDialogFragment_MembersInjector.injectSetupService(instance, setupService());
          return instance;
        }

        /**
         * Analytics, HubService and HubRepository, each from the shared memoized accessors.
         */
        private HubsFragment injectHubsFragment2(HubsFragment instance) {
          BaseFragment_MembersInjector.injectAnalyticsService(instance, analyticsService());
          HubsFragment_MembersInjector.injectHubService(instance, hubService());
          HubsFragment_MembersInjector.injectHubRepository(instance, getHubRepository());
          return instance;
        }

        /**
         * Reads ActivityCImpl.this's map, so fragment and activity factories draw on the same five
         * assisted-factory providers. The fragment replaces the activity as the owner passed to
         * the factory.
         */
        private ViewModelProvider.Factory getViewModelFactory2() {
          return ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory.provideFactory(fragment, ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), ActivityCImpl.this.getMapOfStringAndProviderOfViewModelAssistedFactoryOf());
        }

        /**
         * Requires a non-null view before build().
         */
        private final class ViewWithFragmentCBuilder implements BuffApplication_HiltComponents.ViewWithFragmentC.Builder {
          private View view;

          @Override
          public ViewWithFragmentCBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
          }

          @Override
          public BuffApplication_HiltComponents.ViewWithFragmentC build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentCImpl(view);
          }
        }

        /**
         * Accepts the view but keeps nothing and offers no bindings.
         */
        private final class ViewWithFragmentCImpl extends BuffApplication_HiltComponents.ViewWithFragmentC {
          private ViewWithFragmentCImpl(View view) {
          }
        }
      }
    }
  }

  /**
   * Accepts the service but keeps no reference and offers no bindings.
   */
  private final class ServiceCImpl extends BuffApplication_HiltComponents.ServiceC {
    private ServiceCImpl(Service service) {
    }
  }

  /**
   * Maps ids 0 to 5 to the application accessors. Each get() returns the memoized singleton, so
   * repeated calls on any of these providers give the same object. A new binding needs a case here
   * and a provider field created with the matching id.
   */
  private final class SwitchingProvider<T> implements Provider<T> {
    private final int id;

    SwitchingProvider(int id) {
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        case 0: // com.evriren.lighting.services.HubService 
        return (T) DaggerBuffApplication_HiltComponents_ApplicationC.this.hubService();

        case 1: // com.evriren.lighting.services.AnalyticsService 
        return (T) DaggerBuffApplication_HiltComponents_ApplicationC.this.analyticsService();

        case 2: // com.evriren.lighting.services.SetupService 
        return (T) DaggerBuffApplication_HiltComponents_ApplicationC.this.setupService();

        case 3: // com.evriren.lighting.model.HubRepository 
        return (T) DaggerBuffApplication_HiltComponents_ApplicationC.this.getHubRepository();

        case 4: // com.evriren.lighting.model.SetupRepository 
        return (T) DaggerBuffApplication_HiltComponents_ApplicationC.this.getSetupRepository();

        case 5: // com.evriren.lighting.services.SharedPreferencesService 
        return (T) DaggerBuffApplication_HiltComponents_ApplicationC.this.getSharedPreferencesService();

        // Only reachable if an outer provider field is created with an id that has no case here.
        default: throw new AssertionError(id);
      }
    }
  }
}
