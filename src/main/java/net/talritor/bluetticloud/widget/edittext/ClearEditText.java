/*
 * An EditText that shows a clear icon at its right edge while it has focus and holds text, and
 * empties the field when a touch is released over that icon. init() keeps the left drawable, takes
 * the right drawable or a default, sizes it and hides it. onFocusChange and onTextChanged then
 * toggle it through setClearIcon, which also honours isClearIconVisible and leaves the drawables
 * alone while disabled. Focus changes are passed on to an optional OnCustomFocusChangeListener,
 * and a static shake animation is available.
 */
package net.talritor.bluetticloud.widget.edittext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatEditText;

import net.talritor.bluetticloud.R;

public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    private static final String TAG = "ClearEditText";
    /**
     * 搜索图标.
     */
    private Drawable mSearchDrawable;
    /**
     * 删除按钮的引用.
     */
    private Drawable mClearDrawable;
    /**
     * 控件是否有焦点.
     */
    private boolean hasFoucs;
    private Context mContext;
    private OnCustomFocusChangeListener onCustomFocusChangeListener;

    /**
     * When false, setClearIcon never shows the icon; setClearIconVisible only sets the flag, so
     * the icon changes on the next focus or text change.
     */
    private boolean isClearIconVisible = true;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    private void init() {
        //获取EditText的DrawableLeft
        mSearchDrawable = getCompoundDrawables()[0];
        //获取EditText的DrawableRight, 假如没有则使用默认图片
        mClearDrawable = getCompoundDrawables()[2];
        // Without a right drawable in the layout, the default icon is used.
        if (mClearDrawable == null) {
            //获取默认的Right图片
            mClearDrawable = getResources().getDrawable(R.mipmap.ic_clear_edt);
        }
        // The icon is forced to a dp16 square whatever its own size; setCompoundDrawables draws
        // with these bounds.
        mClearDrawable.setBounds(0, 0, (int) getContext().getResources().getDimension(R.dimen.dp16), (int) getContext().getResources().getDimension(R.dimen.dp16));
        // The left icon keeps its intrinsic size.
        if (mSearchDrawable != null) {
            mSearchDrawable.setBounds(0, 0, mSearchDrawable.getIntrinsicWidth(), mSearchDrawable.getIntrinsicHeight());
            setCompoundDrawables(mSearchDrawable, null, mClearDrawable, null);
        } else {
            // 设置图标的位置以及大小，按照图标的左上角为基点坐标，设置图标的宽和高
            setCompoundDrawables(null, null, mClearDrawable, null);
        }
        // 默认设置隐藏图标
        setClearIcon(false);
        // 设置焦点改变的监听
        setOnFocusChangeListener(this);
        // 设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟它.
     * 当抬起的位置在 EditText的宽度 - 总右内边距 与 EditText的宽度 - 右内边距 之间时，
     * 就认为点击了清除按钮
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit test runs only on release, and the event still reaches super afterwards.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {
                // Only counts while the icon is shown; e.g. width 400, total right padding 60 and
                // right padding 12 clear the text for x between 340 and 388.
                boolean touchable = event.getX() > getWidth() - getTotalPaddingRight() && (event.getX() < ((getWidth() - getPaddingRight())));
                if (touchable) {
                    this.setText("");
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Remembered so onTextChanged only updates the icon while focused.
        this.hasFoucs = hasFocus;
        if (hasFocus) {
            // Gaining focus shows the icon only if there is text; losing focus always hides it.
            setClearIcon(getText().length() > 0 ? true : false);
        } else {
            setClearIcon(false);
        }
        if (onCustomFocusChangeListener != null) {
            onCustomFocusChangeListener.onFocusChange(v, hasFocus);
        }
    }

    /**
     * 设置删除图标的显示与隐藏
     *
     * @param visible :true显示图标,false隐藏图标
     */
    private void setClearIcon(boolean visible) {

        // While disabled the drawables stay unchanged, so the icon keeps its last state.
        if (isEnabled()) {
            // 刚开始显示mClearDrawable start.
            Drawable mDrawableRight = (visible && isClearIconVisible) ? mClearDrawable : null;
            // The other three drawables are read back and reapplied so the left icon survives.
            setCompoundDrawables(getCompoundDrawables()[0],
                    getCompoundDrawables()[1],
                    mDrawableRight,
                    getCompoundDrawables()[3]);

        }

    }

    public void setClearIconVisible(boolean clearIconVisible) {
        isClearIconVisible = clearIconVisible;
    }

    /**
     * 当ClearEditText中数据发生变化的时候调用的方法，并且动态显示或隐藏mClearDrawable.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        if (hasFoucs) {
            // Also runs after a clear via setText(""), where the empty text hides the icon.
            setClearIcon(isEnabled() && s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * 设置晃动动画.
     */
    public void setShakeAnimation() {
        // Uses five cycles, so the field swings five times within one second.
        this.setAnimation(shakeAnimation(5));
    }


    /**
     * 晃动动画.
     *
     * @param counts 1秒钟晃动多少下.
     * @return TranslateAnimation.
     */
    public static Animation shakeAnimation(int counts) {
        // CycleInterpolator turns the 10 px shift into a sine swing between -10 and +10 px,
        // repeated counts times over the 1000 ms duration.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    /**
     * Called after the internal icon update for each focus change.
     */
    public interface OnCustomFocusChangeListener {
        void onFocusChange(View view, boolean hasFocus);
    }

    public void setOnCustomFocusChangeListener(OnCustomFocusChangeListener onCustomFocusChangeListener) {
        this.onCustomFocusChangeListener = onCustomFocusChangeListener;
    }

}
