/*
 * Holds typed references to the views of the QR code scanning screen: a camera PreviewView, a
 * SurfaceView, a zxing ViewfinderView, a header and two text views. The inflate overloads inflate
 * the layout and pass its root to bind. bind looks up the six child views by id and builds the
 * instance through the private constructor, or throws with the resource name of the first missing
 * view. Every field is final, so an instance stays tied to the one view tree it was bound from.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.zxing.ViewfinderView;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

/**
 * The constructor is private, so outside code gets instances only through bind or the inflate
 * overloads that call it.
 */
public final class ActivityScanQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnFlashlight;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final PreviewView preview;

  @NonNull
  public final SurfaceView scannerView;

  @NonNull
  public final TextView tips1;

  /**
   * ViewfinderView comes from the com.king.zxing library, so the layout must declare that class
   * under viewfinder_content.
   */
  @NonNull
  public final ViewfinderView viewfinderContent;

  private ActivityScanQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnFlashlight, @NonNull HeadTopView headTopView,
      @NonNull PreviewView preview, @NonNull SurfaceView scannerView, @NonNull TextView tips1,
      @NonNull ViewfinderView viewfinderContent) {
    this.rootView = rootView;
    this.btnFlashlight = btnFlashlight;
    this.headTopView = headTopView;
    this.preview = preview;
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
  public static ActivityScanQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's XML layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the layout's own root for bind; parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.activity_scan_qr_code, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQrCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the error path below with id still set. Lookups run in field-name
    // order and stop at the first gap, so if preview and scanner_view were both missing, only
    // preview would be reported.
    missingId: {
      id = R.id.btn_flashlight;
      TextView btnFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (btnFlashlight == null) {
        break missingId;
      }

      id = R.id.headTopView;
      HeadTopView headTopView = ViewBindings.findChildViewById(rootView, id);
      if (headTopView == null) {
        break missingId;
      }

      id = R.id.preview;
      // The result is cast to the declared type, so a view under this id that is not a PreviewView
      // throws ClassCastException rather than the missing-view error.
      PreviewView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.scanner_view;
      SurfaceView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.tips1;
      TextView tips1 = ViewBindings.findChildViewById(rootView, id);
      if (tips1 == null) {
        break missingId;
      }

      id = R.id.viewfinder_content;
      ViewfinderView viewfinderContent = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException once all six lookups have passed.
      return new ActivityScanQrCodeBinding((ConstraintLayout) rootView, btnFlashlight, headTopView,
          preview, scannerView, tips1, viewfinderContent);
    }
    // getResourceName gives the full package:type/entry name of the failing id, such as one ending
    // in id/tips1, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
