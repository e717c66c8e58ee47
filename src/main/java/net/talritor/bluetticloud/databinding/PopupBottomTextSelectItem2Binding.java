/*
 * Binds one row of the popup_bottom_text_select_item2 layout: a ConstraintLayout root with a
 * Barrier, a cbSelect CheckBox, an ivRightIcon image, and the tvOptionName and tvSecond text
 * views. inflate builds the row and defers to bind. bind resolves the five ids in a fixed order
 * and stops at the first missing one, throwing a NullPointerException that names it.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class PopupBottomTextSelectItem2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Barrier is a ConstraintLayout helper rather than a visible widget, yet bind still requires
   * it. Removing it from the layout makes every bind fail with the barrier id.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final AppCompatImageView ivRightIcon;

  @NonNull
  public final TextView tvOptionName;

  @NonNull
  public final TextView tvSecond;

  private PopupBottomTextSelectItem2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull CheckBox cbSelect,
      @NonNull AppCompatImageView ivRightIcon, @NonNull TextView tvOptionName,
      @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cbSelect = cbSelect;
    this.ivRightIcon = ivRightIcon;
    this.tvOptionName = tvOptionName;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBottomTextSelectItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBottomTextSelectItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attaching off gives the row the parent's layout params. When
    // attachToParent is true, addView then appends the row as the parent's last child.
    View root = inflater.inflate(R.layout.popup_bottom_text_select_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBottomTextSelectItem2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The id is assigned before each lookup. For example, if cb_select is absent, id still holds
      // R.id.cb_select when the break fires, so the message names cb_select rather than barrier.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.iv_right_icon;
      AppCompatImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.tv_option_name;
      TextView tvOptionName = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionName == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      // All five checks passed, so every field receives a non-null view, matching the @NonNull
      // annotations.
      return new PopupBottomTextSelectItem2Binding((ConstraintLayout) rootView, barrier, cbSelect,
          ivRightIcon, tvOptionName, tvSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
