/*
 * Binds the two buttons of the dialog layout shown before flashing a unit: inflate inflates the
 * layout and passes its root to bind, which looks up both buttons by id and throws if either is
 * missing.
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

public final class DialogUpdateHubBeforeFlashUnitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button goToHubsButton;

  @NonNull
  public final Button updateAllLaterButton;

  private DialogUpdateHubBeforeFlashUnitBinding(@NonNull LinearLayout rootView,
      @NonNull Button goToHubsButton, @NonNull Button updateAllLaterButton) {
    this.rootView = rootView;
    this.goToHubsButton = goToHubsButton;
    this.updateAllLaterButton = updateAllLaterButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateHubBeforeFlashUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while not attaching lets the inflater build the root's layout parameters from
   * the parent; attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static DialogUpdateHubBeforeFlashUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_update_hub_before_flash_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateHubBeforeFlashUnitBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks decides the error: if go_to_hubs_button is absent, the exception names
    // it even when update_all_later_button is also missing.
    missingId: {
      id = R.id.go_to_hubs_button;
      Button goToHubsButton = ViewBindings.findChildViewById(rootView, id);
      if (goToHubsButton == null) {
        break missingId;
      }

      id = R.id.update_all_later_button;
      Button updateAllLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (updateAllLaterButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a tree whose root is another type throws
      // ClassCastException after both lookups succeed.
      return new DialogUpdateHubBeforeFlashUnitBinding((LinearLayout) rootView, goToHubsButton,
          updateAllLaterButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
