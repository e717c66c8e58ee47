/*
 * Binds a screen layout with a ConstraintLayout root to typed references for five children found
 * by id. These are two text views, two EditTextWithTitle fields and a HeadTopView. inflate creates
 * the tree and passes it to bind, which returns an object only when every child exists. Otherwise
 * it throws with the first missing id's name. The references are final, so one binding always
 * refers to one tree.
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

public final class BindNewEmailActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final EditTextWithTitle edtCaptchaCode;

  @NonNull
  public final EditTextWithTitle edtNewEmail;

  @NonNull
  public final TextView getCaptcha;

  @NonNull
  public final HeadTopView headTopView;

  private BindNewEmailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirm, @NonNull EditTextWithTitle edtCaptchaCode,
      @NonNull EditTextWithTitle edtNewEmail, @NonNull TextView getCaptcha,
      @NonNull HeadTopView headTopView) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.edtCaptchaCode = edtCaptchaCode;
    this.edtNewEmail = edtNewEmail;
    this.getCaptcha = getCaptcha;
    this.headTopView = headTopView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindNewEmailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither given a container's layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindNewEmailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the addView call below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bind_new_email_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindNewEmailActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Unlike a cast at the top, the root is cast only in the return statement. Missing children
      // are therefore reported before a wrong root class would cause a ClassCastException.
      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.edt_captcha_code;
      EditTextWithTitle edtCaptchaCode = rootView.findViewById(id);
      if (edtCaptchaCode == null) {
        break missingId;
      }

      id = R.id.edt_new_email;
      EditTextWithTitle edtNewEmail = rootView.findViewById(id);
      if (edtNewEmail == null) {
        break missingId;
      }

      id = R.id.get_captcha;
      TextView getCaptcha = rootView.findViewById(id);
      if (getCaptcha == null) {
        break missingId;
      }

      id = R.id.headTopView;
      HeadTopView headTopView = rootView.findViewById(id);
      if (headTopView == null) {
        break missingId;
      }

      return new BindNewEmailActivityBinding((ConstraintLayout) rootView, confirm, edtCaptchaCode,
          edtNewEmail, getCaptcha, headTopView);
    }
    // id still holds the lookup that failed. For example, if edt_new_email is absent, confirm and
    // edt_captcha_code have passed and the message names edt_new_email in package:id/edt_new_email
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
