/*
 * Binds the contact-us screen: name, email, phone and content edit fields, a region text, an image
 * RecyclerView, a submit button, a progress bar, a tips text, a divider line and a HeadTopView
 * title bar. inflate builds the tree from the layout, and bind resolves the eleven children by id,
 * returning a binding only when every one is present. A failed lookup stops the search at once and
 * raises NullPointerException naming that id, so callers never receive a binding with a null
 * field.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class MeContactUsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final AppCompatEditText edtContent;

  @NonNull
  public final AppCompatEditText edtEmail;

  @NonNull
  public final AppCompatEditText edtName;

  @NonNull
  public final AppCompatEditText edtPhone;

  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tips;

  /**
   * The view at title_bar must be a HeadTopView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final AppCompatTextView tvRegion;

  private MeContactUsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmit, @NonNull AppCompatEditText edtContent,
      @NonNull AppCompatEditText edtEmail, @NonNull AppCompatEditText edtName,
      @NonNull AppCompatEditText edtPhone, @NonNull View line, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvImages, @NonNull TextView tips, @NonNull HeadTopView titleBar,
      @NonNull AppCompatTextView tvRegion) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtContent = edtContent;
    this.edtEmail = edtEmail;
    this.edtName = edtName;
    this.edtPhone = edtPhone;
    this.line = line;
    this.progressBar = progressBar;
    this.rvImages = rvImages;
    this.tips = tips;
    this.titleBar = titleBar;
    this.tvRegion = tvRegion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attach, so the returned root is left for the caller
   * to place.
   */
  @NonNull
  public static MeContactUsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeContactUsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params for
    // that container without adding it. The addView below attaches only when asked, and in that
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.me_contact_us_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeContactUsActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup jump to the shared error path below. Leaving the
    // block without a return can only happen through break.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_content;
      AppCompatEditText edtContent = rootView.findViewById(id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.edt_email;
      AppCompatEditText edtEmail = rootView.findViewById(id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_name;
      AppCompatEditText edtName = rootView.findViewById(id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      AppCompatEditText edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = rootView.findViewById(id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Lookups go by id only, so each view's class must match the declared type. A view of
      // another class under an id throws ClassCastException instead of the missing-view error.
      HeadTopView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_region;
      AppCompatTextView tvRegion = rootView.findViewById(id);
      if (tvRegion == null) {
        break missingId;
      }

      // Every child has been checked non-null by this point, which is what the @NonNull fields
      // rely on. The root itself is cast to ConstraintLayout without a check.
      return new MeContactUsActivityBinding((ConstraintLayout) rootView, btnSubmit, edtContent,
          edtEmail, edtName, edtPhone, line, progressBar, rvImages, tips, titleBar, tvRegion);
    }
    // id still holds the last lookup tried, e.g. R.id.rv_images if the RecyclerView is absent, and
    // getResourceName renders it as a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
