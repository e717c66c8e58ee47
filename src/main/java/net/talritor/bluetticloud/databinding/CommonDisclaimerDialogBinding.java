/*
 * Binds a layout that consists of a single AppCompatTextView, so the root and tvContent are the
 * same view. bind performs no child lookups; it checks for null, casts the root and stores it in
 * both fields.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;

public final class CommonDisclaimerDialogBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * The same object as rootView, kept as a named field so callers can set the text through it.
   */
  @NonNull
  public final AppCompatTextView tvContent;

  private CommonDisclaimerDialogBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDisclaimerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDisclaimerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_disclaimer_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDisclaimerDialogBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass through both casts unchanged and yield a binding
    // whose fields are null, because there is no child lookup to fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is any other view type, for example when bind
    // receives a container instead of the text view.
    AppCompatTextView tvContent = (AppCompatTextView) rootView;

    return new CommonDisclaimerDialogBinding((AppCompatTextView) rootView, tvContent);
  }
}
