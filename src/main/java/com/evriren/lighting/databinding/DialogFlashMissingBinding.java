/*
 * Binds the dialog_flash_missing layout, a LinearLayout root that is also exposed as
 * missingDialogLayout, and one text view found by id. inflate inflates the layout and passes its
 * root to bind. bind throws, naming missing_text, if that view is absent.
 */
package com.evriren.lighting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.lighting.R;

public final class DialogFlashMissingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills it from the cast root rather than an id.
   */
  @NonNull
  public final LinearLayout missingDialogLayout;

  @NonNull
  public final TextView missingText;

  private DialogFlashMissingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout missingDialogLayout, @NonNull TextView missingText) {
    this.rootView = rootView;
    this.missingDialogLayout = missingDialogLayout;
    this.missingText = missingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFlashMissingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFlashMissingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching with a null parent throws from addView.
    View root = inflater.inflate(R.layout.dialog_flash_missing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFlashMissingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    LinearLayout missingDialogLayout = (LinearLayout) rootView;

    // The cast above runs first, so a root of the wrong type fails before missing_text is looked
    // up.
    int id;
    missingId: {
      id = R.id.missing_text;
      TextView missingText = ViewBindings.findChildViewById(rootView, id);
      if (missingText == null) {
        break missingId;
      }

      return new DialogFlashMissingBinding((LinearLayout) rootView, missingDialogLayout,
          missingText);
    }
    // Example: if missing_text is absent, id still holds R.id.missing_text, and the message ends
    // with a resource name of the form package:id/missing_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
