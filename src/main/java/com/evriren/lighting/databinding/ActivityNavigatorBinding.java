/*
 * Binds the views of the activity_navigator layout, whose root is a DrawerLayout, to typed final
 * fields so callers need no id lookups of their own. Callers either inflate the layout through one
 * of the two inflate overloads, both of which end in bind, or hand an already inflated root
 * straight to bind. bind looks up each child by id in a fixed order and builds the binding only
 * when all of them are found. Otherwise it throws, naming the first id it could not find. Once
 * built, the object only holds the view references and never reassigns them.
 */
package com.evriren.lighting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.lighting.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityNavigatorBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is the same object stored in drawerLayout,
   * because bind fills both from one cast of the root.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView appBarBuffLogoImageView;

  @NonNull
  public final TextView appBarTitle;

  /**
   * Not a separate child view: bind fills this by casting the root rather than by looking up an
   * id, so it is identical to getRoot().
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView hubUpdateFlag;

  @NonNull
  public final ImageView navClose;

  @NonNull
  public final LinearLayout navFlashUnits;

  @NonNull
  public final RelativeLayout navHeader;

  @NonNull
  public final LinearLayout navHub;

  @NonNull
  public final LinearLayout navResources;

  @NonNull
  public final LinearLayout navSettings;

  @NonNull
  public final LinearLayout navSetups;

  @NonNull
  public final LinearLayout navShop;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final LinearLayout navWhatsNew;

  @NonNull
  public final FrameLayout navigatorContent;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which passes a view it actually found for every
   * argument.
   */
  private ActivityNavigatorBinding(@NonNull DrawerLayout rootView,
      @NonNull ImageView appBarBuffLogoImageView, @NonNull TextView appBarTitle,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView hubUpdateFlag,
      @NonNull ImageView navClose, @NonNull LinearLayout navFlashUnits,
      @NonNull RelativeLayout navHeader, @NonNull LinearLayout navHub,
      @NonNull LinearLayout navResources, @NonNull LinearLayout navSettings,
      @NonNull LinearLayout navSetups, @NonNull LinearLayout navShop, @NonNull NavigationView navView,
      @NonNull LinearLayout navWhatsNew, @NonNull FrameLayout navigatorContent,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarBuffLogoImageView = appBarBuffLogoImageView;
    this.appBarTitle = appBarTitle;
    this.drawerLayout = drawerLayout;
    this.hubUpdateFlag = hubUpdateFlag;
    this.navClose = navClose;
    this.navFlashUnits = navFlashUnits;
    this.navHeader = navHeader;
    this.navHub = navHub;
    this.navResources = navResources;
    this.navSettings = navSettings;
    this.navSetups = navSetups;
    this.navShop = navShop;
    this.navView = navView;
    this.navWhatsNew = navWhatsNew;
    this.navigatorContent = navigatorContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavigatorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached with no layout params from a parent; the
    // caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavigatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent without adding the view yet; adding is done just below, only on request.
    View root = inflater.inflate(R.layout.activity_navigator, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavigatorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Lookups stop at the first miss, so only one missing view is reported even when several are
    // absent, and which one depends on the order of the steps below.
    missingId: {
      id = R.id.app_bar_buff_logo_image_view;
      ImageView appBarBuffLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (appBarBuffLogoImageView == null) {
        break missingId;
      }

      id = R.id.app_bar_title;
      TextView appBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appBarTitle == null) {
        break missingId;
      }

      // The drawer is the root itself, so it is cast rather than looked up. A root of any other
      // type throws ClassCastException here, but only after the two app bar views were already
      // found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.hub_update_flag;
      ImageView hubUpdateFlag = ViewBindings.findChildViewById(rootView, id);
      if (hubUpdateFlag == null) {
        break missingId;
      }

      id = R.id.nav_close;
      ImageView navClose = ViewBindings.findChildViewById(rootView, id);
      if (navClose == null) {
        break missingId;
      }

      id = R.id.nav_flash_units;
      LinearLayout navFlashUnits = ViewBindings.findChildViewById(rootView, id);
      if (navFlashUnits == null) {
        break missingId;
      }

      id = R.id.nav_header;
      RelativeLayout navHeader = ViewBindings.findChildViewById(rootView, id);
      if (navHeader == null) {
        break missingId;
      }

      id = R.id.nav_hub;
      LinearLayout navHub = ViewBindings.findChildViewById(rootView, id);
      if (navHub == null) {
        break missingId;
      }

      id = R.id.nav_resources;
      LinearLayout navResources = ViewBindings.findChildViewById(rootView, id);
      if (navResources == null) {
        break missingId;
      }

      id = R.id.nav_settings;
      LinearLayout navSettings = ViewBindings.findChildViewById(rootView, id);
      if (navSettings == null) {
        break missingId;
      }

      id = R.id.nav_setups;
      LinearLayout navSetups = ViewBindings.findChildViewById(rootView, id);
      if (navSetups == null) {
        break missingId;
      }

      id = R.id.nav_shop;
      LinearLayout navShop = ViewBindings.findChildViewById(rootView, id);
      if (navShop == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.nav_whats_new;
      LinearLayout navWhatsNew = ViewBindings.findChildViewById(rootView, id);
      if (navWhatsNew == null) {
        break missingId;
      }

      id = R.id.navigator_content;
      FrameLayout navigatorContent = ViewBindings.findChildViewById(rootView, id);
      if (navigatorContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root is passed twice, once as
      // rootView and once as drawerLayout.
      return new ActivityNavigatorBinding((DrawerLayout) rootView, appBarBuffLogoImageView,
          appBarTitle, drawerLayout, hubUpdateFlag, navClose, navFlashUnits, navHeader, navHub,
          navResources, navSettings, navSetups, navShop, navView, navWhatsNew, navigatorContent,
          toolbar);
    }
    // Example: if nav_hub is absent, the six lookups before it succeed, id still holds
    // R.id.nav_hub at the break, and the message ends with a resource name of the form
    // package:id/nav_hub.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so the compiler does not make callers handle it, and it
    // surfaces wherever inflate or bind is called.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
