package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.connect.view.DeviceSettingRangeValueLayout;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.edittext.EditTextWithTitle;

/**
 * Holds the ten id-carrying views of activity_vpp_home: the account and tariff fields, address and
 * device pickers, the percent range control, the agreement check and the join button. All are
 * non-null and final.
 */
public abstract class ActivityVppHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnJoin;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final EditTextWithTitle etAccount;

  @NonNull
  public final EditTextWithTitle etTraiffId;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final EditTextWithTitle itemChooseAddress;

  @NonNull
  public final EditTextWithTitle itemChooseDevice;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final DeviceSettingRangeValueLayout proPercent;

  @NonNull
  public final CheckedTextView tvAgreement;

  /**
   * Parameters are in alphabetical field order. Four of them are EditTextWithTitle (etAccount,
   * etTraiffId, itemChooseAddress, itemChooseDevice), so a misordered call compiles but swaps
   * those fields silently.
   */
  protected ActivityVppHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnJoin, ConstraintLayout clBottom, EditTextWithTitle etAccount,
      EditTextWithTitle etTraiffId, HeadTopView headTopView, EditTextWithTitle itemChooseAddress,
      EditTextWithTitle itemChooseDevice, LinearLayout llTop, DeviceSettingRangeValueLayout proPercent,
      CheckedTextView tvAgreement) {
    // Passes the observed-field count straight to the base class. It must match what the concrete
    // subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnJoin = btnJoin;
    this.clBottom = clBottom;
    this.etAccount = etAccount;
    this.etTraiffId = etTraiffId;
    this.headTopView = headTopView;
    this.itemChooseAddress = itemChooseAddress;
    this.itemChooseDevice = itemChooseDevice;
    this.llTop = llTop;
    this.proPercent = proPercent;
    this.tvAgreement = tvAgreement;
  }

  @NonNull
  public static ActivityVppHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers only decide parent and attachment.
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
  public static ActivityVppHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the caller must add the returned root itself. With true, root must
    // be non-null to receive it.
    return ViewDataBinding.<ActivityVppHomeBinding>inflateInternal(inflater, R.layout.activity_vpp_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVppHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout parameters from the XML are not applied against
    // any container.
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
  public static ActivityVppHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityVppHomeBinding>inflateInternal(inflater, R.layout.activity_vpp_home, null, false, component);
  }

  @NonNull
  public static ActivityVppHomeBinding bind(@NonNull View view) {
    // Uses the default component. The view must already be inflated from activity_vpp_home.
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
  public static ActivityVppHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's layout is activity_vpp_home. A root from any other
    // layout yields a different binding type or none.
    return (ActivityVppHomeBinding)bind(component, view, R.layout.activity_vpp_home);
  }
}
