/*
 * Binds the list_item_scan_for_flash layout, whose LinearLayout root holds two Button and
 * ProgressBar pairs, one for scan_active_channels and one for scan_all_channels. bind looks up
 * these four views in order and stops with a NullPointerException that names the first id it does
 * not find. The fifth field needs no lookup because it refers to the root itself.
 */
package com.evriren.lighting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.lighting.R;

public final class ListItemScanForFlashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button scanActiveChannels;

  @NonNull
  public final ProgressBar scanActiveChannelsProgressBar;

  @NonNull
  public final Button scanAllChannels;

  @NonNull
  public final ProgressBar scanAllChannelsProgressBar;

  /**
   * The same object as rootView and the value returned by getRoot, so changing its visibility or
   * children affects the whole item.
   */
  @NonNull
  public final LinearLayout searchForUnitsSection;

  private ListItemScanForFlashBinding(@NonNull LinearLayout rootView,
      @NonNull Button scanActiveChannels, @NonNull ProgressBar scanActiveChannelsProgressBar,
      @NonNull Button scanAllChannels, @NonNull ProgressBar scanAllChannelsProgressBar,
      @NonNull LinearLayout searchForUnitsSection) {
    this.rootView = rootView;
    this.scanActiveChannels = scanActiveChannels;
    this.scanActiveChannelsProgressBar = scanActiveChannelsProgressBar;
    this.scanAllChannels = scanAllChannels;
    this.scanAllChannelsProgressBar = scanAllChannelsProgressBar;
    this.searchForUnitsSection = searchForUnitsSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemScanForFlashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemScanForFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the layout root for bind. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.list_item_scan_for_flash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemScanForFlashBinding bind(@NonNull View rootView) {
    int id;
    // Only the four lookups in this block can reach the error path. The two root casts cannot fail
    // that way.
    missingId: {
      id = R.id.scan_active_channels;
      Button scanActiveChannels = ViewBindings.findChildViewById(rootView, id);
      if (scanActiveChannels == null) {
        break missingId;
      }

      id = R.id.scan_active_channels_progress_bar;
      ProgressBar scanActiveChannelsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (scanActiveChannelsProgressBar == null) {
        break missingId;
      }

      id = R.id.scan_all_channels;
      Button scanAllChannels = ViewBindings.findChildViewById(rootView, id);
      if (scanAllChannels == null) {
        break missingId;
      }

      // This is the last lookup. Once it passes, every ProgressBar and Button reference is
      // non-null.
      id = R.id.scan_all_channels_progress_bar;
      ProgressBar scanAllChannelsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (scanAllChannelsProgressBar == null) {
        break missingId;
      }

      // The root layout doubles as the search section.
      LinearLayout searchForUnitsSection = (LinearLayout) rootView;

      // Both root casts target LinearLayout, so a root of another type fails with a
      // ClassCastException after all four lookups have succeeded.
      return new ListItemScanForFlashBinding((LinearLayout) rootView, scanActiveChannels,
          scanActiveChannelsProgressBar, scanAllChannels, scanAllChannelsProgressBar,
          searchForUnitsSection);
    }
    // id still holds whichever of the four ids was assigned last, which is the one that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
