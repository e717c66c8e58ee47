/*
 * Title bar that inflates the common title layout and configures it from XML attributes: title
 * text and colour, an optional centre icon that replaces the title, a left back icon that finishes
 * the current activity, an optional right icon and right text, and an optional left text that
 * replaces the left icon. onMeasure makes the children taller than the bar's own measured height
 * by the status bar height. updateTitlePercent sets the title's width share from which right-hand
 * views are visible; the constructor and showRightIcon run it, while changes made through the
 * getters do not.
 */
package net.talritor.bluetticloud.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.databinding.CommonTitleBarLayoutBinding;
import net.talritor.lib_base.utils.AppManager;
import net.talritor.lib_base.utils.CommonUtils;
import net.talritor.lib_base.utils.Jutils;

public class HeadTopView extends FrameLayout {

  CommonTitleBarLayoutBinding viewBinding;

  public HeadTopView(Context context) {
    this(context, null);
  }

  public HeadTopView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * Attributes are read from typedArray throughout and it is recycled only as the last step, after
   * every read.
   */
  public HeadTopView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    TypedArray typedArray = context.obtainStyledAttributes(attrs,
        R.styleable.HeadTopView);
    LayoutInflater inflater = LayoutInflater.from(context);
    viewBinding = CommonTitleBarLayoutBinding.inflate(inflater);
    addView(viewBinding.getRoot());

    // 标题
    String title = typedArray.getString(R.styleable.HeadTopView_headTitle);
    // 是否显示左边图标 默认显示
    boolean showLeft = typedArray.getBoolean(R.styleable.HeadTopView_showLeftIcon, true);
    // 是否显示右侧View
    boolean showRight = typedArray.getBoolean(R.styleable.HeadTopView_showRight, false);
    // 是否显示右侧的文本
    boolean showRightText = typedArray.getBoolean(R.styleable.HeadTopView_showRightText, false);
    // 文本颜色
    int resColor = typedArray.getColor(R.styleable.HeadTopView_tvColor,
        context.getResources().getColor(R.color.black, null));
    // Zero means no colour was given: these override the shared text colour only when non-zero (at
    // the end of the constructor), so a fully transparent colour cannot be chosen here.
    int leftTextColor = typedArray.getColor(R.styleable.HeadTopView_head_tvLeftColor, 0);
    int rightTextColor = typedArray.getColor(R.styleable.HeadTopView_head_tvRightColor, 0);
    typedArray.getBoolean(R.styleable.HeadTopView_head_showBottomLine,
        true);
    boolean showCenterIcon = typedArray.getBoolean(R.styleable.HeadTopView_head_showCenterIcon,
        false);
    Drawable centerIcon = typedArray.getDrawable(R.styleable.HeadTopView_head_centerIcon);

    viewBinding.tvTitle.setText(title);
    viewBinding.tvTitle.setTextColor(resColor);
    // The centre icon replaces the title only when the flag is set and a drawable was supplied.
    if(showCenterIcon && centerIcon != null){
      viewBinding.tvTitle.setVisibility(View.GONE);
      viewBinding.ivCenterIcon.setVisibility(View.VISIBLE);
      viewBinding.ivCenterIcon.setImageDrawable(centerIcon);
    }
    // Falls back to ic_back_black; the click handler is attached whenever a drawable resolves,
    // even when showLeft has hidden the icon.
    int rid = typedArray.getResourceId(R.styleable.HeadTopView_headLeftIcon,
        R.mipmap.ic_back_black);
    Drawable drawable = ContextCompat.getDrawable(context, rid);
    if (!showLeft) {
      viewBinding.imgLeft.setVisibility(View.GONE);
    }
    if (drawable != null) {
      viewBinding.imgLeft.setImageDrawable(drawable);
      viewBinding.imgLeft.setOnClickListener(v -> {
        // A tap that isFastClicked(500L) rejects is ignored, so a quick double tap does not finish
        // more than one activity.
        if (CommonUtils.INSTANCE.isFastClicked(500L)) {
          return;
        }
        AppManager.getInstance().finishActivity();
      });
    }
    viewBinding.imgRight.setVisibility(
        showRight ? View.VISIBLE : View.GONE);
    if (showRight) {
      // The right drawable is only read when the right view is shown; otherwise the layout's own
      // image stays.
      Drawable rightDrawable = typedArray.getDrawable(R.styleable.HeadTopView_headRightIcon);
      if (rightDrawable != null) {
        viewBinding.imgRight.setImageDrawable(rightDrawable);
      }
    }
    String rightText = typedArray.getString(R.styleable.HeadTopView_headTextRight);
    // The right text is applied even while hidden; its visibility follows showRightText on its
    // own.
    if (!TextUtils.isEmpty(rightText)) {
      viewBinding.tvRight.setText(rightText);
    }
    if (showRightText) {
      viewBinding.tvRight.setTextColor(resColor);
      viewBinding.tvRight.setVisibility(View.VISIBLE);
    } else {
      viewBinding.tvRight.setVisibility(View.GONE);
    }
    if (typedArray.getBoolean(R.styleable.HeadTopView_showLeftText, false)) {
      String leftText = typedArray.getString(R.styleable.HeadTopView_headTextLeft);
      Drawable leftTextDrawable = typedArray.getDrawable(R.styleable.HeadTopView_headTextLeftDrawable);
      // Left-text mode hides the back icon; the text takes resColor here, which leftTextColor
      // below replaces if non-zero.
      viewBinding.imgLeft.setVisibility(View.GONE);
      viewBinding.tvLeft.setVisibility(View.VISIBLE);
      viewBinding.tvLeft.setText(leftText);
      viewBinding.tvLeft.setTextColor(resColor);
      if (leftTextDrawable != null) {
        viewBinding.tvLeft.setCompoundDrawablesWithIntrinsicBounds(null, null, leftTextDrawable, null);
      }
    }
    if (leftTextColor != 0) {
      viewBinding.tvLeft.setTextColor(leftTextColor);
    }
    if (rightTextColor != 0) {
      viewBinding.tvRight.setTextColor(rightTextColor);
    }

