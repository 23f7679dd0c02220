/*
 * Wraps the fragment_pairing_select_hub layout so callers reach its hub list, pair button and
 * title as typed fields. Either inflate overload builds the view tree and hands it to bind, which
 * resolves each required child once and fails fast if one is absent; bind can also be used alone
 * on a view inflated elsewhere.
 */
package com.evriren.lighting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.lighting.R;

/**
 * The constructor is private and called only from bind, so an instance exists only after every
 * child was found.
 */
public final class FragmentPairingSelectHubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView hubList;

  @NonNull
  public final Button pairHubs;

  @NonNull
  public final TextView title;

  private FragmentPairingSelectHubBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView hubList, @NonNull Button pairHubs, @NonNull TextView title) {
    this.rootView = rootView;
    this.hubList = hubList;
    this.pairHubs = pairHubs;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPairingSelectHubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPairingSelectHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout parameters, but attachToRoot is false so the
    // layout's own root comes back; attaching by hand afterwards keeps that root as what bind
    // receives. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_pairing_select_hub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPairingSelectHubBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the last ID tried, so a break leaves it naming the first missing view; e.g.
    // hub_list found but pair_hubs absent ends with the message naming pair_hubs.
    missingId: {
      id = R.id.hub_list;
      ListView hubList = ViewBindings.findChildViewById(rootView, id);
      if (hubList == null) {
        break missingId;
      }

      id = R.id.pair_hubs;
      Button pairHubs = ViewBindings.findChildViewById(rootView, id);
      if (pairHubs == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root view is not a ConstraintLayout.
      return new FragmentPairingSelectHubBinding((ConstraintLayout) rootView, hubList, pairHubs,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
