package com.evriren.lighting;

import com.evriren.lighting.services.HubService;

/**
 * Fills the hubService field declared on BuffApplication.
 */
public final class BuffApplication_MembersInjector {
  private BuffApplication_MembersInjector() {
  }

  public static void injectHubService(BuffApplication instance, HubService hubService) {
    instance.hubService = hubService;
  }
}
