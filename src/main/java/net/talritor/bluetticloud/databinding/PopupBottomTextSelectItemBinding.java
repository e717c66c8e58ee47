/*
 * Binds the popup_bottom_text_select_item layout, which is a single AppCompatTextView. bind does
 * no child lookups: it rejects a null view, casts the view to AppCompatTextView and stores it as
 * both the root and tvOptionName.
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

public final class PopupBottomTextSelectItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvOptionName;

  private PopupBottomTextSelectItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvOptionName) {
    this.rootView = rootView;
    this.tvOptionName = tvOptionName;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBottomTextSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBottomTextSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated with the parent's layout params but not attached, so the binding's root
    // is the text view itself and not the parent.
    View root = inflater.inflate(R.layout.popup_bottom_text_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBottomTextSelectItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvOptionName is taken to be the root. If the layout's root ever became a container, this
    // cast would throw ClassCastException.
    AppCompatTextView tvOptionName = (AppCompatTextView) rootView;

    return new PopupBottomTextSelectItemBinding((AppCompatTextView) rootView, tvOptionName);
  }
}
