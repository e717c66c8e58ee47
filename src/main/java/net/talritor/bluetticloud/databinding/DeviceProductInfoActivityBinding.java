/*
 * Binds the product-info activity layout, a LinearLayout holding a HeadTopView header and a
 * RecyclerView, to typed fields. inflate builds the view tree from the layout resource and hands
 * it to bind. bind finds each required child by id and only then constructs the binding, and
 * getRoot returns the outer layout.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class DeviceProductInfoActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final RecyclerView rvContent;

  private DeviceProductInfoActivityBinding(@NonNull LinearLayout rootView,
      @NonNull HeadTopView headTopView, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.headTopView = headTopView;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceProductInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceProductInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below rather than the inflater, so a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.device_product_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceProductInfoActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run header first, then the list. The first missing one breaks out with id still
    // holding its resource id, which is turned into a name for the exception message.
    missingId: {
      id = R.id.headTopView;
      HeadTopView headTopView = ViewBindings.findChildViewById(rootView, id);
      if (headTopView == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // Reached only when both children were found; a root view that is not a LinearLayout fails
      // at this cast with ClassCastException.
      return new DeviceProductInfoActivityBinding((LinearLayout) rootView, headTopView, rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
