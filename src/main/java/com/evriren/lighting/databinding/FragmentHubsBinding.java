/*
 * Binds the hubs screen layout, a LinearLayoutCompat root holding one RecyclerView. inflate
 * inflates the layout and passes the root to bind, which treats the root itself as frameLayout and
 * looks up only the recycler view by id.
 */
package com.evriren.lighting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.lighting.R;

public final class FragmentHubsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Set from the root view in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayoutCompat frameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentHubsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat frameLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHubsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching happens through addView after inflation, so attachToParent true requires a non-null
   * parent.
   */
  @NonNull
  public static FragmentHubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hubs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHubsBinding bind(@NonNull View rootView) {
    LinearLayoutCompat frameLayout = (LinearLayoutCompat) rootView;

    // With a single required child there is no labeled block; a missing recycler_view throws
    // straight away with its resource name in the message.
    int id = R.id.recycler_view;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentHubsBinding((LinearLayoutCompat) rootView, frameLayout, recyclerView);
  }
}
