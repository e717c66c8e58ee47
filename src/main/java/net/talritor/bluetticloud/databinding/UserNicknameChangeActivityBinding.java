/*
 * Binds the user_nickname_change_activity layout: a ConstraintLayout root holding a confirm
 * TextView, a HeadTopView and a ClearEditText. inflate builds the tree without attaching it unless
 * asked. bind resolves confirm, headTopView and nick_name in that order before constructing the
 * holder. Any missing child ends binding with a NullPointerException that carries the full
 * resource name of the first one not found.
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
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.edittext.ClearEditText;

public final class UserNicknameChangeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain TextView, so the layout may supply any TextView subclass under the confirm
   * id.
   */
  @NonNull
  public final TextView confirm;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final ClearEditText nickName;

  private UserNicknameChangeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirm, @NonNull HeadTopView headTopView, @NonNull ClearEditText nickName) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.headTopView = headTopView;
    this.nickName = nickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent, so the root has no container-derived layout parameters and the caller
   * must set it as content or add it to a container.
   */
  @NonNull
  public static UserNicknameChangeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserNicknameChangeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_nickname_change_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserNicknameChangeActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // If confirm is present but headTopView is missing, id still holds R.id.headTopView at the
      // break, so the message ends in id/headTopView.
      id = R.id.headTopView;
      HeadTopView headTopView = ViewBindings.findChildViewById(rootView, id);
      if (headTopView == null) {
        break missingId;
      }

      id = R.id.nick_name;
      ClearEditText nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      return new UserNicknameChangeActivityBinding((ConstraintLayout) rootView, confirm,
          headTopView, nickName);
    }
    // The id read here is whatever was assigned last before the break, which is why each lookup
    // sets it first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
