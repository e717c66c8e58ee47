package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.lib_common_ui.layout.SettingItemView;

/**
 * Holds the nine id-carrying views of activity_vpp_event_list, including the list rvEvent and the
 * status block rlStatus with its icon and texts. The fields are final, so they keep pointing at
 * the same views after every rebind.
 */
public abstract class ActivityVppEventListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSwitch;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final SettingItemView itemPlant;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final RelativeLayout rlStatus;

  @NonNull
  public final RecyclerView rvEvent;

  @NonNull
  public final TextView tvReserve;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusDesc;

  /**
   * Parameters follow the field names in alphabetical order. tvReserve, tvStatus and tvStatusDesc
   * share a type, so swapping two of them still compiles but wires the wrong text view.
   */
  protected ActivityVppEventListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSwitch, HeadTopView headTopView, SettingItemView itemPlant,
      ImageView ivStatus, RelativeLayout rlStatus, RecyclerView rvEvent, TextView tvReserve,
      TextView tvStatus, TextView tvStatusDesc) {
    // _localFieldCount sizes the base class's table of observed fields. Subclasses pass 0 when
    // nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSwitch = btnSwitch;
    this.headTopView = headTopView;
    this.itemPlant = itemPlant;
    this.ivStatus = ivStatus;
    this.rlStatus = rlStatus;
    this.rvEvent = rvEvent;
    this.tvReserve = tvReserve;
    this.tvStatus = tvStatus;
    this.tvStatusDesc = tvStatusDesc;
  }

  @NonNull
  public static ActivityVppEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. Prefer this overload to the deprecated one taking a
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding Library to provide the corresponding component. If a binding component is
   * provided, this method should use the provided component. It is <b>strongly recommended</b> to
   * use an interface type for {@code component} so that other libraries can use this class.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  @CallSuper
  public static ActivityVppEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated. Passing another layout's binding type here would
    // fail on the cast inside inflateInternal.
    return ViewDataBinding.<ActivityVppEventListBinding>inflateInternal(inflater, R.layout.activity_vpp_event_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVppEventListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding Library to provide the corresponding component. If a binding component is
   * provided, this method should use the provided component. It is <b>strongly recommended</b> to
   * use an interface type for {@code component} so that other libraries can use this class.
   *
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  @CallSuper
  public static ActivityVppEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag mean nothing is attached and the root carries no
    // parent-derived layout parameters.
    return ViewDataBinding.<ActivityVppEventListBinding>inflateInternal(inflater, R.layout.activity_vpp_event_list, null, false, component);
  }

  @NonNull
  public static ActivityVppEventListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding Library to provide the corresponding component. If a binding component is
   * provided, this method should use the provided component. It is <b>strongly recommended</b> to
   * use an interface type for {@code component} so that other libraries can use this class.
   *
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  @CallSuper
  public static ActivityVppEventListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_vpp_event_list, or no binding of this type can be
    // produced for it.
    return (ActivityVppEventListBinding)bind(component, view, R.layout.activity_vpp_event_list);
  }
}
