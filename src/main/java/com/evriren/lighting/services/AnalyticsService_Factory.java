/*
 * Supplies AnalyticsService with no dependencies: create hands back one shared factory, and each
 * get builds a new service.
 */
package com.evriren.lighting.services;

import dagger.internal.Factory;

public final class AnalyticsService_Factory implements Factory<AnalyticsService> {
  @Override
  public AnalyticsService get() {
    return newInstance();
  }

  public static AnalyticsService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AnalyticsService newInstance() {
    return new AnalyticsService();
  }

  /**
   * Class loading builds the shared factory lazily, on the first create call.
   */
  private static final class InstanceHolder {
    private static final AnalyticsService_Factory INSTANCE = new AnalyticsService_Factory();
  }
}
