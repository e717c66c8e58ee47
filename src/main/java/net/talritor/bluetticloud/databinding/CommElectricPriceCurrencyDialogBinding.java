/*
 * Binds the comm_electric_price_currency_dialog layout, which has an AppCompatEditText and a
 * TextView under a ConstraintLayout root. inflate creates the view tree and hands it to bind,
 * which resolves both ids and only then constructs the instance. As a result, etElectrovalency and
 * tvElectrovalencyUnit are non-null whenever a binding exists. Reading or changing the entered
 * text is left to callers through the public fields.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class CommElectricPriceCurrencyDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed as is; this class adds no input filter or listener, so any parsing of the entered
   * value happens in the caller.
   */
  @NonNull
  public final AppCompatEditText etElectrovalency;

  @NonNull
  public final TextView tvElectrovalencyUnit;

  private CommElectricPriceCurrencyDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etElectrovalency, @NonNull TextView tvElectrovalencyUnit) {
    this.rootView = rootView;
    this.etElectrovalency = etElectrovalency;
    this.tvElectrovalencyUnit = tvElectrovalencyUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommElectricPriceCurrencyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommElectricPriceCurrencyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.comm_electric_price_currency_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommElectricPriceCurrencyDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // et_electrovalency is resolved first, so a layout lacking both views reports
    // et_electrovalency.
    missingId: {
      id = R.id.et_electrovalency;
      AppCompatEditText etElectrovalency = ViewBindings.findChildViewById(rootView, id);
      if (etElectrovalency == null) {
        break missingId;
      }

      id = R.id.tv_electrovalency_unit;
      TextView tvElectrovalencyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvElectrovalencyUnit == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens after both lookups and throws ClassCastException if
      // the root is any other type.
      return new CommElectricPriceCurrencyDialogBinding((ConstraintLayout) rootView, etElectrovalency,
          tvElectrovalencyUnit);
    }
    // getResourceName gives the failed id's full name, so the exception message identifies the
    // missing view rather than an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
