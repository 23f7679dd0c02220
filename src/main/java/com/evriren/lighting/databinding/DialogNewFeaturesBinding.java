/*
 * Binds the dialog_new_features layout, a LinearLayout root that is also exposed as
 * hubUpdateDialogLayout, and two buttons found by id. inflate produces the root and passes it to
 * bind. bind builds the binding only if both buttons are found, and otherwise throws naming the
 * first one it could not find.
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

public final class DialogNewFeaturesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind sets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout hubUpdateDialogLayout;

  @NonNull
  public final Button maybeLaterButton;

  @NonNull
  public final Button watchVideoButton;

  private DialogNewFeaturesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout hubUpdateDialogLayout, @NonNull Button maybeLaterButton,
      @NonNull Button watchVideoButton) {
    this.rootView = rootView;
    this.hubUpdateDialogLayout = hubUpdateDialogLayout;
    this.maybeLaterButton = maybeLaterButton;
    this.watchVideoButton = watchVideoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_new_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewFeaturesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    LinearLayout hubUpdateDialogLayout = (LinearLayout) rootView;

    // The root is cast above, before any lookup, so a wrong root type fails before the buttons are
    // searched.
    int id;
    missingId: {
      // maybe_later_button is checked before watch_video_button, so when both are absent the error
      // names only maybe_later_button.
      id = R.id.maybe_later_button;
      Button maybeLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (maybeLaterButton == null) {
        break missingId;
      }

      id = R.id.watch_video_button;
      Button watchVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (watchVideoButton == null) {
        break missingId;
      }

      // Reached only when both buttons were found. The root fills both rootView and
      // hubUpdateDialogLayout.
      return new DialogNewFeaturesBinding((LinearLayout) rootView, hubUpdateDialogLayout,
          maybeLaterButton, watchVideoButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
