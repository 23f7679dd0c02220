/*
 * Gives typed access to the views of the flash units screen layout, which has a ConstraintLayout
 * root. The views are the unit list, the found and not-found sections, the no-hub card with its
 * pair button, the search button with its progress bar, and the test-flash trigger. inflate
 * inflates the layout and passes the root to bind. bind casts the root and then looks up fourteen
 * children by id in a fixed order, building the binding only when every one is present. Every
 * field is final and non-null once constructed.
 */
package com.evriren.lighting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.lighting.R;

public final class FragmentFlashUnitsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view object as flashConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id: bind sets it to the root view itself, so it and getRoot refer to one object.
   */
  @NonNull
  public final ConstraintLayout flashConstraintLayout;

  @NonNull
  public final RecyclerView flashUnitList;

  @NonNull
  public final LinearLayout flashUnitsFound;

  @NonNull
  public final TextView flashUnitsHeaderText;

  @NonNull
  public final LinearLayout flashUnitsSetupInfo;

  @NonNull
  public final LinearLayout noFlashUnitsFound;

  @NonNull
  public final ConstraintLayout noHubFound;

  @NonNull
  public final LinearLayout noHubFoundCard;

  @NonNull
  public final Button pairNewHubButton;

  @NonNull
  public final LinearLayout pairNewHubSection;

  @NonNull
  public final Button searchForUnits;

  @NonNull
  public final ProgressBar searchForUnitsProgressBar;

  @NonNull
  public final LinearLayout searchForUnitsSection;

  @NonNull
  public final LinearLayout triggerTestFlash;

  @NonNull
  public final ConstraintLayout triggerTestFlashButtonLayout;

  /**
   * Takes the root and each child already resolved by bind; argument order must match bind's
   * constructor call, since several parameters share a type and a swap would still compile.
   */
  private FragmentFlashUnitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flashConstraintLayout, @NonNull RecyclerView flashUnitList,
      @NonNull LinearLayout flashUnitsFound, @NonNull TextView flashUnitsHeaderText,
      @NonNull LinearLayout flashUnitsSetupInfo, @NonNull LinearLayout noFlashUnitsFound,
      @NonNull ConstraintLayout noHubFound, @NonNull LinearLayout noHubFoundCard,
      @NonNull Button pairNewHubButton, @NonNull LinearLayout pairNewHubSection,
      @NonNull Button searchForUnits, @NonNull ProgressBar searchForUnitsProgressBar,
      @NonNull LinearLayout searchForUnitsSection, @NonNull LinearLayout triggerTestFlash,
      @NonNull ConstraintLayout triggerTestFlashButtonLayout) {
    this.rootView = rootView;
    this.flashConstraintLayout = flashConstraintLayout;
    this.flashUnitList = flashUnitList;
    this.flashUnitsFound = flashUnitsFound;
    this.flashUnitsHeaderText = flashUnitsHeaderText;
    this.flashUnitsSetupInfo = flashUnitsSetupInfo;
    this.noFlashUnitsFound = noFlashUnitsFound;
    this.noHubFound = noHubFound;
    this.noHubFoundCard = noHubFoundCard;
    this.pairNewHubButton = pairNewHubButton;
    this.pairNewHubSection = pairNewHubSection;
    this.searchForUnits = searchForUnits;
    this.searchForUnitsProgressBar = searchForUnitsProgressBar;
    this.searchForUnitsSection = searchForUnitsSection;
    this.triggerTestFlash = triggerTestFlash;
    this.triggerTestFlashButtonLayout = triggerTestFlashButtonLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashUnitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches by addView only when asked, so a null parent
   * with attachToParent true fails at addView; with a non-null parent and false, the parent still
   * supplies the root's layout parameters.
   */
  @NonNull
  public static FragmentFlashUnitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_flash_units, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashUnitsBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException before a missing child could be reported.
    ConstraintLayout flashConstraintLayout = (ConstraintLayout) rootView;

    int id;
    // Lookups run in the order below and stop at the first null; id is updated before each search,
    // so the message names that view, for example search_for_units_progress_bar when the list,
    // sections and search button are all present but the progress bar is not.
    missingId: {
      id = R.id.flash_unit_list;
      // findChildViewById returns null only when no view has the id; a view with the id but of
      // another class throws ClassCastException at this typed assignment instead.
      RecyclerView flashUnitList = ViewBindings.findChildViewById(rootView, id);
      if (flashUnitList == null) {
        break missingId;
      }

      id = R.id.flash_units_found;
      LinearLayout flashUnitsFound = ViewBindings.findChildViewById(rootView, id);
      if (flashUnitsFound == null) {
        break missingId;
      }

      id = R.id.flash_units_header_text;
      TextView flashUnitsHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (flashUnitsHeaderText == null) {
        break missingId;
      }

      id = R.id.flash_units_setup_info;
      LinearLayout flashUnitsSetupInfo = ViewBindings.findChildViewById(rootView, id);
      if (flashUnitsSetupInfo == null) {
        break missingId;
      }

      id = R.id.no_flash_units_found;
      LinearLayout noFlashUnitsFound = ViewBindings.findChildViewById(rootView, id);
      if (noFlashUnitsFound == null) {
        break missingId;
      }

      id = R.id.no_hub_found;
      ConstraintLayout noHubFound = ViewBindings.findChildViewById(rootView, id);
      if (noHubFound == null) {
        break missingId;
      }

      id = R.id.no_hub_found_card;
      LinearLayout noHubFoundCard = ViewBindings.findChildViewById(rootView, id);
      if (noHubFoundCard == null) {
        break missingId;
      }

      id = R.id.pair_new_hub_button;
      Button pairNewHubButton = ViewBindings.findChildViewById(rootView, id);
      if (pairNewHubButton == null) {
        break missingId;
      }

      id = R.id.pair_new_hub_section;
      LinearLayout pairNewHubSection = ViewBindings.findChildViewById(rootView, id);
      if (pairNewHubSection == null) {
        break missingId;
      }

      id = R.id.search_for_units;
      Button searchForUnits = ViewBindings.findChildViewById(rootView, id);
      if (searchForUnits == null) {
        break missingId;
      }

      id = R.id.search_for_units_progress_bar;
      ProgressBar searchForUnitsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (searchForUnitsProgressBar == null) {
        break missingId;
      }

      id = R.id.search_for_units_section;
      LinearLayout searchForUnitsSection = ViewBindings.findChildViewById(rootView, id);
      if (searchForUnitsSection == null) {
        break missingId;
      }

      id = R.id.trigger_test_flash;
      LinearLayout triggerTestFlash = ViewBindings.findChildViewById(rootView, id);
      if (triggerTestFlash == null) {
        break missingId;
      }

      id = R.id.trigger_test_flash_button_layout;
      ConstraintLayout triggerTestFlashButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (triggerTestFlashButtonLayout == null) {
        break missingId;
      }

      // rootView is cast again here for the root field; it is the same object as
      // flashConstraintLayout.
      return new FragmentFlashUnitsBinding((ConstraintLayout) rootView, flashConstraintLayout,
          flashUnitList, flashUnitsFound, flashUnitsHeaderText, flashUnitsSetupInfo,
          noFlashUnitsFound, noHubFound, noHubFoundCard, pairNewHubButton, pairNewHubSection,
          searchForUnits, searchForUnitsProgressBar, searchForUnitsSection, triggerTestFlash,
          triggerTestFlashButtonLayout);
    }
    // Reached only by a break above, with id holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
