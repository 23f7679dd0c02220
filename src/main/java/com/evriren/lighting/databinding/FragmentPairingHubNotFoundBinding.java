/*
 * Binds the hub-not-found pairing layout: a ConstraintLayout root with two title text views and
 * two buttons, one to try again and one to contact support. Instances come from bind, either
 * directly or through inflate. bind checks each required child by id in a fixed order and either
 * returns a fully populated binding or throws, naming the first absent id.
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

public final class FragmentPairingHubNotFoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button contactSupport;

  @NonNull
  public final TextView failedTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button tryAgain;

  /**
   * Private: only bind calls it, after every argument has been null-checked.
   */
  private FragmentPairingHubNotFoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button contactSupport, @NonNull TextView failedTitle, @NonNull TextView title,
      @NonNull Button tryAgain) {
    this.rootView = rootView;
    this.contactSupport = contactSupport;
    this.failedTitle = failedTitle;
    this.title = title;
    this.tryAgain = tryAgain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPairingHubNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false; attachToParent true then adds the root with
   * addView, so parent must not be null in that case.
   */
  @NonNull
  public static FragmentPairingHubNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pairing_hub_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPairingHubNotFoundBinding bind(@NonNull View rootView) {
    int id;
    // The search order is contact_support, failed_title, title, try_again; with title and
    // try_again both missing, the message names title, since the block is left at the first null.
    missingId: {
      id = R.id.contact_support;
      Button contactSupport = ViewBindings.findChildViewById(rootView, id);
      if (contactSupport == null) {
        break missingId;
      }

      id = R.id.failed_title;
      TextView failedTitle = ViewBindings.findChildViewById(rootView, id);
      if (failedTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.try_again;
      Button tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      return new FragmentPairingHubNotFoundBinding((ConstraintLayout) rootView, contactSupport,
          failedTitle, title, tryAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
