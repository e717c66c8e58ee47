/*
 * Gives typed access to the views of the partner_apply_part_three_frag layout, so callers never
 * look them up by id themselves. Callers get an instance from one of the two inflate methods,
 * which inflate the layout and pass its root to bind, or they call bind directly on a view
 * inflated elsewhere. bind looks up every id under the root in a fixed order and throws on the
 * first one it cannot find. A returned binding therefore never holds a null view, and its root is
 * always the ConstraintLayout at the top of the layout.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.edittext.EditTextWithTitle;

/**
 * Instances cannot change: every field is final and is set once by the private constructor, and
 * only bind calls that constructor after all of its lookups have succeeded.
 */
public final class PartnerApplyPartThreeFragBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as ConstraintLayout because bind
   * casts the view it is given to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  /**
   * This titled field is a separate view from edtDistributionChannels below. The two have
   * different ids, so bind looks up and checks each of them on its own.
   */
  @NonNull
  public final EditTextWithTitle distributionChannels;

  @NonNull
  public final AppCompatEditText edtAnything;

  @NonNull
  public final AppCompatEditText edtDealingBrand;

  @NonNull
  public final AppCompatEditText edtDistributionChannels;

  @NonNull
  public final EditTextWithTitle edtOfficeNumber;

  @NonNull
  public final EditTextWithTitle edtPreferredProduct;

  @NonNull
  public final EditTextWithTitle edtSalesRevenue;

  @NonNull
  public final AppCompatEditText edtWebsiteAccount;

  @NonNull
  public final EditTextWithTitle edtYearOfBusiness;

  @NonNull
  public final EditTextWithTitle edtYearOfFounded;

  @NonNull
  public final EditTextWithTitle employeeNumbers;

  @NonNull
  public final LinearLayoutCompat llProfessionalContent;

  /**
   * The binding stores these buttons apart from the groups rgBusinessImages, rgDealingProduct and
   * rgProfessional. Which button belongs to which group is set by the layout, not by this class.
   */
  @NonNull
  public final RadioButton rbBusinessImagesNo;

  @NonNull
  public final RadioButton rbBusinessImagesYes;

  @NonNull
  public final RadioButton rbDealingProductNo;

  @NonNull
  public final RadioButton rbDealingProductYes;

  @NonNull
  public final RadioButton rbProfessionalNo;

  @NonNull
  public final RadioButton rbProfessionalYes;

  @NonNull
  public final RadioGroup rgBusinessImages;

  @NonNull
  public final RadioGroup rgDealingProduct;

  @NonNull
  public final RadioGroup rgProfessional;

  /**
   * Nothing here sets an adapter or any items on these lists. Whatever fills them has to be
   * attached by the caller after binding.
   */
  @NonNull
  public final RecyclerView rvImagesBusiness;

  @NonNull
  public final RecyclerView rvImagesProfessional;

  @NonNull
  public final RecyclerView rvLearnBluetti;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Distinct from edtWebsiteAccount above, with its own id. Renaming or removing either one in the
   * layout makes bind throw for that id.
   */
  @NonNull
  public final EditTextWithTitle websiteAccount;

  /**
   * The arguments arrive already null-checked by bind, so the constructor stores them in the same
   * order without checking them again.
   */
  private PartnerApplyPartThreeFragBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSubmit, @NonNull EditTextWithTitle distributionChannels,
      @NonNull AppCompatEditText edtAnything, @NonNull AppCompatEditText edtDealingBrand,
      @NonNull AppCompatEditText edtDistributionChannels,
      @NonNull EditTextWithTitle edtOfficeNumber, @NonNull EditTextWithTitle edtPreferredProduct,
      @NonNull EditTextWithTitle edtSalesRevenue, @NonNull AppCompatEditText edtWebsiteAccount,
      @NonNull EditTextWithTitle edtYearOfBusiness, @NonNull EditTextWithTitle edtYearOfFounded,
      @NonNull EditTextWithTitle employeeNumbers,
      @NonNull LinearLayoutCompat llProfessionalContent, @NonNull RadioButton rbBusinessImagesNo,
      @NonNull RadioButton rbBusinessImagesYes, @NonNull RadioButton rbDealingProductNo,
      @NonNull RadioButton rbDealingProductYes, @NonNull RadioButton rbProfessionalNo,
      @NonNull RadioButton rbProfessionalYes, @NonNull RadioGroup rgBusinessImages,
      @NonNull RadioGroup rgDealingProduct, @NonNull RadioGroup rgProfessional,
      @NonNull RecyclerView rvImagesBusiness, @NonNull RecyclerView rvImagesProfessional,
      @NonNull RecyclerView rvLearnBluetti, @NonNull NestedScrollView scrollView,
      @NonNull EditTextWithTitle websiteAccount) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.distributionChannels = distributionChannels;
    this.edtAnything = edtAnything;
    this.edtDealingBrand = edtDealingBrand;
    this.edtDistributionChannels = edtDistributionChannels;
    this.edtOfficeNumber = edtOfficeNumber;
    this.edtPreferredProduct = edtPreferredProduct;
    this.edtSalesRevenue = edtSalesRevenue;
    this.edtWebsiteAccount = edtWebsiteAccount;
    this.edtYearOfBusiness = edtYearOfBusiness;
    this.edtYearOfFounded = edtYearOfFounded;
    this.employeeNumbers = employeeNumbers;
    this.llProfessionalContent = llProfessionalContent;
    this.rbBusinessImagesNo = rbBusinessImagesNo;
    this.rbBusinessImagesYes = rbBusinessImagesYes;
    this.rbDealingProductNo = rbDealingProductNo;
    this.rbDealingProductYes = rbDealingProductYes;
    this.rbProfessionalNo = rbProfessionalNo;
    this.rbProfessionalYes = rbProfessionalYes;
    this.rgBusinessImages = rgBusinessImages;
    this.rgDealingProduct = rgDealingProduct;
    this.rgProfessional = rgProfessional;
    this.rvImagesBusiness = rvImagesBusiness;
    this.rvImagesProfessional = rvImagesProfessional;
    this.rvLearnBluetti = rvLearnBluetti;
    this.scrollView = scrollView;
    this.websiteAccount = websiteAccount;
  }

  /**
   * Satisfies ViewBinding by returning the layout's top view. This is the view a fragment would
   * return from onCreateView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes in the XML are not resolved against any
   * container when it is inflated.
   */
  @NonNull
  public static PartnerApplyPartThreeFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the binding from a fresh inflation of the layout. Attaching, when asked for, is done by
   * hand after inflation rather than by the inflater.
   */
  @NonNull
  public static PartnerApplyPartThreeFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root. With true it would return
    // parent instead, and bind would then search and cast the wrong view. The parent is still used
    // to build the root's layout params.
    View root = inflater.inflate(R.layout.partner_apply_part_three_frag, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, such as the root a fragment got from
   * inflating this layout. Each findChildViewById call returns null when its id is absent under
   * rootView.
   */
  @NonNull
  public static PartnerApplyPartThreeFragBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in "id".
    int id;
    // Lookups run in field order and each one sets id before it checks. For example, if btn_submit
    // is found but distribution_channels is not, the break leaves id equal to
    // R.id.distribution_channels, and none of the later ids are looked up.
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.distribution_channels;
      EditTextWithTitle distributionChannels = ViewBindings.findChildViewById(rootView, id);
      if (distributionChannels == null) {
        break missingId;
      }

      id = R.id.edt_anything;
      AppCompatEditText edtAnything = ViewBindings.findChildViewById(rootView, id);
      if (edtAnything == null) {
        break missingId;
      }

      id = R.id.edt_dealing_brand;
      AppCompatEditText edtDealingBrand = ViewBindings.findChildViewById(rootView, id);
      if (edtDealingBrand == null) {
        break missingId;
      }

      id = R.id.edt_distribution_channels;
      AppCompatEditText edtDistributionChannels = ViewBindings.findChildViewById(rootView, id);
      if (edtDistributionChannels == null) {
        break missingId;
      }

      id = R.id.edt_office_number;
      EditTextWithTitle edtOfficeNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtOfficeNumber == null) {
        break missingId;
      }

      id = R.id.edt_preferred_product;
      EditTextWithTitle edtPreferredProduct = ViewBindings.findChildViewById(rootView, id);
      if (edtPreferredProduct == null) {
        break missingId;
      }

      id = R.id.edt_sales_revenue;
      EditTextWithTitle edtSalesRevenue = ViewBindings.findChildViewById(rootView, id);
      if (edtSalesRevenue == null) {
        break missingId;
      }

      id = R.id.edt_website_account;
      AppCompatEditText edtWebsiteAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtWebsiteAccount == null) {
        break missingId;
      }

      id = R.id.edt_year_of_business;
      EditTextWithTitle edtYearOfBusiness = ViewBindings.findChildViewById(rootView, id);
      if (edtYearOfBusiness == null) {
        break missingId;
      }

      id = R.id.edt_year_of_founded;
      EditTextWithTitle edtYearOfFounded = ViewBindings.findChildViewById(rootView, id);
      if (edtYearOfFounded == null) {
        break missingId;
      }

      id = R.id.employee_numbers;
      EditTextWithTitle employeeNumbers = ViewBindings.findChildViewById(rootView, id);
      if (employeeNumbers == null) {
        break missingId;
      }

      id = R.id.ll_professional_content;
      LinearLayoutCompat llProfessionalContent = ViewBindings.findChildViewById(rootView, id);
      if (llProfessionalContent == null) {
        break missingId;
      }

      id = R.id.rb_business_images_no;
      RadioButton rbBusinessImagesNo = ViewBindings.findChildViewById(rootView, id);
      if (rbBusinessImagesNo == null) {
        break missingId;
      }

      id = R.id.rb_business_images_yes;
      RadioButton rbBusinessImagesYes = ViewBindings.findChildViewById(rootView, id);
      if (rbBusinessImagesYes == null) {
        break missingId;
      }

      id = R.id.rb_dealing_product_no;
      RadioButton rbDealingProductNo = ViewBindings.findChildViewById(rootView, id);
      if (rbDealingProductNo == null) {
        break missingId;
      }

      id = R.id.rb_dealing_product_yes;
      RadioButton rbDealingProductYes = ViewBindings.findChildViewById(rootView, id);
      if (rbDealingProductYes == null) {
        break missingId;
      }

      id = R.id.rb_professional_no;
      RadioButton rbProfessionalNo = ViewBindings.findChildViewById(rootView, id);
      if (rbProfessionalNo == null) {
        break missingId;
      }

      id = R.id.rb_professional_yes;
      RadioButton rbProfessionalYes = ViewBindings.findChildViewById(rootView, id);
      if (rbProfessionalYes == null) {
        break missingId;
      }

      id = R.id.rg_business_images;
      RadioGroup rgBusinessImages = ViewBindings.findChildViewById(rootView, id);
      if (rgBusinessImages == null) {
        break missingId;
      }

      id = R.id.rg_dealing_product;
      RadioGroup rgDealingProduct = ViewBindings.findChildViewById(rootView, id);
      if (rgDealingProduct == null) {
        break missingId;
      }

      id = R.id.rg_professional;
      RadioGroup rgProfessional = ViewBindings.findChildViewById(rootView, id);
      if (rgProfessional == null) {
        break missingId;
      }

      id = R.id.rv_images_business;
      RecyclerView rvImagesBusiness = ViewBindings.findChildViewById(rootView, id);
      if (rvImagesBusiness == null) {
        break missingId;
      }

      id = R.id.rv_images_professional;
      RecyclerView rvImagesProfessional = ViewBindings.findChildViewById(rootView, id);
      if (rvImagesProfessional == null) {
        break missingId;
      }

      id = R.id.rv_learn_bluetti;
      RecyclerView rvLearnBluetti = ViewBindings.findChildViewById(rootView, id);
      if (rvLearnBluetti == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.website_account;
      EditTextWithTitle websiteAccount = ViewBindings.findChildViewById(rootView, id);
      if (websiteAccount == null) {
        break missingId;
      }

      // Reached only when all of the lookups found a view. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new PartnerApplyPartThreeFragBinding((ConstraintLayout) rootView, btnSubmit,
          distributionChannels, edtAnything, edtDealingBrand, edtDistributionChannels,
          edtOfficeNumber, edtPreferredProduct, edtSalesRevenue, edtWebsiteAccount,
          edtYearOfBusiness, edtYearOfFounded, employeeNumbers, llProfessionalContent,
          rbBusinessImagesNo, rbBusinessImagesYes, rbDealingProductNo, rbDealingProductYes,
          rbProfessionalNo, rbProfessionalYes, rgBusinessImages, rgDealingProduct, rgProfessional,
          rvImagesBusiness, rvImagesProfessional, rvLearnBluetti, scrollView, websiteAccount);
    }
    // The name comes back in package:type/entry form, for example ending in id/edt_anything, so
    // the message names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, means a layout that lacks a view shows up at once, instead of
    // later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
