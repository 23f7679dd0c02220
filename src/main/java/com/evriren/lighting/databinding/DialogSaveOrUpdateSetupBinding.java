/*
 * Holds typed references to the views of the save-or-update setup dialog layout: a LinearLayout
 * root with two text views and three buttons. Callers get an instance from either inflate
 * overload, which inflates the layout and passes the root to bind, or by calling bind on a view
 * tree they already have. bind looks up each required child by id and builds the immutable
 * instance only when all are present; otherwise it throws, naming the first id it did not find.
 */
package com.evriren.lighting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.lighting.R;

public final class DialogSaveOrUpdateSetupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView dialogText;

  @NonNull
  public final Button saveAsNew;

  /**
   * Same object as the root returned by getRoot; bind fills it by casting the root view, not by an
   * id lookup.
   */
  @NonNull
  public final LinearLayout saveOrUpdateDialog;

  @NonNull
  public final TextView setupName;

  @NonNull
  public final Button updateCurrent;

  private DialogSaveOrUpdateSetupBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull TextView dialogText, @NonNull Button saveAsNew,
      @NonNull LinearLayout saveOrUpdateDialog, @NonNull TextView setupName,
      @NonNull Button updateCurrent) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.dialogText = dialogText;
    this.saveAsNew = saveAsNew;
    this.saveOrUpdateDialog = saveOrUpdateDialog;
    this.setupName = setupName;
    this.updateCurrent = updateCurrent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveOrUpdateSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so the parent only supplies layout
   * parameters; attaching is done here by addView, so parent must be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static DialogSaveOrUpdateSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_save_or_update_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveOrUpdateSetupBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this labeled block leaves id
    // naming the first view not found; for example, if cancel and dialog_text exist but
    // save_as_new does not, the message names save_as_new and the later ids are never searched.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.dialog_text;
      TextView dialogText = ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

      id = R.id.save_as_new;
      Button saveAsNew = ViewBindings.findChildViewById(rootView, id);
      if (saveAsNew == null) {
        break missingId;
      }

      LinearLayout saveOrUpdateDialog = (LinearLayout) rootView;

      id = R.id.setup_name;
      TextView setupName = ViewBindings.findChildViewById(rootView, id);
      if (setupName == null) {
        break missingId;
      }

      id = R.id.update_current;
      Button updateCurrent = ViewBindings.findChildViewById(rootView, id);
      if (updateCurrent == null) {
        break missingId;
      }

      return new DialogSaveOrUpdateSetupBinding((LinearLayout) rootView, cancel, dialogText,
          saveAsNew, saveOrUpdateDialog, setupName, updateCurrent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
