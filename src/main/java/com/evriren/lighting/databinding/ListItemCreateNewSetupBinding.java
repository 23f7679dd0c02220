/*
 * Binds the list_item_create_new_setup layout, whose root is a single Button. The inflate
 * overloads build it and call bind, which does no child search: createNewSetup and rootView are
 * the same Button.
 */
package com.evriren.lighting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evriren.lighting.R;

public final class ListItemCreateNewSetupBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button createNewSetup;

  private ListItemCreateNewSetupBinding(@NonNull Button rootView,
      @NonNull Button createNewSetup) {
    this.rootView = rootView;
    this.createNewSetup = createNewSetup;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCreateNewSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCreateNewSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item's root is returned rather than the parent, and attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.list_item_create_new_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCreateNewSetupBinding bind(@NonNull View rootView) {
    // Without child lookups there is no missing-ID path, so a null root is rejected here instead
    // of failing at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the button, so the cast throws ClassCastException if the layout's root is
    // not a Button.
    Button createNewSetup = (Button) rootView;

    return new ListItemCreateNewSetupBinding((Button) rootView, createNewSetup);
  }
}
