/*
 * Binds the four child views of the device_dcdc_chg_mode_select_activity layout to final fields on
 * one object: a button, a bottom bar, a RecyclerView and a header. Both inflate overloads build
 * the tree and call bind. bind looks the views up in a fixed order and passes them, with the root,
 * to the private constructor. It throws a NullPointerException naming the first ID it does not
 * find.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class DeviceDcdcChgModeSelectActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnComplete;

  @NonNull
  public final LinearLayoutCompat llBtmBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HeadTopView toolBar;

  private DeviceDcdcChgModeSelectActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnComplete, @NonNull LinearLayoutCompat llBtmBtn,
      @NonNull RecyclerView recyclerView, @NonNull HeadTopView toolBar) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.llBtmBtn = llBtmBtn;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDcdcChgModeSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDcdcChgModeSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the call returns the layout root that bind needs. The root is added to
    // parent afterwards only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.device_dcdc_chg_mode_select_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDcdcChgModeSelectActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the missing view. Lookups stop at the
    // first failure: if btn_complete and recyclerView are both absent, only btn_complete is named.
    missingId: {
      id = R.id.btn_complete;
      AppCompatButton btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.ll_btm_btn;
      LinearLayoutCompat llBtmBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtmBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      HeadTopView toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new DeviceDcdcChgModeSelectActivityBinding((ConstraintLayout) rootView, btnComplete,
          llBtmBtn, recyclerView, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
