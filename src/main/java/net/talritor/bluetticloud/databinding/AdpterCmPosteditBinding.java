/*
 * Binds the adpter_cm_postedit layout, whose root is itself the only bound view. bind casts the
 * root to AppCompatEditText and stores it both as the root and as edtTag, so there is no ID lookup
 * and no missing-view path.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;

public final class AdpterCmPosteditBinding implements ViewBinding {
  @NonNull
  private final AppCompatEditText rootView;

  @NonNull
  public final AppCompatEditText edtTag;

  private AdpterCmPosteditBinding(@NonNull AppCompatEditText rootView,
      @NonNull AppCompatEditText edtTag) {
    this.rootView = rootView;
    this.edtTag = edtTag;
  }

  @Override
  @NonNull
  public AppCompatEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static AdpterCmPosteditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpterCmPosteditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a true attach flag requires a non-null parent.
    View root = inflater.inflate(R.layout.adpter_cm_postedit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdpterCmPosteditBinding bind(@NonNull View rootView) {
    // An explicit null guard takes the place of the lookups used elsewhere. A non-null root of
    // another type fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatEditText edtTag = (AppCompatEditText) rootView;

    // rootView and edtTag refer to one object.
    return new AdpterCmPosteditBinding((AppCompatEditText) rootView, edtTag);
  }
}
