/*
 * Binds the views of the partner_rv_item_file layout into one object, so callers reach its
 * nineteen required children through typed fields instead of repeated lookups. Both inflate
 * methods end in bind, and bind can also take a root that was inflated elsewhere. bind finds each
 * child by ID beneath the root and stops at the first one that is absent. Otherwise it hands every
 * view to the private constructor, so an instance only exists with all fields set. The root stays
 * private and is reached through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.edittext.EditTextWithTitle;

public final class PartnerRvItemFileBinding implements ViewBinding {
  /**
   * Root of the layout; bind requires it to be a ConstraintLayout, and getRoot returns this same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEnd;

  @NonNull
  public final ConstraintLayout clFile;

  @NonNull
  public final ConstraintLayout clStart;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText edtTax;

  /**
   * Custom input widget type; the assignment in bind throws ClassCastException unless the element
   * under ewt_tax is this class or a subclass.
   */
  @NonNull
  public final EditTextWithTitle ewtTax;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDeletePhoto;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ImageView photo;

  /**
   * Nested list that this binding only looks up; the caller must set any adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView supports;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTax;

  @NonNull
  public final TextView updateFile;

  @NonNull
  public final View viewTime;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; it only stores the references.
   */
  private PartnerRvItemFileBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clEnd,
      @NonNull ConstraintLayout clFile, @NonNull ConstraintLayout clStart, @NonNull View divider,
      @NonNull EditText edtTax, @NonNull EditTextWithTitle ewtTax, @NonNull ImageView ivDelete,
      @NonNull ImageView ivDeletePhoto, @NonNull ImageView ivEnd, @NonNull ImageView ivStart,
      @NonNull ImageView photo, @NonNull RecyclerView rvImages, @NonNull TextView supports,
      @NonNull TextView time, @NonNull TextView tvEnd, @NonNull TextView tvStart,
      @NonNull TextView tvTax, @NonNull TextView updateFile, @NonNull View viewTime) {
    this.rootView = rootView;
    this.clEnd = clEnd;
    this.clFile = clFile;
    this.clStart = clStart;
    this.divider = divider;
    this.edtTax = edtTax;
    this.ewtTax = ewtTax;
    this.ivDelete = ivDelete;
    this.ivDeletePhoto = ivDeletePhoto;
    this.ivEnd = ivEnd;
    this.ivStart = ivStart;
    this.photo = photo;
    this.rvImages = rvImages;
    this.supports = supports;
    this.time = time;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
    this.tvTax = tvTax;
    this.updateFile = updateFile;
    this.viewTime = viewTime;
  }

  /**
   * Typed as ConstraintLayout so callers need no cast, for example when handing the item view to a
   * RecyclerView.ViewHolder.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into layout params at inflation.
   */
  @NonNull
  public static PartnerRvItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static PartnerRvItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the inflater use parent to build the root's layout params, while
    // attaching is left to the next lines; a RecyclerView adapter passes false because the
    // RecyclerView adds item views itself.
    View root = inflater.inflate(R.layout.partner_rv_item_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing ID, or ClassCastException if the root or
   * a child is not the type of its field.
   */
  @NonNull
  public static PartnerRvItemFileBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup, so after a break it still names the view that was not
    // found.
    int id;
    // Each break leaves this block before the return and falls through to the throw below. The
    // lookups run in field order, so only the first missing ID is reported: if both cl_end and
    // time are absent, the message names cl_end.
    missingId: {
      id = R.id.cl_end;
      // findChildViewById searches the root's descendants, not the root itself.
      ConstraintLayout clEnd = ViewBindings.findChildViewById(rootView, id);
      if (clEnd == null) {
        break missingId;
      }

      id = R.id.cl_file;
      ConstraintLayout clFile = ViewBindings.findChildViewById(rootView, id);
      if (clFile == null) {
        break missingId;
      }

      id = R.id.cl_start;
      ConstraintLayout clStart = ViewBindings.findChildViewById(rootView, id);
      if (clStart == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edt_tax;
      EditText edtTax = ViewBindings.findChildViewById(rootView, id);
      if (edtTax == null) {
        break missingId;
      }

      id = R.id.ewt_tax;
      EditTextWithTitle ewtTax = ViewBindings.findChildViewById(rootView, id);
      if (ewtTax == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_delete_photo;
      ImageView ivDeletePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePhoto == null) {
        break missingId;
      }

      id = R.id.iv_end;
      ImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.supports;
      TextView supports = ViewBindings.findChildViewById(rootView, id);
      if (supports == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_tax;
      TextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      id = R.id.update_file;
      TextView updateFile = ViewBindings.findChildViewById(rootView, id);
      if (updateFile == null) {
        break missingId;
      }

      id = R.id.view_time;
      View viewTime = ViewBindings.findChildViewById(rootView, id);
      if (viewTime == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, so the constructor gets no nulls; the cast fails
      // if the layout's top element is not a ConstraintLayout.
      return new PartnerRvItemFileBinding((ConstraintLayout) rootView, clEnd, clFile, clStart,
          divider, edtTax, ewtTax, ivDelete, ivDeletePhoto, ivEnd, ivStart, photo, rvImages,
          supports, time, tvEnd, tvStart, tvTax, updateFile, viewTime);
    }
    // Turns the int ID into its full package:type/entry resource name, which makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
