/*
 * Inflates the after-sale order cancel layout and binds its header, description text,
 * cancel-reason input and submit text view. bind checks them in a fixed order, desc first and
 * submit last, so when several are missing only the first one checked is named in the
 * NullPointerException.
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
import net.talritor.bluetticloud.widget.HeadTopView;

public final class AfterSaleOrderCancelActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final AppCompatEditText edtCancelReason;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final TextView submit;

  private AfterSaleOrderCancelActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView desc, @NonNull AppCompatEditText edtCancelReason,
      @NonNull HeadTopView headTopView, @NonNull TextView submit) {
    this.rootView = rootView;
    this.desc = desc;
    this.edtCancelReason = edtCancelReason;
    this.headTopView = headTopView;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AfterSaleOrderCancelActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no parent layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AfterSaleOrderCancelActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done below, so the view passed to
    // bind is the layout root, not the parent.
    View root = inflater.inflate(R.layout.after_sale_order_cancel_activity, parent, false);
    // Requires a non-null parent when true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AfterSaleOrderCancelActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.edt_cancel_reason;
      // The cancel-reason input is an AppCompatEditText, so callers read the typed text from this
      // field.
      AppCompatEditText edtCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (edtCancelReason == null) {
        break missingId;
      }

      id = R.id.headTopView;
      HeadTopView headTopView = ViewBindings.findChildViewById(rootView, id);
      if (headTopView == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Reached only when all four views were found, so each constructor argument is non-null.
      return new AfterSaleOrderCancelActivityBinding((ConstraintLayout) rootView, desc,
          edtCancelReason, headTopView, submit);
    }
    // Runs only after a break, with id still holding the view that failed the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
