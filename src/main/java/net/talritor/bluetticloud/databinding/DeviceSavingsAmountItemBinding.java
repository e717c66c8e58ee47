/*
 * Binds the device_savings_amount_item layout: seven required children under a ConstraintLayout
 * root are resolved once and kept in final fields. inflate builds the tree and defers to bind.
 * bind resolves the ids in declaration order and either constructs the binding or throws with the
 * name of the first id it could not find.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

/**
 * Every inflate call creates a fresh view tree and a fresh binding over it; the fields never
 * change afterwards.
 */
public final class DeviceSavingsAmountItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * line is typed as plain View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvElectricity;

  @NonNull
  public final TextView tvElectricityTitle;

  @NonNull
  public final TextView tvSavingsAmount;

  @NonNull
  public final TextView tvSavingsTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final AppCompatTextView tvType;

  private DeviceSavingsAmountItemBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull TextView tvElectricity, @NonNull TextView tvElectricityTitle,
      @NonNull TextView tvSavingsAmount, @NonNull TextView tvSavingsTitle,
      @NonNull TextView tvTime, @NonNull AppCompatTextView tvType) {
    this.rootView = rootView;
    this.line = line;
    this.tvElectricity = tvElectricity;
    this.tvElectricityTitle = tvElectricityTitle;
    this.tvSavingsAmount = tvSavingsAmount;
    this.tvSavingsTitle = tvSavingsTitle;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSavingsAmountItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent provides layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSavingsAmountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation rather than by the inflater, so the returned binding
    // always wraps the item's own root.
    View root = inflater.inflate(R.layout.device_savings_amount_item, parent, false);
    // A null parent combined with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSavingsAmountItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // findChildViewById searches rootView's descendants. A view that exists but has a different
    // class than its local's type fails at the assignment with ClassCastException, not with the
    // missing-view message.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_electricity;
      TextView tvElectricity = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricity == null) {
        break missingId;
      }

      id = R.id.tv_electricity_title;
      TextView tvElectricityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricityTitle == null) {
        break missingId;
      }

      id = R.id.tv_savings_amount;
      TextView tvSavingsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSavingsAmount == null) {
        break missingId;
      }

      id = R.id.tv_savings_title;
      TextView tvSavingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSavingsTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout.
      return new DeviceSavingsAmountItemBinding((ConstraintLayout) rootView, line, tvElectricity,
          tvElectricityTitle, tvSavingsAmount, tvSavingsTitle, tvTime, tvType);
    }
    // The message uses the resource name of the id left by the break; for example, an absent
    // tv_time produces a name ending in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
