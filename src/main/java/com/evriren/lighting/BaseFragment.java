package com.evriren.lighting;

import androidx.fragment.app.Fragment;

import com.evriren.lighting.services.AnalyticsService;

import javax.inject.Inject;

/**
 * The base of the app's fragments: each one logs through the injected AnalyticsService.
 */
public abstract class BaseFragment extends Fragment {
  @Inject
  AnalyticsService analyticsService;

  public AnalyticsService getAnalyticsService() {
    return analyticsService;
  }
}
