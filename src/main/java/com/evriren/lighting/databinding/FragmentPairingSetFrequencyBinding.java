/*
 * Binds the fragment_pairing_set_frequency layout, exposing its flash-unit button, frequency row
 * and text views as typed fields. The inflate overloads create the view tree and pass its root to
 * bind, which looks up the seven children in a fixed order and stops at the first one it cannot
 * find. Code holding a view inflated some other way can call bind directly and get the same
 * result.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.lighting.R;

/**
 * All seven child fields are final and set only through bind, so none is ever null on a live
 * instance.
 */
public final class FragmentPairingSetFrequencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button findFlashUnits;

  @NonNull
  public final LinearLayout frequencyLayout;

  @NonNull
  public final TextView frequencyValue;

  @NonNull
  public final TextView lowerFrequency;

  @NonNull
  public final TextView raiseFrequency;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  private FragmentPairingSetFrequencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button findFlashUnits, @NonNull LinearLayout frequencyLayout,
      @NonNull TextView frequencyValue, @NonNull TextView lowerFrequency,
      @NonNull TextView raiseFrequency, @NonNull TextView textView2, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.findFlashUnits = findFlashUnits;
    this.frequencyLayout = frequencyLayout;
    this.frequencyValue = frequencyValue;
    this.lowerFrequency = lowerFrequency;
    this.raiseFrequency = raiseFrequency;
    this.textView2 = textView2;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPairingSetFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters declared on the XML root are not applied until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPairingSetFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching returns the layout root itself rather than
    // the parent, which is the view bind needs; a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_pairing_set_frequency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPairingSetFrequencyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order find_flash_units, frequency_layout, frequency_value,
    // lower_frequency, raise_frequency, textView2, textView4, and id is updated before each one.
    // If the first five succeed and textView2 is missing, the break leaves id at R.id.textView2,
    // so the exception names that view and textView4 is never checked.
    missingId: {
      id = R.id.find_flash_units;
      // findChildViewById searches the root's descendants and returns null when nothing carries
      // the ID; the result is assigned straight to the declared widget type, so a view of another
      // class fails with ClassCastException here.
      Button findFlashUnits = ViewBindings.findChildViewById(rootView, id);
      if (findFlashUnits == null) {
        break missingId;
      }

      id = R.id.frequency_layout;
      LinearLayout frequencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (frequencyLayout == null) {
        break missingId;
      }

      id = R.id.frequency_value;
      TextView frequencyValue = ViewBindings.findChildViewById(rootView, id);
      if (frequencyValue == null) {
        break missingId;
      }

      id = R.id.lower_frequency;
      TextView lowerFrequency = ViewBindings.findChildViewById(rootView, id);
      if (lowerFrequency == null) {
        break missingId;
      }

      id = R.id.raise_frequency;
      TextView raiseFrequency = ViewBindings.findChildViewById(rootView, id);
      if (raiseFrequency == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a ConstraintLayout.
      return new FragmentPairingSetFrequencyBinding((ConstraintLayout) rootView, findFlashUnits,
          frequencyLayout, frequencyValue, lowerFrequency, raiseFrequency, textView2, textView4);
    }
    // getResourceName yields the full package:type/entry form, which makes the message identify
    // the exact layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
