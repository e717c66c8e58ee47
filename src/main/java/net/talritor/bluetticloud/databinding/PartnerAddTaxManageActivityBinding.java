/*
 * Holds typed references to the views of the partner_add_tax_manage_activity layout, including
 * custom title, labelled-input and flow-layout widgets. inflate builds the tree from the layout
 * resource and passes its root to bind. bind checks nine child ids in a fixed order and either
 * returns a complete binding or throws a NullPointerException naming the first id it could not
 * find. Fields are final and set only by the private constructor.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.edittext.EditTextWithTitle;
import net.talritor.lib_common_ui.flowlayout.FlowLayout;

public final class PartnerAddTaxManageActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to ConstraintLayout, so a layout whose root
   * has another type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final EditTextWithTitle ewtCountry;

  @NonNull
  public final EditTextWithTitle ewtProvince;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final LinearLayout llTax;

  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final RecyclerView rvProvince;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvAdd;

  /**
   * Private; instances come only from bind once every required view has been found.
   */
  private PartnerAddTaxManageActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull EditTextWithTitle ewtCountry,
      @NonNull EditTextWithTitle ewtProvince, @NonNull FlowLayout flowLayout,
      @NonNull LinearLayout llTax, @NonNull RecyclerView rvFile, @NonNull RecyclerView rvProvince,
      @NonNull HeadTopView titleBar, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ewtCountry = ewtCountry;
    this.ewtProvince = ewtProvince;
    this.flowLayout = flowLayout;
    this.llTax = llTax;
    this.rvFile = rvFile;
    this.rvProvince = rvProvince;
    this.titleBar = titleBar;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerAddTaxManageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerAddTaxManageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added to parent below instead, so bind always
    // receives the layout root. attachToParent true requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.partner_add_tax_manage_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerAddTaxManageActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so when a lookup returns null and breaks out, id still
    // names that view for the error built after the block.
    missingId: {
      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ewt_country;
      // The lookup only matches by id; if the view with that id is not an EditTextWithTitle, the
      // assignment throws ClassCastException rather than reaching the missing-view error.
      EditTextWithTitle ewtCountry = ViewBindings.findChildViewById(rootView, id);
      if (ewtCountry == null) {
        break missingId;
      }

      id = R.id.ewt_province;
      EditTextWithTitle ewtProvince = ViewBindings.findChildViewById(rootView, id);
      if (ewtProvince == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      // The same type check applies to the FlowLayout and HeadTopView lookups.
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.ll_tax;
      LinearLayout llTax = ViewBindings.findChildViewById(rootView, id);
      if (llTax == null) {
        break missingId;
      }

      id = R.id.rv_file;
      RecyclerView rvFile = ViewBindings.findChildViewById(rootView, id);
      if (rvFile == null) {
        break missingId;
      }

      id = R.id.rv_province;
      RecyclerView rvProvince = ViewBindings.findChildViewById(rootView, id);
      if (rvProvince == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new PartnerAddTaxManageActivityBinding((ConstraintLayout) rootView, btnSubmit,
          ewtCountry, ewtProvince, flowLayout, llTax, rvFile, rvProvince, titleBar, tvAdd);
    }
    // Converts the numeric id of the first missing view into its resource name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
