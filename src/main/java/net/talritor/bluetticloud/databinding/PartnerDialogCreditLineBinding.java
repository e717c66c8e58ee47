/*
 * Gives typed access to the six TextViews of the partner_dialog_credit_line layout, whose root is
 * a ConstraintLayout. inflate creates the views and passes the root to bind. bind resolves each id
 * in turn and builds the binding only once all six are found; otherwise it throws with the first
 * missing id.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class PartnerDialogCreditLineBinding implements ViewBinding {
  /**
   * Private; returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView available;

  @NonNull
  public final TextView availableDesc;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalDesc;

  @NonNull
  public final TextView unavailableDesc;

  @NonNull
  public final TextView used;

  /**
   * Stores the views without checks; bind has already ensured each one exists.
   */
  private PartnerDialogCreditLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView available, @NonNull TextView availableDesc, @NonNull TextView total,
      @NonNull TextView totalDesc, @NonNull TextView unavailableDesc, @NonNull TextView used) {
    this.rootView = rootView;
    this.available = available;
    this.availableDesc = availableDesc;
    this.total = total;
    this.totalDesc = totalDesc;
    this.unavailableDesc = unavailableDesc;
    this.used = used;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerDialogCreditLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so parent only provides layout params and the binding keeps
   * the layout's own root. If attachToParent is true, parent must not be null, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static PartnerDialogCreditLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.partner_dialog_credit_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because it is cast only after all six lookups succeed. A
   * root of another type ends in ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static PartnerDialogCreditLineBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      // Checked in field order. For example, if total and used are both absent, only total is
      // named.
      id = R.id.available;
      TextView available = ViewBindings.findChildViewById(rootView, id);
      if (available == null) {
        break missingId;
      }

      id = R.id.available_desc;
      TextView availableDesc = ViewBindings.findChildViewById(rootView, id);
      if (availableDesc == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_desc;
      TextView totalDesc = ViewBindings.findChildViewById(rootView, id);
      if (totalDesc == null) {
        break missingId;
      }

      id = R.id.unavailable_desc;
      TextView unavailableDesc = ViewBindings.findChildViewById(rootView, id);
      if (unavailableDesc == null) {
        break missingId;
      }

      id = R.id.used;
      TextView used = ViewBindings.findChildViewById(rootView, id);
      if (used == null) {
        break missingId;
      }

      return new PartnerDialogCreditLineBinding((ConstraintLayout) rootView, available, availableDesc,
          total, totalDesc, unavailableDesc, used);
    }
    // After a break, id holds the id that failed; getResourceName gives its package:id/name form
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
