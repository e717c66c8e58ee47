/*
 * Gives typed access to the eleven views of the partner_apply_part_four_frag layout: a submit
 * button, several titled edit fields, a plain address edit field with its container, a yes/no
 * radio pair with their group, and a scroll view. Callers either call inflate, which builds the
 * layout and then calls bind, or call bind on a view tree they already have. bind finds every
 * required id below the root in a fixed order and builds an instance only when all of them are
 * found; otherwise it throws. After that, the root and each field stay fixed for the life of the
 * instance.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.edittext.EditTextWithTitle;

/**
 * The constructor is private, so the static inflate and bind methods are the only way to get an
 * instance, and each one goes through bind's checks.
 */
public final class PartnerApplyPartFourFragBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditTextWithTitle edtContact;

  @NonNull
  public final EditTextWithTitle edtInviteId;

  @NonNull
  public final AppCompatEditText edtPaperContractAddress;

  @NonNull
  public final EditTextWithTitle edtPhone;

  @NonNull
  public final EditTextWithTitle edtPostCode;

  @NonNull
  public final NestedScrollView layoutEdit;

  @NonNull
  public final LinearLayoutCompat llContractAddress;

  @NonNull
  public final RadioButton rbPaperContractNo;

  @NonNull
  public final RadioButton rbPaperContractYes;

  @NonNull
  public final RadioGroup rgPaperContract;

  /**
   * Takes views that bind has already found and checked for null; it only stores them.
   */
  private PartnerApplyPartFourFragBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSubmit, @NonNull EditTextWithTitle edtContact,
      @NonNull EditTextWithTitle edtInviteId, @NonNull AppCompatEditText edtPaperContractAddress,
      @NonNull EditTextWithTitle edtPhone, @NonNull EditTextWithTitle edtPostCode,
      @NonNull NestedScrollView layoutEdit, @NonNull LinearLayoutCompat llContractAddress,
      @NonNull RadioButton rbPaperContractNo, @NonNull RadioButton rbPaperContractYes,
      @NonNull RadioGroup rgPaperContract) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtContact = edtContact;
    this.edtInviteId = edtInviteId;
    this.edtPaperContractAddress = edtPaperContractAddress;
    this.edtPhone = edtPhone;
    this.edtPostCode = edtPostCode;
    this.layoutEdit = layoutEdit;
    this.llContractAddress = llContractAddress;
    this.rbPaperContractNo = rbPaperContractNo;
    this.rbPaperContractYes = rbPaperContractYes;
    this.rgPaperContract = rgPaperContract;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same object bind received, cast to ConstraintLayout, so it is the top of the
    // inflated layout.
    return rootView;
  }

  @NonNull
  public static PartnerApplyPartFourFragBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the layout_* attributes on the layout's root, so
    // the caller must supply layout params when it adds the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerApplyPartFourFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params are applied to root, but attach is always false;
    // attaching is done here by hand. That means parent must be non-null whenever attachToParent
    // is true, or addView is called on null.
    View root = inflater.inflate(R.layout.partner_apply_part_four_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerApplyPartFourFragBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id to report it.
    int id;
    // The lookups run in field order, so the error names the first id that is missing in that
    // order. For example, if btn_submit is present but edt_contact is not, id still holds
    // R.id.edt_contact when the block is left.
    missingId: {
      id = R.id.btn_submit;
      // The generic lookup takes its type from the variable, so a view with this id but of another
      // class fails with a ClassCastException rather than a null.
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_contact;
      EditTextWithTitle edtContact = ViewBindings.findChildViewById(rootView, id);
      if (edtContact == null) {
        break missingId;
      }

      id = R.id.edt_invite_id;
      EditTextWithTitle edtInviteId = ViewBindings.findChildViewById(rootView, id);
      if (edtInviteId == null) {
        break missingId;
      }

      id = R.id.edt_paper_contract_address;
      AppCompatEditText edtPaperContractAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtPaperContractAddress == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditTextWithTitle edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.edt_post_code;
      EditTextWithTitle edtPostCode = ViewBindings.findChildViewById(rootView, id);
      if (edtPostCode == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      NestedScrollView layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.ll_contract_address;
      LinearLayoutCompat llContractAddress = ViewBindings.findChildViewById(rootView, id);
      if (llContractAddress == null) {
        break missingId;
      }

      id = R.id.rb_paper_contract_no;
      RadioButton rbPaperContractNo = ViewBindings.findChildViewById(rootView, id);
      if (rbPaperContractNo == null) {
        break missingId;
      }

      id = R.id.rb_paper_contract_yes;
      RadioButton rbPaperContractYes = ViewBindings.findChildViewById(rootView, id);
      if (rbPaperContractYes == null) {
        break missingId;
      }

      id = R.id.rg_paper_contract;
      RadioGroup rgPaperContract = ViewBindings.findChildViewById(rootView, id);
      if (rgPaperContract == null) {
        break missingId;
      }

      // The cast requires the passed root itself to be a ConstraintLayout; any other root type
      // throws a ClassCastException here, even if every child was found.
      return new PartnerApplyPartFourFragBinding((ConstraintLayout) rootView, btnSubmit,
          edtContact, edtInviteId, edtPaperContractAddress, edtPhone, edtPostCode, layoutEdit,
          llContractAddress, rbPaperContractNo, rbPaperContractYes, rgPaperContract);
    }
    // getResourceName gives the package:type/entry form, so a missing edt_contact yields a message
    // ending in id/edt_contact.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
