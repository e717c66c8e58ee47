/*
 * Draws a fixed sample power curve as a filled area chart with one highlighted point. The view's
 * height is two thirds of its measured width. Each onDraw pass runs drawYText first, because it
 * derives the y step yValue and the margins xspace (left label column) and hspace (bottom label
 * band) in shared fields that drawXText, drawPath and drawMark then read. Values in xPoint map
 * linearly from 0 at the bottom band to 4 * yValue at the top grid line. Columns are spaced by the
 * plot width divided by the number of xValue labels.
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

import java.math.BigDecimal;

import net.talritor.bluetticloud.R;

public class PowerCurveBaseView extends View {

    protected int width;
    protected int height;
    /**
     * Index of the highlighted column; drawMark reads xPoint at this index without a bounds check,
     * so it must stay below both array lengths.
     */
    int markPosition = 4;

    int divide = 5;
    protected String[] xValue = {"1/01","1/01","1/01","1/01","1/01","1/01","1/01"};
    /**
     * Eight values against seven labels: points are spaced by the plot width over xValue.length,
     * so the eighth point lands at about the right edge of the view.
     */
    private float[] xPoint = {4f,10.222f,7.14f,22.5f,22.7f,8f,14f,17f};

    public PowerCurveBaseView(Context context) {
        this(context,null);
    }

    public PowerCurveBaseView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PowerCurveBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr,0);
    }

    public PowerCurveBaseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    protected void init(){
        defaultFont = getFontPaint(Color.parseColor("#B2B2B2"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Stops drawing when there are no labels, since the column width divides by xValue.length.
        if(!checkeDraw())return;
        // Must run first because it sets yValue, hspace and xspace for the later steps.
        drawYText(canvas);
        drawXText(canvas);
        drawPath(canvas);
        drawMark(canvas);
    }

    //画标记
    private void drawMark(Canvas canvas) {
        // bottom is where a value of 0 plots; yOne, one row height from the top, is where 4 *
        // yValue plots, matching the top grid line from drawYText.
        float bottom = height - hspace;
        float yspace = (height - hspace)/ divide;
        float yOne = yspace ;
        float xOne = (width - xspace) /  xValue.length;
        // Linear map, e.g. bottom 600, yOne 120, yValue 6.2 and value 12.4 give 600 - 480 * 0.5 =
        // 360.
        float y = bottom -(bottom-yOne) * (xPoint[markPosition]/(yValue * 4));
        float x = xspace + xOne * markPosition;
        canvas.drawLine(x,y,x,bottom,getPathEffect());
        // The white fill is drawn before the ring, so the curve under the point is hidden inside
        // the ring.
        canvas.drawCircle(x,y, getResources().getDimension(R.dimen.dp5),getCicleFillPaint(Color.WHITE));
        canvas.drawCircle(x,y, getResources().getDimension(R.dimen.dp5), getCiclePaint(Color.parseColor("#23BDFF")));
        // Callout box 62dp wide centred on x, 29dp tall, with its bottom 10dp above the point.
        RectF rectF = new RectF();
        rectF.bottom = y - getResources().getDimension(R.dimen.dp10);
        rectF.top = rectF.bottom - getResources().getDimension(R.dimen.dp29);
        rectF.left = x - getResources().getDimension(R.dimen.dp31);
        rectF.right = rectF.left + getResources().getDimension(R.dimen.dp62);
        canvas.drawRoundRect(rectF,getResources().getDimension(R.dimen.dp4),getResources().getDimension(R.dimen.dp4), getRectPaint(rectF));

        Paint markPaint = getFontPaint(Color.WHITE,getResources().getDimension(R.dimen.sp16), Typeface.DEFAULT_BOLD);
        String text =  checkFloat(xPoint[markPosition]) + "";
        // Centres the text horizontally; the baseline sits a quarter font height below the box
        // centre to roughly centre it vertically.
        canvas.drawText(text,rectF.left + (rectF.width() - markPaint.measureText(text)) / 2.0f,rectF.top + rectF.height() / 2f + getFontHeight(markPaint) / 4 , markPaint);
    }








    //画曲线
    private void drawPath(Canvas canvas) {
        // path is closed and filled with the gradient; path1 is the same curve left open and
        // stroked as the line.
        Path path = new Path();
        Path path1 = new Path();
        // Integer division of ints, so the column width is floored before it becomes a float.
        float xOne = (width - xspace) /  xValue.length;
        float bottom = height - hspace;
        float yspace = (height - hspace)/ divide;
        float yOne = yspace ;


        for (int i = 0; i < xPoint.length; i++) {
            float y = bottom -(bottom-yOne) * (xPoint[i]/(yValue*4));
            float x = xspace + xOne * i;
            if(i == 0){
                path1.moveTo(x,y);
                path.moveTo(x,y);
            }else {
                // Each segment is a quadratic curve whose control point sits a third of xspace
                // left of the target and hspace above it.
                path.quadTo(x-xspace/3,y-hspace/1,x,y);
                path1.quadTo(x-xspace/3,y-hspace/1,x,y);
            }
        }
        float y = bottom -(bottom-yOne) * (xPoint[0]/(yValue*4));
        // Runs down to the zero line, across to the left edge and back up to the first point, so
        // the fill lies under the curve.
        path.lineTo(width,bottom);
        path.lineTo(xspace,bottom);
        path.lineTo(xspace,y);
        path.close();



        canvas.drawPath(path,getPathPaint(Color.parseColor("#23BDFF")));
        canvas.drawPath(path1,getPath2Paint(Color.parseColor("#23BDFF")));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


    //用户检查是否有数据，用来确定是否没有
    private boolean checkeDraw(){
        if(xValue == null || xValue.length == 0)return false;
        return true;
    }



    int xspace = 0;
    int hspace = 0;
    //画X的值
    void drawXText(Canvas canvas){
        // The plot width in pixels.
        int plotWidth = width - xspace;
        int  dw = plotWidth / xValue.length;
        int y = (int) (height  - getContext().getResources().getDimension(R.dimen.dp5));
        for (int i = 0; i < xValue.length; i++) {
            // Centres label i on the x that the curve uses for point i.
            float x = xspace - defaultFont.measureText(xValue[i])/2.0f + dw * i ;
            if(i == markPosition){
                canvas.drawText(xValue[i],x,y,getFontPaint(Color.parseColor("#161926")));
            }else {
                canvas.drawText(xValue[i],x,y,defaultFont);
            }

        }

    }

    //画Y的值
    float topMax = 0;
    /**
     * Finds the largest value, adds a tenth of it, and splits the result into four steps rounded
     * to one decimal. E.g. a maximum of 22.7 gives topMax 24.97 and yValue 6.2, so the labels from
     * top to bottom are 24.8, 18.6, 12.4, 6.2 and 0.
     */
    void drawYText(Canvas canvas){
        // Starts at 0, so negative values never raise the maximum.
        float maxPoint = 0;
        yValue = 0;
        for (int i = 0; i < xPoint.length; i++) {
            if(xPoint[i] > maxPoint){
                maxPoint = xPoint[i];
            }
        }
        topMax = maxPoint + maxPoint/(divide*2);
        yValue =  checkFloat(topMax / (divide -1));
        int h = getFontHeight(defaultFont);
        hspace = (int) (h + getContext().getResources().getDimension(R.dimen.dp10));
        int d = (height - hspace)/ divide;
        Paint paint = getFontPaint(Color.parseColor("#EBEBEB"));
        // The left column is as wide as maxPoint's rounded label plus 10dp.
        xspace = (int) (defaultFont.measureText(checkFloat(maxPoint)+"")  + getContext().getResources().getDimension(R.dimen.dp10));
        for (int i = 0; i < divide ; i++) {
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
    float yValue = 0;
    /**
     * Rounds half up to one decimal via BigDecimal, which acts on the float's exact binary value;
     * e.g. 6.2425 becomes 6.2. Zero returns early.
     */
    private float checkFloat(float num){
        if(num == 0)return 0;
        BigDecimal bigDecimal = new BigDecimal(num);
        bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.floatValue();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        width = getDefaultSize(0, widthMeasureSpec);
        height = (int) (width / 1.5f);
        // Keeps the parent's width and forces the height with an EXACTLY spec.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height,MeasureSpec.EXACTLY));
    }




    Paint getFontPaint(int  color){
        return getFontPaint(color,getContext().getResources().getDimension(R.dimen.sp14), Typeface.DEFAULT);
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
        // Vertical gradient across the full view height with five stops from 0.2 to 1.0; CLAMP
        // holds the first colour above the 0.2 stop.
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
        // The gradient runs from canvas x 0 to the box's right edge, so the box shows only the
        // final part of it.
        Shader mShader = new LinearGradient(0, 0, rectF.right, 0,
                new int[] {
                        Color.parseColor("#4D23BDFF"),
                        Color.parseColor("#A623BDFF"),
                        Color.parseColor("#ff23BDFF")}, new float[] { 0.33f, 0.67f, 1.0f}, Shader.TileMode.CLAMP);
        paint.setShader(mShader);
        return paint;
    }





}
