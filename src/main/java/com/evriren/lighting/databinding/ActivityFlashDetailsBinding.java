/*
 * Binds the flash-details screen's layout to 36 typed child-view fields plus a private
 * LinearLayout root. Either inflate overload loads the layout resource and passes its root to
 * bind, which is also usable on a root built elsewhere. bind looks up every child by id in a fixed
 * order, stops at the first one not found, and throws with that id's resource name. When all are
 * present it calls the private constructor, so any instance holds only non-null views, each set
 * once. getRoot returns the root for the caller to place on screen.
 */
package com.evriren.lighting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.lighting.R;

public final class ActivityFlashDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its LinearLayout type is why bind casts the passed
   * root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final LinearLayout battery;

  @NonNull
  public final TextView batteryText;

  @NonNull
  public final LinearLayout channel;

  @NonNull
  public final TextView channelText;

  @NonNull
  public final ImageView connectivityErrorFlash;

  @NonNull
  public final TextView currentFirmwareText;

  @NonNull
  public final ConstraintLayout firmware;

  @NonNull
  public final TextView firmwareText;

  @NonNull
  public final TextView firmwareUpdateAvailableText;

  @NonNull
  public final TextView flashUnitHardware;

  @NonNull
  public final LinearLayout flashUnitHardwareLayout;

  @NonNull
  public final TextView flashUnitId;

  /**
   * An EditText, unlike the neighbouring TextView fields, so the text it holds can be changed by
   * the user as well as by code.
   */
  @NonNull
  public final EditText flashUnitNameText;

  @NonNull
  public final TextView flashUnitSettings;

  @NonNull
  public final LinearLayout flashUnitSettingsLayout;

  @NonNull
  public final LinearLayout flashUnitType;

  @NonNull
  public final TextView flashUnitTypeText;

  @NonNull
  public final TextView flashUnitVisibility;

  @NonNull
  public final LinearLayout flashUnitVisibilityLayout;

  /**
   * Typed as ConstraintLayout; the view found under R.id.frameLayout must really be one, or bind
   * fails with ClassCastException when assigning it.
   */
  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final LinearLayout hideUntilDiscovered;

  @NonNull
  public final TextView hubNameText;

  @NonNull
  public final LinearLayout mode;

  @NonNull
  public final TextView modeText;

  @NonNull
  public final LinearLayout modelMode;

  @NonNull
  public final TextView modelModeText;

  @NonNull
  public final LinearLayout recycleIndicator;

  @NonNull
  public final TextView recycleIndicatorText;

  @NonNull
  public final LinearLayout removeFromSetup;

  @NonNull
  public final ConstraintLayout slaveCell;

  /**
   * A Switch, so its on/off state can be read with isChecked and changed with setChecked.
   */
  @NonNull
  public final Switch slaveCellSwitch;

  /**
   * The androidx.appcompat Toolbar class, not android.widget.Toolbar; a view of the platform class
   * under this id would fail the assignment in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout updatableFirmware;

  @NonNull
  public final LinearLayout zone;

  @NonNull
  public final TextView zoneText;

  /**
   * Private, so instances only come from bind after every lookup succeeded; argument order must
   * match the call in bind exactly, since many parameters share a type and a swap would compile
   * silently.
   */
  private ActivityFlashDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appBarTitle, @NonNull LinearLayout battery, @NonNull TextView batteryText,
      @NonNull LinearLayout channel, @NonNull TextView channelText,
      @NonNull ImageView connectivityErrorFlash, @NonNull TextView currentFirmwareText,
      @NonNull ConstraintLayout firmware, @NonNull TextView firmwareText,
      @NonNull TextView firmwareUpdateAvailableText, @NonNull TextView flashUnitHardware,
      @NonNull LinearLayout flashUnitHardwareLayout, @NonNull TextView flashUnitId,
      @NonNull EditText flashUnitNameText, @NonNull TextView flashUnitSettings,
      @NonNull LinearLayout flashUnitSettingsLayout, @NonNull LinearLayout flashUnitType,
      @NonNull TextView flashUnitTypeText, @NonNull TextView flashUnitVisibility,
      @NonNull LinearLayout flashUnitVisibilityLayout, @NonNull ConstraintLayout frameLayout,
      @NonNull LinearLayout hideUntilDiscovered, @NonNull TextView hubNameText,
      @NonNull LinearLayout mode, @NonNull TextView modeText, @NonNull LinearLayout modelMode,
      @NonNull TextView modelModeText, @NonNull LinearLayout recycleIndicator,
      @NonNull TextView recycleIndicatorText, @NonNull LinearLayout removeFromSetup,
      @NonNull ConstraintLayout slaveCell, @NonNull Switch slaveCellSwitch,
      @NonNull Toolbar toolbar, @NonNull LinearLayout updatableFirmware, @NonNull LinearLayout zone,
      @NonNull TextView zoneText) {
    this.rootView = rootView;
    this.appBarTitle = appBarTitle;
    this.battery = battery;
    this.batteryText = batteryText;
    this.channel = channel;
    this.channelText = channelText;
    this.connectivityErrorFlash = connectivityErrorFlash;
    this.currentFirmwareText = currentFirmwareText;
    this.firmware = firmware;
    this.firmwareText = firmwareText;
    this.firmwareUpdateAvailableText = firmwareUpdateAvailableText;
    this.flashUnitHardware = flashUnitHardware;
    this.flashUnitHardwareLayout = flashUnitHardwareLayout;
    this.flashUnitId = flashUnitId;
    this.flashUnitNameText = flashUnitNameText;
    this.flashUnitSettings = flashUnitSettings;
    this.flashUnitSettingsLayout = flashUnitSettingsLayout;
    this.flashUnitType = flashUnitType;
    this.flashUnitTypeText = flashUnitTypeText;
    this.flashUnitVisibility = flashUnitVisibility;
    this.flashUnitVisibilityLayout = flashUnitVisibilityLayout;
    this.frameLayout = frameLayout;
    this.hideUntilDiscovered = hideUntilDiscovered;
    this.hubNameText = hubNameText;
    this.mode = mode;
    this.modeText = modeText;
    this.modelMode = modelMode;
    this.modelModeText = modelModeText;
    this.recycleIndicator = recycleIndicator;
    this.recycleIndicatorText = recycleIndicatorText;
    this.removeFromSetup = removeFromSetup;
    this.slaveCell = slaveCell;
    this.slaveCellSwitch = slaveCellSwitch;
    this.toolbar = toolbar;
    this.updatableFirmware = updatableFirmware;
    this.zone = zone;
    this.zoneText = zoneText;
  }

  /**
   * Covariant override of ViewBinding.getRoot, so callers get a LinearLayout without casting.
   */
  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the result is not attached to anything, and root
   * layout params that need a parent are not applied.
   */
  @NonNull
  public static ActivityFlashDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only supplies layout params during inflation; attaching happens afterwards
   * through addView, never inside the inflater.
   */
  @NonNull
  public static ActivityFlashDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here avoids a double attach, since inflater.inflate with true would itself add
    // the view to parent and return parent instead of the new root.
    View root = inflater.inflate(R.layout.activity_flash_details, parent, false);
    // A true attachToParent with a null parent is not guarded and ends in a NullPointerException
    // from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind always gets the newly inflated root, not parent, whether or not the view was attached.
    return bind(root);
  }

  /**
   * Each child is found with ViewBindings.findChildViewById, typed by the local variable it is
   * assigned to. A view that exists under an id but has a different class fails with
   * ClassCastException at that assignment, before the null check. Not thread-confined by anything
   * in this class, but view lookups belong on the thread that owns the views.
   */
  @NonNull
  public static ActivityFlashDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // First of the 36 checks; if several ids are missing, the one earliest in this sequence is
      // reported, e.g. a layout lacking both battery and zone_text yields a message naming
      // battery.
      id = R.id.app_bar_title;
      TextView appBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appBarTitle == null) {
        break missingId;
      }

      id = R.id.battery;
      LinearLayout battery = ViewBindings.findChildViewById(rootView, id);
      if (battery == null) {
        break missingId;
      }

      id = R.id.battery_text;
      TextView batteryText = ViewBindings.findChildViewById(rootView, id);
      if (batteryText == null) {
        break missingId;
      }

      id = R.id.channel;
      LinearLayout channel = ViewBindings.findChildViewById(rootView, id);
      if (channel == null) {
        break missingId;
      }

      id = R.id.channel_text;
      TextView channelText = ViewBindings.findChildViewById(rootView, id);
      if (channelText == null) {
        break missingId;
      }

      id = R.id.connectivity_error_flash;
      ImageView connectivityErrorFlash = ViewBindings.findChildViewById(rootView, id);
      if (connectivityErrorFlash == null) {
        break missingId;
      }

      id = R.id.current_firmware_text;
      TextView currentFirmwareText = ViewBindings.findChildViewById(rootView, id);
      if (currentFirmwareText == null) {
        break missingId;
      }

      id = R.id.firmware;
      ConstraintLayout firmware = ViewBindings.findChildViewById(rootView, id);
      if (firmware == null) {
        break missingId;
      }

      id = R.id.firmware_text;
      TextView firmwareText = ViewBindings.findChildViewById(rootView, id);
      if (firmwareText == null) {
        break missingId;
      }

      id = R.id.firmware_update_available_text;
      TextView firmwareUpdateAvailableText = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateAvailableText == null) {
        break missingId;
      }

      id = R.id.flash_unit_hardware;
      TextView flashUnitHardware = ViewBindings.findChildViewById(rootView, id);
      if (flashUnitHardware == null) {
        break missingId;
      }

      id = R.id.flash_unit_hardware_layout;
      LinearLayout flashUnitHardwareLayout = ViewBindings.findChildViewById(rootView, id);
      if (flashUnitHardwareLayout == null) {
        break missingId;
      }

      id = R.id.flash_unit_id;
      TextView flashUnitId = ViewBindings.findChildViewById(rootView, id);
      if (flashUnitId == null) {
        break missingId;
      }

      // The cast to EditText happens at this assignment, so a plain TextView placed under
      // flash_unit_name_text would fail here, not at the null check.
      id = R.id.flash_unit_name_text;
      EditText flashUnitNameText = ViewBindings.findChildViewById(rootView, id);
      if (flashUnitNameText == null) {
        break missingId;
      }

      id = R.id.flash_unit_settings;
      TextView flashUnitSettings = ViewBindings.findChildViewById(rootView, id);
      if (flashUnitSettings == null) {
        break missingId;
      }

      id = R.id.flash_unit_settings_layout;
      LinearLayout flashUnitSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (flashUnitSettingsLayout == null) {
        break missingId;
      }

      id = R.id.flash_unit_type;
      LinearLayout flashUnitType = ViewBindings.findChildViewById(rootView, id);
      if (flashUnitType == null) {
        break missingId;
      }

      id = R.id.flash_unit_type_text;
      TextView flashUnitTypeText = ViewBindings.findChildViewById(rootView, id);
      if (flashUnitTypeText == null) {
        break missingId;
      }

      id = R.id.flash_unit_visibility;
      TextView flashUnitVisibility = ViewBindings.findChildViewById(rootView, id);
      if (flashUnitVisibility == null) {
        break missingId;
      }

      id = R.id.flash_unit_visibility_layout;
      LinearLayout flashUnitVisibilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (flashUnitVisibilityLayout == null) {
        break missingId;
      }

      // The only id here in camel case; R.id.frameLayout must match the layout's id string
      // exactly, including case.
      id = R.id.frameLayout;
      ConstraintLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.hide_until_discovered;
      LinearLayout hideUntilDiscovered = ViewBindings.findChildViewById(rootView, id);
      if (hideUntilDiscovered == null) {
        break missingId;
      }

      id = R.id.hub_name_text;
      TextView hubNameText = ViewBindings.findChildViewById(rootView, id);
      if (hubNameText == null) {
        break missingId;
      }

      id = R.id.mode;
      LinearLayout mode = ViewBindings.findChildViewById(rootView, id);
      if (mode == null) {
        break missingId;
      }

      id = R.id.mode_text;
      TextView modeText = ViewBindings.findChildViewById(rootView, id);
      if (modeText == null) {
        break missingId;
      }

      id = R.id.model_mode;
      LinearLayout modelMode = ViewBindings.findChildViewById(rootView, id);
      if (modelMode == null) {
        break missingId;
      }

      id = R.id.model_mode_text;
      TextView modelModeText = ViewBindings.findChildViewById(rootView, id);
      if (modelModeText == null) {
        break missingId;
      }

      id = R.id.recycle_indicator;
      LinearLayout recycleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (recycleIndicator == null) {
        break missingId;
      }

      id = R.id.recycle_indicator_text;
      TextView recycleIndicatorText = ViewBindings.findChildViewById(rootView, id);
      if (recycleIndicatorText == null) {
        break missingId;
      }

      id = R.id.remove_from_setup;
      LinearLayout removeFromSetup = ViewBindings.findChildViewById(rootView, id);
      if (removeFromSetup == null) {
        break missingId;
      }

      id = R.id.slave_cell;
      ConstraintLayout slaveCell = ViewBindings.findChildViewById(rootView, id);
      if (slaveCell == null) {
        break missingId;
      }

      // Found view must be a Switch; a SwitchCompat or other toggle under this id does not satisfy
      // the assignment.
      id = R.id.slave_cell_switch;
      Switch slaveCellSwitch = ViewBindings.findChildViewById(rootView, id);
      if (slaveCellSwitch == null) {
        break missingId;
      }

      // Lookup target must be an androidx.appcompat.widget.Toolbar for the assignment to succeed.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.updatable_firmware;
      LinearLayout updatableFirmware = ViewBindings.findChildViewById(rootView, id);
      if (updatableFirmware == null) {
        break missingId;
      }

      id = R.id.zone;
      LinearLayout zone = ViewBindings.findChildViewById(rootView, id);
      if (zone == null) {
        break missingId;
      }

      // Last check; reaching the constructor call means all 36 lookups returned non-null views of
      // the declared types.
      id = R.id.zone_text;
      TextView zoneText = ViewBindings.findChildViewById(rootView, id);
      if (zoneText == null) {
        break missingId;
      }

      // The root itself is never searched by id; it only has to be a LinearLayout, and any other
      // root class fails this cast with ClassCastException.
      return new ActivityFlashDetailsBinding((LinearLayout) rootView, appBarTitle, battery,
          batteryText, channel, channelText, connectivityErrorFlash, currentFirmwareText, firmware,
          firmwareText, firmwareUpdateAvailableText, flashUnitHardware, flashUnitHardwareLayout,
          flashUnitId, flashUnitNameText, flashUnitSettings, flashUnitSettingsLayout, flashUnitType,
          flashUnitTypeText, flashUnitVisibility, flashUnitVisibilityLayout, frameLayout,
          hideUntilDiscovered, hubNameText, mode, modeText, modelMode, modelModeText,
          recycleIndicator, recycleIndicatorText, removeFromSetup, slaveCell, slaveCellSwitch,
          toolbar, updatableFirmware, zone, zoneText);
    }
    // Reached only via break, with id still holding the failed lookup's value, e.g.
    // com.evriren.lighting:id/zone_text when zone_text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException with the resource name appended; no
    // partially filled binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
