/*
 * Abstract data binding base for the power-station add layout, exposing its form inputs, labels,
 * scroll container and save button as public final fields. A concrete subclass passes the views it
 * maps into the protected constructor. The static inflate and bind overloads reach that subclass
 * through ViewDataBinding using R.layout.activity_power_station_add, and the variants without a
 * component pass DataBindingUtil's default one. Callers get instances through these factory
 * methods, not by constructing the class.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.edittext.EditTextWithTitle;
import net.talritor.bluetticloud.widget.edittext.NestedScrollEditText;

public abstract class ActivityPowerStationAddBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clProvince;

  /**
   * Typed as the project's own widget classes so that callers reach their methods without casting;
   * the same holds for the EditTextWithTitle fields.
   */
  @NonNull
  public final NestedScrollEditText edtAddress1;

  @NonNull
  public final AppCompatEditText edtCity;

  @NonNull
  public final EditTextWithTitle edtCountry;

  @NonNull
  public final EditTextWithTitle edtEmail;

  @NonNull
  public final EditTextWithTitle edtFirstName;

  @NonNull
  public final EditTextWithTitle edtPhone;

  @NonNull
  public final AppCompatEditText edtStreet;

  @NonNull
  public final AppCompatEditText edtZipCode;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final EditTextWithTitle itemDate;

  @NonNull
  public final LinearLayoutCompat llDevice;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceTitle;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final TextView tvSn;

  /**
   * A subclass must pass the views in exactly this order. Same-typed neighbours, such as edtCity,
   * edtStreet and edtZipCode, which are all AppCompatEditText, would compile if swapped but bind
   * the wrong views.
   */
  protected ActivityPowerStationAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnSave, ConstraintLayout clBottom,
      ConstraintLayout clContent, ConstraintLayout clProvince, NestedScrollEditText edtAddress1,
      AppCompatEditText edtCity, EditTextWithTitle edtCountry, EditTextWithTitle edtEmail,
      EditTextWithTitle edtFirstName, EditTextWithTitle edtPhone, AppCompatEditText edtStreet,
      AppCompatEditText edtZipCode, HeadTopView headTopView, EditTextWithTitle itemDate,
      LinearLayoutCompat llDevice, NestedScrollView scrollView, TextView tvDeviceName,
      TextView tvDeviceTitle, TextView tvProvince, TextView tvSn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.clBottom = clBottom;
    this.clContent = clContent;
    this.clProvince = clProvince;
    this.edtAddress1 = edtAddress1;
    this.edtCity = edtCity;
    this.edtCountry = edtCountry;
    this.edtEmail = edtEmail;
    this.edtFirstName = edtFirstName;
    this.edtPhone = edtPhone;
    this.edtStreet = edtStreet;
    this.edtZipCode = edtZipCode;
    this.headTopView = headTopView;
    this.itemDate = itemDate;
    this.llDevice = llDevice;
    this.scrollView = scrollView;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceTitle = tvDeviceTitle;
    this.tvProvince = tvProvince;
    this.tvSn = tvSn;
  }

  @NonNull
  public static ActivityPowerStationAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPowerStationAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under the given root and returns the binding for the
    // inflated view, cast through the type argument.
    return ViewDataBinding.<ActivityPowerStationAddBinding>inflateInternal(inflater, R.layout.activity_power_station_add, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPowerStationAddBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so it goes through the overload below, which inflates without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPowerStationAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attaching off, the caller must add the returned root to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityPowerStationAddBinding>inflateInternal(inflater, R.layout.activity_power_station_add, null, false, component);
  }

  public static ActivityPowerStationAddBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPowerStationAddBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for this view belongs to activity_power_station_add.
    return (ActivityPowerStationAddBinding)bind(component, view, R.layout.activity_power_station_add);
  }
}
