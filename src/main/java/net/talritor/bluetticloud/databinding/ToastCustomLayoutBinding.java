/*
 * Binds the toast_custom_layout layout: a RoundConstraintLayout root holding an icon ImageView and
 * a message TextView. inflate creates the tree and passes its root to bind, which looks up both
 * children by ID and throws, naming the first one it cannot find.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.lib_common_ui.layout.RoundConstraintLayout;

public final class ToastCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivTipsIcon;

  @NonNull
  public final TextView tvMessage;

  private ToastCustomLayoutBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView ivTipsIcon, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivTipsIcon = ivTipsIcon;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root keeps no container LayoutParams until the caller places
   * it somewhere.
   */
  @NonNull
  public static ToastCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the root itself, which bind needs, while
    // still deriving LayoutParams from the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.toast_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastCustomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Looks up iv_tips_icon, then tv_message. If the icon is missing, the message view is never
    // searched and id still holds R.id.iv_tips_icon for the error.
    missingId: {
      id = R.id.iv_tips_icon;
      ImageView ivTipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsIcon == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root must itself be a RoundConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ToastCustomLayoutBinding((RoundConstraintLayout) rootView, ivTipsIcon, tvMessage);
    }
    // Converts the failed numeric ID into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