    // Runs after all visibilities are set so the title width reflects the final right-hand state.
    updateTitlePercent();
    typedArray.recycle();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Measures its own size from the specs, then hands the children an exact height that includes
    // the status bar: a 132 px bar with a 72 px status bar measures children at 204 px, which
    // becomes the final height.
    setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
        getDefaultSize(0, heightMeasureSpec));
    int childMeasureSpec = MeasureSpec.makeMeasureSpec(
        getMeasuredHeight() + Jutils.getStatusBarHeight(getContext()),
        MeasureSpec.EXACTLY);
    super.onMeasure(widthMeasureSpec, childMeasureSpec);
  }

  /**
   * 获取中间的文本
   */
  public String getTitle() {
    return viewBinding.tvTitle.getText().toString();
  }

  /**
   * 设置中间的title
   */
  public void setTitle(String title) {
    viewBinding.tvTitle.setText(title);
  }

  /**
   * 设置中间的title
   */
  public void setTitle(int titleRes) {
    viewBinding.tvTitle.setText(titleRes);
  }

  public ImageView getRightView() {
    return viewBinding.imgRight;
  }

  public View getLeftView() {
    return viewBinding.imgLeft;
  }

  public TextView getTvLeft() {
    return viewBinding.tvLeft;
  }

  public TextView getTvTitle() {
    return viewBinding.tvTitle;
  }

  public TextView getTvRight() {
    return viewBinding.tvRight;
  }

  /**
   * Re-runs updateTitlePercent because the right icon's visibility changes the title's width
   * share.
   */
  public void showRightIcon(boolean isShow) {
    viewBinding.imgRight.setVisibility(isShow ? View.VISIBLE : View.GONE);
    updateTitlePercent();
  }

  public void setRightIcon(int resId) {
    viewBinding.imgRight.setImageResource(resId);
    showRightIcon(true);
  }

  public void setLeftText(String text) {
    viewBinding.tvLeft.setText(text);
  }

  /**
   * Both right views VISIBLE gives a 0.5 width share, both GONE gives 1.0, and any other mix (one
   * shown, or one INVISIBLE) gives 0.75; setLayoutParams is always called, so a layout pass is
   * requested even when the value is unchanged.
   */
  public void updateTitlePercent() {
    ConstraintLayout.LayoutParams titleParams = (ConstraintLayout.LayoutParams) viewBinding.tvTitle.getLayoutParams();
    if (viewBinding.tvRight.getVisibility() == View.VISIBLE
        && viewBinding.imgRight.getVisibility() == View.VISIBLE) {
      if (titleParams.matchConstraintPercentWidth != 0.5f) {
        titleParams.matchConstraintPercentWidth = 0.5f;
      }
    } else if (viewBinding.tvRight.getVisibility() == View.GONE
               && viewBinding.imgRight.getVisibility() == View.GONE) {
      if (titleParams.matchConstraintPercentWidth != 1.0f) {
        titleParams.matchConstraintPercentWidth = 1f;
      }
    } else {
      if (titleParams.matchConstraintPercentWidth != 0.75f) {
        titleParams.matchConstraintPercentWidth = 0.75f;
      }
    }
    viewBinding.tvTitle.setLayoutParams(titleParams);
  }
}
