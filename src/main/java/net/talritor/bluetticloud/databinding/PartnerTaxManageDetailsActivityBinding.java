/*
 * Holds typed references to the twelve child views of the partner_tax_manage_details_activity
 * layout plus its ConstraintLayout root. inflate creates the view tree and passes the root to
 * bind, which looks up all twelve views in order. A binding is returned only when every view is
 * found; otherwise the first missing ID is reported in a NullPointerException. Callers use
 * getRoot() as the screen content and fill the public fields afterward, and the binding keeps no
 * other state.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;
import net.talritor.lib_common_ui.layout.RoundConstraintLayout;

public final class PartnerTaxManageDetailsActivityBinding implements ViewBinding {
  /**
   * The screen's root; clCountry below is a separate ConstraintLayout found among its descendants,
   * not this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final ConstraintLayout clCountry;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final KeyValueVerticalView kvvCountry;

  /**
   * If the view with ID rcl_status is of another class, the assignment in bind throws
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final RoundConstraintLayout rclStatus;

  @NonNull
  public final RecyclerView rvTax;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final TextView tvProvinceCount;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvStatus;

  private PartnerTaxManageDetailsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDelete, @NonNull ConstraintLayout clCountry,
      @NonNull ImageView ivStatus, @NonNull KeyValueVerticalView kvvCountry,
      @NonNull RoundConstraintLayout rclStatus, @NonNull RecyclerView rvTax,
      @NonNull HeadTopView titleBar, @NonNull TextView tvCountry, @NonNull TextView tvProvince,
      @NonNull TextView tvProvinceCount, @NonNull TextView tvReason, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.clCountry = clCountry;
    this.ivStatus = ivStatus;
    this.kvvCountry = kvvCountry;
    this.rclStatus = rclStatus;
    this.rvTax = rvTax;
    this.titleBar = titleBar;
    this.tvCountry = tvCountry;
    this.tvProvince = tvProvince;
    this.tvProvinceCount = tvProvinceCount;
    this.tvReason = tvReason;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerTaxManageDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerTaxManageDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Passing attachToParent as true with a null
    // parent makes the addView call throw NullPointerException.
    View root = inflater.inflate(R.layout.partner_tax_manage_details_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerTaxManageDetailsActivityBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups run in the order below, each setting id first. The first null exits the
    // block, so if btn_delete and tv_status were both absent, only btn_delete would be reported.
    missingId: {
      id = R.id.btn_delete;
      AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.cl_country;
      ConstraintLayout clCountry = ViewBindings.findChildViewById(rootView, id);
      if (clCountry == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.kvv_country;
      KeyValueVerticalView kvvCountry = ViewBindings.findChildViewById(rootView, id);
      if (kvvCountry == null) {
        break missingId;
      }

      id = R.id.rcl_status;
      RoundConstraintLayout rclStatus = ViewBindings.findChildViewById(rootView, id);
      if (rclStatus == null) {
        break missingId;
      }

      id = R.id.rv_tax;
      RecyclerView rvTax = ViewBindings.findChildViewById(rootView, id);
      if (rvTax == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_province;
      TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.tv_province_count;
      TextView tvProvinceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProvinceCount == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new PartnerTaxManageDetailsActivityBinding((ConstraintLayout) rootView, btnDelete,
          clCountry, ivStatus, kvvCountry, rclStatus, rvTax, titleBar, tvCountry, tvProvince,
          tvProvinceCount, tvReason, tvStatus);
    }
    // Converts the numeric ID left in id into a readable name, such as one ending in id/tv_reason,
    // so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
