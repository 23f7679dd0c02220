/*
 * Binds the fragment_resources layout, exposing its six text entries and the root container as
 * typed fields. The inflate overloads create the view tree and pass the root to bind, which checks
 * each required text view in turn and throws naming the first one missing. The frameLayout field
 * is not looked up at all; it is the root itself.
 */
package com.evriren.lighting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.lighting.R;

/**
 * Only bind constructs this class, so every public field is guaranteed non-null once an instance
 * is returned.
 */
public final class FragmentResourcesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buffBasicsBlog;

  /**
   * Refers to the same object as rootView and getRoot(), since bind fills it by casting the root
   * rather than by a child lookup.
   */
  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final TextView lightModifiersInUse;

  @NonNull
  public final TextView productManuals;

  @NonNull
  public final TextView resourcesEducationalText;

  @NonNull
  public final TextView studioFlashEducation;

  @NonNull
  public final TextView videos;

  private FragmentResourcesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buffBasicsBlog, @NonNull ConstraintLayout frameLayout,
      @NonNull TextView lightModifiersInUse, @NonNull TextView productManuals,
      @NonNull TextView resourcesEducationalText, @NonNull TextView studioFlashEducation,
      @NonNull TextView videos) {
    this.rootView = rootView;
    this.buffBasicsBlog = buffBasicsBlog;
    this.frameLayout = frameLayout;
    this.lightModifiersInUse = lightModifiersInUse;
    this.productManuals = productManuals;
    this.resourcesEducationalText = resourcesEducationalText;
    this.studioFlashEducation = studioFlashEducation;
    this.videos = videos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root, not the parent;
    // attaching is done separately when requested, and then parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_resources, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResourcesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Exiting the labeled block by break is the only way to reach the exception; id then holds the
    // ID whose lookup returned null, e.g. R.id.product_manuals if buff_basics_blog and
    // light_modifiers_in_use were both found.
    missingId: {
      id = R.id.buff_basics_blog;
      TextView buffBasicsBlog = ViewBindings.findChildViewById(rootView, id);
      if (buffBasicsBlog == null) {
        break missingId;
      }

      // No lookup and no null check: the root cannot be missing, so this step never triggers the
      // break, though the cast throws ClassCastException for a non-ConstraintLayout root.
      ConstraintLayout frameLayout = (ConstraintLayout) rootView;

      id = R.id.light_modifiers_in_use;
      TextView lightModifiersInUse = ViewBindings.findChildViewById(rootView, id);
      if (lightModifiersInUse == null) {
        break missingId;
      }

      id = R.id.product_manuals;
      TextView productManuals = ViewBindings.findChildViewById(rootView, id);
      if (productManuals == null) {
        break missingId;
      }

      id = R.id.resources_educational_text;
      TextView resourcesEducationalText = ViewBindings.findChildViewById(rootView, id);
      if (resourcesEducationalText == null) {
        break missingId;
      }

      id = R.id.studio_flash_education;
      TextView studioFlashEducation = ViewBindings.findChildViewById(rootView, id);
      if (studioFlashEducation == null) {
        break missingId;
      }

      id = R.id.videos;
      TextView videos = ViewBindings.findChildViewById(rootView, id);
      if (videos == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, so rootView and frameLayout end
      // up as the same view.
      return new FragmentResourcesBinding((ConstraintLayout) rootView, buffBasicsBlog, frameLayout,
          lightModifiersInUse, productManuals, resourcesEducationalText, studioFlashEducation,
          videos);
    }
    // Reached only through a break, so id is always an ID that was actually searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
