/*
 * Gives typed access to five children of the device_iot_matter_layout view: an AppCompatImageView,
 * a ShapeableImageView, two KeyValueVerticalView widgets and a TextView. inflate creates the
 * layout and hands the root to bind. bind resolves all five children by ID, in the order the
 * fields are declared, before casting the root to ConstraintLayout. A missing child stops the
 * remaining lookups and raises an exception that names it, so a constructed binding never holds a
 * null field. Callers set content through the public fields after binding.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;

public final class DeviceIotMatterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final ShapeableImageView ivQrcodeMatterSn;

  /**
   * KeyValueVerticalView is the app's own widget type; bind requires only that a view of this type
   * exists under kvv_manual_code, and it checks nothing about its contents.
   */
  @NonNull
  public final KeyValueVerticalView kvvManualCode;

  @NonNull
  public final KeyValueVerticalView kvvMatterSn;

  @NonNull
  public final TextView tvMatter;

  private DeviceIotMatterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDownload, @NonNull ShapeableImageView ivQrcodeMatterSn,
      @NonNull KeyValueVerticalView kvvManualCode, @NonNull KeyValueVerticalView kvvMatterSn,
      @NonNull TextView tvMatter) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.ivQrcodeMatterSn = ivQrcodeMatterSn;
    this.kvvManualCode = kvvManualCode;
    this.kvvMatterSn = kvvMatterSn;
    this.tvMatter = tvMatter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceIotMatterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater with attach set to false, so it only shapes the root's
   * layout params; addView runs only when attachToParent is true, which then needs a non-null
   * parent.
   */
  @NonNull
  public static DeviceIotMatterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_iot_matter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceIotMatterLayoutBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out with its ID for the error below.
    int id;
    // id tracks the lookup in progress. If iv_download and iv_qrcode_matter_sn are found but
    // kvv_manual_code is not, id equals R.id.kvv_manual_code on the break, and kvv_matter_sn and
    // tv_matter are never searched.
    missingId: {
      id = R.id.iv_download;
      AppCompatImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_qrcode_matter_sn;
      ShapeableImageView ivQrcodeMatterSn = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcodeMatterSn == null) {
        break missingId;
      }

      id = R.id.kvv_manual_code;
      // findChildViewById returns null when the ID is absent; a view under this ID that is not a
      // KeyValueVerticalView fails with ClassCastException at this assignment, not with the
      // missing-view error.
      KeyValueVerticalView kvvManualCode = ViewBindings.findChildViewById(rootView, id);
      if (kvvManualCode == null) {
        break missingId;
      }

      id = R.id.kvv_matter_sn;
      KeyValueVerticalView kvvMatterSn = ViewBindings.findChildViewById(rootView, id);
      if (kvvMatterSn == null) {
        break missingId;
      }

      id = R.id.tv_matter;
      TextView tvMatter = ViewBindings.findChildViewById(rootView, id);
      if (tvMatter == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root cast to ConstraintLayout here throws
      // ClassCastException if the root is another layout type.
      return new DeviceIotMatterLayoutBinding((ConstraintLayout) rootView, ivDownload,
          ivQrcodeMatterSn, kvvManualCode, kvvMatterSn, tvMatter);
    }
    // getResourceName converts the numeric ID into its package:type/name form, so the error
    // message shows the name of the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
