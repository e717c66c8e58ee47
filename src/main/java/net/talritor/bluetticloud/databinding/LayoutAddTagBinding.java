/*
 * Gives typed access to the add-tag layout's text input, close icon, title text and finish text,
 * all beneath a ConstraintLayout root. inflate creates the root and hands it to bind. bind
 * resolves the four children by id in a fixed order and builds the binding only if every one is
 * found. Otherwise it throws a NullPointerException naming the first absent id.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class LayoutAddTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtAddTag;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDescTitle;

  @NonNull
  public final AppCompatTextView tvFinish;

  private LayoutAddTagBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtAddTag,
      @NonNull ImageView ivClose, @NonNull TextView tvDescTitle,
      @NonNull AppCompatTextView tvFinish) {
    this.rootView = rootView;
    this.edtAddTag = edtAddTag;
    this.ivClose = ivClose;
    this.tvDescTitle = tvDescTitle;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the caller is responsible for placing the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent's layout params on the root while
    // returning the root itself rather than parent.
    View root = inflater.inflate(R.layout.layout_add_tag, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent; calling addView on null throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddTagBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one is reported by name.
    int id;
    // edt_add_tag is checked first, so it is reported whenever it is missing, even if later ids
    // are missing too.
    missingId: {
      id = R.id.edt_add_tag;
      EditText edtAddTag = ViewBindings.findChildViewById(rootView, id);
      if (edtAddTag == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_desc_title;
      TextView tvDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTitle == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      AppCompatTextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutAddTagBinding((ConstraintLayout) rootView, edtAddTag, ivClose, tvDescTitle,
          tvFinish);
    }
    // Turns the failing int id into a readable name, for example
    // net.talritor.bluetticloud:id/tv_finish, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
