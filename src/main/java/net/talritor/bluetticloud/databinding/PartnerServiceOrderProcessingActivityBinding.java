/*
 * Binds the partner_service_order_processing_activity layout: a ConstraintLayout root and seven
 * child views, held in final public fields. Either inflate overload produces the tree and passes
 * it to bind, which looks up each child by ID in a fixed order and throws at the first one
 * missing. Only when all seven are present does it build the binding through the private
 * constructor.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import net.talritor.bluetticloud.widget.edittext.ClearEditText;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class PartnerServiceOrderProcessingActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final SettingItemView dateOfService;

  /**
   * Must be a ClearEditText in the layout; any other class with ID edt_desc makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ClearEditText edtDesc;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvRequestHelpTips;

  /**
   * Both tip fields are plain TextViews, so any TextView subclass with these IDs satisfies bind.
   */
  @NonNull
  public final TextView tvUploadTips;

  /**
   * Private so instances come only from bind, where every argument has passed its null check.
   */
  private PartnerServiceOrderProcessingActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull SettingItemView dateOfService,
      @NonNull ClearEditText edtDesc, @NonNull RecyclerView rvImages, @NonNull HeadTopView titleBar,
      @NonNull TextView tvRequestHelpTips, @NonNull TextView tvUploadTips) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.dateOfService = dateOfService;
    this.edtDesc = edtDesc;
    this.rvImages = rvImages;
    this.titleBar = titleBar;
    this.tvRequestHelpTips = tvRequestHelpTips;
    this.tvUploadTips = tvUploadTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerServiceOrderProcessingActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_* attributes are discarded during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerServiceOrderProcessingActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout's own root; attaching is done by
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.partner_service_order_processing_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerServiceOrderProcessingActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Each break leaves id holding the ID of the child that was just looked for and not found.
    missingId: {
      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.date_of_service;
      SettingItemView dateOfService = ViewBindings.findChildViewById(rootView, id);
      if (dateOfService == null) {
        break missingId;
      }

      id = R.id.edt_desc;
      ClearEditText edtDesc = ViewBindings.findChildViewById(rootView, id);
      if (edtDesc == null) {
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

      id = R.id.tv_request_help_tips;
      TextView tvRequestHelpTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestHelpTips == null) {
        break missingId;
      }

      id = R.id.tv_upload_tips;
      TextView tvUploadTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTips == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; otherwise this cast throws after all seven
      // lookups succeeded.
      return new PartnerServiceOrderProcessingActivityBinding((ConstraintLayout) rootView, btnSubmit,
          dateOfService, edtDesc, rvImages, titleBar, tvRequestHelpTips, tvUploadTips);
    }
    // Example: if btn_submit and date_of_service are found but edt_desc is not, the message names
    // the edt_desc resource, and lookups for rv_images onward are never made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
