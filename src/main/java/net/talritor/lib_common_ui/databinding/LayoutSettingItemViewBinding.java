/*
 * Wraps a settings-row layout into typed fields for nine children: start text and container, end
 * text and image, arrow and tips icons, description text, required label and underline. The root
 * is exposed both through getRoot and through the parent field. Both inflate overloads inflate the
 * layout, optionally add it to a container, and delegate to bind. bind looks each child up by id
 * in a fixed order and throws a NullPointerException naming the first one absent. Callers then
 * work only with the public final fields.
 */
package net.talritor.lib_common_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.lib_common_ui.R;

public final class LayoutSettingItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrowIcon;

  @NonNull
  public final AppCompatImageView ivEnd;

  @NonNull
  public final AppCompatImageView ivTipsIcon;

  /**
   * A nested ConstraintLayout found by id. Views inside it can also be among the children that
   * bind finds by id.
   */
  @NonNull
  public final ConstraintLayout layoutStart;

  /**
   * The same object as rootView. bind assigns it by casting the root instead of by looking up an
   * id.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final AppCompatTextView tvDescText;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvRequireLabel;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final View underline;

  private LayoutSettingItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrowIcon, @NonNull AppCompatImageView ivEnd,
      @NonNull AppCompatImageView ivTipsIcon, @NonNull ConstraintLayout layoutStart,
      @NonNull ConstraintLayout parent, @NonNull AppCompatTextView tvDescText,
      @NonNull TextView tvEnd, @NonNull TextView tvRequireLabel, @NonNull TextView tvStart,
      @NonNull View underline) {
    this.rootView = rootView;
    this.ivArrowIcon = ivArrowIcon;
    this.ivEnd = ivEnd;
    this.ivTipsIcon = ivTipsIcon;
    this.layoutStart = layoutStart;
    this.parent = parent;
    this.tvDescText = tvDescText;
    this.tvEnd = tvEnd;
    this.tvRequireLabel = tvRequireLabel;
    this.tvStart = tvStart;
    this.underline = underline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the row has no parent layout parameters until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument lets the inflater derive layout parameters while the root stays
    // detached. The addView below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_setting_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    missingId: {
      // The ids mix camel case and underscores, such as ivArrowIcon next to iv_tips_icon. Each
      // must match the id written in the layout exactly, or this lookup returns null.
      id = R.id.ivArrowIcon;
      ImageView ivArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowIcon == null) {
        break missingId;
      }

      id = R.id.ivEnd;
      AppCompatImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.iv_tips_icon;
      AppCompatImageView ivTipsIcon = ViewBindings.findChildViewById(rootView, id);
      // Every lookup follows the same rule: a null result jumps to the error path with id still
      // set to the failing view.
      if (ivTipsIcon == null) {
        break missingId;
      }

      id = R.id.layout_start;
      ConstraintLayout layoutStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutStart == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, the cast throws ClassCastException here, before
      // tv_desc_text and later ids are checked.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.tv_desc_text;
      AppCompatTextView tvDescText = ViewBindings.findChildViewById(rootView, id);
      if (tvDescText == null) {
        break missingId;
      }

      id = R.id.tvEnd;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_require_label;
      TextView tvRequireLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRequireLabel == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.underline;
      // The underline is the last lookup, so a missing underline is reported only when all eight
      // earlier children exist.
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // This is reached only after all nine lookups succeed. rootView is passed both as the root
      // and as parent.
      return new LayoutSettingItemViewBinding((ConstraintLayout) rootView, ivArrowIcon, ivEnd,
          ivTipsIcon, layoutStart, parent, tvDescText, tvEnd, tvRequireLabel, tvStart, underline);
    }
    // Order decides the message. For example, if both tvEnd and underline are missing, only tvEnd
    // is named, because the block stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
