/*
 * Inflates the micro_inv_week_select_item layout, whose root is itself the text view, and exposes
 * that same object both as the root and as tvWeekItem. No child lookup is made, so bind only
 * checks for null and casts.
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

public final class MicroInvWeekSelectItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvWeekItem;

  private MicroInvWeekSelectItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvWeekItem) {
    this.rootView = rootView;
    this.tvWeekItem = tvWeekItem;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MicroInvWeekSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MicroInvWeekSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.micro_inv_week_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MicroInvWeekSelectItemBinding bind(@NonNull View rootView) {
    // A null root fails here, before any cast, with a NullPointerException carrying the text
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up referencing the same object. A root of any type other than
    // AppCompatTextView throws ClassCastException.
    AppCompatTextView tvWeekItem = (AppCompatTextView) rootView;

    return new MicroInvWeekSelectItemBinding((AppCompatTextView) rootView, tvWeekItem);
  }
}
