/*
 * Holds typed references to the views of one saved-setup row so callers need no id lookups.
 * inflate builds the row from its layout and hands it to bind, which finds each required child by
 * id and throws with the missing view's resource name if one is absent. The root also serves as
 * setupView.
 */
package com.evriren.lighting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.lighting.R;

/**
 * Binding for list_item_setup: a saved setup row, with its edit tools. The root is the setup view.
 */
public final class ListItemSetupBinding implements ViewBinding {
  /**
   * The inflated LinearLayout that getRoot returns; bind stores the same object in setupView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton editButton;

  @NonNull
  public final LinearLayout editTools;

  @NonNull
  public final ImageView selected;

  @NonNull
  public final TextView setupChannels;

  @NonNull
  public final TextView setupName;

  /**
   * Same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final LinearLayout setupView;

  @NonNull
  public final ImageButton trashButton;

  private ListItemSetupBinding(@NonNull LinearLayout rootView, @NonNull ImageButton editButton, @NonNull LinearLayout editTools, @NonNull ImageView selected, @NonNull TextView setupChannels, @NonNull TextView setupName, @NonNull LinearLayout setupView, @NonNull ImageButton trashButton) {
    this.rootView = rootView;
    this.editButton = editButton;
    this.editTools = editTools;
    this.selected = selected;
    this.setupChannels = setupChannels;
    this.setupName = setupName;
    this.setupView = setupView;
    this.trashButton = trashButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for parent without attaching
    // the view; attaching happens below only when asked.
    View root = inflater.inflate(R.layout.list_item_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSetupBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the first view that was not
    // found.
    int id;
    // Labeled block: any missing view breaks out to the error path below, and reaching the return
    // means all six lookups succeeded.
    missingId: {
      id = R.id.edit_button;
      ImageButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.edit_tools;
      LinearLayout editTools = ViewBindings.findChildViewById(rootView, id);
      if (editTools == null) {
        break missingId;
      }

      id = R.id.selected;
      ImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.setup_channels;
      TextView setupChannels = ViewBindings.findChildViewById(rootView, id);
      if (setupChannels == null) {
        break missingId;
      }

      id = R.id.setup_name;
      TextView setupName = ViewBindings.findChildViewById(rootView, id);
      if (setupName == null) {
        break missingId;
      }

      id = R.id.trash_button;
      ImageButton trashButton = ViewBindings.findChildViewById(rootView, id);
      if (trashButton == null) {
        break missingId;
      }

      // Both the root and the setupView arguments are rootView cast to LinearLayout, so a root of
      // another type throws ClassCastException here.
      return new ListItemSetupBinding((LinearLayout) rootView, editButton, editTools, selected, setupChannels, setupName, (LinearLayout) rootView, trashButton);
    }
    // Turns the numeric id into its resource name, in the form package:id/trash_button when the
    // trash button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
