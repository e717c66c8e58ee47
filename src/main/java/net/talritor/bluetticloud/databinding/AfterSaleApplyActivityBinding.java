/*
 * Collects nineteen child views of the after_sale_apply_activity layout, plus its ConstraintLayout
 * root, into one immutable object so screen code can read them as fields. The inflate overloads
 * build the view tree from that layout and hand its root to bind. bind looks up every ID in a
 * fixed sequence and throws on the first miss rather than returning. Several fields share a type:
 * two RecyclerViews, two LinearLayouts and two EditTextWithTitle views. For fields of the same
 * type, the ID decides which view each one gets. Each field, once built, refers to a view inside
 * the tree returned by getRoot.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.service.view.ServiceDeviceInfoView;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.PlaceHolderView;
import net.talritor.bluetticloud.widget.edittext.EditTextWithTitle;

public final class AfterSaleApplyActivityBinding implements ViewBinding {
  /**
   * The view given to bind, returned unchanged by getRoot; bind casts it, so the layout's top
   * element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnSubmit;

  /**
   * A second ConstraintLayout nested below the root and found by cl_address; it is a separate view
   * from rootView.
   */
  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final LinearLayout containerServiceInfo;

  @NonNull
  public final ServiceDeviceInfoView deviceInfoView;

  @NonNull
  public final AppCompatEditText edtDesc;

  @NonNull
  public final EditTextWithTitle itemDevice;

  @NonNull
  public final LinearLayout lyRepairReason;

  @NonNull
  public final RecyclerView rvReasonImages;

  @NonNull
  public final RecyclerView rvShoppingVoucher;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final EditTextWithTitle selectApplyReason;

  @NonNull
  public final AppCompatTextView selectLocate;

  @NonNull
  public final TextView serviceAgreement;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final AppCompatTextView tvAddressContact;

  @NonNull
  public final TextView tvAddressDetail;

  @NonNull
  public final TextView tvNoteApply;

  @NonNull
  public final TextView tvReasonTips;

  @NonNull
  public final PlaceHolderView viewEmpty;

  /**
   * Private, so bind is the only way to create an instance. bind passes the twenty views in
   * exactly this order, so adding a view means changing this parameter list, the field list and
   * the call in bind together.
   */
  private AfterSaleApplyActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnSubmit, @NonNull ConstraintLayout clAddress,
      @NonNull LinearLayout containerServiceInfo, @NonNull ServiceDeviceInfoView deviceInfoView,
      @NonNull AppCompatEditText edtDesc, @NonNull EditTextWithTitle itemDevice,
      @NonNull LinearLayout lyRepairReason, @NonNull RecyclerView rvReasonImages,
      @NonNull RecyclerView rvShoppingVoucher, @NonNull NestedScrollView scrollView,
      @NonNull EditTextWithTitle selectApplyReason, @NonNull AppCompatTextView selectLocate,
      @NonNull TextView serviceAgreement, @NonNull HeadTopView titleBar,
      @NonNull AppCompatTextView tvAddressContact, @NonNull TextView tvAddressDetail,
      @NonNull TextView tvNoteApply, @NonNull TextView tvReasonTips,
      @NonNull PlaceHolderView viewEmpty) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clAddress = clAddress;
    this.containerServiceInfo = containerServiceInfo;
    this.deviceInfoView = deviceInfoView;
    this.edtDesc = edtDesc;
    this.itemDevice = itemDevice;
    this.lyRepairReason = lyRepairReason;
    this.rvReasonImages = rvReasonImages;
    this.rvShoppingVoucher = rvShoppingVoucher;
    this.scrollView = scrollView;
    this.selectApplyReason = selectApplyReason;
    this.selectLocate = selectLocate;
    this.serviceAgreement = serviceAgreement;
    this.titleBar = titleBar;
    this.tvAddressContact = tvAddressContact;
    this.tvAddressDetail = tvAddressDetail;
    this.tvNoteApply = tvNoteApply;
    this.tvReasonTips = tvReasonTips;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AfterSaleApplyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root's layout params are not
    // resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AfterSaleApplyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of the parent; when
    // attachToParent is true, the root is added below, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.after_sale_apply_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AfterSaleApplyActivityBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after any failure it still holds the ID that could not be found.
    int id;
    // Any null lookup breaks out of this block, so the return below runs only when all nineteen
    // children were found; the order of the checks decides which missing view is reported when
    // several are absent.
    missingId: {
      id = R.id.btn_submit;
      AppCompatTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_address;
      ConstraintLayout clAddress = ViewBindings.findChildViewById(rootView, id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.container_service_info;
      LinearLayout containerServiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerServiceInfo == null) {
        break missingId;
      }

      id = R.id.device_info_view;
      ServiceDeviceInfoView deviceInfoView = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoView == null) {
        break missingId;
      }

      id = R.id.edt_desc;
      AppCompatEditText edtDesc = ViewBindings.findChildViewById(rootView, id);
      if (edtDesc == null) {
        break missingId;
      }

      id = R.id.item_device;
      EditTextWithTitle itemDevice = ViewBindings.findChildViewById(rootView, id);
      if (itemDevice == null) {
        break missingId;
      }

      id = R.id.ly_repair_reason;
      LinearLayout lyRepairReason = ViewBindings.findChildViewById(rootView, id);
      if (lyRepairReason == null) {
        break missingId;
      }

      id = R.id.rv_reason_images;
      RecyclerView rvReasonImages = ViewBindings.findChildViewById(rootView, id);
      if (rvReasonImages == null) {
        break missingId;
      }

      id = R.id.rv_shopping_voucher;
      RecyclerView rvShoppingVoucher = ViewBindings.findChildViewById(rootView, id);
      if (rvShoppingVoucher == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.select_apply_reason;
      EditTextWithTitle selectApplyReason = ViewBindings.findChildViewById(rootView, id);
      if (selectApplyReason == null) {
        break missingId;
      }

      id = R.id.select_locate;
      AppCompatTextView selectLocate = ViewBindings.findChildViewById(rootView, id);
      if (selectLocate == null) {
        break missingId;
      }

      id = R.id.service_agreement;
      TextView serviceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (serviceAgreement == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_address_contact;
      AppCompatTextView tvAddressContact = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressContact == null) {
        break missingId;
      }

      id = R.id.tv_address_detail;
      TextView tvAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDetail == null) {
        break missingId;
      }

      id = R.id.tv_note_apply;
      TextView tvNoteApply = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteApply == null) {
        break missingId;
      }

      id = R.id.tv_reason_tips;
      TextView tvReasonTips = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonTips == null) {
        break missingId;
      }

      id = R.id.view_empty;
      PlaceHolderView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the cast of rootView throws
      // ClassCastException if the inflated root is not a ConstraintLayout.
      return new AfterSaleApplyActivityBinding((ConstraintLayout) rootView, btnSubmit, clAddress,
          containerServiceInfo, deviceInfoView, edtDesc, itemDevice, lyRepairReason, rvReasonImages,
          rvShoppingVoucher, scrollView, selectApplyReason, selectLocate, serviceAgreement,
          titleBar, tvAddressContact, tvAddressDetail, tvNoteApply, tvReasonTips, viewEmpty);
    }
    // For example, if the first sixteen lookups succeed and tv_note_apply is absent, id equals
    // R.id.tv_note_apply, so the message names that ID and the tv_reason_tips and view_empty
    // checks never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
