/*
 * Binds the pairing animation layout: a ConstraintLayout root with a text view, a progress
 * container and an image view. inflate inflates the layout and passes its root to bind. bind
 * resolves the three children by id in order and throws, naming the first missing id, if any
 * lookup returns null.
 */
package com.evriren.lighting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.lighting.R;

public final class FragmentPairingAnimationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView animationText;

  @NonNull
  public final ConstraintLayout progressAnimationContainer;

  @NonNull
  public final ImageView rings;

  private FragmentPairingAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView animationText,
      @NonNull ConstraintLayout progressAnimationContainer, @NonNull ImageView rings) {
    this.rootView = rootView;
    this.animationText = animationText;
    this.progressAnimationContainer = progressAnimationContainer;
    this.rings = rings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPairingAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout parameters; attaching is a separate
   * addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentPairingAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pairing_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPairingAnimationBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that a break leaves the failing id for the message; if
    // animation_text and progress_animation_container are found but rings is not, the exception
    // names rings.
    missingId: {
      id = R.id.animation_text;
      TextView animationText = ViewBindings.findChildViewById(rootView, id);
      if (animationText == null) {
        break missingId;
      }

      id = R.id.progress_animation_container;
      ConstraintLayout progressAnimationContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressAnimationContainer == null) {
        break missingId;
      }

      id = R.id.rings;
      ImageView rings = ViewBindings.findChildViewById(rootView, id);
      if (rings == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups, so a missing child is reported before
      // a wrong root type would be.
      return new FragmentPairingAnimationBinding((ConstraintLayout) rootView, animationText,
          progressAnimationContainer, rings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
