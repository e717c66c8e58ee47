/*
 * Exposes the activity_third_bind layout through data binding: a binding button, a HeadTopView
 * header, an icon and two text views. Instances come from inflate or bind. The shorter forms
 * supply DataBindingUtil's default component and call the deprecated overloads, which hand
 * R.layout.activity_third_bind to ViewDataBinding. The protected constructor stores the five views
 * once in final fields.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public abstract class ActivityThirdBindBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnBinding;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final ImageView ivThirdIcon;

  @NonNull
  public final TextView tvAppBindName;

  @NonNull
  public final TextView tvThirdBindContent;

  /**
   * The views arrive already resolved; this only forwards the component, root and _localFieldCount
   * to ViewDataBinding and keeps the references.
   */
  protected ActivityThirdBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnBinding, HeadTopView headTopView, ImageView ivThirdIcon,
      TextView tvAppBindName, TextView tvThirdBindContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBinding = btnBinding;
    this.headTopView = headTopView;
    this.ivThirdIcon = ivThirdIcon;
    this.tvAppBindName = tvAppBindName;
    this.tvThirdBindContent = tvThirdBindContent;
  }

  @NonNull
  public static ActivityThirdBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityThirdBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root and attaches only if attachToRoot is true; the returned binding is for
    // the inflated layout either way.
    return ViewDataBinding.<ActivityThirdBindBinding>inflateInternal(inflater, R.layout.activity_third_bind, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityThirdBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null root and no attaching, so the caller adds getRoot() to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityThirdBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityThirdBindBinding>inflateInternal(inflater, R.layout.activity_third_bind, null, false, component);
  }

  public static ActivityThirdBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThirdBindBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding for view under this layout id, and the cast narrows the general
    // ViewDataBinding it returns.
    return (ActivityThirdBindBinding)bind(component, view, R.layout.activity_third_bind);
  }
}
