/*
 * Binds the offline payment layout: a ConstraintLayout root holding thirteen required views, among
 * them six KeyValueVerticalView rows, two EditTextWithTitle inputs, a button and a HeadTopView
 * title bar. inflate turns the layout resource into views and passes the root to bind. bind looks
 * up each id in declaration order and either constructs the binding with every reference found or
 * throws naming the first id it could not find. All fields are final and set once by the private
 * constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;
import net.talritor.bluetticloud.widget.edittext.EditTextWithTitle;

public final class PartnerOfflinePaymentActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnInform;

  @NonNull
  public final TextView desc;

  @NonNull
  public final EditTextWithTitle ewtDeposit;

  @NonNull
  public final EditTextWithTitle ewtRemark;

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

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvCancel;

  /**
   * Reachable only through bind, which passes a non-null view for every argument. The parameter
   * order must match the call in bind, since several arguments share a type and a swap would still
   * compile.
   */
  private PartnerOfflinePaymentActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnInform, @NonNull TextView desc,
      @NonNull EditTextWithTitle ewtDeposit, @NonNull EditTextWithTitle ewtRemark,
      @NonNull KeyValueVerticalView kvAccount, @NonNull KeyValueVerticalView kvAccountName,
      @NonNull KeyValueVerticalView kvAddress, @NonNull KeyValueVerticalView kvCode,
      @NonNull KeyValueVerticalView kvName, @NonNull KeyValueVerticalView kvOtherInfo,
      @NonNull LinearLayout llInfo, @NonNull HeadTopView titleBar, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.btnInform = btnInform;
    this.desc = desc;
    this.ewtDeposit = ewtDeposit;
    this.ewtRemark = ewtRemark;
    this.kvAccount = kvAccount;
    this.kvAccountName = kvAccountName;
    this.kvAddress = kvAddress;
    this.kvCode = kvCode;
    this.kvName = kvName;
    this.kvOtherInfo = kvOtherInfo;
    this.llInfo = llInfo;
    this.titleBar = titleBar;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerOfflinePaymentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root stays detached until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerOfflinePaymentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than the parent,
    // which is what bind needs. Attachment, when requested, happens on the next lines.
    View root = inflater.inflate(R.layout.partner_offline_payment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerOfflinePaymentActivityBinding bind(@NonNull View rootView) {
    int id;
    // This is a labeled block. Any null lookup breaks out past the return with id still set to
    // that view's id. If all thirteen views are found, the return inside the block is taken and
    // the throw after it is never reached.
    missingId: {
      id = R.id.btn_inform;
      // findChildViewById searches the root's descendants and returns null rather than throwing
      // when nothing matches, which is why every result is checked.
      AppCompatButton btnInform = ViewBindings.findChildViewById(rootView, id);
      if (btnInform == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.ewt_deposit;
      EditTextWithTitle ewtDeposit = ViewBindings.findChildViewById(rootView, id);
      if (ewtDeposit == null) {
        break missingId;
      }

      id = R.id.ewt_remark;
      EditTextWithTitle ewtRemark = ViewBindings.findChildViewById(rootView, id);
      if (ewtRemark == null) {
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

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout's top element to be
      // a ConstraintLayout.
      return new PartnerOfflinePaymentActivityBinding((ConstraintLayout) rootView, btnInform, desc,
          ewtDeposit, ewtRemark, kvAccount, kvAccountName, kvAddress, kvCode, kvName, kvOtherInfo,
          llInfo, titleBar, tvCancel);
    }
    // For example, with every view present except kv_code, id holds R.id.kv_code here and the
    // message ends in net.talritor.bluetticloud:id/kv_code. The exception type is
    // NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
