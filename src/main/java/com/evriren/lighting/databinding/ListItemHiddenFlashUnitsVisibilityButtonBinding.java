/*
 * Wraps the list_item_hidden_flash_units_visibility_button layout: a LinearLayout root holding one
 * required Button. Callers can inflate through either overload or bind a tree that already exists.
 * bind looks the button up by id and constructs the binding only on success, so
 * hiddenFlashUnitsVisibilityButton is never null in a returned instance.
 */
package com.evriren.lighting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.lighting.R;

public final class ListItemHiddenFlashUnitsVisibilityButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button hiddenFlashUnitsVisibilityButton;

  private ListItemHiddenFlashUnitsVisibilityButtonBinding(@NonNull LinearLayout rootView,
      @NonNull Button hiddenFlashUnitsVisibilityButton) {
    this.rootView = rootView;
    this.hiddenFlashUnitsVisibilityButton = hiddenFlashUnitsVisibilityButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHiddenFlashUnitsVisibilityButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-supplied layout params and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHiddenFlashUnitsVisibilityButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout root that bind needs. Attaching
    // is done separately below, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_hidden_flash_units_visibility_button, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHiddenFlashUnitsVisibilityButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hidden_flash_units_visibility_button;
      // Searches the descendants of rootView. A view of a class other than Button under this id
      // fails the typed assignment.
      Button hiddenFlashUnitsVisibilityButton = ViewBindings.findChildViewById(rootView, id);
      if (hiddenFlashUnitsVisibilityButton == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the layout's top view is not a LinearLayout.
      return new ListItemHiddenFlashUnitsVisibilityButtonBinding((LinearLayout) rootView,
          hiddenFlashUnitsVisibilityButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
