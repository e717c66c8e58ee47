/*
 * Binds the adt_item_schduledetails layout to seven typed fields: a RecyclerView, an ImageView,
 * four TextViews and a plain View, all under a ConstraintLayout root. The inflate overloads build
 * the view tree and pass its root to bind. bind resolves the IDs one at a time and throws at the
 * first one that is absent, instead of returning a partly filled object.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class AdtItemSchduledetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Typed only as View, so callers can use just the base View API on it without a cast.
   */
  @NonNull
  public final View viewBg;

  private AdtItemSchduledetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView content, @NonNull ImageView imgType, @NonNull TextView tvContent,
      @NonNull TextView tvRemark, @NonNull TextView tvTime, @NonNull TextView tvType,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.content = content;
    this.imgType = imgType;
    this.tvContent = tvContent;
    this.tvRemark = tvRemark;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdtItemSchduledetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdtItemSchduledetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root; attaching, when requested,
    // happens on the next lines, and parent must then be non-null.
    View root = inflater.inflate(R.layout.adt_item_schduledetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdtItemSchduledetailsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps past the return to the exception code; id keeps the value it was last
    // given, which is the ID of the missing view.
    missingId: {
      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imgType;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Every local passed here was checked for null above, so the binding never holds a null
      // field; a non-ConstraintLayout root fails at the cast.
      return new AdtItemSchduledetailsBinding((ConstraintLayout) rootView, content, imgType,
          tvContent, tvRemark, tvTime, tvType, viewBg);
    }
    // For example, if content, imgType and tvContent are found but tvRemark is not, id is
    // R.id.tvRemark, and the exception text is the fixed prefix followed by that ID's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
