/*
 * Binds the activity_pairing layout, a ConstraintLayout root holding a logo image and a frame, to
 * typed fields. The inflate overloads inflate the layout and pass the root to bind. bind looks up
 * both children by id and throws, naming the first missing id, if either one is absent.
 */
package com.evriren.lighting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.lighting.R;

public final class ActivityPairingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final FrameLayout pairingFrame;

  /**
   * Private, so instances come only from bind after both lookups have succeeded.
   */
  private ActivityPairingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView logoImageView, @NonNull FrameLayout pairingFrame) {
    this.rootView = rootView;
    this.logoImageView = logoImageView;
    this.pairingFrame = pairingFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPairingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. If attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.activity_pairing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPairingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // logo_image_view is checked first, so when both views are absent the error names only that
    // one.
    missingId: {
      id = R.id.logo_image_view;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.pairing_frame;
      FrameLayout pairingFrame = ViewBindings.findChildViewById(rootView, id);
      if (pairingFrame == null) {
        break missingId;
      }

      // The root is cast only after both lookups, so a root that is not a ConstraintLayout fails
      // with ClassCastException here rather than with the missing-view message.
      return new ActivityPairingBinding((ConstraintLayout) rootView, logoImageView, pairingFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
