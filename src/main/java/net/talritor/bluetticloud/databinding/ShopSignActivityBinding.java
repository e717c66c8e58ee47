/*
 * Resolves every view of the shop_sign_activity screen under its ConstraintLayout root into typed
 * final fields. These include the sign button, the level and bucks panels, two RecyclerViews for
 * sign days and sign records, a scroll container, the title bar, tip texts and a lighting
 * animation view. One child, empty, is wrapped in a nested LayoutPlaceHolderViewBinding rather
 * than kept as a raw view. inflate creates the tree and delegates to bind, which checks twenty-one
 * ids in order and throws on the first missing one, so a returned binding has no null fields.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welneza.view.LightingAnimationView;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class ShopSignActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are public and final so callers reach each view directly, with names taken from the
   * layout ids in camel case: btn_sign becomes btnSign.
   */
  @NonNull
  public final AppCompatButton btnSign;

  @NonNull
  public final ConstraintLayout clBucks;

  @NonNull
  public final ConstraintLayout clLevel;

  @NonNull
  public final ConstraintLayout clSign;

  @NonNull
  public final AppCompatImageView coins;

  /**
   * Typed as a nested binding, so the placeholder's children are reached through empty's own
   * fields; it is built from the view whose id is empty.
   */
  @NonNull
  public final LayoutPlaceHolderViewBinding empty;

  @NonNull
  public final AppCompatImageView ivLevel;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LightingAnimationView lav;

  @NonNull
  public final LinearLayout llBucks;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final RecyclerView rvSign;

  @NonNull
  public final RecyclerView rvSignRecord;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * signRecord is a TextView with id sign_record, separate from the rvSignRecord list.
   */
  @NonNull
  public final TextView signRecord;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final AppCompatTextView tvCoins;

  @NonNull
  public final AppCompatTextView tvLevel;

  @NonNull
  public final AppCompatTextView tvSignRule;

  @NonNull
  public final TextView tvSignTips;

  @NonNull
  public final TextView tvTipsBottom;

  /**
   * Private; bind is the only caller and supplies the twenty-two arguments in declaration order.
   */
  private ShopSignActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSign, @NonNull ConstraintLayout clBucks,
      @NonNull ConstraintLayout clLevel, @NonNull ConstraintLayout clSign,
      @NonNull AppCompatImageView coins, @NonNull LayoutPlaceHolderViewBinding empty,
      @NonNull AppCompatImageView ivLevel, @NonNull ImageView ivTop,
      @NonNull LightingAnimationView lav, @NonNull LinearLayout llBucks,
      @NonNull LinearLayout llTips, @NonNull RecyclerView rvSign,
      @NonNull RecyclerView rvSignRecord, @NonNull NestedScrollView scrollView,
      @NonNull TextView signRecord, @NonNull HeadTopView titleBar, @NonNull AppCompatTextView tvCoins,
      @NonNull AppCompatTextView tvLevel, @NonNull AppCompatTextView tvSignRule,
      @NonNull TextView tvSignTips, @NonNull TextView tvTipsBottom) {
    this.rootView = rootView;
    this.btnSign = btnSign;
    this.clBucks = clBucks;
    this.clLevel = clLevel;
    this.clSign = clSign;
    this.coins = coins;
    this.empty = empty;
    this.ivLevel = ivLevel;
    this.ivTop = ivTop;
    this.lav = lav;
    this.llBucks = llBucks;
    this.llTips = llTips;
    this.rvSign = rvSign;
    this.rvSignRecord = rvSignRecord;
    this.scrollView = scrollView;
    this.signRecord = signRecord;
    this.titleBar = titleBar;
    this.tvCoins = tvCoins;
    this.tvLevel = tvLevel;
    this.tvSignRule = tvSignRule;
    this.tvSignTips = tvSignTips;
    this.tvTipsBottom = tvTipsBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopSignActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopSignActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is consulted only for layout parameters; attaching follows separately so that the
    // inflated root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.shop_sign_activity, parent, false);
    // When true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopSignActivityBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Order matters only for reporting: the first absent id in this sequence, from btn_sign
    // through tv_tips_bottom, is named in the exception.
    missingId: {
      id = R.id.btn_sign;
      AppCompatButton btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.cl_bucks;
      ConstraintLayout clBucks = ViewBindings.findChildViewById(rootView, id);
      if (clBucks == null) {
        break missingId;
      }

      id = R.id.cl_level;
      ConstraintLayout clLevel = ViewBindings.findChildViewById(rootView, id);
      if (clLevel == null) {
        break missingId;
      }

      id = R.id.cl_sign;
      ConstraintLayout clSign = ViewBindings.findChildViewById(rootView, id);
      if (clSign == null) {
        break missingId;
      }

      id = R.id.coins;
      AppCompatImageView coins = ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.empty;
      // Kept as a plain View here; only the wrapped result is stored, so callers never hold this
      // raw reference.
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method unchanged, before the
      // remaining lookups run.
      LayoutPlaceHolderViewBinding binding_empty = LayoutPlaceHolderViewBinding.bind(empty);

      id = R.id.iv_level;
      AppCompatImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.lav;
      // findChildViewById returns the found view cast to the declared type, so a view of another
      // class under this id throws ClassCastException at this assignment.
      LightingAnimationView lav = ViewBindings.findChildViewById(rootView, id);
      if (lav == null) {
        break missingId;
      }

      id = R.id.ll_bucks;
      LinearLayout llBucks = ViewBindings.findChildViewById(rootView, id);
      if (llBucks == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.rv_sign;
      RecyclerView rvSign = ViewBindings.findChildViewById(rootView, id);
      if (rvSign == null) {
        break missingId;
      }

      id = R.id.rv_sign_record;
      // No adapter or layout manager is attached here; the binding only holds the two RecyclerView
      // references.
      RecyclerView rvSignRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvSignRecord == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sign_record;
      TextView signRecord = ViewBindings.findChildViewById(rootView, id);
      if (signRecord == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      AppCompatTextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tv_level;
      AppCompatTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_sign_rule;
      AppCompatTextView tvSignRule = ViewBindings.findChildViewById(rootView, id);
      if (tvSignRule == null) {
        break missingId;
      }

      id = R.id.tv_sign_tips;
      TextView tvSignTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTips == null) {
        break missingId;
      }

      id = R.id.tv_tips_bottom;
      TextView tvTipsBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsBottom == null) {
        break missingId;
      }

      // The cast of the root assumes the layout's top element is a ConstraintLayout; this line is
      // reached only after all twenty-one lookups succeed.
      return new ShopSignActivityBinding((ConstraintLayout) rootView, btnSign, clBucks, clLevel,
          clSign, coins, binding_empty, ivLevel, ivTop, lav, llBucks, llTips, rvSign, rvSignRecord,
          scrollView, signRecord, titleBar, tvCoins, tvLevel, tvSignRule, tvSignTips, tvTipsBottom);
    }
    // getResourceName turns the int id into its package:type/entry name for the message. It can
    // itself throw Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
