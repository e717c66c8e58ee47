/*
 * Inflates the AT1 detail layout and binds its one required RecyclerView, with a
 * LinearLayoutCompat as the root. The inflate overloads build the tree and hand it to bind. bind
 * throws NullPointerException with the resource name if rv_at1 is absent, so callers never receive
 * a binding with a null list.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class FragmentDevicePvAndAt1DetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvAt1;

  private FragmentDevicePvAndAt1DetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvAt1) {
    this.rootView = rootView;
    this.rvAt1 = rvAt1;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevicePvAndAt1DetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevicePvAndAt1DetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params, and the view joins it solely when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_pv_and_at1_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevicePvAndAt1DetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_at1;
      RecyclerView rvAt1 = ViewBindings.findChildViewById(rootView, id);
      if (rvAt1 == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat; a different root type raises ClassCastException
      // here.
      return new FragmentDevicePvAndAt1DetailBinding((LinearLayoutCompat) rootView, rvAt1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
