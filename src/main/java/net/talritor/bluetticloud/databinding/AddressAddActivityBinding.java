/*
 * Binds the view tree of layout address_add_activity to typed fields: a save button, two section
 * containers, titled input fields for contact and invoice details, a text view at set_default, a
 * title bar and a section title. An inflate overload builds the tree and passes it to bind. bind
 * checks every required id in alphabetical order and either builds the object or throws naming the
 * first id it could not find. Each field is final and set once, so a holder of this object sees
 * the same views for its whole lifetime.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.edittext.EditTextWithTitle;

public final class AddressAddActivityBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot, which is the only way to reach the top view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public view field is non-null after construction, because bind stops before the
     * constructor whenever a lookup returns null.
     */
    @NonNull
    public final AppCompatButton btnSave;

    @NonNull
    public final LinearLayout containerContactInfo;

    @NonNull
    public final LinearLayout containerInvoiceInfo;

    @NonNull
    public final EditTextWithTitle edtAddress1;

    @NonNull
    public final EditTextWithTitle edtAddress2;

    @NonNull
    public final EditTextWithTitle edtCity;

    @NonNull
    public final EditTextWithTitle edtCompany;

    @NonNull
    public final EditTextWithTitle edtEmail;

    @NonNull
    public final EditTextWithTitle edtFirstName;

    @NonNull
    public final EditTextWithTitle edtInvoiceCompany;

    @NonNull
    public final EditTextWithTitle edtInvoiceEmail;

    @NonNull
    public final EditTextWithTitle edtInvoiceFax;

    @NonNull
    public final EditTextWithTitle edtInvoiceTaxNumber;

    @NonNull
    public final EditTextWithTitle edtLandline;

    @NonNull
    public final EditTextWithTitle edtMiddleName;

    @NonNull
    public final EditTextWithTitle edtPhone;

    @NonNull
    public final EditTextWithTitle edtPostCode;

    @NonNull
    public final EditTextWithTitle edtProvince;

    @NonNull
    public final EditTextWithTitle edtSurName;

    /**
     * Typed as EditTextWithTitle in this layout, so the view at item_country must be that class
     * here or bind throws ClassCastException.
     */
    @NonNull
    public final EditTextWithTitle itemCountry;

    @NonNull
    public final AppCompatTextView setDefault;

    @NonNull
    public final HeadTopView titleBar;

    @NonNull
    public final TextView titleContactInfo;

    /**
     * Private, with one argument per field in the order bind passes them; two same-typed arguments
     * passed in the wrong order would swap those fields without any error.
     */
    private AddressAddActivityBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnSave,
            @NonNull LinearLayout containerContactInfo, @NonNull LinearLayout containerInvoiceInfo,
            @NonNull EditTextWithTitle edtAddress1, @NonNull EditTextWithTitle edtAddress2,
            @NonNull EditTextWithTitle edtCity, @NonNull EditTextWithTitle edtCompany,
            @NonNull EditTextWithTitle edtEmail, @NonNull EditTextWithTitle edtFirstName,
            @NonNull EditTextWithTitle edtInvoiceCompany, @NonNull EditTextWithTitle edtInvoiceEmail,
            @NonNull EditTextWithTitle edtInvoiceFax, @NonNull EditTextWithTitle edtInvoiceTaxNumber,
            @NonNull EditTextWithTitle edtLandline, @NonNull EditTextWithTitle edtMiddleName,
            @NonNull EditTextWithTitle edtPhone, @NonNull EditTextWithTitle edtPostCode,
            @NonNull EditTextWithTitle edtProvince, @NonNull EditTextWithTitle edtSurName,
            @NonNull EditTextWithTitle itemCountry, @NonNull AppCompatTextView setDefault,
            @NonNull HeadTopView titleBar, @NonNull TextView titleContactInfo) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.containerContactInfo = containerContactInfo;
        this.containerInvoiceInfo = containerInvoiceInfo;
        this.edtAddress1 = edtAddress1;
        this.edtAddress2 = edtAddress2;
        this.edtCity = edtCity;
        this.edtCompany = edtCompany;
        this.edtEmail = edtEmail;
        this.edtFirstName = edtFirstName;
        this.edtInvoiceCompany = edtInvoiceCompany;
        this.edtInvoiceEmail = edtInvoiceEmail;
        this.edtInvoiceFax = edtInvoiceFax;
        this.edtInvoiceTaxNumber = edtInvoiceTaxNumber;
        this.edtLandline = edtLandline;
        this.edtMiddleName = edtMiddleName;
        this.edtPhone = edtPhone;
        this.edtPostCode = edtPostCode;
        this.edtProvince = edtProvince;
        this.edtSurName = edtSurName;
        this.itemCountry = itemCountry;
        this.setDefault = setDefault;
        this.titleBar = titleBar;
        this.titleContactInfo = titleContactInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view that was inflated or given to bind, already cast to ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static AddressAddActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout params from a
        // container until it is added somewhere later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddressAddActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so the result is the inflated root itself; adding it
        // to parent is left to the check below.
        View root = inflater.inflate(R.layout.address_add_activity, parent, false);
        // With true, parent must not be null, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddressAddActivityBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump past the return straight to the error
        // path; id always holds the last id tried.
        missingId: {
            id = R.id.btn_save;
            AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.container_contact_info;
            LinearLayout containerContactInfo = ViewBindings.findChildViewById(rootView, id);
            if (containerContactInfo == null) {
                break missingId;
            }

            id = R.id.container_invoice_info;
            LinearLayout containerInvoiceInfo = ViewBindings.findChildViewById(rootView, id);
            if (containerInvoiceInfo == null) {
                break missingId;
            }

            // If edt_address1 is absent, id still equals R.id.edt_address1 when the break fires,
            // so the exception names that view and no later id is checked.
            id = R.id.edt_address1;
            EditTextWithTitle edtAddress1 = ViewBindings.findChildViewById(rootView, id);
            if (edtAddress1 == null) {
                break missingId;
            }

            id = R.id.edt_address2;
            EditTextWithTitle edtAddress2 = ViewBindings.findChildViewById(rootView, id);
            if (edtAddress2 == null) {
                break missingId;
            }

            id = R.id.edt_city;
            EditTextWithTitle edtCity = ViewBindings.findChildViewById(rootView, id);
            if (edtCity == null) {
                break missingId;
            }

            id = R.id.edt_company;
            EditTextWithTitle edtCompany = ViewBindings.findChildViewById(rootView, id);
            if (edtCompany == null) {
                break missingId;
            }

            // Each lookup searches below rootView, so a matching id on rootView itself would not
            // be found.
            id = R.id.edt_email;
            EditTextWithTitle edtEmail = ViewBindings.findChildViewById(rootView, id);
            if (edtEmail == null) {
                break missingId;
            }

            id = R.id.edt_first_name;
            EditTextWithTitle edtFirstName = ViewBindings.findChildViewById(rootView, id);
            if (edtFirstName == null) {
                break missingId;
            }

            id = R.id.edt_invoice_company;
            EditTextWithTitle edtInvoiceCompany = ViewBindings.findChildViewById(rootView, id);
            if (edtInvoiceCompany == null) {
                break missingId;
            }

            id = R.id.edt_invoice_email;
            EditTextWithTitle edtInvoiceEmail = ViewBindings.findChildViewById(rootView, id);
            if (edtInvoiceEmail == null) {
                break missingId;
            }

            id = R.id.edt_invoice_fax;
            EditTextWithTitle edtInvoiceFax = ViewBindings.findChildViewById(rootView, id);
            if (edtInvoiceFax == null) {
                break missingId;
            }

            id = R.id.edt_invoice_tax_number;
            EditTextWithTitle edtInvoiceTaxNumber = ViewBindings.findChildViewById(rootView, id);
            if (edtInvoiceTaxNumber == null) {
                break missingId;
            }

            id = R.id.edt_landline;
            EditTextWithTitle edtLandline = ViewBindings.findChildViewById(rootView, id);
            if (edtLandline == null) {
                break missingId;
            }

            id = R.id.edt_middle_name;
            EditTextWithTitle edtMiddleName = ViewBindings.findChildViewById(rootView, id);
            if (edtMiddleName == null) {
                break missingId;
            }

            // Each check stands alone: a missing phone field stops binding even if every invoice
            // field was found earlier.
            id = R.id.edt_phone;
            EditTextWithTitle edtPhone = ViewBindings.findChildViewById(rootView, id);
            if (edtPhone == null) {
                break missingId;
            }

            id = R.id.edt_post_code;
            EditTextWithTitle edtPostCode = ViewBindings.findChildViewById(rootView, id);
            if (edtPostCode == null) {
                break missingId;
            }

            id = R.id.edt_province;
            EditTextWithTitle edtProvince = ViewBindings.findChildViewById(rootView, id);
            if (edtProvince == null) {
                break missingId;
            }

            // edt_sur_name is the last titled input in lookup order; only item_country,
            // set_default, title_bar and title_contact_info remain after it.
            id = R.id.edt_sur_name;
            EditTextWithTitle edtSurName = ViewBindings.findChildViewById(rootView, id);
            if (edtSurName == null) {
                break missingId;
            }

            // item_country sorts after every edt_ id, so it is checked only once all the titled
            // inputs above have been found.
            id = R.id.item_country;
            EditTextWithTitle itemCountry = ViewBindings.findChildViewById(rootView, id);
            if (itemCountry == null) {
                break missingId;
            }

            // A plain AppCompatTextView here, so only that class or a subclass at set_default
            // passes the assignment.
            id = R.id.set_default;
            AppCompatTextView setDefault = ViewBindings.findChildViewById(rootView, id);
            if (setDefault == null) {
                break missingId;
            }

            // title_bar is resolved to HeadTopView, so a different view class at that id throws on
            // assignment rather than being reported as a missing id.
            id = R.id.title_bar;
            HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.title_contact_info;
            // Last lookup; passing it means all required views were found and the constructor call
            // below is reached.
            TextView titleContactInfo = ViewBindings.findChildViewById(rootView, id);
            if (titleContactInfo == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, which matches the alphabetical
            // lookup order above.
            return new AddressAddActivityBinding((ConstraintLayout) rootView, btnSave, containerContactInfo,
                    containerInvoiceInfo, edtAddress1, edtAddress2, edtCity, edtCompany, edtEmail, edtFirstName,
                    edtInvoiceCompany, edtInvoiceEmail, edtInvoiceFax, edtInvoiceTaxNumber, edtLandline, edtMiddleName,
                    edtPhone, edtPostCode, edtProvince, edtSurName, itemCountry, setDefault, titleBar,
                    titleContactInfo);
        }
        // Entered only from a break inside the block, since every path that finds all views
        // returns first.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix plus the resource name, e.g. one ending in id/edt_phone
        // when that input is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
