/*
 * Binds the device_battery_info_total_activity layout, a ConstraintLayout screen, to eighteen
 * typed child fields: a HeadTopView title bar, a nested ConstraintLayout, three ConstraintLayout
 * Groups, three KeyValueVerticalViews, two LinearLayoutCompats, a ProgressBar, a RecyclerView and
 * six TextViews. Callers obtain it from inflate, which inflates the layout and passes the root to
 * bind, or by calling bind on a root they already have. bind looks up each child in a fixed order
 * and throws on the first one it cannot find, so a constructed binding has every field set.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;

public final class DeviceBatteryInfoTotalActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested ConstraintLayout inside the root. It is found like any other child and is a
   * separate object from rootView.
   */
  @NonNull
  public final ConstraintLayout clTotalInfo;

  /**
   * Group is a ConstraintLayout helper that applies its visibility to the views it references, so
   * setting visibility on one of the three groups shows or hides that whole set. Each group is
   * still required by bind.
   */
  @NonNull
  public final Group groupSoc;

  @NonNull
  public final Group groupSocSoh;

  @NonNull
  public final Group groupSubtitle2;

  @NonNull
  public final KeyValueVerticalView kvvBatteryStatus;

  @NonNull
  public final KeyValueVerticalView kvvCapacityTotal;

  @NonNull
  public final KeyValueVerticalView kvvChgDsgTime;

  @NonNull
  public final LinearLayoutCompat llSoc;

  @NonNull
  public final LinearLayoutCompat llSoh;

  @NonNull
  public final ProgressBar pbSoc;

  @NonNull
  public final RecyclerView rvSubPack;

  @NonNull
  public final TextView subtitle2;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvSoc2;

  @NonNull
  public final TextView tvSocLabel;

  @NonNull
  public final TextView tvSocValue;

  @NonNull
  public final TextView tvSoh;

  @NonNull
  public final TextView tvSubPackNumber;

  /**
   * Only bind calls this private constructor, and only after every lookup succeeded, so no
   * argument is null. Each one is stored as-is in its final field.
   */
  private DeviceBatteryInfoTotalActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTotalInfo, @NonNull Group groupSoc, @NonNull Group groupSocSoh,
      @NonNull Group groupSubtitle2, @NonNull KeyValueVerticalView kvvBatteryStatus,
      @NonNull KeyValueVerticalView kvvCapacityTotal, @NonNull KeyValueVerticalView kvvChgDsgTime,
      @NonNull LinearLayoutCompat llSoc, @NonNull LinearLayoutCompat llSoh,
      @NonNull ProgressBar pbSoc, @NonNull RecyclerView rvSubPack, @NonNull TextView subtitle2,
      @NonNull HeadTopView titleBar, @NonNull TextView tvSoc2, @NonNull TextView tvSocLabel,
      @NonNull TextView tvSocValue, @NonNull TextView tvSoh, @NonNull TextView tvSubPackNumber) {
    this.rootView = rootView;
    this.clTotalInfo = clTotalInfo;
    this.groupSoc = groupSoc;
    this.groupSocSoh = groupSocSoh;
    this.groupSubtitle2 = groupSubtitle2;
    this.kvvBatteryStatus = kvvBatteryStatus;
    this.kvvCapacityTotal = kvvCapacityTotal;
    this.kvvChgDsgTime = kvvChgDsgTime;
    this.llSoc = llSoc;
    this.llSoh = llSoh;
    this.pbSoc = pbSoc;
    this.rvSubPack = rvSubPack;
    this.subtitle2 = subtitle2;
    this.titleBar = titleBar;
    this.tvSoc2 = tvSoc2;
    this.tvSocLabel = tvSocLabel;
    this.tvSocValue = tvSocValue;
    this.tvSoh = tvSoh;
    this.tvSubPackNumber = tvSubPackNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceBatteryInfoTotalActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent and no parent layout params until the caller installs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceBatteryInfoTotalActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation, not by the inflater, because the inflater would
    // then return parent rather than this layout's root. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.device_battery_info_total_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceBatteryInfoTotalActivityBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the exception can name the missing view.
    int id;
    // The labeled block lets any failed lookup leave with one break, skipping the constructor call
    // and falling through to the exception below.
    missingId: {
      id = R.id.cl_total_info;
      ConstraintLayout clTotalInfo = ViewBindings.findChildViewById(rootView, id);
      if (clTotalInfo == null) {
        break missingId;
      }

      id = R.id.group_soc;
      Group groupSoc = ViewBindings.findChildViewById(rootView, id);
      if (groupSoc == null) {
        break missingId;
      }

      id = R.id.group_soc_soh;
      Group groupSocSoh = ViewBindings.findChildViewById(rootView, id);
      if (groupSocSoh == null) {
        break missingId;
      }

      id = R.id.group_subtitle2;
      Group groupSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (groupSubtitle2 == null) {
        break missingId;
      }

      id = R.id.kvv_battery_status;
      KeyValueVerticalView kvvBatteryStatus = ViewBindings.findChildViewById(rootView, id);
      if (kvvBatteryStatus == null) {
        break missingId;
      }

      id = R.id.kvv_capacity_total;
      KeyValueVerticalView kvvCapacityTotal = ViewBindings.findChildViewById(rootView, id);
      if (kvvCapacityTotal == null) {
        break missingId;
      }

      id = R.id.kvv_chg_dsg_time;
      KeyValueVerticalView kvvChgDsgTime = ViewBindings.findChildViewById(rootView, id);
      if (kvvChgDsgTime == null) {
        break missingId;
      }

      id = R.id.ll_soc;
      LinearLayoutCompat llSoc = ViewBindings.findChildViewById(rootView, id);
      if (llSoc == null) {
        break missingId;
      }

      id = R.id.ll_soh;
      LinearLayoutCompat llSoh = ViewBindings.findChildViewById(rootView, id);
      if (llSoh == null) {
        break missingId;
      }

      id = R.id.pb_soc;
      ProgressBar pbSoc = ViewBindings.findChildViewById(rootView, id);
      if (pbSoc == null) {
        break missingId;
      }

      id = R.id.rv_sub_pack;
      RecyclerView rvSubPack = ViewBindings.findChildViewById(rootView, id);
      if (rvSubPack == null) {
        break missingId;
      }

      id = R.id.subtitle2;
      TextView subtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle2 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_soc_2;
      TextView tvSoc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSoc2 == null) {
        break missingId;
      }

      id = R.id.tv_soc_label;
      TextView tvSocLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSocLabel == null) {
        break missingId;
      }

      id = R.id.tv_soc_value;
      TextView tvSocValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSocValue == null) {
        break missingId;
      }

      id = R.id.tv_soh;
      TextView tvSoh = ViewBindings.findChildViewById(rootView, id);
      if (tvSoh == null) {
        break missingId;
      }

      id = R.id.tv_sub_pack_number;
      TextView tvSubPackNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSubPackNumber == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. Several share the types TextView,
      // Group and KeyValueVerticalView, so a swap would still compile and bind the wrong view to a
      // field.
      return new DeviceBatteryInfoTotalActivityBinding((ConstraintLayout) rootView, clTotalInfo,
          groupSoc, groupSocSoh, groupSubtitle2, kvvBatteryStatus, kvvCapacityTotal, kvvChgDsgTime,
          llSoc, llSoh, pbSoc, rvSubPack, subtitle2, titleBar, tvSoc2, tvSocLabel, tvSocValue,
          tvSoh, tvSubPackNumber);
    }
    // id names the first missing child in lookup order: if pb_soc and tv_soh are both absent, nine
    // lookups succeed, pb_soc fails, and only pb_soc appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
