/*
 * Gives typed access to a row holding a title and a Switch, bound to an existing view only. bind
 * finds the title, then the switch, and throws with the resource name of the first absent one. The
 * root is cast to LinearLayout and kept only for getRoot.
 */
package com.evriren.lighting.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.lighting.R;

/**
 * Binding for row_title_switch, a row of a title and a switch.
 */
public final class RowTitleSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Switch toggleSwitch;

  private RowTitleSwitchBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTextView, @NonNull Switch toggleSwitch) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.toggleSwitch = toggleSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTitleSwitchBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the error path reports the view that was missing.
    int id;
    missingId: {
      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toggle_switch;
      // A null here means rootView holds no view with this id, and the block is left.
      Switch toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      return new RowTitleSwitchBinding((LinearLayout) rootView, titleTextView, toggleSwitch);
    }
    // Resolves the id to its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
