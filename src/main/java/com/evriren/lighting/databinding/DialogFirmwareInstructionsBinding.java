/*
 * Binds the dialog_firmware_instructions layout, whose LinearLayout root is also exposed as
 * hubUpdateDialogLayout, together with one button found by id. inflate produces the root and hands
 * it to bind. bind throws, naming ok_button, if that button is absent.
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

public final class DialogFirmwareInstructionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout hubUpdateDialogLayout;

  @NonNull
  public final Button okButton;

  private DialogFirmwareInstructionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout hubUpdateDialogLayout, @NonNull Button okButton) {
    this.rootView = rootView;
    this.hubUpdateDialogLayout = hubUpdateDialogLayout;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirmwareInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirmwareInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true it must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.dialog_firmware_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirmwareInstructionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    LinearLayout hubUpdateDialogLayout = (LinearLayout) rootView;

    // The root cast above runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before the button is searched.
    int id;
    missingId: {
      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as hubUpdateDialogLayout, so getRoot() and that
      // field return the same view.
      return new DialogFirmwareInstructionsBinding((LinearLayout) rootView, hubUpdateDialogLayout,
          okButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
