package com.evriren.lighting.dialog;

import androidx.fragment.app.DialogFragment;

import com.evriren.lighting.services.AnalyticsService;

import javax.inject.Inject;

/**
 * The base of the app's dialogs: each one logs through the injected AnalyticsService.
 */
public abstract class BaseDialogFragment extends DialogFragment {
  @Inject
  AnalyticsService analyticsService;

  public AnalyticsService getAnalyticsService() {
    return analyticsService;
  }
}
