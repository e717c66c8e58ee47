/*
 * Inflates or wraps the service_rv_item_email_phone_contact layout and exposes its image view and
 * two text views as public final fields. Both inflate overloads end in bind. bind looks each view
 * up by id under the root and stops at the first one that is absent. Otherwise it passes all three
 * to the private constructor, so a binding it returns never holds a null field.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class ServiceRvItemEmailPhoneContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivControl;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  private ServiceRvItemEmailPhoneContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivControl, @NonNull TextView tvContent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivControl = ivControl;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceRvItemEmailPhoneContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceRvItemEmailPhoneContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can use the parent's layout
    // params without adding the view. Attaching happens separately below, and that step needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.service_rv_item_email_phone_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceRvItemEmailPhoneContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup so that after a break it still holds the id that was not
    // found. Lookups run in field order, so if both tv_content and tv_name are absent, the message
    // names tv_content.
    missingId: {
      id = R.id.iv_control;
      AppCompatImageView ivControl = ViewBindings.findChildViewById(rootView, id);
      if (ivControl == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout. Any other root class throws
      // ClassCastException here, after all three lookups have succeeded.
      return new ServiceRvItemEmailPhoneContactBinding((ConstraintLayout) rootView, ivControl,
          tvContent, tvName);
    }
    // Reached only by a break. The failing numeric id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
