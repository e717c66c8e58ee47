/*
 * Holds final references to the views of the partner_withdrawals_activity layout so callers reach
 * them without repeated id lookups. An instance comes either from one of the inflate overloads,
 * which inflate the layout and then delegate to bind, or from calling bind on a view tree that
 * already exists. bind looks up all twenty-three required views in a fixed order. It either builds
 * the instance from them or throws, naming the first view it could not find. Every public field
 * then points into the tree returned by getRoot.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import net.talritor.bluetticloud.widget.KeyValueVerticalView;
import net.talritor.bluetticloud.widget.edittext.EditTextWithTitle;
import net.talritor.lib_common_ui.textview.RoundTextView;

/**
 * Instances can only be obtained through bind, directly or via inflate, because the constructor is
 * private.
 */
public final class PartnerWithdrawalsActivityBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot; bind casts it to
   * ConstraintLayout, so the layout's root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnInform;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final TextView desc;

  @NonNull
  public final AppCompatEditText edtRemark;

  @NonNull
  public final EditTextWithTitle ewtAmount;

  @NonNull
  public final TextView info;

  /**
   * The six KeyValueVerticalView fields each come from a separate id lookup, so each refers to its
   * own view.
   */
  @NonNull
  public final KeyValueVerticalView kvAccount;

  @NonNull
  public final KeyValueVerticalView kvAccountName;

  @NonNull
  public final KeyValueVerticalView kvAddress;

  @NonNull
  public final KeyValueVerticalView kvCode;

  @NonNull
  public final KeyValueVerticalView kvName;

  @NonNull
  public final KeyValueVerticalView kvOtherInfo;

  @NonNull
  public final LinearLayout llInfo;

  /**
   * Only the view is held here; no adapter or layout manager is attached by this class.
   */
  @NonNull
  public final RecyclerView rvCode;

  @NonNull
  public final TextView tips;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvAllWithdrawal;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvAvailableNum;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final RoundTextView tvWith;

  @NonNull
  public final View viewLine;

  /**
   * Stores the references without checking them again; bind has already rejected any null before
   * reaching this call.
   */
  private PartnerWithdrawalsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnInform, @NonNull ConstraintLayout clTop,
      @NonNull TextView desc, @NonNull AppCompatEditText edtRemark,
      @NonNull EditTextWithTitle ewtAmount, @NonNull TextView info,
      @NonNull KeyValueVerticalView kvAccount, @NonNull KeyValueVerticalView kvAccountName,
      @NonNull KeyValueVerticalView kvAddress, @NonNull KeyValueVerticalView kvCode,
      @NonNull KeyValueVerticalView kvName, @NonNull KeyValueVerticalView kvOtherInfo,
      @NonNull LinearLayout llInfo, @NonNull RecyclerView rvCode, @NonNull TextView tips,
      @NonNull HeadTopView titleBar, @NonNull TextView tvAllWithdrawal,
      @NonNull TextView tvAvailable, @NonNull TextView tvAvailableNum, @NonNull TextView tvCancel,
      @NonNull TextView tvCheck, @NonNull RoundTextView tvWith, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnInform = btnInform;
    this.clTop = clTop;
    this.desc = desc;
    this.edtRemark = edtRemark;
    this.ewtAmount = ewtAmount;
    this.info = info;
    this.kvAccount = kvAccount;
    this.kvAccountName = kvAccountName;
    this.kvAddress = kvAddress;
    this.kvCode = kvCode;
    this.kvName = kvName;
    this.kvOtherInfo = kvOtherInfo;
    this.llInfo = llInfo;
    this.rvCode = rvCode;
    this.tips = tips;
    this.titleBar = titleBar;
    this.tvAllWithdrawal = tvAllWithdrawal;
    this.tvAvailable = tvAvailable;
    this.tvAvailableNum = tvAvailableNum;
    this.tvCancel = tvCancel;
    this.tvCheck = tvCheck;
    this.tvWith = tvWith;
    this.viewLine = viewLine;
  }

  /**
   * Narrows the View return type declared by ViewBinding to ConstraintLayout, so callers can use
   * layout-specific API without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent layout params and is not attached anywhere, so the
   * caller must place it, for example with setContentView.
   */
  @NonNull
  public static PartnerWithdrawalsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it below.
   */
  @NonNull
  public static PartnerWithdrawalsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build layout params for the root.
    // Attaching separately means bind always receives the layout's own root, not the parent that
    // inflate returns when it attaches.
    View root = inflater.inflate(R.layout.partner_withdrawals_activity, parent, false);
    if (attachToParent) {
      // This runs before bind, so if a required view is missing the root stays added to parent
      // even though an exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks that every required view exists in the given tree and wraps them; rootView must be the
   * root of this layout or of a tree with the same ids.
   */
  @NonNull
  public static PartnerWithdrawalsActivityBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it still holds the id of the view that
    // was missing.
    int id;
    // Labeled block used as one shared exit: each failed lookup breaks to the error path after the
    // block, while success returns from inside it.
    missingId: {
      id = R.id.btn_inform;
      // Lookups run in field order, so if several views are absent only the first in this order is
      // reported; with btn_inform missing, that is the one named.
      AppCompatButton btnInform = ViewBindings.findChildViewById(rootView, id);
      if (btnInform == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.edt_remark;
      AppCompatEditText edtRemark = ViewBindings.findChildViewById(rootView, id);
      if (edtRemark == null) {
        break missingId;
      }

      id = R.id.ewt_amount;
      EditTextWithTitle ewtAmount = ViewBindings.findChildViewById(rootView, id);
      if (ewtAmount == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.kv_account;
      KeyValueVerticalView kvAccount = ViewBindings.findChildViewById(rootView, id);
      if (kvAccount == null) {
        break missingId;
      }

      id = R.id.kv_account_name;
      KeyValueVerticalView kvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (kvAccountName == null) {
        break missingId;
      }

      id = R.id.kv_address;
      KeyValueVerticalView kvAddress = ViewBindings.findChildViewById(rootView, id);
      if (kvAddress == null) {
        break missingId;
      }

      id = R.id.kv_code;
      KeyValueVerticalView kvCode = ViewBindings.findChildViewById(rootView, id);
      if (kvCode == null) {
        break missingId;
      }

      id = R.id.kv_name;
      KeyValueVerticalView kvName = ViewBindings.findChildViewById(rootView, id);
      if (kvName == null) {
        break missingId;
      }

      id = R.id.kv_other_info;
      KeyValueVerticalView kvOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (kvOtherInfo == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.rv_code;
      RecyclerView rvCode = ViewBindings.findChildViewById(rootView, id);
      if (rvCode == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_all_withdrawal;
      TextView tvAllWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (tvAllWithdrawal == null) {
        break missingId;
      }

      id = R.id.tv_available;
      TextView tvAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tv_available_num;
      TextView tvAvailableNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableNum == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_with;
      RoundTextView tvWith = ViewBindings.findChildViewById(rootView, id);
      if (tvWith == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a ConstraintLayout; any other root
      // type fails here with a ClassCastException after all lookups have passed.
      return new PartnerWithdrawalsActivityBinding((ConstraintLayout) rootView, btnInform, clTop,
          desc, edtRemark, ewtAmount, info, kvAccount, kvAccountName, kvAddress, kvCode, kvName,
          kvOtherInfo, llInfo, rvCode, tips, titleBar, tvAllWithdrawal, tvAvailable, tvAvailableNum,
          tvCancel, tvCheck, tvWith, viewLine);
    }
    // getResourceName turns the numeric id into its full name in the form package:type/entry, so a
    // missing tips view is reported as something like <package>:id/tips.
    String missingId = rootView.getResources().getResourceName(id);
    // No instance is created on this path, so callers never see a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
