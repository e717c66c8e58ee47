/*
 * Wraps the view tree of the device_scan_qr layout in an object whose final fields hold its
 * flashlight image, header, two text views, camera SurfaceView and ViewfinderView. Callers either
 * inflate the layout through one of the inflate methods or hand an existing tree to bind. Both
 * paths end in bind, which looks up every view by id and throws if any is absent, so a returned
 * object always has every field set. Nothing here changes the views; it only resolves them once so
 * later code can use the fields directly.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.zxing.view.ViewfinderView;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class DeviceScanQrBinding implements ViewBinding {
  /**
   * Root of the tree passed to bind; bind casts it to ConstraintLayout, so a tree with another
   * root type throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnFlashlight;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final TextView manuallyInputTips;

  @NonNull
  public final SurfaceView scannerView;

  @NonNull
  public final TextView tips1;

  @NonNull
  public final ViewfinderView viewfinderContent;

  private DeviceScanQrBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnFlashlight, @NonNull HeadTopView headTopView,
      @NonNull TextView manuallyInputTips, @NonNull SurfaceView scannerView,
      @NonNull TextView tips1, @NonNull ViewfinderView viewfinderContent) {
    this.rootView = rootView;
    this.btnFlashlight = btnFlashlight;
    this.headTopView = headTopView;
    this.manuallyInputTips = manuallyInputTips;
    this.scannerView = scannerView;
    this.tips1 = tips1;
    this.viewfinderContent = viewfinderContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceScanQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceScanQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it; attaching is done by
    // hand below so that the returned view is the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.device_scan_qr, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceScanQrBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.btn_flashlight;
      AppCompatImageView btnFlashlight = rootView.findViewById(id);
      if (btnFlashlight == null) {
        break missingId;
      }

      id = R.id.headTopView;
      HeadTopView headTopView = rootView.findViewById(id);
      if (headTopView == null) {
        break missingId;
      }

      id = R.id.manually_input_tips;
      TextView manuallyInputTips = rootView.findViewById(id);
      if (manuallyInputTips == null) {
        break missingId;
      }

      id = R.id.scanner_view;
      SurfaceView scannerView = rootView.findViewById(id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.tips1;
      TextView tips1 = rootView.findViewById(id);
      if (tips1 == null) {
        break missingId;
      }

      id = R.id.viewfinder_content;
      ViewfinderView viewfinderContent = rootView.findViewById(id);
      if (viewfinderContent == null) {
        break missingId;
      }

      return new DeviceScanQrBinding((ConstraintLayout) rootView, btnFlashlight, headTopView,
          manuallyInputTips, scannerView, tips1, viewfinderContent);
    }
    // Example: if btn_flashlight is found but headTopView is not, id still holds R.id.headTopView
    // here, and getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
