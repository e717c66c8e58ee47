/*
 * Binds the after_sale_apply_item layout, exposing its ConstraintLayout root and three children:
 * an ImageView, a plain View and a ServiceDeviceInfoView. Inflation and binding follow the same
 * path as the other bindings: inflate, then bind, which throws if any of the three IDs is absent.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.service.view.ServiceDeviceInfoView;

public final class AfterSaleApplyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnApply;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ServiceDeviceInfoView viewDeviceInfo;

  private AfterSaleApplyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnApply, @NonNull View dividerLine,
      @NonNull ServiceDeviceInfoView viewDeviceInfo) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.dividerLine = dividerLine;
    this.viewDeviceInfo = viewDeviceInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AfterSaleApplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AfterSaleApplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the root itself is returned; the optional addView that follows
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.after_sale_apply_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AfterSaleApplyItemBinding bind(@NonNull View rootView) {
    int id;
    // A null from any of the three lookups exits this block early, leaving id set to the ID that
    // failed.
    missingId: {
      id = R.id.btn_apply;
      ImageView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.view_device_info;
      ServiceDeviceInfoView viewDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewDeviceInfo == null) {
        break missingId;
      }

      // Runs only when all three children exist; the cast requires the root to be a
      // ConstraintLayout.
      return new AfterSaleApplyItemBinding((ConstraintLayout) rootView, btnApply, dividerLine,
          viewDeviceInfo);
    }
    // For example, if btn_apply exists but divider_line does not, id is R.id.divider_line and its
    // full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
