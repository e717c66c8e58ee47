/*
 * Inflates or wraps a grid item layout whose only view is a RoundImageView. Because the root is
 * the image itself, bind does no ID lookups: it checks for null and uses the same view as both
 * root and imgIcon.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.community.widget.RoundImageView;

public final class CmGvItem2Binding implements ViewBinding {
  @NonNull
  private final RoundImageView rootView;

  /**
   * Refers to the same object as rootView; the layout's root is the image.
   */
  @NonNull
  public final RoundImageView imgIcon;

  private CmGvItem2Binding(@NonNull RoundImageView rootView, @NonNull RoundImageView imgIcon) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
  }

  @Override
  @NonNull
  public RoundImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CmGvItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmGvItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cm_gv_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmGvItem2Binding bind(@NonNull View rootView) {
    // Null check is done with Objects.requireNonNull, which throws NullPointerException with the
    // message "rootView".
    Objects.requireNonNull(rootView, "rootView");

    // If the inflated root is not a RoundImageView this cast throws ClassCastException; no
    // missing-ID error can arise here.
    @NonNull RoundImageView imgIcon = (RoundImageView)rootView;

    return new CmGvItem2Binding((RoundImageView) rootView, imgIcon);
  }
}
