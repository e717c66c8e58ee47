/*
 * Typed holder for the item_guide_video_list layout, exposing seven of its views by id: two
 * ImageViews, a LinearLayout, a RecyclerView, a ShapeableImageView and two TextViews. All seven
 * fields are final and are set once by the protected constructor that the concrete binding calls.
 * The static inflate and bind overloads hand off to ViewDataBinding, which chooses the concrete
 * class for R.layout.item_guide_video_list. The non-deprecated overloads just add
 * DataBindingUtil's default component. Callers read the views straight from the fields, since the
 * layout carries no variables to set.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import net.talritor.bluetticloud.R;

public abstract class ItemGuideVideoListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivExpandDown;

  @NonNull
  public final ImageView ivExpandUp;

  @NonNull
  public final LinearLayout llContains;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final ShapeableImageView sivVideoCover;

  @NonNull
  public final TextView tvVideoDesc;

  @NonNull
  public final TextView tvVideoTitle;

  protected ItemGuideVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivExpandDown, ImageView ivExpandUp, LinearLayout llContains,
      RecyclerView rvProducts, ShapeableImageView sivVideoCover, TextView tvVideoDesc,
      TextView tvVideoTitle) {
    // _localFieldCount is the number of observable fields the subclass watches;
    // ItemGuideVideoListBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivExpandDown = ivExpandDown;
    this.ivExpandUp = ivExpandUp;
    this.llContains = llContains;
    this.rvProducts = rvProducts;
    this.sivVideoCover = sivVideoCover;
    this.tvVideoDesc = tvVideoDesc;
    this.tvVideoTitle = tvVideoTitle;
  }

  @NonNull
  public static ItemGuideVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and defers to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGuideVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false keeps it detached, while root, if given,
    // still supplies layout parameters.
    return ViewDataBinding.<ItemGuideVideoListBinding>inflateInternal(inflater, R.layout.item_guide_video_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGuideVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGuideVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back detached and without parent layout parameters.
    return ViewDataBinding.<ItemGuideVideoListBinding>inflateInternal(inflater, R.layout.item_guide_video_list, null, false, component);
  }

  public static ItemGuideVideoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGuideVideoListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_guide_video_list layout; the cast relies on that layout's
    // binding being this type.
    return (ItemGuideVideoListBinding)bind(component, view, R.layout.item_guide_video_list);
  }
}
