/*
 * Gives typed access to every view of the device_product_manual_activity layout. That layout has
 * three selector rows for language, model and version, with their icons and labels, a country
 * input, two lists, descriptive texts, a toolbar and an included placeholder. The inflate
 * overloads create the tree and pass its root to bind. bind resolves each view by id in a fixed
 * order and throws on the first one it cannot find. An included placeholder is wrapped in its own
 * binding instead of kept as a raw view. All fields are final and set once by the private
 * constructor.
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
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.edittext.EditTextWithTitle;

public final class DeviceProductManualActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLanguage;

  @NonNull
  public final ConstraintLayout clModel;

  @NonNull
  public final ConstraintLayout clVersion;

  @NonNull
  public final EditTextWithTitle edtCountry;

  /**
   * Holds the nested binding of the included placeholder layout, not the bare view. Callers reach
   * its children through this object's own fields.
   */
  @NonNull
  public final LayoutPlaceHolderViewBinding empty;

  @NonNull
  public final ImageView ivFold;

  @NonNull
  public final ImageView ivLanguage;

  @NonNull
  public final ImageView ivManual;

  @NonNull
  public final ImageView ivModel;

  @NonNull
  public final ImageView ivVersion;

  /**
   * rvManual and rvManualCategory are separate lists, each bound under its own id.
   */
  @NonNull
  public final RecyclerView rvManual;

  @NonNull
  public final RecyclerView rvManualCategory;

  @NonNull
  public final HeadTopView toolBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Arguments follow
   * the same order as the lookups in bind.
   */
  private DeviceProductManualActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLanguage, @NonNull ConstraintLayout clModel,
      @NonNull ConstraintLayout clVersion, @NonNull EditTextWithTitle edtCountry,
      @NonNull LayoutPlaceHolderViewBinding empty, @NonNull ImageView ivFold,
      @NonNull ImageView ivLanguage, @NonNull ImageView ivManual, @NonNull ImageView ivModel,
      @NonNull ImageView ivVersion, @NonNull RecyclerView rvManual,
      @NonNull RecyclerView rvManualCategory, @NonNull HeadTopView toolBar, @NonNull TextView tvDesc,
      @NonNull TextView tvLanguage, @NonNull TextView tvModel, @NonNull TextView tvName,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.clLanguage = clLanguage;
    this.clModel = clModel;
    this.clVersion = clVersion;
    this.edtCountry = edtCountry;
    this.empty = empty;
    this.ivFold = ivFold;
    this.ivLanguage = ivLanguage;
    this.ivManual = ivManual;
    this.ivModel = ivModel;
    this.ivVersion = ivVersion;
    this.rvManual = rvManual;
    this.rvManualCategory = rvManualCategory;
    this.toolBar = toolBar;
    this.tvDesc = tvDesc;
    this.tvLanguage = tvLanguage;
    this.tvModel = tvModel;
    this.tvName = tvName;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceProductManualActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceProductManualActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. The root is added to it just
    // after, and only when attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.device_product_manual_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceProductManualActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before looking it up. When a view is missing, the break leaves that
    // id in place, so the exception reports only the first missing view in this order.
    missingId: {
      id = R.id.cl_language;
      ConstraintLayout clLanguage = ViewBindings.findChildViewById(rootView, id);
      if (clLanguage == null) {
        break missingId;
      }

      id = R.id.cl_model;
      ConstraintLayout clModel = ViewBindings.findChildViewById(rootView, id);
      if (clModel == null) {
        break missingId;
      }

      id = R.id.cl_version;
      ConstraintLayout clVersion = ViewBindings.findChildViewById(rootView, id);
      if (clVersion == null) {
        break missingId;
      }

      id = R.id.edt_country;
      EditTextWithTitle edtCountry = ViewBindings.findChildViewById(rootView, id);
      if (edtCountry == null) {
        break missingId;
      }

      // The included layout's root is found as a generic View, because its concrete type belongs
      // to the nested binding.
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // LayoutPlaceHolderViewBinding.bind runs here, before the remaining ids are checked. Its own
      // lookups therefore run first, and only its result is stored.
      LayoutPlaceHolderViewBinding binding_empty = LayoutPlaceHolderViewBinding.bind(empty);

      id = R.id.iv_fold;
      ImageView ivFold = ViewBindings.findChildViewById(rootView, id);
      if (ivFold == null) {
        break missingId;
      }

      id = R.id.iv_language;
      ImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguage == null) {
        break missingId;
      }

      id = R.id.iv_manual;
      ImageView ivManual = ViewBindings.findChildViewById(rootView, id);
      if (ivManual == null) {
        break missingId;
      }

      id = R.id.iv_model;
      ImageView ivModel = ViewBindings.findChildViewById(rootView, id);
      if (ivModel == null) {
        break missingId;
      }

      id = R.id.iv_version;
      ImageView ivVersion = ViewBindings.findChildViewById(rootView, id);
      if (ivVersion == null) {
        break missingId;
      }

      id = R.id.rv_manual;
      RecyclerView rvManual = ViewBindings.findChildViewById(rootView, id);
      if (rvManual == null) {
        break missingId;
      }

      // rv_manual_category is checked after rv_manual, so if both are absent the message names
      // rv_manual.
      id = R.id.rv_manual_category;
      RecyclerView rvManualCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvManualCategory == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      HeadTopView toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_model;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's root must be that type or this
      // throws ClassCastException.
      return new DeviceProductManualActivityBinding((ConstraintLayout) rootView, clLanguage,
          clModel, clVersion, edtCountry, binding_empty, ivFold, ivLanguage, ivManual, ivModel,
          ivVersion, rvManual, rvManualCategory, toolBar, tvDesc, tvLanguage, tvModel, tvName,
          tvVersion);
    }
    // For example, if everything up to tv_name is found but tv_version is missing, id holds
    // R.id.tv_version and the message ends in id/tv_version.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
