/*
 * Wraps the dialog_flash_lost_connection layout, whose only bound view is its LinearLayout root,
 * exposed both through getRoot and as lostConnectionDialogLayout. inflate hands the inflated root
 * to bind. bind performs no child lookups, so it never fails for a missing id.
 */
package com.evriren.lighting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evriren.lighting.R;

public final class DialogFlashLostConnectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Identical to rootView; bind sets both from the same cast of the root.
   */
  @NonNull
  public final LinearLayout lostConnectionDialogLayout;

  private DialogFlashLostConnectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lostConnectionDialogLayout) {
    this.rootView = rootView;
    this.lostConnectionDialogLayout = lostConnectionDialogLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFlashLostConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFlashLostConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. If attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_flash_lost_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFlashLostConnectionBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a binding holding null fields would be
    // built. Besides this, the only failure is ClassCastException for a root that is not a
    // LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout lostConnectionDialogLayout = (LinearLayout) rootView;

    return new DialogFlashLostConnectionBinding((LinearLayout) rootView, lostConnectionDialogLayout
    );
  }
}
