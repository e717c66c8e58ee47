/*
 * Binds photo_detail_activity, whose ConstraintLayout root holds two TextViews and a ViewPager,
 * into one object with final non-null fields. Both inflate overloads end in bind. bind looks up
 * tv_save, tv_sum and viewpager in that order and either returns the full binding or throws
 * NullPointerException naming the first missing id.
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
import androidx.viewpager.widget.ViewPager;

import net.talritor.bluetticloud.R;

public final class PhotoDetailActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSum;

  /**
   * This is the androidx.viewpager ViewPager, not ViewPager2. The layout must declare this class
   * or a subclass under viewpager, or bind fails with ClassCastException.
   */
  @NonNull
  public final ViewPager viewpager;

  private PhotoDetailActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvSave,
      @NonNull TextView tvSum, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.tvSave = tvSave;
    this.tvSum = tvSum;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is the layout root. When a parent is
    // given, it only supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.photo_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoDetailActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_sum;
      TextView tvSum = rootView.findViewById(id);
      if (tvSum == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new PhotoDetailActivityBinding((ConstraintLayout) rootView, tvSave, tvSum, viewpager);
    }
    // Reached only after a break, when id holds the failed lookup. getResourceName makes the
    // message name the view, for example ending in id/tv_sum when only tv_save was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
