/*
 * Gives typed access to the eight required views of the device_dialog_ct_testing layout: two
 * DeviceWifiSettingAnimView instances, a button and five text views. The inflate overloads create
 * the tree and pass its root to bind, which finds each view by id in a fixed order. If all are
 * found, bind wraps them with the root in an immutable object; otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.connect.view.DeviceWifiSettingAnimView;

public final class DeviceDialogCtTestingBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind casts to ConstraintLayout, so a root of another
   * type is rejected there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * animAcTest1 and animAcTest2 share a type and differ only in the numeric suffix of their ids,
   * so each is tied to its view by id alone.
   */
  @NonNull
  public final DeviceWifiSettingAnimView animAcTest1;

  @NonNull
  public final DeviceWifiSettingAnimView animAcTest2;

  @NonNull
  public final AppCompatButton btnOk;

  /**
   * The four numbered text views follow the same pattern: each of tvCtTest1, tvCtTest2,
   * tvCtTestStatus1 and tvCtTestStatus2 is bound by an id that ends in 1 or 2.
   */
  @NonNull
  public final AppCompatTextView tvCtTest1;

  @NonNull
  public final AppCompatTextView tvCtTest2;

  @NonNull
  public final AppCompatTextView tvCtTestStatus1;

  @NonNull
  public final AppCompatTextView tvCtTestStatus2;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; bind calls it only after all eight lookups have returned non-null views.
   */
  private DeviceDialogCtTestingBinding(@NonNull ConstraintLayout rootView,
      @NonNull DeviceWifiSettingAnimView animAcTest1,
      @NonNull DeviceWifiSettingAnimView animAcTest2, @NonNull AppCompatButton btnOk,
      @NonNull AppCompatTextView tvCtTest1, @NonNull AppCompatTextView tvCtTest2,
      @NonNull AppCompatTextView tvCtTestStatus1, @NonNull AppCompatTextView tvCtTestStatus2,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.animAcTest1 = animAcTest1;
    this.animAcTest2 = animAcTest2;
    this.btnOk = btnOk;
    this.tvCtTest1 = tvCtTest1;
    this.tvCtTest2 = tvCtTest2;
    this.tvCtTestStatus1 = tvCtTestStatus1;
    this.tvCtTestStatus2 = tvCtTestStatus2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDialogCtTestingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDialogCtTestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, if any, only supplies layout params for the root, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.device_dialog_ct_testing, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    // Lookups happen after attaching, so a missing view throws while root is already in parent.
    return bind(root);
  }

  @NonNull
  public static DeviceDialogCtTestingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // Each step sets id before searching, so leaving the block early always leaves id naming the
    // view that was not found.
    missingId: {
      id = R.id.anim_ac_test_1;
      DeviceWifiSettingAnimView animAcTest1 = ViewBindings.findChildViewById(rootView, id);
      if (animAcTest1 == null) {
        break missingId;
      }

      id = R.id.anim_ac_test_2;
      DeviceWifiSettingAnimView animAcTest2 = ViewBindings.findChildViewById(rootView, id);
      if (animAcTest2 == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tv_ct_test_1;
      AppCompatTextView tvCtTest1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCtTest1 == null) {
        break missingId;
      }

      id = R.id.tv_ct_test_2;
      AppCompatTextView tvCtTest2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCtTest2 == null) {
        break missingId;
      }

      id = R.id.tv_ct_test_status_1;
      AppCompatTextView tvCtTestStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCtTestStatus1 == null) {
        break missingId;
      }

      id = R.id.tv_ct_test_status_2;
      AppCompatTextView tvCtTestStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCtTestStatus2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight views exist; throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new DeviceDialogCtTestingBinding((ConstraintLayout) rootView, animAcTest1,
          animAcTest2, btnOk, tvCtTest1, tvCtTest2, tvCtTestStatus1, tvCtTestStatus2, tvTitle);
    }
    // Example: if tv_ct_test_status_1 is missing, the five lookups before it succeed, id is
    // R.id.tv_ct_test_status_1, and tv_ct_test_status_2 and tv_title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
