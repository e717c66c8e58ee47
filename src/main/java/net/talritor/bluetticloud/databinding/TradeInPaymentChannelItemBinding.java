/*
 * Binds a payment channel item layout: an icon and a text view on a ConstraintLayout root. inflate
 * builds the tree, and bind checks that both views exist before the private constructor stores
 * them, so a returned binding never holds a null field.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class TradeInPaymentChannelItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both views are typed as their AppCompat classes, so callers get those subclasses without a
   * cast of their own.
   */
  @NonNull
  public final AppCompatImageView iconPaymentChannel;

  @NonNull
  public final AppCompatTextView tvPaymentChannel;

  private TradeInPaymentChannelItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconPaymentChannel,
      @NonNull AppCompatTextView tvPaymentChannel) {
    this.rootView = rootView;
    this.iconPaymentChannel = iconPaymentChannel;
    this.tvPaymentChannel = tvPaymentChannel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeInPaymentChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeInPaymentChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters even though attaching is left to the explicit addView
    // below. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.trade_in_payment_channel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeInPaymentChannelItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // icon_payment_channel is looked up first, so when it and tv_payment_channel are both absent
    // the error names icon_payment_channel.
    missingId: {
      id = R.id.icon_payment_channel;
      AppCompatImageView iconPaymentChannel = ViewBindings.findChildViewById(rootView, id);
      if (iconPaymentChannel == null) {
        break missingId;
      }

      id = R.id.tv_payment_channel;
      AppCompatTextView tvPaymentChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentChannel == null) {
        break missingId;
      }

      // Reached only when both lookups found views. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new TradeInPaymentChannelItemBinding((ConstraintLayout) rootView, iconPaymentChannel,
          tvPaymentChannel);
    }
    // The missing id is reported by its full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
