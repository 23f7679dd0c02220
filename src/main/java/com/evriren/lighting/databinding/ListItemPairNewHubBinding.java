/*
 * Binds the list_item_pair_new_hub layout, a LinearLayoutCompat root with one required Button,
 * pair_new_hub_button. Either inflate overload ends in bind. bind looks the button up and returns
 * the binding, or throws a NullPointerException that names the id.
 */
package com.evriren.lighting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.lighting.R;

public final class ListItemPairNewHubBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button pairNewHubButton;

  private ListItemPairNewHubBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button pairNewHubButton) {
    this.rootView = rootView;
    this.pairNewHubButton = pairNewHubButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPairNewHubBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned unattached and without parent-supplied layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPairNewHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root. parent only supplies layout
    // params unless attachToParent adds the root to it.
    View root = inflater.inflate(R.layout.list_item_pair_new_hub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPairNewHubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pair_new_hub_button;
      Button pairNewHubButton = ViewBindings.findChildViewById(rootView, id);
      if (pairNewHubButton == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout's top view is not a LinearLayoutCompat.
      return new ListItemPairNewHubBinding((LinearLayoutCompat) rootView, pairNewHubButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
