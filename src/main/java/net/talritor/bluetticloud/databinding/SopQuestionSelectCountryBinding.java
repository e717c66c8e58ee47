/*
 * Inflates or wraps the sop_question_select_country layout and exposes its ConstraintLayout root
 * and one required EditTextWithTitle, itemChooseCountry. The inflate overloads pass the new view
 * tree to bind. bind either finds that child and returns the binding or throws with its resource
 * name.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.edittext.EditTextWithTitle;

public final class SopQuestionSelectCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditTextWithTitle itemChooseCountry;

  private SopQuestionSelectCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditTextWithTitle itemChooseCountry) {
    this.rootView = rootView;
    this.itemChooseCountry = itemChooseCountry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SopQuestionSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SopQuestionSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root. Attaching is done below
    // when requested.
    View root = inflater.inflate(R.layout.sop_question_select_country, parent, false);
    // A null parent with this flag set throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SopQuestionSelectCountryBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The only required child. If it is absent, id already holds its value when the block is
      // left.
      id = R.id.item_choose_country;
      EditTextWithTitle itemChooseCountry = ViewBindings.findChildViewById(rootView, id);
      if (itemChooseCountry == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other type throws ClassCastException.
      return new SopQuestionSelectCountryBinding((ConstraintLayout) rootView, itemChooseCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
