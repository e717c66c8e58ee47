/*
 * Gives typed access to the eight id-bearing views of the partner_apply_part_two_frag layout. It
 * follows the same flow as the part-three binding: inflate inflates the layout and hands its root
 * to bind, which checks every id and builds the binding only if all of them are found. A returned
 * binding never holds a null view.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.edittext.EditTextWithTitle;

/**
 * Every field is final and is assigned once by the private constructor, which bind alone calls.
 */
public final class PartnerApplyPartTwoFragBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditTextWithTitle edtEmail;

  @NonNull
  public final EditTextWithTitle edtFirstName;

  @NonNull
  public final EditTextWithTitle edtMiddleName;

  @NonNull
  public final EditTextWithTitle edtPhone;

  @NonNull
  public final EditTextWithTitle edtSurName;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * This is a plain label, not an input, yet it is still required. Removing its id from the layout
   * makes bind throw.
   */
  @NonNull
  public final TextView titleContactInfo;

  private PartnerApplyPartTwoFragBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSubmit, @NonNull EditTextWithTitle edtEmail,
      @NonNull EditTextWithTitle edtFirstName, @NonNull EditTextWithTitle edtMiddleName,
      @NonNull EditTextWithTitle edtPhone, @NonNull EditTextWithTitle edtSurName,
      @NonNull NestedScrollView scrollView, @NonNull TextView titleContactInfo) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtEmail = edtEmail;
    this.edtFirstName = edtFirstName;
    this.edtMiddleName = edtMiddleName;
    this.edtPhone = edtPhone;
    this.edtSurName = edtSurName;
    this.scrollView = scrollView;
    this.titleContactInfo = titleContactInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerApplyPartTwoFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerApplyPartTwoFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root rather than parent, so bind
    // receives the ConstraintLayout it casts.
    View root = inflater.inflate(R.layout.partner_apply_part_two_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from btn_submit to title_contact_info, and id holds whichever one is being
   * checked. For example, if edt_phone is missing, id is left as R.id.edt_phone, and edt_sur_name
   * and the rest are never looked up.
   */
  @NonNull
  public static PartnerApplyPartTwoFragBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_email;
      EditTextWithTitle edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_first_name;
      EditTextWithTitle edtFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edtFirstName == null) {
        break missingId;
      }

      id = R.id.edt_middle_name;
      EditTextWithTitle edtMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (edtMiddleName == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditTextWithTitle edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.edt_sur_name;
      EditTextWithTitle edtSurName = ViewBindings.findChildViewById(rootView, id);
      if (edtSurName == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_contact_info;
      TextView titleContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleContactInfo == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast requires the passed root to be a
      // ConstraintLayout.
      return new PartnerApplyPartTwoFragBinding((ConstraintLayout) rootView, btnSubmit, edtEmail,
          edtFirstName, edtMiddleName, edtPhone, edtSurName, scrollView, titleContactInfo);
    }
    // Turns the numeric id into its package:type/entry resource name so that the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
