/*
 * Inflates or wraps the change-password layout and exposes its three titled input fields (new, new
 * confirmation, old), its header view and its save text. inflate builds the view tree and hands it
 * to bind. bind resolves the five children by ID and either builds the binding from all of them or
 * throws naming the first one absent. The lookup order (new, confirmation, old, header, save)
 * decides which ID is reported when several are missing.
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
import net.talritor.bluetticloud.widget.edittext.EditTextWithTitle;

public final class ChangePwdActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditTextWithTitle edtNewPwd;

  @NonNull
  public final EditTextWithTitle edtNewPwdConfirm;

  @NonNull
  public final EditTextWithTitle edtOldPwd;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final TextView save;

  private ChangePwdActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditTextWithTitle edtNewPwd, @NonNull EditTextWithTitle edtNewPwdConfirm,
      @NonNull EditTextWithTitle edtOldPwd, @NonNull HeadTopView headTopView,
      @NonNull TextView save) {
    this.rootView = rootView;
    this.edtNewPwd = edtNewPwd;
    this.edtNewPwdConfirm = edtNewPwdConfirm;
    this.edtOldPwd = edtOldPwd;
    this.headTopView = headTopView;
    this.save = save;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePwdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false only shapes the root's layout params; attaching is
    // left to the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.change_pwd_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePwdActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a shared failure exit: any null lookup breaks straight to the throw
    // below with id set to the ID that failed.
    missingId: {
      id = R.id.edt_new_pwd;
      EditTextWithTitle edtNewPwd = rootView.findViewById(id);
      if (edtNewPwd == null) {
        break missingId;
      }

      id = R.id.edt_new_pwd_confirm;
      EditTextWithTitle edtNewPwdConfirm = rootView.findViewById(id);
      if (edtNewPwdConfirm == null) {
        break missingId;
      }

      id = R.id.edt_old_pwd;
      EditTextWithTitle edtOldPwd = rootView.findViewById(id);
      if (edtOldPwd == null) {
        break missingId;
      }

      id = R.id.headTopView;
      HeadTopView headTopView = rootView.findViewById(id);
      if (headTopView == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; if the layout root is not a ConstraintLayout
      // this cast throws ClassCastException instead of the missing-view error.
      return new ChangePwdActivityBinding((ConstraintLayout) rootView, edtNewPwd,
          edtNewPwdConfirm, edtOldPwd, headTopView, save);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
