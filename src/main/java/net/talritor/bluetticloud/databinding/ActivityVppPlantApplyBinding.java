package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.edittext.EditTextWithTitle;

/**
 * Holds the seven id-carrying views of activity_vpp_plant_apply: serial and email inputs, the
 * agreement check, tips text, and the submit button inside rlSubmit. All fields are non-null and
 * final.
 */
public abstract class ActivityVppPlantApplyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final EditTextWithTitle itemDeviceSerial;

  @NonNull
  public final EditTextWithTitle itemEmail;

  @NonNull
  public final RelativeLayout rlSubmit;

  @NonNull
  public final CheckedTextView tvAgreement;

  @NonNull
  public final TextView tvTips;

  /**
   * Parameters follow alphabetical field order. itemDeviceSerial and itemEmail share a type, so
   * exchanging them compiles yet binds each field to the other input.
   */
  protected ActivityVppPlantApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSubmit, HeadTopView headTopView, EditTextWithTitle itemDeviceSerial,
      EditTextWithTitle itemEmail, RelativeLayout rlSubmit, CheckedTextView tvAgreement,
      TextView tvTips) {
    // The count of observed fields goes to the base class. It is 0 when a subclass observes
    // nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.headTopView = headTopView;
    this.itemDeviceSerial = itemDeviceSerial;
    this.itemEmail = itemEmail;
    this.rlSubmit = rlSubmit;
    this.tvAgreement = tvAgreement;
    this.tvTips = tvTips;
  }

  @NonNull
  public static ActivityVppPlantApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so only parent and attachment are chosen by the caller.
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
  public static ActivityVppPlantApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, root receives the inflated tree. With false, root only shapes layout
    // parameters, and a null root applies none.
    return ViewDataBinding.<ActivityVppPlantApplyBinding>inflateInternal(inflater, R.layout.activity_vpp_plant_apply, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVppPlantApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, leaving the caller to add the root to a container.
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
  public static ActivityVppPlantApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityVppPlantApplyBinding>inflateInternal(inflater, R.layout.activity_vpp_plant_apply, null, false, component);
  }

  @NonNull
  public static ActivityVppPlantApplyBinding bind(@NonNull View view) {
    // Uses the default component. The view must be the root of activity_vpp_plant_apply.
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
  public static ActivityVppPlantApplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_vpp_plant_apply. Another layout's root
    // yields a different binding or none.
    return (ActivityVppPlantApplyBinding)bind(component, view, R.layout.activity_vpp_plant_apply);
  }
}
