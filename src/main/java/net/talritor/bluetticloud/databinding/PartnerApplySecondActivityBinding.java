/*
 * Gives typed, non-null references to the twenty views of the partner_apply_second_activity layout
 * plus its ConstraintLayout root. Callers either inflate the layout through one of the inflate
 * overloads, which end in bind, or pass an already inflated root straight to bind. bind looks up
 * each view by id in a fixed order and builds the object only when all twenty are found, so every
 * public field is assigned once and never changes afterwards. A missing view becomes a
 * NullPointerException naming the first absent id, never a null field.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.lib_common_ui.layout.SettingItemView;
import net.talritor.bluetticloud.widget.edittext.EditTextWithTitle;

public final class PartnerApplySecondActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same View object that bind received,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView agreement;

  @NonNull
  public final TextView btnSubmit;

  /**
   * The eight fields from here through edtWarehousePhone share the EditTextWithTitle type. Each of
   * their ids must point at that class or a subclass in the layout, or bind fails with
   * ClassCastException at the assignment.
   */
  @NonNull
  public final EditTextWithTitle edtDistributionChannels;

  @NonNull
  public final EditTextWithTitle edtPreferredProductModels;

  @NonNull
  public final EditTextWithTitle edtQuestions2;

  @NonNull
  public final EditTextWithTitle edtQuestions6;

  @NonNull
  public final EditTextWithTitle edtWarehouseAddress;

  @NonNull
  public final EditTextWithTitle edtWarehouseArea;

  @NonNull
  public final EditTextWithTitle edtWarehouseContactName;

  @NonNull
  public final EditTextWithTitle edtWarehousePhone;

  /**
   * employeeNumbers, properTrainingFlag, warehouseFlag and yearOfFounded are the four
   * SettingItemView fields. The same ClassCastException rule applies to their ids.
   */
  @NonNull
  public final SettingItemView employeeNumbers;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final NestedScrollView layoutEdit;

  /**
   * Held as a plain View, so bind accepts any view class under this id and needs no narrowing
   * cast.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final SettingItemView properTrainingFlag;

  /**
   * Only the RecyclerView reference is held. No adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView rvProLicensePhoto;

  @NonNull
  public final TextView tvPartnerWorkTips;

  @NonNull
  public final TextView tvProLicensePhoto;

  @NonNull
  public final SettingItemView warehouseFlag;

  @NonNull
  public final SettingItemView yearOfFounded;

  /**
   * Private, so instances come only from bind. It stores each argument unchanged and does no
   * checks of its own, relying on bind to have rejected nulls.
   */
  private PartnerApplySecondActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView agreement, @NonNull TextView btnSubmit,
      @NonNull EditTextWithTitle edtDistributionChannels,
      @NonNull EditTextWithTitle edtPreferredProductModels,
      @NonNull EditTextWithTitle edtQuestions2, @NonNull EditTextWithTitle edtQuestions6,
      @NonNull EditTextWithTitle edtWarehouseAddress,
      @NonNull EditTextWithTitle edtWarehouseArea,
      @NonNull EditTextWithTitle edtWarehouseContactName,
      @NonNull EditTextWithTitle edtWarehousePhone,
      @NonNull SettingItemView employeeNumbers, @NonNull HeadTopView headTopView,
      @NonNull NestedScrollView layoutEdit, @NonNull View line2,
      @NonNull SettingItemView properTrainingFlag, @NonNull RecyclerView rvProLicensePhoto,
      @NonNull TextView tvPartnerWorkTips, @NonNull TextView tvProLicensePhoto,
      @NonNull SettingItemView warehouseFlag, @NonNull SettingItemView yearOfFounded) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.btnSubmit = btnSubmit;
    this.edtDistributionChannels = edtDistributionChannels;
    this.edtPreferredProductModels = edtPreferredProductModels;
    this.edtQuestions2 = edtQuestions2;
    this.edtQuestions6 = edtQuestions6;
    this.edtWarehouseAddress = edtWarehouseAddress;
    this.edtWarehouseArea = edtWarehouseArea;
    this.edtWarehouseContactName = edtWarehouseContactName;
    this.edtWarehousePhone = edtWarehousePhone;
    this.employeeNumbers = employeeNumbers;
    this.headTopView = headTopView;
    this.layoutEdit = layoutEdit;
    this.line2 = line2;
    this.properTrainingFlag = properTrainingFlag;
    this.rvProLicensePhoto = rvProLicensePhoto;
    this.tvPartnerWorkTips = tvPartnerWorkTips;
    this.tvProLicensePhoto = tvProLicensePhoto;
    this.warehouseFlag = warehouseFlag;
    this.yearOfFounded = yearOfFounded;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The outermost view of the layout. Every other field's view is this root or one of its
    // descendants, since each was found through rootView.findViewById.
    return rootView;
  }

  @NonNull
  public static PartnerApplySecondActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent. The root's layout_ attributes get no container to
    // apply to, and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerApplySecondActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching, so the parent only supplies layout
    // params. Passing attachToParent through would make inflate return the parent instead of the
    // layout root, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.partner_apply_second_activity, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null despite @Nullable. inflate(inflater,
      // null, true) inflates the layout and then throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerApplySecondActivityBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. After a break it still holds the id that failed, which the
    // code after the block reports.
    int id;
    // Labelled block: any missing view breaks out to the throw below. Only a complete set of views
    // reaches the return inside the block.
    missingId: {
      // Lookups run in the order of the fields, so when several views are absent only the first in
      // this order is reported. Example: if btn_submit is absent, agreement is found, id is set to
      // R.id.btn_submit, the null check breaks out, and the message ends in id/btn_submit.
      id = R.id.agreement;
      AppCompatTextView agreement = rootView.findViewById(id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_distribution_channels;
      EditTextWithTitle edtDistributionChannels = rootView.findViewById(id);
      if (edtDistributionChannels == null) {
        break missingId;
      }

      id = R.id.edt_preferred_product_models;
      EditTextWithTitle edtPreferredProductModels = rootView.findViewById(id);
      if (edtPreferredProductModels == null) {
        break missingId;
      }

      id = R.id.edt_questions2;
      EditTextWithTitle edtQuestions2 = rootView.findViewById(id);
      if (edtQuestions2 == null) {
        break missingId;
      }

      id = R.id.edt_questions6;
      EditTextWithTitle edtQuestions6 = rootView.findViewById(id);
      if (edtQuestions6 == null) {
        break missingId;
      }

      id = R.id.edt_warehouse_address;
      EditTextWithTitle edtWarehouseAddress = rootView.findViewById(id);
      if (edtWarehouseAddress == null) {
        break missingId;
      }

      id = R.id.edt_warehouse_area;
      EditTextWithTitle edtWarehouseArea = rootView.findViewById(id);
      if (edtWarehouseArea == null) {
        break missingId;
      }

      id = R.id.edt_warehouse_contact_name;
      EditTextWithTitle edtWarehouseContactName = rootView.findViewById(id);
      if (edtWarehouseContactName == null) {
        break missingId;
      }

      id = R.id.edt_warehouse_phone;
      EditTextWithTitle edtWarehousePhone = rootView.findViewById(id);
      if (edtWarehousePhone == null) {
        break missingId;
      }

      id = R.id.employee_numbers;
      SettingItemView employeeNumbers = rootView.findViewById(id);
      if (employeeNumbers == null) {
        break missingId;
      }

      id = R.id.headTopView;
      HeadTopView headTopView = rootView.findViewById(id);
      if (headTopView == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      NestedScrollView layoutEdit = rootView.findViewById(id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.proper_training_flag;
      SettingItemView properTrainingFlag = rootView.findViewById(id);
      if (properTrainingFlag == null) {
        break missingId;
      }

      id = R.id.rv_pro_license_photo;
      RecyclerView rvProLicensePhoto = rootView.findViewById(id);
      if (rvProLicensePhoto == null) {
        break missingId;
      }

      id = R.id.tv_partner_work_tips;
      TextView tvPartnerWorkTips = rootView.findViewById(id);
      if (tvPartnerWorkTips == null) {
        break missingId;
      }

      id = R.id.tv_pro_license_photo;
      TextView tvProLicensePhoto = rootView.findViewById(id);
      if (tvProLicensePhoto == null) {
        break missingId;
      }

      id = R.id.warehouse_flag;
      SettingItemView warehouseFlag = rootView.findViewById(id);
      if (warehouseFlag == null) {
        break missingId;
      }

      id = R.id.year_of_founded;
      SettingItemView yearOfFounded = rootView.findViewById(id);
      if (yearOfFounded == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout. Any other root
      // class throws ClassCastException here, after all twenty lookups have passed.
      return new PartnerApplySecondActivityBinding((ConstraintLayout) rootView, agreement, btnSubmit,
          edtDistributionChannels, edtPreferredProductModels, edtQuestions2, edtQuestions6,
          edtWarehouseAddress, edtWarehouseArea, edtWarehouseContactName, edtWarehousePhone,
          employeeNumbers, headTopView, layoutEdit, line2, properTrainingFlag, rvProLicensePhoto,
          tvPartnerWorkTips, tvProLicensePhoto, warehouseFlag, yearOfFounded);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lost a required view therefore fails at bind time instead of leaving a null in
    // a @NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
