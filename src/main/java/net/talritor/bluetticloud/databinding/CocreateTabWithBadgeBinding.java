/*
 * Binds a tab layout whose RelativeLayout root holds a ShapeableImageView and a TextView. inflate
 * builds the tree from R.layout.cocreate_tab_with_badge and calls bind, which looks both views up
 * by id. The instance is built only if both are present, so neither field is ever null.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.talritor.bluetticloud.R;

public final class CocreateTabWithBadgeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivRedDot;

  @NonNull
  public final TextView tabTitle;

  private CocreateTabWithBadgeBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivRedDot, @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.ivRedDot = ivRedDot;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CocreateTabWithBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CocreateTabWithBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches through addView only on request; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.cocreate_tab_with_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CocreateTabWithBadgeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // iv_red_dot is looked up before tab_title, so a layout missing both reports iv_red_dot.
    missingId: {
      id = R.id.iv_red_dot;
      ShapeableImageView ivRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivRedDot == null) {
        break missingId;
      }

      id = R.id.tab_title;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after both lookups and throws ClassCastException for any
      // other root type.
      return new CocreateTabWithBadgeBinding((RelativeLayout) rootView, ivRedDot, tabTitle);
    }
    // The failing id is turned into its resource name so the message reads, for example, as ending
    // in id/tab_title instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
