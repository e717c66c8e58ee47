/*
 * Wraps the common_keyvalue_vertical layout, whose only bound view is its KeyValueVerticalView
 * root, so bind does no child lookup and just casts the root.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;

public final class CommonKeyvalueVerticalBinding implements ViewBinding {
  @NonNull
  private final KeyValueVerticalView rootView;

  @NonNull
  public final KeyValueVerticalView kvvItem;

  private CommonKeyvalueVerticalBinding(@NonNull KeyValueVerticalView rootView,
      @NonNull KeyValueVerticalView kvvItem) {
    this.rootView = rootView;
    this.kvvItem = kvvItem;
  }

  @Override
  @NonNull
  public KeyValueVerticalView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonKeyvalueVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonKeyvalueVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_keyvalue_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonKeyvalueVerticalBinding bind(@NonNull View rootView) {
    // Nothing else touches rootView before the cast, and casting null succeeds. This check keeps a
    // holder with null fields from being built and fails at once instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // kvvItem and the root are the same object, so either field reaches the one view.
    KeyValueVerticalView kvvItem = (KeyValueVerticalView) rootView;

    return new CommonKeyvalueVerticalBinding((KeyValueVerticalView) rootView, kvvItem);
  }
}
