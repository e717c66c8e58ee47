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

/**
 * Binding for device_page_nabigation_view, with previous and next controls and the current-page
 * text.
 */
public final class DevicePageNabigationViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView pageNext;

  @NonNull
  public final TextView pagePrevious;

  @NonNull
  public final TextView tvCurrentPage;

  private DevicePageNabigationViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView pageNext, @NonNull TextView pagePrevious, @NonNull TextView tvCurrentPage) {
    this.rootView = rootView;
    this.pageNext = pageNext;
    this.pagePrevious = pagePrevious;
    this.tvCurrentPage = tvCurrentPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicePageNabigationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicePageNabigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the root itself; attaching is done by hand below.
    View root = inflater.inflate(R.layout.device_page_nabigation_view, parent, false);
    // Throws NullPointerException if attachToParent is true and parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicePageNabigationViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one leaves its id in "id".
    int id;
    missingId: {
      id = R.id.page_next;
      // All three children are TextViews; one of another type fails with ClassCastException here.
      TextView pageNext = ViewBindings.findChildViewById(rootView, id);
      if (pageNext == null) {
        break missingId;
      }

      id = R.id.page_previous;
      TextView pagePrevious = ViewBindings.findChildViewById(rootView, id);
      if (pagePrevious == null) {
        break missingId;
      }

      id = R.id.tv_current_page;
      TextView tvCurrentPage = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPage == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new DevicePageNabigationViewBinding((ConstraintLayout) rootView, pageNext, pagePrevious,
          tvCurrentPage);
    }
    // If several ids are missing, only the first checked (page_next, then page_previous, then
    // tv_current_page) is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
