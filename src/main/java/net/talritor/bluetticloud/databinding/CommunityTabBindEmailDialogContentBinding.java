/*
 * Binds R.layout.community_tab_bind_email_dialog_content: a LinearLayout root with two edit texts,
 * code and email, and two text views, getCode and tips. inflate loads the layout and hands it to
 * bind. bind checks the four ids in that order and builds the instance only when all are present.
 * Because the root is a LinearLayout, getRoot returns that type, and the view can be added to
 * another container through the three-argument inflate.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class CommunityTabBindEmailDialogContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText code;

  @NonNull
  public final AppCompatEditText email;

  /**
   * A field, not an accessor method: it holds the text view found under R.id.getCode.
   */
  @NonNull
  public final AppCompatTextView getCode;

  @NonNull
  public final AppCompatTextView tips;

  private CommunityTabBindEmailDialogContentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText code, @NonNull AppCompatEditText email,
      @NonNull AppCompatTextView getCode, @NonNull AppCompatTextView tips) {
    this.rootView = rootView;
    this.code = code;
    this.email = email;
    this.getCode = getCode;
    this.tips = tips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityTabBindEmailDialogContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityTabBindEmailDialogContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView below, so a null parent with attachToParent true
    // throws there.
    View root = inflater.inflate(R.layout.community_tab_bind_email_dialog_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityTabBindEmailDialogContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // The lookup order decides the error text. If a layout has email but lacks code, the message
      // names code, because that check runs first and breaks out.
      id = R.id.code;
      // The result is typed by the variable, so a view under this id that is not an
      // AppCompatEditText fails with ClassCastException rather than the missing-view message.
      AppCompatEditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.email;
      AppCompatEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.getCode;
      AppCompatTextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.tips;
      AppCompatTextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type makes this cast throw.
      return new CommunityTabBindEmailDialogContentBinding((LinearLayout) rootView, code, email,
          getCode, tips);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
