/*
 * Binds the views of the activity_dev_mode layout to typed fields, so callers reach each view
 * without repeated lookups. Callers either inflate the layout through an inflate overload, which
 * builds the view tree and hands it to bind, or pass an already inflated tree straight to bind.
 * bind looks up each required child by id in a fixed order and builds the instance only when every
 * lookup succeeds. The first id that is not found stops the search and is reported by its resource
 * name. The root must be a ConstraintLayout, and getRoot returns it.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.edittext.EditTextWithTitle;

public final class ActivityDevModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnDevMode;

  @NonNull
  public final TextView btnProMode;

  @NonNull
  public final TextView btnTestMode;

  @NonNull
  public final TextView btnUatMode;

  @NonNull
  public final EditTextWithTitle edtApi;

  @NonNull
  public final EditTextWithTitle edtDeviceId;

  @NonNull
  public final EditTextWithTitle edtLot;

  @NonNull
  public final EditTextWithTitle edtSso;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final TextView modeTitle;

  private ActivityDevModeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnConfirm,
      @NonNull TextView btnDevMode, @NonNull TextView btnProMode, @NonNull TextView btnTestMode,
      @NonNull TextView btnUatMode, @NonNull EditTextWithTitle edtApi,
      @NonNull EditTextWithTitle edtDeviceId, @NonNull EditTextWithTitle edtLot,
      @NonNull EditTextWithTitle edtSso, @NonNull HeadTopView headTopView,
      @NonNull TextView modeTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnDevMode = btnDevMode;
    this.btnProMode = btnProMode;
    this.btnTestMode = btnTestMode;
    this.btnUatMode = btnUatMode;
    this.edtApi = edtApi;
    this.edtDeviceId = edtDeviceId;
    this.edtLot = edtLot;
    this.edtSso = edtSso;
    this.headTopView = headTopView;
    this.modeTitle = modeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevModeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the new root is neither attached nor given layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attaching, LayoutInflater returns the parent
    // instead of the new view, so attaching here would hand bind the wrong root; attachment is
    // done afterwards with addView.
    View root = inflater.inflate(R.layout.activity_dev_mode, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException, so
    // callers that want attachment must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevModeBinding bind(@NonNull View rootView) {
    // id always holds the id last tried, so after a break it names the view that was not found.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path below it. The success
    // path returns from inside the block, so control never reaches the throw with all views found.
    missingId: {
      id = R.id.btn_confirm;
      // findChildViewById searches the descendants of rootView; null means the inflated layout has
      // no view with this id.
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_dev_mode;
      TextView btnDevMode = ViewBindings.findChildViewById(rootView, id);
      if (btnDevMode == null) {
        break missingId;
      }

      id = R.id.btn_pro_mode;
      TextView btnProMode = ViewBindings.findChildViewById(rootView, id);
      if (btnProMode == null) {
        break missingId;
      }

      id = R.id.btn_test_mode;
      TextView btnTestMode = ViewBindings.findChildViewById(rootView, id);
      if (btnTestMode == null) {
        break missingId;
      }

      id = R.id.btn_uat_mode;
      TextView btnUatMode = ViewBindings.findChildViewById(rootView, id);
      if (btnUatMode == null) {
        break missingId;
      }

      id = R.id.edt_api;
      EditTextWithTitle edtApi = ViewBindings.findChildViewById(rootView, id);
      if (edtApi == null) {
        break missingId;
      }

      id = R.id.edt_device_id;
      EditTextWithTitle edtDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (edtDeviceId == null) {
        break missingId;
      }

      id = R.id.edt_lot;
      EditTextWithTitle edtLot = ViewBindings.findChildViewById(rootView, id);
      if (edtLot == null) {
        break missingId;
      }

      id = R.id.edt_sso;
      EditTextWithTitle edtSso = ViewBindings.findChildViewById(rootView, id);
      if (edtSso == null) {
        break missingId;
      }

      id = R.id.headTopView;
      HeadTopView headTopView = ViewBindings.findChildViewById(rootView, id);
      if (headTopView == null) {
        break missingId;
      }

      id = R.id.mode_title;
      TextView modeTitle = ViewBindings.findChildViewById(rootView, id);
      if (modeTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type fails here with
      // ClassCastException.
      return new ActivityDevModeBinding((ConstraintLayout) rootView, btnConfirm, btnDevMode,
          btnProMode, btnTestMode, btnUatMode, edtApi, edtDeviceId, edtLot, edtSso, headTopView,
          modeTitle);
    }
    // Example: if btn_confirm through edt_lot are all found but edt_sso is absent, id is still
    // R.id.edt_sso, and getResourceName yields its full name ending in id/edt_sso.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
