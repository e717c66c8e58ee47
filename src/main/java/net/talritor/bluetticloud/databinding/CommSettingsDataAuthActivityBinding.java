/*
 * Binds a screen layout with a toolbar, a title, two text views, a linear container and an
 * included bottom-button layout. bind looks up each child by id. For the included part it finds a
 * plain view and passes it to CommonLayoutBottomBtnBinding.bind, so this object keeps a nested
 * binding rather than a bare view. Any view missing from the outer layout stops binding with a
 * NullPointerException that names it.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class CommSettingsDataAuthActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonLayoutBottomBtnBinding layoutBottomBtn;

  @NonNull
  public final LinearLayoutCompat llAuthStatus;

  @NonNull
  public final HeadTopView toolBar;

  @NonNull
  public final AppCompatTextView tvAuthContent;

  @NonNull
  public final AppCompatTextView tvNotes;

  /**
   * Declared as a plain TextView, unlike the other text fields, so the layout may use any TextView
   * subclass for it.
   */
  @NonNull
  public final TextView tvTitle;

  private CommSettingsDataAuthActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonLayoutBottomBtnBinding layoutBottomBtn,
      @NonNull LinearLayoutCompat llAuthStatus, @NonNull HeadTopView toolBar,
      @NonNull AppCompatTextView tvAuthContent, @NonNull AppCompatTextView tvNotes,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutBottomBtn = layoutBottomBtn;
    this.llAuthStatus = llAuthStatus;
    this.toolBar = toolBar;
    this.tvAuthContent = tvAuthContent;
    this.tvNotes = tvNotes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommSettingsDataAuthActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommSettingsDataAuthActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_settings_data_auth_activity, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommSettingsDataAuthActivityBinding bind(@NonNull View rootView) {
    // After a break, id holds the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.layout_bottom_btn;
      // Looked up as a plain View because it only serves as the root handed to the nested bind
      // below.
      View layoutBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBtn == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. If it throws, ll_auth_status and the
      // views after it are never checked.
      CommonLayoutBottomBtnBinding binding_layoutBottomBtn = CommonLayoutBottomBtnBinding.bind(layoutBottomBtn);

      id = R.id.ll_auth_status;
      LinearLayoutCompat llAuthStatus = ViewBindings.findChildViewById(rootView, id);
      if (llAuthStatus == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      HeadTopView toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_auth_content;
      AppCompatTextView tvAuthContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthContent == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      AppCompatTextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new CommSettingsDataAuthActivityBinding((ConstraintLayout) rootView,
          binding_layoutBottomBtn, llAuthStatus, toolBar, tvAuthContent, tvNotes, tvTitle);
    }
    // Example: with tv_notes absent, id is R.id.tv_notes, and the message ends with that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
