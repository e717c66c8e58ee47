/*
 * Binds the charger voltage-selection screen layout to typed view references. inflate builds the
 * view tree from device_charger_setting_volt_select_activity and hands it to bind, which looks up
 * six required children by id and throws on the first one that is missing. The title area is
 * wrapped in its own DeviceSettingTopLayoutBinding, so callers reach its inner views through
 * layoutTitle. Every field is final and is set once in the private constructor.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class DeviceChargerSettingVoltSelectActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final DeviceSettingTopLayoutBinding layoutTitle;

  @NonNull
  public final LinearLayoutCompat llBottomBtn;

  @NonNull
  public final RecyclerView rvModels;

  @NonNull
  public final HeadTopView titleBar;

  private DeviceChargerSettingVoltSelectActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull AppCompatEditText edtSearch,
      @NonNull DeviceSettingTopLayoutBinding layoutTitle,
      @NonNull LinearLayoutCompat llBottomBtn, @NonNull RecyclerView rvModels,
      @NonNull HeadTopView titleBar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtSearch = edtSearch;
    // Holds a nested binding rather than a View; the title layout's own root is reachable through
    // layoutTitle.getRoot().
    this.layoutTitle = layoutTitle;
    this.llBottomBtn = llBottomBtn;
    this.rvModels = rvModels;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceChargerSettingVoltSelectActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceChargerSettingVoltSelectActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater uses parent only for layout params; attaching is done
    // below by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.device_charger_setting_volt_select_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceChargerSettingVoltSelectActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it still names the view that was
    // not found; lookups run in a fixed order, so only the first missing id is reported.
    missingId: {
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edt_search;
      AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Reached only once the title view exists; its children are then resolved by the nested
      // binding's bind, which can throw for its own missing ids.
      DeviceSettingTopLayoutBinding binding_layoutTitle = DeviceSettingTopLayoutBinding.bind(layoutTitle);

      id = R.id.ll_bottom_btn;
      LinearLayoutCompat llBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtn == null) {
        break missingId;
      }

      id = R.id.rv_models;
      RecyclerView rvModels = ViewBindings.findChildViewById(rootView, id);
      if (rvModels == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException, after all lookups have succeeded.
      return new DeviceChargerSettingVoltSelectActivityBinding((ConstraintLayout) rootView,
          btnConfirm, edtSearch, binding_layoutTitle, llBottomBtn, rvModels, titleBar);
    }
    // Example: if edt_search is absent, id still equals R.id.edt_search from the second lookup, so
    // the message carries that resource name even when later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
