/*
 * Binds the common_title_bar_layout tree: a FrameLayout root that holds left and right images and
 * texts, a center icon, a title and a bottom line. inflate builds the tree and passes its root to
 * bind, which looks up seven children by id and builds the binding only when every one exists.
 * topLayout is not looked up; it is the root itself, so topLayout and getRoot() return the same
 * FrameLayout.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class CommonTitleBarLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatImageView imgLeft;

  @NonNull
  public final AppCompatImageView imgRight;

  @NonNull
  public final AppCompatImageView ivCenterIcon;

  /**
   * This is the same object as rootView, because bind assigns the cast root to it instead of
   * searching for a child.
   */
  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final AppCompatTextView tvTitle;

  private CommonTitleBarLayoutBinding(@NonNull FrameLayout rootView, @NonNull View bottomLine,
      @NonNull AppCompatImageView imgLeft, @NonNull AppCompatImageView imgRight,
      @NonNull AppCompatImageView ivCenterIcon, @NonNull FrameLayout topLayout,
      @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.ivCenterIcon = ivCenterIcon;
    this.topLayout = topLayout;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root takes no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, and parent is used only for layout params.
    // Attaching happens below, so bind always receives this layout's own root and never the parent
    // that an attaching inflate would return.
    View root = inflater.inflate(R.layout.common_title_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitleBarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return to the error code, where id still holds the missing
    // view's id. The lookups run in declaration order, so the first absent view is the one
    // reported.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.imgLeft;
      AppCompatImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.imgRight;
      AppCompatImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.iv_center_icon;
      AppCompatImageView ivCenterIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterIcon == null) {
        break missingId;
      }

      // Involves no lookup and no change to id, because topLayout is the root itself. If the cast
      // fails, the result is a ClassCastException, not the missing-view error.
      FrameLayout topLayout = (FrameLayout) rootView;

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CommonTitleBarLayoutBinding((FrameLayout) rootView, bottomLine, imgLeft, imgRight,
          ivCenterIcon, topLayout, tvLeft, tvRight, tvTitle);
    }
    // getResourceName turns the int id into a package:type/entry name, for example one ending in
    // id/tvTitle, so the message names the view the way the layout does.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
