package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.connect.view.DeviceSettingRangeValueLayout;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.TextViewSwitch;

/**
 * Holds the three views of activity_vpp_event_detail that carry ids. Each field is non-null and
 * final, so it points at the same view for the life of the binding.
 */
public abstract class ActivityVppEventDetailBinding extends ViewDataBinding {
  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final DeviceSettingRangeValueLayout srvLayout;

  @NonNull
  public final TextViewSwitch tsParticipating;

  /**
   * Views arrive in field-name order rather than layout order, so a subclass must pass them in
   * exactly this sequence.
   */
  protected ActivityVppEventDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeadTopView headTopView, DeviceSettingRangeValueLayout srvLayout,
      TextViewSwitch tsParticipating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headTopView = headTopView;
    this.srvLayout = srvLayout;
    this.tsParticipating = tsParticipating;
  }

  @NonNull
  public static ActivityVppEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so callers need not supply one.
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
  public static ActivityVppEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters, and a null root leaves them unset.
    return ViewDataBinding.<ActivityVppEventDetailBinding>inflateInternal(inflater, R.layout.activity_vpp_event_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVppEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no layout parameters until it is added to
    // a container.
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
  public static ActivityVppEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVppEventDetailBinding>inflateInternal(inflater, R.layout.activity_vpp_event_detail, null, false, component);
  }

  @NonNull
  public static ActivityVppEventDetailBinding bind(@NonNull View view) {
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
  public static ActivityVppEventDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_vpp_event_detail. The cast assumes the binding found
    // for that layout is of this type.
    return (ActivityVppEventDetailBinding)bind(component, view, R.layout.activity_vpp_event_detail);
  }
}
