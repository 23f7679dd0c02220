/*
 * Binds the fragment_setups layout, exposing the root container and its setup RecyclerView as
 * typed fields. The inflate overloads build the tree and call bind, which reuses the root as
 * frameLayout and searches only for setup_list, throwing if it is absent.
 */
package com.evriren.lighting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.lighting.R;

/**
 * Constructed only by bind, so setupList is never null on an instance.
 */
public final class FragmentSetupsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final RecyclerView setupList;

  private FragmentSetupsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frameLayout, @NonNull RecyclerView setupList) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.setupList = setupList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters while the layout root itself is returned;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_setups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetupsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root serves as frameLayout directly, so setup_list is the only lookup that can fail;
      // this cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout frameLayout = (ConstraintLayout) rootView;

      id = R.id.setup_list;
      RecyclerView setupList = ViewBindings.findChildViewById(rootView, id);
      if (setupList == null) {
        break missingId;
      }

      return new FragmentSetupsBinding((ConstraintLayout) rootView, frameLayout, setupList);
    }
    // Only reached when setup_list is missing, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
