/*
 * Wraps the placeholder row, whose whole layout is one TextView, so the binding has no child
 * fields and bind needs no id lookups.
 */
package com.evriren.lighting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evriren.lighting.R;

/**
 * Binding for list_item_setup_placeholder, the row shown while no setup is saved.
 */
public final class ListItemSetupPlaceholderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ListItemSetupPlaceholderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSetupPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so parent only supplies layout params; the explicit addView below
    // attaches when asked.
    View root = inflater.inflate(R.layout.list_item_setup_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSetupPlaceholderBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException naming rootView instead of a failure later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a TextView throws ClassCastException here.
    return new ListItemSetupPlaceholderBinding((TextView) rootView);
  }
}
