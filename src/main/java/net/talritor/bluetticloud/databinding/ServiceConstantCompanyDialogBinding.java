/*
 * Binds the service_constant_company_dialog layout: a ConstraintLayout root with eight TextViews,
 * one ImageView, three nested ConstraintLayouts and two RecyclerViews. Inflation delegates to
 * bind, which looks up all fourteen child views by id in field order and builds the binding only
 * when every one is found. The first absent id ends the search and is reported by resource name in
 * a NullPointerException, so the fields are never partly filled.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class ServiceConstantCompanyDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  /**
   * clAddress, clService and clSupports are child ConstraintLayouts distinct from the root; only
   * rootView is returned by getRoot().
   */
  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ConstraintLayout clService;

  @NonNull
  public final ConstraintLayout clSupports;

  @NonNull
  public final ImageView ivClose;

  /**
   * Only the RecyclerView instances are bound; this class sets no adapter or layout manager on
   * them.
   */
  @NonNull
  public final RecyclerView rvPhone;

  @NonNull
  public final RecyclerView rvUrl;

  @NonNull
  public final TextView service;

  @NonNull
  public final TextView supports;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRequire;

  @NonNull
  public final TextView tvTitle;

  private ServiceConstantCompanyDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull ConstraintLayout clAddress,
      @NonNull ConstraintLayout clService, @NonNull ConstraintLayout clSupports,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvPhone, @NonNull RecyclerView rvUrl,
      @NonNull TextView service, @NonNull TextView supports, @NonNull TextView tvAddress,
      @NonNull TextView tvDate, @NonNull TextView tvName, @NonNull TextView tvRequire,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.address = address;
    this.clAddress = clAddress;
    this.clService = clService;
    this.clSupports = clSupports;
    this.ivClose = ivClose;
    this.rvPhone = rvPhone;
    this.rvUrl = rvUrl;
    this.service = service;
    this.supports = supports;
    this.tvAddress = tvAddress;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvRequire = tvRequire;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the outermost ConstraintLayout from inflation, not any of the nested cl fields.
    return rootView;
  }

  @NonNull
  public static ServiceConstantCompanyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceConstantCompanyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attachment happens through
    // addView below, only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.service_constant_company_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceConstantCompanyDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in 'id'.
    int id;
    // Lookup order follows field order, not screen order. If both rv_url and tv_title are missing,
    // the error names rv_url because it is checked first.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.cl_address;
      ConstraintLayout clAddress = ViewBindings.findChildViewById(rootView, id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.cl_service;
      ConstraintLayout clService = ViewBindings.findChildViewById(rootView, id);
      if (clService == null) {
        break missingId;
      }

      id = R.id.cl_supports;
      ConstraintLayout clSupports = ViewBindings.findChildViewById(rootView, id);
      if (clSupports == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_phone;
      RecyclerView rvPhone = ViewBindings.findChildViewById(rootView, id);
      if (rvPhone == null) {
        break missingId;
      }

      id = R.id.rv_url;
      RecyclerView rvUrl = ViewBindings.findChildViewById(rootView, id);
      if (rvUrl == null) {
        break missingId;
      }

      id = R.id.service;
      TextView service = ViewBindings.findChildViewById(rootView, id);
      if (service == null) {
        break missingId;
      }

      id = R.id.supports;
      TextView supports = ViewBindings.findChildViewById(rootView, id);
      if (supports == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_require;
      TextView tvRequire = ViewBindings.findChildViewById(rootView, id);
      if (tvRequire == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout.
      return new ServiceConstantCompanyDialogBinding((ConstraintLayout) rootView, address, clAddress,
          clService, clSupports, ivClose, rvPhone, rvUrl, service, supports, tvAddress, tvDate,
          tvName, tvRequire, tvTitle);
    }
    // Converts the failed numeric id to its resource name so the message says which view the
    // layout lacks. For example, when only tv_require is missing, the name ends in id/tv_require.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
