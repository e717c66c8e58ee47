/*
 * Inflates or wraps the setting-item layout and exposes its start and end labels, two images, a
 * required-label text and an underline as typed, non-null fields. inflate builds the view tree and
 * passes it to bind. bind looks up each child by id in a fixed order and either returns a binding
 * holding all of them or throws, naming the first id it could not find.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;

public final class LayoutSettingItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrowIcon;

  @NonNull
  public final ImageView ivEnd;

  /**
   * This is not a separate child: bind fills it with the root view itself, so parent and getRoot()
   * refer to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvRequireLabel;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final View underline;

  private LayoutSettingItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrowIcon, @NonNull ImageView ivEnd, @NonNull ConstraintLayout parent,
      @NonNull TextView tvEnd, @NonNull TextView tvRequireLabel, @NonNull TextView tvStart,
      @NonNull View underline) {
    this.rootView = rootView;
    this.ivArrowIcon = ivArrowIcon;
    this.ivEnd = ivEnd;
    this.parent = parent;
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

  /**
   * Inflates with no parent and no attach, so the root comes back unattached and the caller must
   * place it.
   */
  @NonNull
  public static LayoutSettingItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for that container.
    // Attaching happens below instead, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_setting_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivArrowIcon;
      ImageView ivArrowIcon = rootView.findViewById(id);
      if (ivArrowIcon == null) {
        break missingId;
      }

      id = R.id.ivEnd;
      ImageView ivEnd = rootView.findViewById(id);
      if (ivEnd == null) {
        break missingId;
      }

      // This cast runs after two lookups have already succeeded. A root that is not a
      // ConstraintLayout therefore throws ClassCastException here rather than the missing-view
      // error.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.tvEnd;
      TextView tvEnd = rootView.findViewById(id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_require_label;
      TextView tvRequireLabel = rootView.findViewById(id);
      if (tvRequireLabel == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = rootView.findViewById(id);
      if (underline == null) {
        break missingId;
      }

      return new LayoutSettingItemViewBinding((ConstraintLayout) rootView, ivArrowIcon, ivEnd,
          parent, tvEnd, tvRequireLabel, tvStart, underline);
    }
    // This is reached only through break, with id still holding the lookup that returned null. For
    // example, a layout without tvEnd leaves id at R.id.tvEnd, and getResourceName turns that into
    // the package:id/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
