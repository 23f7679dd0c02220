/*
 * Binds the fragment_settings layout, exposing its support, hub, licence and version text views
 * and the root container as typed fields. Inflating passes the new root to bind, which searches
 * for each required child in order and throws on the first one not found. The frameLayout field is
 * the root cast, not a separate child.
 */
package com.evriren.lighting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.lighting.R;

/**
 * Instances come only from bind, so each field is non-null and frameLayout is identical to
 * getRoot().
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contactSupport;

  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final TextView manageHub;

  @NonNull
  public final TextView softwareLicenses;

  @NonNull
  public final TextView versionInfo;

  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contactSupport, @NonNull ConstraintLayout frameLayout,
      @NonNull TextView manageHub, @NonNull TextView softwareLicenses,
      @NonNull TextView versionInfo) {
    this.rootView = rootView;
    this.contactSupport = contactSupport;
    this.frameLayout = frameLayout;
    this.manageHub = manageHub;
    this.softwareLicenses = softwareLicenses;
    this.versionInfo = versionInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated layout root rather than the parent because attachToRoot is false; the
    // optional addView afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before each lookup so that, on a break, it names the failed view; e.g. if
    // contact_support and manage_hub are found but software_licenses is not, version_info is never
    // searched and the message names software_licenses.
    missingId: {
      id = R.id.contact_support;
      TextView contactSupport = ViewBindings.findChildViewById(rootView, id);
      if (contactSupport == null) {
        break missingId;
      }

      // Taken from the root without a search, so it cannot cause the missing-view exception; a
      // root of another type throws ClassCastException instead.
      ConstraintLayout frameLayout = (ConstraintLayout) rootView;

      id = R.id.manage_hub;
      TextView manageHub = ViewBindings.findChildViewById(rootView, id);
      if (manageHub == null) {
        break missingId;
      }

      id = R.id.software_licenses;
      TextView softwareLicenses = ViewBindings.findChildViewById(rootView, id);
      if (softwareLicenses == null) {
        break missingId;
      }

      id = R.id.version_info;
      TextView versionInfo = ViewBindings.findChildViewById(rootView, id);
      if (versionInfo == null) {
        break missingId;
      }

      return new FragmentSettingsBinding((ConstraintLayout) rootView, contactSupport, frameLayout,
          manageHub, softwareLicenses, versionInfo);
    }
    // The resource name of the failed ID turns the exception into one that points directly at the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
