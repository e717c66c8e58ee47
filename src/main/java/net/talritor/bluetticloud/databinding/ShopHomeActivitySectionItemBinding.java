/*
 * Binds R.layout.shop_home_activity_section_item, a ConstraintLayout with two ConstraintLayout
 * containers and two text views. inflate creates the tree, attaches it if asked and hands the root
 * to bind. bind resolves the four children by ID in field order and builds the binding only when
 * all are present, otherwise throwing a NullPointerException naming the first missing one.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class ShopHomeActivitySectionItemBinding implements ViewBinding {
  /**
   * The root must be a ConstraintLayout, because bind casts to that type without checking.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by ID as a ConstraintLayout; the layout must declare cl_bucks with that type or a
   * subtype.
   */
  @NonNull
  public final ConstraintLayout clBucks;

  @NonNull
  public final ConstraintLayout clCheckIn;

  @NonNull
  public final TextView tvBucks;

  @NonNull
  public final TextView tvSignIn;

  private ShopHomeActivitySectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBucks, @NonNull ConstraintLayout clCheckIn,
      @NonNull TextView tvBucks, @NonNull TextView tvSignIn) {
    this.rootView = rootView;
    this.clBucks = clBucks;
    this.clCheckIn = clCheckIn;
    this.tvBucks = tvBucks;
    this.tvSignIn = tvSignIn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopHomeActivitySectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopHomeActivitySectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, so bind gets the layout's own top
    // view and not the parent.
    View root = inflater.inflate(R.layout.shop_home_activity_section_item, parent, false);
    // This branch calls addView on parent directly, so parent must not be null when the flag is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopHomeActivitySectionItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched for, so a break leaves the failing one. With cl_bucks
    // and cl_check_in found but tv_bucks missing, the error names tv_bucks and tv_sign_in is never
    // looked up.
    missingId: {
      id = R.id.cl_bucks;
      ConstraintLayout clBucks = ViewBindings.findChildViewById(rootView, id);
      if (clBucks == null) {
        break missingId;
      }

      id = R.id.cl_check_in;
      ConstraintLayout clCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (clCheckIn == null) {
        break missingId;
      }

      id = R.id.tv_bucks;
      TextView tvBucks = ViewBindings.findChildViewById(rootView, id);
      if (tvBucks == null) {
        break missingId;
      }

      id = R.id.tv_sign_in;
      TextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      return new ShopHomeActivitySectionItemBinding((ConstraintLayout) rootView, clBucks, clCheckIn,
          tvBucks, tvSignIn);
    }
    // Runs only after a break; the resource name makes the message point at the layout entry that
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
