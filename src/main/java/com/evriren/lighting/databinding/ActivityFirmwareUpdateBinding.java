/*
 * Binds the firmware-update screen's layout to typed, final fields so callers skip repeated id
 * lookups. Both inflate overloads load the layout and hand its root to bind. bind looks up nine
 * required child views by id and builds an instance only when all are found; otherwise it throws
 * with the first missing id's name.
 */
package com.evriren.lighting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.lighting.R;

public final class ActivityFirmwareUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView animationText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView doNotTurnOffText;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ConstraintLayout progressAnimationContainer;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final ImageView rings;

  /**
   * Private, so bind is the only way to get an instance, and every reference reaching it has
   * already been checked non-null.
   */
  private ActivityFirmwareUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView animationText, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView doNotTurnOffText, @NonNull ImageView logo, @NonNull TextView percentText,
      @NonNull ProgressBar progress, @NonNull ConstraintLayout progressAnimationContainer,
      @NonNull LinearLayout progressContainer, @NonNull ImageView rings) {
    this.rootView = rootView;
    this.animationText = animationText;
    this.contentLayout = contentLayout;
    this.doNotTurnOffText = doNotTurnOffText;
    this.logo = logo;
    this.percentText = percentText;
    this.progress = progress;
    this.progressAnimationContainer = progressAnimationContainer;
    this.progressContainer = progressContainer;
    this.rings = rings;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false); with no parent, layout params on the layout's root
   * element that need a parent are not applied.
   */
  @NonNull
  public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself; parent only supplies layout params here,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_firmware_update, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view holding all nine ids, not only one from inflate. Checks run in the order
   * below, so if both logo and rings are absent the message names logo.
   */
  @NonNull
  public static ActivityFirmwareUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.animation_text;
      TextView animationText = ViewBindings.findChildViewById(rootView, id);
      if (animationText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.do_not_turn_off_text;
      TextView doNotTurnOffText = ViewBindings.findChildViewById(rootView, id);
      if (doNotTurnOffText == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.percent_text;
      TextView percentText = ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_animation_container;
      ConstraintLayout progressAnimationContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressAnimationContainer == null) {
        break missingId;
      }

      id = R.id.progress_container;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.rings;
      ImageView rings = ViewBindings.findChildViewById(rootView, id);
      if (rings == null) {
        break missingId;
      }

      // Requires the root itself to be a ConstraintLayout; any other root type fails with
      // ClassCastException even when all nine children exist.
      return new ActivityFirmwareUpdateBinding((ConstraintLayout) rootView, animationText,
          contentLayout, doNotTurnOffText, logo, percentText, progress,
          progressAnimationContainer, progressContainer, rings);
    }
    // Turns the int id into its full resource name, e.g. com.evriren.lighting:id/rings, for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
