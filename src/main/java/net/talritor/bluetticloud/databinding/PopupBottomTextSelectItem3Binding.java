/*
 * Binds the popup_bottom_text_select_item3 layout, whose root view is itself a SettingItemView.
 * The only named view is the root, so bind does no child lookups: it casts the given view and
 * stores it in both rootView and itemCopy.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class PopupBottomTextSelectItem3Binding implements ViewBinding {
  @NonNull
  private final SettingItemView rootView;

  @NonNull
  public final SettingItemView itemCopy;

  private PopupBottomTextSelectItem3Binding(@NonNull SettingItemView rootView,
      @NonNull SettingItemView itemCopy) {
    this.rootView = rootView;
    this.itemCopy = itemCopy;
  }

  @Override
  @NonNull
  public SettingItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBottomTextSelectItem3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBottomTextSelectItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_bottom_text_select_item3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBottomTextSelectItem3Binding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this null check and the cast are the only validation;
    // a null view fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SettingItemView itemCopy = (SettingItemView) rootView;

    // rootView and itemCopy refer to the same object, so changes through either field affect one
    // view. A root of another type has already thrown ClassCastException at the earlier cast.
    return new PopupBottomTextSelectItem3Binding((SettingItemView) rootView, itemCopy);
  }
}
