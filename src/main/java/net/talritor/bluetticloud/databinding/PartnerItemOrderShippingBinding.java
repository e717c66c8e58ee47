/*
 * Binds the partner_item_order_shipping layout, an ImageView, a plain View and three TextViews,
 * each held as a final non-null field. Either inflate overload inflates the layout and passes its
 * root to bind. bind looks up iv_copy, line, tv_shipping_company, tv_shipping_number and
 * tv_shipping_time in that order and throws, naming the first one absent. getRoot returns the
 * ConstraintLayout root the binding was built from.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class PartnerItemOrderShippingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCopy;

  /**
   * Typed as View, so any view class under the id line satisfies the lookup, and no narrowing cast
   * can fail for it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvShippingCompany;

  @NonNull
  public final TextView tvShippingNumber;

  @NonNull
  public final TextView tvShippingTime;

  private PartnerItemOrderShippingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCopy, @NonNull View line, @NonNull TextView tvShippingCompany,
      @NonNull TextView tvShippingNumber, @NonNull TextView tvShippingTime) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.line = line;
    this.tvShippingCompany = tvShippingCompany;
    this.tvShippingNumber = tvShippingNumber;
    this.tvShippingTime = tvShippingTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerItemOrderShippingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerItemOrderShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater never attaches here. The parent, if any, only supplies layout params, and the
    // addView below attaches when asked.
    View root = inflater.inflate(R.layout.partner_item_order_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerItemOrderShippingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Labeled block: a break leaves id set to the view that was not found, while a full run
    // returns the binding and never reaches the throw.
    missingId: {
      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      // If line were missing, iv_copy would already have been found, id would equal R.id.line at
      // the break, and the message would end with id/line.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_shipping_company;
      TextView tvShippingCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingCompany == null) {
        break missingId;
      }

      id = R.id.tv_shipping_number;
      TextView tvShippingNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingNumber == null) {
        break missingId;
      }

      id = R.id.tv_shipping_time;
      TextView tvShippingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingTime == null) {
        break missingId;
      }

      return new PartnerItemOrderShippingBinding((ConstraintLayout) rootView, ivCopy, line,
          tvShippingCompany, tvShippingNumber, tvShippingTime);
    }
    // Turns the failing id into its resource name, so the exception message names the view instead
    // of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
