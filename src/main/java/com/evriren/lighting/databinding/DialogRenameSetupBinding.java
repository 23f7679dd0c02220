/*
 * Binds the dialog_rename_setup layout, a LinearLayout root that is also exposed as dialogLayout,
 * to a text input, the layout wrapping it and a button, each found by id. inflate inflates the
 * layout and passes the root to bind. bind casts the root first, then looks up the three children
 * in a fixed order, and throws naming the first missing id.
 */
package com.evriren.lighting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.lighting.R;

public final class DialogRenameSetupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills it from the cast root.
   */
  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final LinearLayout inputWithUnderline;

  @NonNull
  public final Button renameSetup;

  @NonNull
  public final EditText setupNameInput;

  private DialogRenameSetupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogLayout, @NonNull LinearLayout inputWithUnderline,
      @NonNull Button renameSetup, @NonNull EditText setupNameInput) {
    this.rootView = rootView;
    this.dialogLayout = dialogLayout;
    this.inputWithUnderline = inputWithUnderline;
    this.renameSetup = renameSetup;
    this.setupNameInput = setupNameInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenameSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true it must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.dialog_rename_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenameSetupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    LinearLayout dialogLayout = (LinearLayout) rootView;

    // The root cast above runs before every lookup, so a wrong root type fails with
    // ClassCastException before any child is searched.
    int id;
    missingId: {
      // Order matters for the error: input_with_underline, then rename_setup, then
      // setup_name_input. Only the first missing one is named.
      id = R.id.input_with_underline;
      LinearLayout inputWithUnderline = ViewBindings.findChildViewById(rootView, id);
      if (inputWithUnderline == null) {
        break missingId;
      }

      id = R.id.rename_setup;
      Button renameSetup = ViewBindings.findChildViewById(rootView, id);
      if (renameSetup == null) {
        break missingId;
      }

      id = R.id.setup_name_input;
      EditText setupNameInput = ViewBindings.findChildViewById(rootView, id);
      if (setupNameInput == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root fills both rootView and
      // dialogLayout.
      return new DialogRenameSetupBinding((LinearLayout) rootView, dialogLayout, inputWithUnderline,
          renameSetup, setupNameInput);
    }
    // Example: if rename_setup is absent, input_with_underline is found first, id still holds
    // R.id.rename_setup, and the message ends with package:id/rename_setup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
