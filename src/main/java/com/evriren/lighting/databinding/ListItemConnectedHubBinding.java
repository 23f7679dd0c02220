/*
 * Binds the list_item_connected_hub layout used for one hub entry, exposing a title, an unpair
 * button and five included rows. Four rows are wrapped in RowTitleSubtitleBinding and one in
 * RowTitleSwitchBinding, so callers set a row's contents through its nested binding rather than
 * raw views. Inflation hands the root to bind, which finds each child in order, wraps the row
 * views as it goes, and throws naming the first child it cannot find.
 */
package com.evriren.lighting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.lighting.R;

/**
 * The root is a LinearLayoutCompat, so getRoot() returns that type and bind casts to it.
 */
public final class ListItemConnectedHubBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This field and the other row fields hold nested bindings, not views; the row's root view is
   * reached through the nested binding's getRoot().
   */
  @NonNull
  public final RowTitleSubtitleBinding hubConnectedFlashUnitsValueRow;

  @NonNull
  public final RowTitleSubtitleBinding hubFirmwareValueRow;

  @NonNull
  public final RowTitleSubtitleBinding hubFrequencyValueRow;

  @NonNull
  public final RowTitleSubtitleBinding hubSerialValueRow;

  @NonNull
  public final TextView hubTitleTextView;

  @NonNull
  public final RowTitleSwitchBinding hubTtlModeSwitchRow;

  @NonNull
  public final Button unpairButton;

  private ListItemConnectedHubBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RowTitleSubtitleBinding hubConnectedFlashUnitsValueRow,
      @NonNull RowTitleSubtitleBinding hubFirmwareValueRow,
      @NonNull RowTitleSubtitleBinding hubFrequencyValueRow,
      @NonNull RowTitleSubtitleBinding hubSerialValueRow, @NonNull TextView hubTitleTextView,
      @NonNull RowTitleSwitchBinding hubTtlModeSwitchRow, @NonNull Button unpairButton) {
    this.rootView = rootView;
    this.hubConnectedFlashUnitsValueRow = hubConnectedFlashUnitsValueRow;
    this.hubFirmwareValueRow = hubFirmwareValueRow;
    this.hubFrequencyValueRow = hubFrequencyValueRow;
    this.hubSerialValueRow = hubSerialValueRow;
    this.hubTitleTextView = hubTitleTextView;
    this.hubTtlModeSwitchRow = hubTtlModeSwitchRow;
    this.unpairButton = unpairButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemConnectedHubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemConnectedHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item's own root is returned and bound; when attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.list_item_connected_hub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemConnectedHubBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each row is searched as a plain View and only handed to its nested bind after the null
    // check, so a missing row reaches the exception below while a row that exists but is
    // incomplete inside is left to the nested bind, whose exceptions are not caught here.
    missingId: {
      id = R.id.hub_connected_flash_units_value_row;
      View hubConnectedFlashUnitsValueRow = ViewBindings.findChildViewById(rootView, id);
      if (hubConnectedFlashUnitsValueRow == null) {
        break missingId;
      }
      // Wrapping happens right after each lookup, so a throw from this nested bind occurs before
      // hub_firmware_value_row or any later child is searched.
      RowTitleSubtitleBinding binding_hubConnectedFlashUnitsValueRow = RowTitleSubtitleBinding.bind(hubConnectedFlashUnitsValueRow);

      id = R.id.hub_firmware_value_row;
      View hubFirmwareValueRow = ViewBindings.findChildViewById(rootView, id);
      if (hubFirmwareValueRow == null) {
        break missingId;
      }
      RowTitleSubtitleBinding binding_hubFirmwareValueRow = RowTitleSubtitleBinding.bind(hubFirmwareValueRow);

      id = R.id.hub_frequency_value_row;
      View hubFrequencyValueRow = ViewBindings.findChildViewById(rootView, id);
      if (hubFrequencyValueRow == null) {
        break missingId;
      }
      RowTitleSubtitleBinding binding_hubFrequencyValueRow = RowTitleSubtitleBinding.bind(hubFrequencyValueRow);

      id = R.id.hub_serial_value_row;
      View hubSerialValueRow = ViewBindings.findChildViewById(rootView, id);
      if (hubSerialValueRow == null) {
        break missingId;
      }
      RowTitleSubtitleBinding binding_hubSerialValueRow = RowTitleSubtitleBinding.bind(hubSerialValueRow);

      // The title and the unpair button are plain widgets and are not wrapped.
      id = R.id.hub_title_text_view;
      TextView hubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (hubTitleTextView == null) {
        break missingId;
      }

      id = R.id.hub_ttl_mode_switch_row;
      // The switch row uses RowTitleSwitchBinding, unlike the four value rows above.
      View hubTtlModeSwitchRow = ViewBindings.findChildViewById(rootView, id);
      if (hubTtlModeSwitchRow == null) {
        break missingId;
      }
      RowTitleSwitchBinding binding_hubTtlModeSwitchRow = RowTitleSwitchBinding.bind(hubTtlModeSwitchRow);

      id = R.id.unpair_button;
      Button unpairButton = ViewBindings.findChildViewById(rootView, id);
      if (unpairButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat; the nested bindings are
      // passed, not the row views.
      return new ListItemConnectedHubBinding((LinearLayoutCompat) rootView,
          binding_hubConnectedFlashUnitsValueRow, binding_hubFirmwareValueRow,
          binding_hubFrequencyValueRow, binding_hubSerialValueRow, hubTitleTextView,
          binding_hubTtlModeSwitchRow, unpairButton);
    }
    // id names the last lookup that returned null; e.g. if every row is found but unpair_button is
    // not, the message names unpair_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
