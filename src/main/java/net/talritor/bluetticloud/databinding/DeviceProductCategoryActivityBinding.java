/*
 * Binds the views of the device_product_category_activity layout to typed fields, so callers can
 * reach them without repeated lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds the country input, the list, the toolbar and the empty-state view by id
 * and returns one object holding all of them. The fields and the root are final, and bind throws
 * rather than return a partial object, so every field is set once it exists.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.PlaceHolderView;
import net.talritor.bluetticloud.widget.edittext.EditTextWithTitle;

public final class DeviceProductCategoryActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditTextWithTitle edtCountry;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final HeadTopView toolBar;

  @NonNull
  public final PlaceHolderView viewEmpty;

  private DeviceProductCategoryActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditTextWithTitle edtCountry, @NonNull RecyclerView rvData,
      @NonNull HeadTopView toolBar, @NonNull PlaceHolderView viewEmpty) {
    this.rootView = rootView;
    this.edtCountry = edtCountry;
    this.rvData = rvData;
    this.toolBar = toolBar;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceProductCategoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceProductCategoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the root joins parent only through addView
    // below. A true attachToParent needs a non-null parent, because parent.addView is called on
    // it.
    View root = inflater.inflate(R.layout.device_product_category_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceProductCategoryActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup. When a view is absent, the break leaves id naming
    // that view, so only the first missing one in this order is reported.
    missingId: {
      id = R.id.edt_country;
      EditTextWithTitle edtCountry = ViewBindings.findChildViewById(rootView, id);
      if (edtCountry == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      HeadTopView toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.view_empty;
      PlaceHolderView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new DeviceProductCategoryActivityBinding((ConstraintLayout) rootView, edtCountry,
          rvData, toolBar, viewEmpty);
    }
    // getResourceName turns the numeric id into a package:id/name string. For example, a missing
    // list gives a message ending in id/rv_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
