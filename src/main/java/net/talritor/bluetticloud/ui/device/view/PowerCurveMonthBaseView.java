/*
 * Draws a seven-point power chart from a list of DataMonth records, showing one page of seven
 * entries at a time with a highlighted column and a callout. setDataMonth(List) stores the full
 * list, scans its power values for the overall maximum that fixes the y scale, and counts pages.
 * setDataMonth() then copies the current page into dataMonth, which onDraw reads. Each draw clamps
 * markPosition and then runs drawYText first, because it sets yValue, xspace and hspace for the
 * other drawing steps. singleTapUpMark turns a touch x into a column index.
 */
package net.talritor.bluetticloud.ui.device.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.device.data.bean.DataMonth;
import net.talritor.lib_base.utils.LogUtils;

public class PowerCurveMonthBaseView extends View {

    protected int width;
    protected int height;
    /**
     * Highlighted column within the current page; checkMark clamps it to 0..6 before each draw.
     */
    int markPosition = 4;

    int divide = 5;


    public PowerCurveMonthBaseView(Context context) {
        this(context,null);
    }

    public PowerCurveMonthBaseView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PowerCurveMonthBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr,0);
    }

    public PowerCurveMonthBaseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * dataMin and dataMax hold the extremes of the most recent list accepted by
     * setDataMonth(List).
     */
    float dataMin = Float.MAX_VALUE;
    float dataMax = 0;
    /**
     * Page count and current page for splitting allDataMonth into blocks of LEN.
     */
    int allPage = 0;
    int currentPage = 0;
    List<DataMonth> allDataMonth;
    public void setDataMonth(List<DataMonth> dataMonthList) {
        // Null lists and lists shorter than LEN are ignored and leave the previous data in place.
        if(dataMonthList == null)return;
        if(dataMonthList.size() < LEN)return;
        //分页
        dataMin = Float.MAX_VALUE;
        dataMax = 0;

        for (int i = 0; i < dataMonthList.size(); i++) {
            // Float.valueOf throws NumberFormatException on non-numeric text, which leaves
            // allDataMonth and the page count unchanged.
            float v = Float.valueOf(dataMonthList.get(i).getPvTotalGeneraedPowerP4142());
            // The maximum covers the whole list rather than one page, so the y scale stays the
            // same when paging.
            if(v > dataMax){
                dataMax = v;
            }
            if(v < dataMin) {
                dataMin = v;
            }
        }


        allDataMonth = dataMonthList;
        // Ceiling division: e.g. 17 entries give 3 pages.
        if(allDataMonth.size() % LEN == 0){
            allPage = (allDataMonth.size() / LEN);
        }else {
            allPage = (allDataMonth.size() / LEN + 1);
        }
        setDataMonth();
        // postInvalidate schedules a redraw and may be called from a non-UI thread.
        postInvalidate();
    }


    private final int LEN = 7;
    List<DataMonth> dataMonth;
    /**
     * Must follow setDataMonth(List), since it reads allDataMonth. It clamps currentPage to
     * 0..allPage - 1 and refills the reused dataMonth list.
     */
    public void setDataMonth(){
        if(dataMonth == null)dataMonth = new ArrayList<>();
        if(currentPage < 0){
            currentPage = 0;
        }
        if(currentPage >= allPage){
            currentPage = allPage - 1;
        }
        dataMonth.clear();
        LogUtils.show("setDataMonth",allDataMonth.size(),allPage,currentPage);
        // The last page always takes the final seven entries, so it can overlap the page before
        // it: with 17 entries page 1 holds 7..13 and page 2 holds 10..16.
        if(currentPage == allPage - 1){
            int size = allDataMonth.size();
            // Counts i down from 6 to 0, so indices size - 7 to size - 1 are added in ascending
            // order.
            for (int i = 6,k = 0; i >= k; i--) {
                dataMonth.add(allDataMonth.get(size - 1 - i));

            }
        }else {
            // Every other page is a full block starting at currentPage * LEN.
            int size = currentPage * LEN;
            for (int i = 0; i < LEN; i++) {
                dataMonth.add(allDataMonth.get(i + size));

            }

        }

    }






    protected void init(){
        defaultFont = getFontPaint(Color.parseColor("#B2B2B2"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws nothing until a full page of seven entries has been selected.
        if(!checkDataMonth())return;
        checkMark();
        drawYText(canvas);
        drawXText(canvas);
        drawPath(canvas);
        drawMark(canvas);
    }


    private void checkMark(){
        if(markPosition < 0){
            markPosition = 0;
        }
        if(markPosition >= LEN){
            markPosition = LEN - 1;
        }
    }

    private boolean checkDataMonth(){
        if(dataMonth == null)return false;
        if(dataMonth.size() < LEN)return false;
        return true;
    }

    /**
     * The column width is integer-divided, as in drawing. E.g. width 1080 and xspace 100 give 140;
     * a tap at x 400 gives 2.14, which rounds to 2, and a tap at x 470 gives 2.64, which rounds to
     * 3. There is no clamping here; if the result is stored in markPosition, checkMark bounds it
     * at draw time.
     */
    protected int singleTapUpMark(float x){
        int width = this.width;
        int xspace = this.xspace;
        float position =( x - xspace)/((width - xspace)/LEN) * 1.0f;
        return roundTo(position);
    }



    private void drawMark(Canvas canvas) {
        float bottom = height - hspace;
        float yspace = (height - hspace)/ divide;
        float yOne = yspace ;
        // Integer division, giving the same column width that drawPath and drawXText use.
        float xOne = (width - xspace) /  7;
        // Float.valueOf throws NumberFormatException for text that is not a number.
        float y = bottom -(bottom-yOne) * (Float.valueOf(dataMonth.get(markPosition).getPvTotalGeneraedPowerP4142())/(yValue * 4));
        float x = xspace + xOne * markPosition;
        canvas.drawLine(x,y,x,bottom,getPathEffect());
        // The white fill is drawn before the ring, so the curve is hidden inside the ring.
        canvas.drawCircle(x,y, getResources().getDimension(R.dimen.dp5),getCicleFillPaint(Color.WHITE));
        canvas.drawCircle(x,y, getResources().getDimension(R.dimen.dp5), getCiclePaint(Color.parseColor("#23BDFF")));
        RectF rectF = new RectF();
        // Callout box 62dp wide centred on x, 29dp tall, with its bottom 10dp above the point.
        rectF.bottom = y - getResources().getDimension(R.dimen.dp10);
        rectF.top = rectF.bottom - getResources().getDimension(R.dimen.dp29);
        rectF.left = x - getResources().getDimension(R.dimen.dp31);
        rectF.right = rectF.left + getResources().getDimension(R.dimen.dp62);
        canvas.drawRoundRect(rectF,getResources().getDimension(R.dimen.dp4),getResources().getDimension(R.dimen.dp4), getRectPaint(rectF));

        Paint markPaint = getFontPaint(Color.WHITE,getResources().getDimension(R.dimen.sp16), Typeface.DEFAULT_BOLD);
        String text =  checkFloat(Float.valueOf(dataMonth.get(markPosition).getPvTotalGeneraedPowerP4142())) + "";
        canvas.drawText(text,rectF.left + (rectF.width() - markPaint.measureText(text)) / 2.0f,rectF.top + rectF.height() / 2f + getFontHeight(markPaint) / 4 , markPaint);
    }



    private void drawPath(Canvas canvas) {
        Path path = new Path();
        Path path1 = new Path();
        float xOne = (width - xspace) /  7;
        float bottom = height - hspace;
        float yspace = (height - hspace)/ divide;
        float yOne = yspace ;


        for (int i = 0; i < 7; i++) {
            // Same linear map as drawMark: 0 at bottom and 4 * yValue at yOne. Values above 4 *
            // yValue plot above the top grid line.
            float y = bottom -(bottom-yOne) * (Float.valueOf(dataMonth.get(i).getPvTotalGeneraedPowerP4142())/(yValue*4));
            float x = xspace + xOne * i;
            if(i == 0){
                path1.moveTo(x,y);
                path.moveTo(x,y);
            }else {
                // The control point sits a third of xspace left of the target and hspace above it.
                path.quadTo(x-xspace/3,y-hspace/1,x,y);
                path1.quadTo(x-xspace/3,y-hspace/1,x,y);
            }
        }
        float y = bottom -(bottom-yOne) * (Float.valueOf(dataMonth.get(markPosition).getPvTotalGeneraedPowerP4142())/(yValue*4));
        // Closes the fill along the zero line back to the left edge at xspace, so the area under
        // the curve is shaded.
        path.lineTo(width,bottom);
        path.lineTo(xspace,bottom);
        path.lineTo(xspace,y);
        path.close();



        // The fill is drawn before the stroke, so the line stays on top.
        canvas.drawPath(path,getPathPaint(Color.parseColor("#23BDFF")));
        canvas.drawPath(path1,getPath2Paint(Color.parseColor("#23BDFF")));
    }


    int xspace = 0;
    int hspace = 0;
    //画X的值
    void drawXText(Canvas canvas){
        // The plot width in pixels.
        int plotWidth = width - xspace;
        int  dw = plotWidth / 7;
        int y = (int) (height  - getContext().getResources().getDimension(R.dimen.dp5));
        for (int i = 0; i < 7; i++) {
            // Integer.valueOf drops a leading zero from the month ("03" gives 3) and throws
            // NumberFormatException on non-numeric text; the day is used as given.
            String xValue = Integer.valueOf(dataMonth.get(i).getMonth()) + "/" + dataMonth.get(i).getDay();
            // Centres the label on column i's x.
            float x = xspace - defaultFont.measureText(xValue)/2.0f + dw * i ;
            if(i == markPosition){
                canvas.drawText(xValue,x,y,getFontPaint(Color.parseColor("#161926")));
            }else {
                canvas.drawText(xValue,x,y,defaultFont);
            }

        }

    }


    void drawYText(Canvas canvas){
        yValue = 0;
        // The step is a quarter of the overall maximum truncated to an int, with a floor of 1.
        // E.g. dataMax 23.6 gives 5.9, truncated to 5, so the labels are 20, 15, 10, 5 and 0.
        // dataMax 3 gives 0 and so the floor of 1, with labels 4 down to 0. The floor keeps the
        // divisor in the value mapping above zero.
        yValue = Math.max(1, checkFloat(dataMax / (divide - 1)));
        int h = getFontHeight(defaultFont);
        hspace = (int) (h + getContext().getResources().getDimension(R.dimen.dp10));
        int d = (height - hspace)/ divide;
        Paint paint = getFontPaint(Color.parseColor("#EBEBEB"));
        // The left column is as wide as dataMax's truncated label plus 10dp.
        xspace = (int) (defaultFont.measureText(checkFloat(dataMax)+"")  + getContext().getResources().getDimension(R.dimen.dp10));
        for (int i = 0; i < divide; i++) {
            String s = checkFloat(yValue * (divide -i -1)) + "";
            float dw = (xspace - defaultFont.measureText(s))/2f;
            // Row i's label and grid line sit at d * (i + 1), with the label baseline a quarter
            // font height lower.
            canvas.drawText(s,dw,h/4+d * (i + 1),defaultFont);
            canvas.drawLine(xspace,d * (i + 1),width,d * (i + 1),paint);
        }

    }


    /**
     *
     * 获取字体高度
     */
    public  int getFontHeight(Paint paint)
    {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.top);
    }


    Paint defaultFont;
    float topMax = 0;
    float yValue = 0;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        width = getDefaultSize(0, widthMeasureSpec);
        height = (int) (width / 1.5f);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height,MeasureSpec.EXACTLY));
    }




    Paint getFontPaint(int  color){
        // Labels in this view default to 12sp.
        return getFontPaint(color,getContext().getResources().getDimension(R.dimen.sp12), Typeface.DEFAULT);
    }

    Paint getFontPaint(int  color,float textSize, Typeface typeface){
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setTypeface(typeface);
        paint.setTextSize(textSize);
        return paint;
    }
    Paint getPathEffect(){
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#23BDFF"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(getContext().getResources().getDimension(R.dimen.dp2));
        float r1 = getContext().getResources().getDimension(R.dimen.dp5);
        float r2 = getContext().getResources().getDimension(R.dimen.dp3);
        paint.setPathEffect(new DashPathEffect(new float[]{r1,r2},0));
        return paint;
    }

    Paint getPath2Paint(int color){
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(getContext().getResources().getDimension(R.dimen.dp2));
        paint.setTextSize(getContext().getResources().getDimension(R.dimen.sp14));
        return paint;
    }
    Paint getCiclePaint(int color){
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setTextSize(getContext().getResources().getDimension(R.dimen.sp14));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(getContext().getResources().getDimension(R.dimen.dp2));
        return paint;
    }

    Paint getCicleFillPaint(int color){
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    Paint getPathPaint(int color){
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        Shader mShader = new LinearGradient(0, 0, 0, height,
                new int[] {
                        Color.parseColor("#ff84daff"),
                        Color.parseColor("#B984daff"),
                        Color.parseColor("#6684daff"),
                        Color.parseColor("#0D84daff"),
                        Color.parseColor("#0fffffff")}, new float[] { 0.2f, 0.4f, 0.6f, 0.8f, 1.0f }, Shader.TileMode.CLAMP);
        paint.setShader(mShader);
        return paint;
    }
    Paint getRectPaint(RectF rectF){
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // The gradient runs from canvas x 0 to the box's right edge, so the box shows only its
        // final part.
        Shader mShader = new LinearGradient(0, 0, rectF.right, 0,
                new int[] {
                        Color.parseColor("#4D23BDFF"),
                        Color.parseColor("#A623BDFF"),
                        Color.parseColor("#ff23BDFF")}, new float[] { 0.33f, 0.67f, 1.0f}, Shader.TileMode.CLAMP);
        paint.setShader(mShader);
        return paint;
    }


    /**
     * Truncates toward zero to an int, e.g. 5.9 gives 5 and -2.7 gives -2, so every axis label is
     * a whole number.
     */
    private int checkFloat(float num){
        if(num == 0)return 0;
        return (int) num;
    }


    /**
     * For non-negative input this rounds half up, e.g. 2.5 gives 3 and 2.49 gives 2. For negative
     * input it returns the larger of the truncated and the shifted value, e.g. -1.3 gives 0.
     */
    public int roundTo(float num){
        int truncated = (int) num;
        int roundedHalfUp = (int) (num + 0.5f);
        if(roundedHalfUp > truncated){
            return roundedHalfUp;
        }else {
            return truncated;
        }
    }




}
