/*
 * Holds the two views of the list_item_hub_pairing layout, a TextView hub_name and an ImageView
 * selected, under a ConstraintLayout root. bind checks hub_name first and selected second, and
 * builds the binding only when both exist. Otherwise it throws a NullPointerException that names
 * the first id it did not find.
 */
package com.evriren.lighting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.lighting.R;

public final class ListItemHubPairingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hubName;

  @NonNull
  public final ImageView selected;

  /**
   * Private, so every instance comes from bind with both references already checked non-null.
   */
  private ListItemHubPairingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView hubName,
      @NonNull ImageView selected) {
    this.rootView = rootView;
    this.hubName = hubName;
    this.selected = selected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHubPairingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHubPairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the layout root, not parent, is returned. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.list_item_hub_pairing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHubPairingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hub_name;
      TextView hubName = ViewBindings.findChildViewById(rootView, id);
      if (hubName == null) {
        break missingId;
      }

      // id is overwritten before this lookup, so a miss here reports selected rather than
      // hub_name.
      id = R.id.selected;
      ImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ListItemHubPairingBinding((ConstraintLayout) rootView, hubName, selected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
