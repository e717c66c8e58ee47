package net.talritor.bluetticloud.ui.device.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import net.talritor.bluetticloud.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of numbered steps for a multi-page flow. setStep takes the step as shown, counted from 1,
 * and currentStep reads it back the same way. Steps up to the current one are drawn in the primary
 * colour, the ones after it in the secondary text colour.
 */
public class StepView extends LinearLayout {
	private List<StepData> list = new ArrayList<>();
	private int currentStep = 1;

	public StepView(Context context) {
		this(context, null);
	}

	public StepView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public StepView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setOrientation(HORIZONTAL);
	}

	public List<StepData> getList() {
		return list;
	}

	public void setList(List<StepData> list) {
		this.list = list == null ? new ArrayList<>() : list;
		removeAllViews();
		for (StepData step : this.list) {
			LinearLayout item = new LinearLayout(getContext());
			item.setOrientation(VERTICAL);
			item.setGravity(Gravity.CENTER_HORIZONTAL);
			int size = dp(24);
			TextView index = new TextView(getContext());
			index.setGravity(Gravity.CENTER);
			index.setText(step.getIndex());
			item.addView(index, new LayoutParams(size, size));
			TextView title = new TextView(getContext());
			title.setGravity(Gravity.CENTER);
			title.setText(step.getTitle());
			item.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		}
		refresh();
	}

	public int getCurrentStep() {
		return currentStep;
	}

	/** Marks the step shown as number step (counted from 1) as the current one. */
	public void setStep(int step) {
		currentStep = step;
		refresh();
	}

	public void toLastStep() {
		setStep(list.size());
	}

	private void refresh() {
		int active = ContextCompat.getColor(getContext(), R.color.app_color_primary);
		int inactive = ContextCompat.getColor(getContext(), R.color.app_textColor_secondary);
		for (int i = 0; i < getChildCount(); i++) {
			LinearLayout item = (LinearLayout) getChildAt(i);
			int color = i < currentStep ? active : inactive;
			GradientDrawable circle = new GradientDrawable();
			circle.setShape(GradientDrawable.OVAL);
			circle.setColor(color);
			TextView index = (TextView) item.getChildAt(0);
			index.setBackground(circle);
			index.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
			((TextView) item.getChildAt(1)).setTextColor(color);
		}
	}

	private int dp(int value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
	}
}
