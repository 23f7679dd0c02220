/*
 * Holds direct references to the views of the list_item_flash_unit layout so callers can reach
 * them without repeated lookups. Both inflate overloads build the view tree and pass it to bind.
 * bind finds twenty-eight required descendants by id, in a fixed order, and hands them with the
 * root to the private constructor. A binding therefore exists only when every view was found. The
 * first view that is missing ends bind with a NullPointerException that names its resource id.
 * After that, callers read getRoot for the top view and the public fields for the children.
 */
package com.evriren.lighting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.lighting.R;
import com.evriren.lighting.views.GradientSegmentedSlider;

/**
 * Implementing ViewBinding lets generic code reach the top view through getRoot. Every field is
 * final, so a binding keeps the same view references for its whole life.
 */
public final class ListItemFlashUnitBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is assigned exactly once in the constructor. bind checks every lookup
   * before it constructs, so no field of a returned binding holds null.
   */
  @NonNull
  public final TextView channel;

  @NonNull
  public final ImageView connectivityErrorFlash;

  @NonNull
  public final LinearLayout editingView;

  @NonNull
  public final LinearLayout flashCard;

  @NonNull
  public final LinearLayout flashPower;

  @NonNull
  public final TextView flashPowerValue;

  @NonNull
  public final TextView flashUnitName;

  @NonNull
  public final LinearLayout flashUnitNameLinearLayout;

  @NonNull
  public final ImageView lowBattery;

  @NonNull
  public final ImageButton lowerFlashPower;

  @NonNull
  public final ImageView missingFlash;

  @NonNull
  public final TextView mode;

  /**
   * Typed as the app's own slider class. The view under modeling_power must be that class or a
   * subclass, or the typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final GradientSegmentedSlider modelingPower;

  @NonNull
  public final Switch pairedSwitch;

  @NonNull
  public final ImageButton raiseFlashPower;

  @NonNull
  public final LinearLayout settings;

  @NonNull
  public final TextView settingsCarrot;

  @NonNull
  public final ImageView settingsUpdateFlag;

  @NonNull
  public final LinearLayout toggleFlashPower;

  @NonNull
  public final ImageButton toggleFlashPowerButton;

  @NonNull
  public final TextView toggleFlashPowerText;

  @NonNull
  public final ImageButton toggleModelingButton;

  @NonNull
  public final LinearLayout toggleModelingLight;

  @NonNull
  public final TextView toggleModelingLightModeText;

  @NonNull
  public final TextView toggleModelingText;

  /**
   * Typed as plain View, so any view class placed under touch_overlay satisfies the binding.
   */
  @NonNull
  public final View touchOverlay;

  @NonNull
  public final TextView ttlZone;

  @NonNull
  public final LinearLayout viewToMask;

  /**
   * Private, so only bind creates instances. Arguments are matched by position against the call at
   * the end of bind. Many parameters share a type, such as the several TextView and LinearLayout
   * ones, so two swapped arguments of the same type would still compile and wire the wrong view.
   */
  private ListItemFlashUnitBinding(@NonNull ConstraintLayout rootView, @NonNull TextView channel,
      @NonNull ImageView connectivityErrorFlash, @NonNull LinearLayout editingView,
      @NonNull LinearLayout flashCard, @NonNull LinearLayout flashPower,
      @NonNull TextView flashPowerValue, @NonNull TextView flashUnitName,
      @NonNull LinearLayout flashUnitNameLinearLayout, @NonNull ImageView lowBattery,
      @NonNull ImageButton lowerFlashPower, @NonNull ImageView missingFlash, @NonNull TextView mode,
      @NonNull GradientSegmentedSlider modelingPower, @NonNull Switch pairedSwitch,
      @NonNull ImageButton raiseFlashPower, @NonNull LinearLayout settings,
      @NonNull TextView settingsCarrot, @NonNull ImageView settingsUpdateFlag,
      @NonNull LinearLayout toggleFlashPower, @NonNull ImageButton toggleFlashPowerButton,
      @NonNull TextView toggleFlashPowerText, @NonNull ImageButton toggleModelingButton,
      @NonNull LinearLayout toggleModelingLight,
      @NonNull TextView toggleModelingLightModeText, @NonNull TextView toggleModelingText,
      @NonNull View touchOverlay, @NonNull TextView ttlZone, @NonNull LinearLayout viewToMask) {
    this.rootView = rootView;
    this.channel = channel;
    this.connectivityErrorFlash = connectivityErrorFlash;
    this.editingView = editingView;
    this.flashCard = flashCard;
    this.flashPower = flashPower;
    this.flashPowerValue = flashPowerValue;
    this.flashUnitName = flashUnitName;
    this.flashUnitNameLinearLayout = flashUnitNameLinearLayout;
    this.lowBattery = lowBattery;
    this.lowerFlashPower = lowerFlashPower;
    this.missingFlash = missingFlash;
    this.mode = mode;
    this.modelingPower = modelingPower;
    this.pairedSwitch = pairedSwitch;
    this.raiseFlashPower = raiseFlashPower;
    this.settings = settings;
    this.settingsCarrot = settingsCarrot;
    this.settingsUpdateFlag = settingsUpdateFlag;
    this.toggleFlashPower = toggleFlashPower;
    this.toggleFlashPowerButton = toggleFlashPowerButton;
    this.toggleFlashPowerText = toggleFlashPowerText;
    this.toggleModelingButton = toggleModelingButton;
    this.toggleModelingLight = toggleModelingLight;
    this.toggleModelingLightModeText = toggleModelingLightModeText;
    this.toggleModelingText = toggleModelingText;
    this.touchOverlay = touchOverlay;
    this.ttlZone = ttlZone;
    this.viewToMask = viewToMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFlashUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params for the root. It is added to only when attachToParent is true,
   * and in that case it must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ListItemFlashUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because the inflater would otherwise return parent instead
    // of the layout's own root, and bind needs that root. Attaching afterwards with addView gives
    // the same tree.
    View root = inflater.inflate(R.layout.list_item_flash_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws for a missing id after attachToParent was true, the root has already been
    // added to parent by the time the exception propagates.
    return bind(root);
  }

  /**
   * Works on any view tree, including one inflated elsewhere. rootView must be a ConstraintLayout
   * that contains all twenty-eight ids; otherwise bind ends in a NullPointerException for the
   * first missing id or a ClassCastException at the final cast.
   */
  @NonNull
  public static ListItemFlashUnitBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup, so after a break it holds exactly the id that was not found.
    int id;
    // A break jumps past the return to the error path below. Lookups run top to bottom and stop at
    // the first miss: if both mode and ttl_zone were absent, only mode would be reported.
    missingId: {
      id = R.id.channel;
      // findChildViewById searches the descendants of rootView for the id. The result type comes
      // from the assignment target, so a view of the wrong class fails here with a
      // ClassCastException, not a null.
      TextView channel = ViewBindings.findChildViewById(rootView, id);
      if (channel == null) {
        break missingId;
      }

      id = R.id.connectivity_error_flash;
      ImageView connectivityErrorFlash = ViewBindings.findChildViewById(rootView, id);
      if (connectivityErrorFlash == null) {
        break missingId;
      }

      id = R.id.editing_view;
      LinearLayout editingView = ViewBindings.findChildViewById(rootView, id);
      if (editingView == null) {
        break missingId;
      }

      id = R.id.flash_card;
      LinearLayout flashCard = ViewBindings.findChildViewById(rootView, id);
      if (flashCard == null) {
        break missingId;
      }

      id = R.id.flash_power;
      LinearLayout flashPower = ViewBindings.findChildViewById(rootView, id);
      if (flashPower == null) {
        break missingId;
      }

      id = R.id.flash_power_value;
      TextView flashPowerValue = ViewBindings.findChildViewById(rootView, id);
      if (flashPowerValue == null) {
        break missingId;
      }

      id = R.id.flash_unit_name;
      TextView flashUnitName = ViewBindings.findChildViewById(rootView, id);
      if (flashUnitName == null) {
        break missingId;
      }

      id = R.id.flash_unit_name_linear_layout;
      LinearLayout flashUnitNameLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (flashUnitNameLinearLayout == null) {
        break missingId;
      }

      id = R.id.low_battery;
      ImageView lowBattery = ViewBindings.findChildViewById(rootView, id);
      if (lowBattery == null) {
        break missingId;
      }

      id = R.id.lower_flash_power;
      ImageButton lowerFlashPower = ViewBindings.findChildViewById(rootView, id);
      if (lowerFlashPower == null) {
        break missingId;
      }

      id = R.id.missing_flash;
      ImageView missingFlash = ViewBindings.findChildViewById(rootView, id);
      if (missingFlash == null) {
        break missingId;
      }

      id = R.id.mode;
      TextView mode = ViewBindings.findChildViewById(rootView, id);
      if (mode == null) {
        break missingId;
      }

      id = R.id.modeling_power;
      GradientSegmentedSlider modelingPower = ViewBindings.findChildViewById(rootView, id);
      if (modelingPower == null) {
        break missingId;
      }

      id = R.id.paired_switch;
      // Declared as android.widget.Switch. A different switch class under paired_switch that does
      // not extend it fails the typed assignment.
      Switch pairedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pairedSwitch == null) {
        break missingId;
      }

      id = R.id.raise_flash_power;
      ImageButton raiseFlashPower = ViewBindings.findChildViewById(rootView, id);
      if (raiseFlashPower == null) {
        break missingId;
      }

      id = R.id.settings;
      LinearLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.settings_carrot;
      TextView settingsCarrot = ViewBindings.findChildViewById(rootView, id);
      if (settingsCarrot == null) {
        break missingId;
      }

      id = R.id.settings_update_flag;
      ImageView settingsUpdateFlag = ViewBindings.findChildViewById(rootView, id);
      if (settingsUpdateFlag == null) {
        break missingId;
      }

      id = R.id.toggle_flash_power;
      LinearLayout toggleFlashPower = ViewBindings.findChildViewById(rootView, id);
      if (toggleFlashPower == null) {
        break missingId;
      }

      id = R.id.toggle_flash_power_button;
      ImageButton toggleFlashPowerButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleFlashPowerButton == null) {
        break missingId;
      }

      id = R.id.toggle_flash_power_text;
      TextView toggleFlashPowerText = ViewBindings.findChildViewById(rootView, id);
      if (toggleFlashPowerText == null) {
        break missingId;
      }

      id = R.id.toggle_modeling_button;
      ImageButton toggleModelingButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleModelingButton == null) {
        break missingId;
      }

      id = R.id.toggle_modeling_light;
      LinearLayout toggleModelingLight = ViewBindings.findChildViewById(rootView, id);
      if (toggleModelingLight == null) {
        break missingId;
      }

      id = R.id.toggle_modeling_light_mode_text;
      TextView toggleModelingLightModeText = ViewBindings.findChildViewById(rootView, id);
      if (toggleModelingLightModeText == null) {
        break missingId;
      }

      id = R.id.toggle_modeling_text;
      TextView toggleModelingText = ViewBindings.findChildViewById(rootView, id);
      if (toggleModelingText == null) {
        break missingId;
      }

      id = R.id.touch_overlay;
      View touchOverlay = ViewBindings.findChildViewById(rootView, id);
      if (touchOverlay == null) {
        break missingId;
      }

      id = R.id.ttl_zone;
      TextView ttlZone = ViewBindings.findChildViewById(rootView, id);
      if (ttlZone == null) {
        break missingId;
      }

      id = R.id.view_to_mask;
      // This is the last check. Reaching the return below means all twenty-eight references are
      // non-null.
      LinearLayout viewToMask = ViewBindings.findChildViewById(rootView, id);
      if (viewToMask == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds. A root of another layout type
      // therefore passes all the checks and then fails here with a ClassCastException.
      return new ListItemFlashUnitBinding((ConstraintLayout) rootView, channel,
          connectivityErrorFlash, editingView, flashCard, flashPower, flashPowerValue,
          flashUnitName, flashUnitNameLinearLayout, lowBattery, lowerFlashPower, missingFlash, mode,
          modelingPower, pairedSwitch, raiseFlashPower, settings, settingsCarrot,
          settingsUpdateFlag, toggleFlashPower, toggleFlashPowerButton, toggleFlashPowerText,
          toggleModelingButton, toggleModelingLight, toggleModelingLightModeText,
          toggleModelingText, touchOverlay, ttlZone, viewToMask);
    }
    // Reached only through a break. Turns the numeric id into its full resource name for the
    // message, e.g. "com.evriren.lighting:id/ttl_zone".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so callers need no throws clause. The message joins the
    // fixed prefix with the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
