/*
 * Inflates or wraps the change-nickname layout and keeps typed references to its confirm text,
 * header view and clearable nickname field. Both inflate overloads end in bind, which looks up
 * each required child by ID in a fixed order and fails at the first one not found, throwing with
 * that ID's resource name. The root must be a ConstraintLayout because bind casts it to one.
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

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.edittext.ClearEditText;

public final class ChangeNicknameActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; every public field below is a descendant found
   * under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final ClearEditText nickName;

  private ChangeNicknameActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirm, @NonNull HeadTopView headTopView,
      @NonNull ClearEditText nickName) {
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

  @NonNull
  public static ChangeNicknameActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeNicknameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build layout params for the root, but attaching
    // is done separately below so one path serves both choices; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.change_nickname_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeNicknameActivityBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block and skips the return; id still holds the ID just
    // tried, so the error names the first missing view, e.g. nick_name when confirm and
    // headTopView were found.
    missingId: {
      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.headTopView;
      HeadTopView headTopView = rootView.findViewById(id);
      if (headTopView == null) {
        break missingId;
      }

      id = R.id.nick_name;
      ClearEditText nickName = rootView.findViewById(id);
      if (nickName == null) {
        break missingId;
      }

      return new ChangeNicknameActivityBinding((ConstraintLayout) rootView, confirm, headTopView,
          nickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
