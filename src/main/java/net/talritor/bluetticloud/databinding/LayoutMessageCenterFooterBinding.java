/*
 * Gives typed access to a layout whose only bound view is its LinearLayout root. inflate builds
 * the tree from layout_message_center_footer, optionally adds it to a parent, and passes it to
 * bind, which checks and wraps it; getRoot returns that same root.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;

public final class LayoutMessageCenterFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutMessageCenterFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageCenterFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageCenterFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false here so the parent only supplies layout params; attaching happens
    // separately, so passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_message_center_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageCenterFooterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    return new LayoutMessageCenterFooterBinding((LinearLayout) rootView);
  }
}
