package com.evriren.lighting;

import androidx.appcompat.app.AppCompatActivity;

import com.evriren.lighting.services.AnalyticsService;

import javax.inject.Inject;

/**
 * The base of the app's activities: each one logs through the injected AnalyticsService.
 */
public abstract class BaseActivity extends AppCompatActivity {
  @Inject
  AnalyticsService analyticsService;

  public AnalyticsService getAnalyticsService() {
    return analyticsService;
  }
}
