/*
 * Binds the device_delay_switch_activity layout to typed fields: add and delete buttons, a bottom
 * ConstraintLayout, a constraint Group, a RecyclerView, a HeadTopView and a check-all text view.
 * Both inflate overloads funnel into bind, which fetches the seven required children by id in a
 * fixed order. If one is absent, bind throws a NullPointerException naming the first missing one.
 * The binding stores the references and returns the ConstraintLayout root from getRoot.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class DeviceDelaySwitchActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAdd;

  @NonNull
  public final AppCompatButton btnDel;

  @NonNull
  public final ConstraintLayout clBtmBtn;

  /**
   * A ConstraintLayout Group refers to other views by id, and visibility set on it applies to
   * those views; bind finds it like any child, so the layout must give it the id group_del.
   */
  @NonNull
  public final Group groupDel;

  @NonNull
  public final RecyclerView rvTimeSwitch;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final AppCompatTextView tvCheckAll;

  private DeviceDelaySwitchActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAdd, @NonNull AppCompatButton btnDel,
      @NonNull ConstraintLayout clBtmBtn, @NonNull Group groupDel,
      @NonNull RecyclerView rvTimeSwitch, @NonNull HeadTopView titleBar,
      @NonNull AppCompatTextView tvCheckAll) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnDel = btnDel;
    this.clBtmBtn = clBtmBtn;
    this.groupDel = groupDel;
    this.rvTimeSwitch = rvTimeSwitch;
    this.titleBar = titleBar;
    this.tvCheckAll = tvCheckAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDelaySwitchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDelaySwitchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to the inflater: parent only provides layout params, and the
    // manual addView keeps the returned root equal to the inflated view.
    View root = inflater.inflate(R.layout.device_delay_switch_activity, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDelaySwitchActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so a break leaves id at the missing view;
      // for example, with only tv_check_all absent, the first six lookups pass and the message
      // names tv_check_all.
      id = R.id.btn_add;
      AppCompatButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_del;
      AppCompatButton btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.cl_btm_btn;
      ConstraintLayout clBtmBtn = ViewBindings.findChildViewById(rootView, id);
      if (clBtmBtn == null) {
        break missingId;
      }

      id = R.id.group_del;
      Group groupDel = ViewBindings.findChildViewById(rootView, id);
      if (groupDel == null) {
        break missingId;
      }

      id = R.id.rv_time_switch;
      RecyclerView rvTimeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeSwitch == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_check_all;
      AppCompatTextView tvCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAll == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; otherwise a ClassCastException
      // is thrown instead of the missing-view error.
      return new DeviceDelaySwitchActivityBinding((ConstraintLayout) rootView, btnAdd, btnDel,
          clBtmBtn, groupDel, rvTimeSwitch, titleBar, tvCheckAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
