/*
 * Binds the pairing instructions layout, a ConstraintLayout root with a body text view and a
 * search button. inflate inflates the layout and passes its root to bind, which looks up both
 * children by id and throws if either is missing.
 */
package com.evriren.lighting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.lighting.R;

public final class FragmentPairingInstructionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView pairingBodyText;

  @NonNull
  public final Button searchButton;

  private FragmentPairingInstructionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView pairingBodyText, @NonNull Button searchButton) {
    this.rootView = rootView;
    this.pairingBodyText = pairingBodyText;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPairingInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflater call; attaching happens via addView, which
   * requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentPairingInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pairing_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPairingInstructionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pairing_body_text;
      TextView pairingBodyText = ViewBindings.findChildViewById(rootView, id);
      if (pairingBodyText == null) {
        break missingId;
      }

      // If pairing_body_text is found but searchButton is not, id still holds R.id.searchButton at
      // the break, so the message names it.
      id = R.id.searchButton;
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      return new FragmentPairingInstructionsBinding((ConstraintLayout) rootView, pairingBodyText,
          searchButton);
    }
    // getResourceName converts the stored id to its full resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
