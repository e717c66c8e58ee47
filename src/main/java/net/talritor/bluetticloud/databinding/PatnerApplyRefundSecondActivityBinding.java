/*
 * Binds the patner_apply_refund_second_activity layout: the root ConstraintLayout plus nine child
 * views, including a submit button, an edit text, two EditTextWithTitle views and two recycler
 * views. inflate creates the view tree unattached, optionally adds it to a parent, then calls
 * bind. bind resolves every id in turn and only then builds the instance, so the public fields are
 * never null. A missing view aborts with a NullPointerException naming it.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.edittext.EditTextWithTitle;

public final class PatnerApplyRefundSecondActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final TextView certificate;

  @NonNull
  public final TextView desc;

  @NonNull
  public final AppCompatEditText edtDesc;

  @NonNull
  public final EditTextWithTitle itemAmount;

  @NonNull
  public final EditTextWithTitle itemReason;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final HeadTopView titleBar;

  /**
   * This constructor is reachable only from bind, which guarantees every argument is non-null and
   * of the declared type.
   */
  private PatnerApplyRefundSecondActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull TextView certificate, @NonNull TextView desc,
      @NonNull AppCompatEditText edtDesc, @NonNull EditTextWithTitle itemAmount,
      @NonNull EditTextWithTitle itemReason, @NonNull RecyclerView rv,
      @NonNull RecyclerView rvImages, @NonNull HeadTopView titleBar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.certificate = certificate;
    this.desc = desc;
    this.edtDesc = edtDesc;
    this.itemAmount = itemAmount;
    this.itemReason = itemReason;
    this.rv = rv;
    this.rvImages = rvImages;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatnerApplyRefundSecondActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatnerApplyRefundSecondActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself. bind needs that root for
    // its ConstraintLayout cast and its child search.
    View root = inflater.inflate(R.layout.patner_apply_refund_second_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatnerApplyRefundSecondActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The block exits early on the first null result, with id naming the missing view. For
    // example, if item_amount is absent, desc and edt_desc have already been found, but
    // item_reason, rv, rv_images and title_bar are never searched.
    missingId: {
      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.certificate;
      TextView certificate = ViewBindings.findChildViewById(rootView, id);
      if (certificate == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.edt_desc;
      AppCompatEditText edtDesc = ViewBindings.findChildViewById(rootView, id);
      if (edtDesc == null) {
        break missingId;
      }

      id = R.id.item_amount;
      // The layout must put a view of this custom type, or a subclass, under item_amount. A
      // different type fails with ClassCastException at this assignment instead of reaching the
      // null check.
      EditTextWithTitle itemAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemAmount == null) {
        break missingId;
      }

      id = R.id.item_reason;
      EditTextWithTitle itemReason = ViewBindings.findChildViewById(rootView, id);
      if (itemReason == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // All nine lookups have succeeded here. The cast requires the layout root to be a
      // ConstraintLayout.
      return new PatnerApplyRefundSecondActivityBinding((ConstraintLayout) rootView, btnSubmit,
          certificate, desc, edtDesc, itemAmount, itemReason, rv, rvImages, titleBar);
    }
    // This is reached only through a break, so id is always the id of the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
