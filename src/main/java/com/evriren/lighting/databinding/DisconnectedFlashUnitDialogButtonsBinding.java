/*
 * Holds the four buttons of the disconnected flash unit dialog's button row: cancel, hide until
 * discovered, remove from setup and scan. inflate inflates the layout and defers to bind, which
 * finds each button by id among the root's children in a fixed order. bind constructs the binding
 * only once all four are found, so every public field is non-null on any instance.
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

public final class DisconnectedFlashUnitDialogButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button hideUntilDiscoveredButton;

  @NonNull
  public final Button removeFromSetupButton;

  @NonNull
  public final Button scanForFlashUnitButton;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private DisconnectedFlashUnitDialogButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelButton, @NonNull Button hideUntilDiscoveredButton,
      @NonNull Button removeFromSetupButton, @NonNull Button scanForFlashUnitButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.hideUntilDiscoveredButton = hideUntilDiscoveredButton;
    this.removeFromSetupButton = removeFromSetupButton;
    this.scanForFlashUnitButton = scanForFlashUnitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisconnectedFlashUnitDialogButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisconnectedFlashUnitDialogButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false and attaching is handled by the following addView, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.disconnected_flash_unit_dialog_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisconnectedFlashUnitDialogButtonsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and falls through to the throw, with id
    // still holding the id whose lookup returned null.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.hide_until_discovered_button;
      Button hideUntilDiscoveredButton = ViewBindings.findChildViewById(rootView, id);
      if (hideUntilDiscoveredButton == null) {
        break missingId;
      }

      id = R.id.remove_from_setup_button;
      Button removeFromSetupButton = ViewBindings.findChildViewById(rootView, id);
      if (removeFromSetupButton == null) {
        break missingId;
      }

      id = R.id.scan_for_flash_unit_button;
      Button scanForFlashUnitButton = ViewBindings.findChildViewById(rootView, id);
      if (scanForFlashUnitButton == null) {
        break missingId;
      }

      return new DisconnectedFlashUnitDialogButtonsBinding((LinearLayout) rootView, cancelButton,
          hideUntilDiscoveredButton, removeFromSetupButton, scanForFlashUnitButton);
    }
    // getResourceName turns the numeric id into its resource name so the NullPointerException
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
