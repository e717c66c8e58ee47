/*
 * Binds a screen layout with a ConstraintLayout root to typed references for five children found
 * by id: three text views, a HeadTopView and an image. inflate creates the tree and passes it to
 * bind. bind returns a fully filled object or throws a NullPointerException naming the first id it
 * could not find. Because the fields are final, the binding cannot be pointed at another tree
 * later.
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
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class ChangeEmailActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView changeEmailBtn;

  @NonNull
  public final TextView email;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView2;

  private ChangeEmailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView changeEmailBtn, @NonNull TextView email, @NonNull HeadTopView headTopView,
      @NonNull ImageView imageView, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.changeEmailBtn = changeEmailBtn;
    this.email = email;
    this.headTopView = headTopView;
    this.imageView = imageView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeEmailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeEmailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching even when a parent is given. The addView
    // below attaches only when asked and requires a non-null parent then.
    View root = inflater.inflate(R.layout.change_email_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeEmailActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups stop at the first null. If both change_email_btn and email are missing, only
      // change_email_btn is reported.
      id = R.id.change_email_btn;
      TextView changeEmailBtn = rootView.findViewById(id);
      if (changeEmailBtn == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.headTopView;
      HeadTopView headTopView = rootView.findViewById(id);
      if (headTopView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      // The root is cast only after all five children are found. A missing child is reported
      // before a wrong root class can cause a ClassCastException.
      return new ChangeEmailActivityBinding((ConstraintLayout) rootView, changeEmailBtn, email,
          headTopView, imageView, textView2);
    }
    // id holds the failed lookup. For example, if only textView2 is absent, the message ends with
    // its name in package:id/textView2 form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
