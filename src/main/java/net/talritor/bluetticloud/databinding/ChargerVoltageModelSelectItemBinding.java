/*
 * Binds a layout whose only view is an AppCompatTextView at the root, so bind needs no id lookups
 * and stores the same object both as the root and as tvOptionName.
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

public final class ChargerVoltageModelSelectItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvOptionName;

  private ChargerVoltageModelSelectItemBinding(@NonNull AppCompatTextView rootView,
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
  public static ChargerVoltageModelSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargerVoltageModelSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.charger_voltage_model_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargerVoltageModelSelectItemBinding bind(@NonNull View rootView) {
    // rootView is checked explicitly because no lookup would touch it; a null argument throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppCompatTextView fails here with ClassCastException, after which the
    // second cast of the same object below always succeeds.
    AppCompatTextView tvOptionName = (AppCompatTextView) rootView;

    return new ChargerVoltageModelSelectItemBinding((AppCompatTextView) rootView, tvOptionName);
  }
}
