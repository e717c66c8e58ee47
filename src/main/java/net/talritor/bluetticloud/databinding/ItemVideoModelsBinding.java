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
 * Data binding base for item_video_models, whose only exposed view is btnModel.
 */
public abstract class ItemVideoModelsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnModel;

  protected ItemVideoModelsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnModel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnModel = btnModel;
  }

  @NonNull
  public static ItemVideoModelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(layoutInflater, R.layout.item_video_models, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemVideoModelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root leaves the view unattached whatever attachToRoot says.
    return ViewDataBinding.<ItemVideoModelsBinding>inflateInternal(inflater, R.layout.item_video_models, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoModelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(layoutInflater, R.layout.item_video_models, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemVideoModelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVideoModelsBinding>inflateInternal(inflater, R.layout.item_video_models, null, false, component);
  }

  /**
   * Delegates with the default component.
   */
  public static ItemVideoModelsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemVideoModelsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of item_video_models.
    return (ItemVideoModelsBinding)bind(component, view, R.layout.item_video_models);
  }
}
