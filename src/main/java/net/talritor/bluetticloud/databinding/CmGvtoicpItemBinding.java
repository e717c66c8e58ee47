/*
 * Inflates or wraps a grid item layout that is a single TextView. bind does no ID lookup: it
 * rejects a null root and uses that same view as both root and tvName.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;

public final class CmGvtoicpItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView, since the whole layout is this text view.
   */
  @NonNull
  public final TextView tvName;

  private CmGvtoicpItemBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CmGvtoicpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmGvtoicpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cm_gvtoicp_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmGvtoicpItemBinding bind(@NonNull View rootView) {
    // Explicit null check with message "rootView"; beyond it, binding can fail only through the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A layout whose root is not a TextView makes this cast throw ClassCastException.
    @NonNull TextView tvName = (TextView)rootView;

    return new CmGvtoicpItemBinding((TextView) rootView, tvName);
  }
}
