/*
 * Builds the app's AppDatabase: get() pulls an application Context from the stored provider and
 * hands it to AppModule.INSTANCE.provideAppDatabase. A null result is rejected. The static create
 * and provideAppDatabase methods let a component either keep a factory or call the module method
 * directly.
 */
package com.evriren.lighting.di;

import android.content.Context;

import com.evriren.lighting.data.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final Provider<Context> applicationContextProvider;

  public AppModule_ProvideAppDatabaseFactory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public AppDatabase get() {
    // The Context is requested on every get() rather than in the constructor, so building this
    // factory resolves nothing.
    return provideAppDatabase(applicationContextProvider.get());
  }

  public static AppModule_ProvideAppDatabaseFactory create(
      Provider<Context> applicationContextProvider) {
    return new AppModule_ProvideAppDatabaseFactory(applicationContextProvider);
  }

  public static AppDatabase provideAppDatabase(Context applicationContext) {
    // A null return throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(AppModule.INSTANCE.provideAppDatabase(applicationContext),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
