package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;

/**
 * Data binding base for item_vpp_plant, whose only exposed view is btnJoin.
 */
public abstract class ItemVppPlantBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnJoin;

  protected ItemVppPlantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnJoin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnJoin = btnJoin;
  }

  @NonNull
  public static ItemVppPlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(layoutInflater, R.layout.item_vpp_plant, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemVppPlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root means nothing is attached, whatever attachToRoot says.
    return ViewDataBinding.<ItemVppPlantBinding>inflateInternal(inflater, R.layout.item_vpp_plant, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVppPlantBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(layoutInflater, R.layout.item_vpp_plant, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemVppPlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVppPlantBinding>inflateInternal(inflater, R.layout.item_vpp_plant, null, false, component);
  }

  /**
   * Delegates with the default component.
   */
  public static ItemVppPlantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemVppPlantBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to come from item_vpp_plant.
    return (ItemVppPlantBinding)bind(component, view, R.layout.item_vpp_plant);
  }
}
