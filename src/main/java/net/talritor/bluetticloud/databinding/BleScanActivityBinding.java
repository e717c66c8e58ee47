/*
 * Binds a screen layout with a ConstraintLayout root to typed references for eleven children found
 * by id: an image, an inner ConstraintLayout, a progress bar, a RecyclerView, a HeadTopView and
 * six text views. inflate builds the tree and passes it to bind. bind checks each child in a fixed
 * order and either returns a fully filled object or throws naming the first missing id. After that
 * every reference is final and non-null, so code using the screen can toggle or fill these views
 * without null checks.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class BleScanActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icBluetooth;

  /**
   * A separate child found by its own id, unlike the root, which is reached only through getRoot.
   */
  @NonNull
  public final ConstraintLayout layoutScanResult;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView msgBluetoothOff;

  @NonNull
  public final RecyclerView rvBleScanResult;

  @NonNull
  public final TextView textView;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvPromptScan;

  @NonNull
  public final TextView tvTips2;

  @NonNull
  public final TextView tvTipsGuest;

  @NonNull
  public final TextView tvWelcome;

  private BleScanActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icBluetooth, @NonNull ConstraintLayout layoutScanResult,
      @NonNull ProgressBar loading, @NonNull TextView msgBluetoothOff,
      @NonNull RecyclerView rvBleScanResult, @NonNull TextView textView,
      @NonNull HeadTopView titleBar, @NonNull TextView tvPromptScan, @NonNull TextView tvTips2,
      @NonNull TextView tvTipsGuest, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.icBluetooth = icBluetooth;
    this.layoutScanResult = layoutScanResult;
    this.loading = loading;
    this.msgBluetoothOff = msgBluetoothOff;
    this.rvBleScanResult = rvBleScanResult;
    this.textView = textView;
    this.titleBar = titleBar;
    this.tvPromptScan = tvPromptScan;
    this.tvTips2 = tvTips2;
    this.tvTipsGuest = tvTipsGuest;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BleScanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is free-standing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BleScanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params, while false stops the inflater from attaching. The
    // addView below does that only when requested, and it throws if the flag is true but parent is
    // null.
    View root = inflater.inflate(R.layout.ble_scan_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BleScanActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The ids here are snake_case, such as ic_bluetooth, while the fields are camelCase.
      // Renaming an id in the layout means changing its lookup here. findViewById also casts each
      // match, so a view of an incompatible class throws ClassCastException.
      id = R.id.ic_bluetooth;
      ImageView icBluetooth = rootView.findViewById(id);
      if (icBluetooth == null) {
        break missingId;
      }

      id = R.id.layout_scan_result;
      ConstraintLayout layoutScanResult = rootView.findViewById(id);
      if (layoutScanResult == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.msg_bluetooth_off;
      TextView msgBluetoothOff = rootView.findViewById(id);
      if (msgBluetoothOff == null) {
        break missingId;
      }

      id = R.id.rv_ble_scan_result;
      RecyclerView rvBleScanResult = rootView.findViewById(id);
      if (rvBleScanResult == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The id is title_bar but the field is titleBar, typed as HeadTopView.
      id = R.id.title_bar;
      HeadTopView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_prompt_scan;
      TextView tvPromptScan = rootView.findViewById(id);
      if (tvPromptScan == null) {
        break missingId;
      }

      id = R.id.tv_tips2;
      TextView tvTips2 = rootView.findViewById(id);
      if (tvTips2 == null) {
        break missingId;
      }

      id = R.id.tv_tips_guest;
      TextView tvTipsGuest = rootView.findViewById(id);
      if (tvTipsGuest == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = rootView.findViewById(id);
      if (tvWelcome == null) {
        break missingId;
      }

      // The root is cast only here, after all eleven lookups succeed. A missing child is reported
      // first; a wrong root class surfaces as ClassCastException only when every child is present.
      return new BleScanActivityBinding((ConstraintLayout) rootView, icBluetooth, layoutScanResult,
          loading, msgBluetoothOff, rvBleScanResult, textView, titleBar, tvPromptScan, tvTips2,
          tvTipsGuest, tvWelcome);
    }
    // id holds the failed lookup. For example, if rv_ble_scan_result is missing, the first four
    // lookups passed and the message names rv_ble_scan_result in package:id/rv_ble_scan_result
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
