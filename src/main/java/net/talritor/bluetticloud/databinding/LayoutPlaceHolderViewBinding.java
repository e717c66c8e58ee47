/*
 * Binds layout_place_holder_view, a ConstraintLayout root holding an image and three text views.
 * inflate creates the tree from that layout and hands it to bind. bind looks up each required
 * child by id in a fixed order. It either returns a binding holding them or throws, naming the
 * first id it could not find. The public final fields keep the same views for the binding's
 * lifetime.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class LayoutPlaceHolderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPlaceholder;

  /**
   * This view is not looked up by id: bind fills it with the root itself, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvSubMessage;

  @NonNull
  public final TextView tvTips;

  private LayoutPlaceHolderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPlaceholder, @NonNull ConstraintLayout layout2,
      @NonNull TextView tvAction, @NonNull TextView tvSubMessage, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivPlaceholder = ivPlaceholder;
    this.layout2 = layout2;
    this.tvAction = tvAction;
    this.tvSubMessage = tvSubMessage;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlaceHolderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlaceHolderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout params. The explicit addView below
    // then needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_place_holder_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlaceHolderViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_placeholder;
      AppCompatImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      // This cast runs only after iv_placeholder is found. A root missing that view therefore
      // reports the missing id even if the root is not a ConstraintLayout.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_sub_message;
      TextView tvSubMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSubMessage == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new LayoutPlaceHolderViewBinding((ConstraintLayout) rootView, ivPlaceholder, layout2,
          tvAction, tvSubMessage, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
