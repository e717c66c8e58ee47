/*
 * Exposes the views of the activity_vpp_plant_detail layout as typed, final public fields and
 * supplies static factories that produce the binding. The inflate overloads call
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads attach to a view that is
 * already inflated. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take one. The
 * protected constructor fills every field once, from arguments supplied by a concrete subclass
 * that has already located the views.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public abstract class ActivityVppPlantDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnEnroll;

  /**
   * This field holds the binding of an included layout rather than a view, so the included
   * layout's child views are reached through it.
   */
  @NonNull
  public final LayoutBottomTextviewSwitchBinding clBottom;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTopInfo;

  @NonNull
  public final CheckedTextView tvAgreement;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEarning;

  @NonNull
  public final TextView tvTime;

  /**
   * The superclass receives _localFieldCount as the number of observable local fields to track.
   * The view arguments are stored field by field, so a subclass must pass them in exactly this
   * order.
   */
  protected ActivityVppPlantDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnEnroll, LayoutBottomTextviewSwitchBinding clBottom,
      HeadTopView headTopView, LinearLayout llBottom, LinearLayout llTopInfo,
      CheckedTextView tvAgreement, TextView tvDescription, TextView tvEarning, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnroll = btnEnroll;
    this.clBottom = clBottom;
    this.headTopView = headTopView;
    this.llBottom = llBottom;
    this.llTopInfo = llTopInfo;
    this.tvAgreement = tvAgreement;
    this.tvDescription = tvDescription;
    this.tvEarning = tvEarning;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActivityVppPlantDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters for the inflated tree, and it is also the parent the tree is
    // added to when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVppPlantDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVppPlantDetailBinding>inflateInternal(inflater, R.layout.activity_vpp_plant_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVppPlantDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVppPlantDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated with no parent and is not attached, so the caller must add the returned
    // root view to a hierarchy itself.
    return ViewDataBinding.<ActivityVppPlantDetailBinding>inflateInternal(inflater, R.layout.activity_vpp_plant_detail, null, false, component);
  }

  public static ActivityVppPlantDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVppPlantDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // This delegates to the base bind with this layout id. The cast assumes the binding returned
    // for that id is the plant-detail binding.
    return (ActivityVppPlantDetailBinding)bind(component, view, R.layout.activity_vpp_plant_detail);
  }
}
