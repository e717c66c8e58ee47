/*
 * Binds the user_feedback_type_item layout, a LinearLayout root with an ImageView and a TextView.
 * inflate and bind share one path: load the layout and optionally attach it. Then iv_feedback_type
 * and tv_feedback_type are looked up beneath the root and wrapped, with the root, in an immutable
 * holder.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class UserFeedbackTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFeedbackType;

  @NonNull
  public final TextView tvFeedbackType;

  private UserFeedbackTypeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFeedbackType, @NonNull TextView tvFeedbackType) {
    this.rootView = rootView;
    this.ivFeedbackType = ivFeedbackType;
    this.tvFeedbackType = tvFeedbackType;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers can use the root without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFeedbackTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFeedbackTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent passed here only supplies layout parameters, because the attach flag given to the
    // inflater is always false. This lets the root keep sizes such as match_parent relative to the
    // container.
    View root = inflater.inflate(R.layout.user_feedback_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFeedbackTypeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_feedback_type;
      ImageView ivFeedbackType = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackType == null) {
        break missingId;
      }

      // This view is checked only once the image view has been found, so the message names the
      // first missing view in this order.
      id = R.id.tv_feedback_type;
      TextView tvFeedbackType = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackType == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is anything other than a LinearLayout.
      return new UserFeedbackTypeItemBinding((LinearLayout) rootView, ivFeedbackType,
          tvFeedbackType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
