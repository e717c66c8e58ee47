/*
 * Binds R.layout.shop_rv_item_certificate, whose ConstraintLayout root must contain one ImageView
 * with id iv_certification. inflate builds the tree and calls bind, which either returns a binding
 * holding the root and that image or throws a NullPointerException carrying the id's resource
 * name.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class ShopRvItemCertificateBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ImageView ivCertification;

private ShopRvItemCertificateBinding(@NonNull ConstraintLayout rootView,
    @NonNull ImageView ivCertification) {
  this.rootView = rootView;
  this.ivCertification = ivCertification;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ShopRvItemCertificateBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ShopRvItemCertificateBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Passing parent while leaving attach false lets the root take layout params for that parent and
  // keeps the returned view as the layout root.
  View root = inflater.inflate(R.layout.shop_rv_item_certificate, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ShopRvItemCertificateBinding bind(@NonNull View rootView) {
  // The id of a missing view is reported by name.
  int id;
  // With a single lookup, id is always R.id.iv_certification whenever the throw below is reached.
  missingId: {
    id = R.id.iv_certification;
    ImageView ivCertification = ViewBindings.findChildViewById(rootView, id);
    if (ivCertification == null) {
      break missingId;
    }

    return new ShopRvItemCertificateBinding((ConstraintLayout) rootView, ivCertification);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
