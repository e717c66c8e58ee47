/*
 * Binds the views of a small dialog layout whose root is a LinearLayout holding five text entries.
 * inflate creates the layout and hands its root to bind, which checks that each of the five child
 * text views exists and throws, naming the first absent one. The root is used twice: as rootView
 * behind getRoot and as the public llParent field, so both refer to the same view.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class ShopOrderMoreDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final AppCompatTextView tvContact;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvRule;

  private ShopOrderMoreDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llParent, @NonNull AppCompatTextView tvContact,
      @NonNull TextView tvFeedback, @NonNull TextView tvRecord, @NonNull TextView tvRefund,
      @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.tvContact = tvContact;
    this.tvFeedback = tvFeedback;
    this.tvRecord = tvRecord;
    this.tvRefund = tvRefund;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopOrderMoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopOrderMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done by addView below, only when requested, and
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.shop_order_more_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopOrderMoreDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root itself serves as llParent, so it needs no lookup and can never be the reported
      // missing view; the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llParent = (LinearLayout) rootView;

      // Five required lookups follow in fixed order; the first one that returns null leaves the
      // block with id still set to that view's id.
      id = R.id.tv_contact;
      AppCompatTextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_refund;
      TextView tvRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRefund == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      return new ShopOrderMoreDialogBinding((LinearLayout) rootView, llParent, tvContact,
          tvFeedback, tvRecord, tvRefund, tvRule);
    }
    // Converts the remembered id to its resource name for the error message; only a missing child
    // view reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
