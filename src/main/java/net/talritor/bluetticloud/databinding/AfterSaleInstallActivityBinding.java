/*
 * Gives typed access to the after_sale_install_activity layout: a ConstraintLayout root holding an
 * AppCompatButton, three EditTextWithTitle views, a HeadTopView and a TextView. The inflate
 * overloads build the tree and pass its root to bind. bind checks each ID in turn and throws,
 * naming the missing one, instead of creating a binding with null fields. The three
 * EditTextWithTitle fields share a type, so only their IDs tell them apart.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.edittext.EditTextWithTitle;

public final class AfterSaleInstallActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton confirmBtn;

  @NonNull
  public final EditTextWithTitle edtModel;

  @NonNull
  public final EditTextWithTitle edtNumber;

  @NonNull
  public final EditTextWithTitle edtPlatform;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final TextView tvTips;

  private AfterSaleInstallActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton confirmBtn, @NonNull EditTextWithTitle edtModel,
      @NonNull EditTextWithTitle edtNumber, @NonNull EditTextWithTitle edtPlatform,
      @NonNull HeadTopView headTopView, @NonNull TextView tvTips) {
    // Every argument was null-checked in bind, so all fields are non-null for the life of the
    // instance.
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.edtModel = edtModel;
    this.edtNumber = edtNumber;
    this.edtPlatform = edtPlatform;
    this.headTopView = headTopView;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AfterSaleInstallActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AfterSaleInstallActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns this layout's root; the explicit addView below
    // performs any attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.after_sale_install_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AfterSaleInstallActivityBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out here with id still set to that lookup's ID, so the
    // lookups above the failed one never decide the message.
    missingId: {
      id = R.id.confirm_btn;
      AppCompatButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.edt_model;
      EditTextWithTitle edtModel = ViewBindings.findChildViewById(rootView, id);
      if (edtModel == null) {
        break missingId;
      }

      id = R.id.edt_number;
      EditTextWithTitle edtNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtNumber == null) {
        break missingId;
      }

      id = R.id.edt_platform;
      EditTextWithTitle edtPlatform = ViewBindings.findChildViewById(rootView, id);
      if (edtPlatform == null) {
        break missingId;
      }

      id = R.id.headTopView;
      HeadTopView headTopView = ViewBindings.findChildViewById(rootView, id);
      if (headTopView == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new AfterSaleInstallActivityBinding((ConstraintLayout) rootView, confirmBtn, edtModel,
          edtNumber, edtPlatform, headTopView, tvTips);
    }
    // For example, if confirm_btn and edt_model are found but edt_number is not, id is
    // R.id.edt_number, and the exception names it by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
