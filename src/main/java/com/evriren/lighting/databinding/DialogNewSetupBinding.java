/*
 * Binds the dialog_new_setup layout, a LinearLayout root that is also exposed as dialogLayout, to
 * two buttons, a text input and the layout wrapping it, each found by id. inflate inflates the
 * layout and hands the root to bind. bind looks the children up in a fixed order and throws,
 * naming the first missing id, if any is absent.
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

public final class DialogNewSetupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button createSetup;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final LinearLayout inputWithUnderline;

  @NonNull
  public final EditText setupNameInput;

  @NonNull
  public final Button skipSetup;

  private DialogNewSetupBinding(@NonNull LinearLayout rootView, @NonNull Button createSetup,
      @NonNull LinearLayout dialogLayout, @NonNull LinearLayout inputWithUnderline,
      @NonNull EditText setupNameInput, @NonNull Button skipSetup) {
    this.rootView = rootView;
    this.createSetup = createSetup;
    this.dialogLayout = dialogLayout;
    this.inputWithUnderline = inputWithUnderline;
    this.setupNameInput = setupNameInput;
    this.skipSetup = skipSetup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching with a null parent throws from
    // addView.
    View root = inflater.inflate(R.layout.dialog_new_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewSetupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Lookups stop at the first miss, so only one missing view is reported even when several are
    // absent.
    missingId: {
      id = R.id.create_setup;
      Button createSetup = ViewBindings.findChildViewById(rootView, id);
      if (createSetup == null) {
        break missingId;
      }

      // The root cast sits after the create_setup lookup. A root that is not a LinearLayout
      // therefore fails with the missing-view message if create_setup is absent, and with
      // ClassCastException only once it is found.
      LinearLayout dialogLayout = (LinearLayout) rootView;

      id = R.id.input_with_underline;
      LinearLayout inputWithUnderline = ViewBindings.findChildViewById(rootView, id);
      if (inputWithUnderline == null) {
        break missingId;
      }

      // Example: if setup_name_input is absent, create_setup and input_with_underline are found
      // first, id still holds R.id.setup_name_input, and the message ends with
      // package:id/setup_name_input.
      id = R.id.setup_name_input;
      EditText setupNameInput = ViewBindings.findChildViewById(rootView, id);
      if (setupNameInput == null) {
        break missingId;
      }

      id = R.id.skip_setup;
      Button skipSetup = ViewBindings.findChildViewById(rootView, id);
      if (skipSetup == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root is passed as both rootView and
      // dialogLayout.
      return new DialogNewSetupBinding((LinearLayout) rootView, createSetup, dialogLayout,
          inputWithUnderline, setupNameInput, skipSetup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
