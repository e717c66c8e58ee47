// Stand-in for the AAChartCore chart library (served by no registry): keeps the options and series it is given; the chart view shows them as plain text views.
package net.talritor.bluetticloud.sdk.AAChartCoreLib.AAChartCreator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAOptionsModel.AAOptions;
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAOptionsModel.AAPlotOptions;

import java.util.Arrays;

/** Shows the categories and each series of the options it is given, one text line each. */
public class AAChartView extends LinearLayout {

    public interface AAChartViewCallBack {
        void chartViewDidFinishLoad(AAChartView aaChartView);

        void chartViewMoveOverEventMessage(AAChartView aaChartView, AAMoveOverEventMessageModel messageModel);
    }

    public interface AAChartViewOnTouchCallBack {
        void singleTouch(MotionEvent event);

        void doubleTouchMove(MotionEvent event);
    }

    public AAChartViewCallBack callBack;
    public AAChartViewOnTouchCallBack onTouchCallBack;
    public AAOptions options;
    private float contentWidth;

    public AAChartView(Context context) {
        this(context, null);
    }

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public float getContentWidth() {
        if (contentWidth > 0) return contentWidth;
        return getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
    }

    public void setContentWidth(float width) {
        contentWidth = width;
    }

    /**
     * Keeps the options, lists them as text straight away, then calls chartViewDidFinishLoad
     * before returning. The library view renders a chart in a WebView and reports the finished
     * load only later.
     */
    public void aa_drawChartWithChartOptions(AAOptions options, boolean reDraw) {
        this.options = options;
        show();
        if (callBack != null) callBack.chartViewDidFinishLoad(this);
    }

    public void aa_refreshChartWithChartOptions(AAOptions options) {
        aa_drawChartWithChartOptions(options, true);
    }

    public void aa_onlyRefreshTheChartDataWithChartOptionsSeriesArray(Object[] series, boolean animation) {
        if (options == null) options = new AAOptions();
        options.series = series;
        show();
    }

    public void aa_onlyRefreshTheChartDataWithChartOptionsPlotXSpaceAndScrollSetX(AAPlotOptions plotOptions, float width, double setX) {
        if (options == null) options = new AAOptions();
        options.plotOptions = plotOptions;
        contentWidth = width;
        if (options.chart.scrollablePlotArea != null) options.chart.scrollablePlotArea.scrollPositionX(setX);
        show();
    }

    private void show() {
        removeAllViews();
        if (options.xAxis.categories != null) addLine(Arrays.toString(options.xAxis.categories));
        for (Object o : options.series) {
            if (o instanceof AASeriesElement) {
                AASeriesElement e = (AASeriesElement) o;
                addLine(e.name + ": " + Arrays.toString(e.data));
            }
        }
    }

    private void addLine(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        addView(tv);
    }

    /** A tap reports the category under the finger, then the single touch; two fingers are a move. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getPointerCount() > 1) {
            if (onTouchCallBack != null) onTouchCallBack.doubleTouchMove(event);
            return true;
        }
        // A point is reported only when a finger lifts: name "touch", the category picked by x
        // position and no y value. The library reports the touched point's series name and value
        // as the finger moves.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            String[] categories = options == null ? null : options.xAxis.categories;
            if (categories != null && categories.length > 0 && callBack != null) {
                int index = (int) Math.max(0, Math.min(categories.length - 1, event.getX() * categories.length / Math.max(1f, getContentWidth())));
                AAMoveOverEventMessageModel m = new AAMoveOverEventMessageModel();
                m.name = "touch";
                m.category = categories[index];
                m.index = index;
                m.x = (double) index;
                callBack.chartViewMoveOverEventMessage(this, m);
            }
            if (onTouchCallBack != null) onTouchCallBack.singleTouch(event);
        }
        return true;
    }
}
