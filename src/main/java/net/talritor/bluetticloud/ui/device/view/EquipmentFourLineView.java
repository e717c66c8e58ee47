/*
 * Draws a white rounded panel with four arrow paths around a central gap, one per corner, each
 * made of a vertical run and a horizontal run of small chevrons. onDraw derives the run lengths
 * from the view size minus the paddings and the gap, then draws the four corners in turn, each
 * with its own DataSubAnim. The first draw of a corner counts its arrows into that DataSubAnim and
 * paints them all grey. Later draws colour each arrow from the public status field and from
 * whether the arrow's index is in the DataSubAnim list. After each later draw of an animating
 * corner, markerAdd is called once, so repeated redraws step the animation; the subclass sets
 * status and the anim flags and schedules those redraws.
 */
package net.talritor.bluetticloud.ui.device.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.connect.DeviceStatus;
import net.talritor.bluetticloud.ui.device.data.bean.DataSubAnim;

public class EquipmentFourLineView extends BaseView {


    /**
     * Read on every draw. STANDBY or OFFLINE paints every arrow grey whatever the anim flags; any
     * other status enables the highlighted and faint colouring. Assigning it does not by itself
     * trigger a redraw.
     */
    public DeviceStatus status = DeviceStatus.OFFLINE;

    /**
     * Inset of the arrow paths from the left and right edges (leftPad) and from the top and bottom
     * edges (topPad); onDraw subtracts twice each from width and height.
     */
    float leftPad = 0;
    float topPad = 0;
    /**
     * Step between arrow positions along a run, and also half the background corner radius. init
     * truncates it to whole pixels, so the int loop counters advance by exactly this much; it must
     * stay at least one pixel or the run loops cannot advance.
     */
    float space = 0;
    /**
     * Chevron size: each chevron spans twice this across its run and once along the direction it
     * points.
     */
    float spaceArrow = 0;

    //四条线各自的动画状态
    DataSubAnim leftTopAnim = new DataSubAnim(false, 0, 0);
    /**
     * Each draw method reads and advances only its own corner's object. A getCount() of 0 is what
     * makes the next draw of that corner a counting pass.
     */
    DataSubAnim leftBootomAnim = new DataSubAnim(false, 0, 0);
    DataSubAnim rightBootomAnim = new DataSubAnim(false, 0, 0);
    DataSubAnim rightTopAnim = new DataSubAnim(false, 0, 0);

    /**
     * Kept for the resource lookups in getResDimen.
     */
    private Context context;

    /**
     * Style codes for arrowPaint(int): 1 gives the bold highlight, 2 the faint version of the same
     * colour, and 0 or any other value keeps the grey default.
     */
    final int ARROWOFFLINE = 0;
    final int ARROWLIGHT = 1;
    final int ARROWDARK = 2;


    /**
     * Inflation constructor; passes a default style of 0 to the three-argument form, which runs
     * init.
     */
    public EquipmentFourLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EquipmentFourLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Reads the spacing and padding dimensions once, in pixels. space and spaceArrow are cut to
     * whole pixels, while the paddings keep any fractional pixel value.
     */
    private void init(Context context) {
        this.context = context;
        space = (int) context.getResources().getDimension(R.dimen.dp6);
        spaceArrow = (int) context.getResources().getDimension(R.dimen.dp5);

        leftPad = context.getResources().getDimension(R.dimen.dp40);
        topPad = context.getResources().getDimension(R.dimen.dp70);

    }

    /**
     * Builds an anti-aliased stroke paint from an explicit colour and width, with no dithering.
     */
    private Paint arrowPaint(int color, float strokeWidth) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);

        return paint;
    }

    /**
     * Builds a fresh 1-unit grey stroke paint, then overrides colour and width for the highlight
     * and faint codes. The faint colour is the highlight colour with alpha 0x33 instead of 0xff,
     * and the highlight stroke is twice as wide.
     */
    private Paint arrowPaint(int model) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(getResDimen(R.dimen.dp1));
        //普通
        paint.setColor(Color.parseColor("#ffD1D2D4"));
        //高亮
        if (model == ARROWLIGHT) {
            paint.setColor(Color.parseColor("#ff24BDFF"));
            paint.setStrokeWidth(getResDimen(R.dimen.dp2));
        } else if (model == ARROWDARK) {
            paint.setColor(Color.parseColor("#3324BDFF"));
            paint.setStrokeWidth(getResDimen(R.dimen.dp1));
        }
        return paint;

    }

    /**
     * Resolves a dimension resource to pixels and truncates it to an int.
     */
    private int getResDimen(int resId) {
        return (int) context.getResources().getDimension(resId);
    }

    /**
     * Uses the Paint default fill style, so the rounded rectangle drawn with it is solid white.
     */
    private Paint getBgPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        return paint;
    }

    /**
     * 向下的箭头的位置
     *
     * @param leftPad x
     * @param i       y
     * @param space   箭头大小
     * @return path
     */
    private Path drawDownArrow(float leftPad, float i, float space) {
        // Open V from (x, y) down-right to (x+s, y+s) and back up to (x+2s, y), so the tip points
        // down and x is the left end. Example: x=40, y=70, s=5 gives the points (40,70), (45,75),
        // (50,70).
        Path p = new Path();
        p.moveTo(leftPad, i);
        p.lineTo(leftPad + space, i + space);
        p.lineTo(leftPad + space * 2, i);
        return p;
    }

    /**
     * 向上箭头的绘制位置
     *
     * @param leftPad x
     * @param i       y
     * @param space   箭头大小
     * @return path
     */
    private Path drawUpArrow(float leftPad, float i, float space) {
        // Mirror of the down arrow: the path runs left and up from (x, y), so x is the right end
        // and the tip at (x-s, y-s) points up.
        Path p = new Path();
        p.moveTo(leftPad, i);
        p.lineTo(leftPad - space, i - space);
        p.lineTo(leftPad - space * 2, i);
        return p;
    }

    /**
     * 右箭头
     *
     * @param leftPad x
     * @param j       y
     * @param space   箭头大小
     * @return path
     */
    private Path drawRightArrow(float leftPad, float j, float space) {
        // Path from (x, y) to (x+s, y+s) to (x, y+2s): the tip points right and y is the top end.
        Path p = new Path();
        p.moveTo(leftPad, j);
        p.lineTo(leftPad + space, j + space);
        p.lineTo(leftPad, j + space * 2);
        return p;
    }

    /**
     * 左箭头
     *
     * @param leftPad x
     * @param j       y
     * @param space   箭头大小
     * @return path
     */
    private Path drawLeftArrow(float leftPad, float j, float space) {
        // Path from (x, y) to (x-s, y+s) to (x, y+2s): the tip points left and x is the right end.
        Path p = new Path();
        p.moveTo(leftPad, j);
        p.lineTo(leftPad - space, j + space);
        p.lineTo(leftPad, j + space * 2);
        return p;
    }

    /**
     * Redraws the whole view on every call, so the arrow colours always reflect the current status
     * and DataSubAnim state.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // 绘制圆角背景
        RectF rectF = new RectF(0, 0, width, height);
        // The corner radius is twice the arrow step, so it scales with the same dimension.
        canvas.drawRoundRect(rectF, space * 2, space * 2, getBgPaint());

        //画布高度和宽度减去内置的padding
        float H = height - 2 * topPad;
        // Worked example: width 400 and leftPad 40 give W = 320; height 500 and topPad 70 give H =
        // 360.
        float W = width - 2 * leftPad;

        // The gap is removed once from each axis and the rest is split between the two halves, so
        // W = 320 gives horizontal runs of (320-60)/2 = 130 px and H = 360 gives vertical runs of
        // 150 px. The int casts drop any fraction.
        float centralGap = getResources().getDimension(R.dimen.dp60);
        //绘制四边

        //水平方向的线长
        int leftTopAndBottomLen = (int) ((W - centralGap) / 2);
        //竖直方向的线长
        int leftBottomAndRightBottomLen = (int) ((H - centralGap) / 2);

        // With the 130 and 150 px runs and a 6 px step, each corner holds 22 horizontal and 25
        // vertical arrows, 47 in all.
        drawLeftTop(leftTopAndBottomLen, canvas, leftBottomAndRightBottomLen, centralGap, leftTopAnim);
        drawLeftBottom(leftTopAndBottomLen, canvas, leftBottomAndRightBottomLen, centralGap, leftBootomAnim);
        drawRightTop(leftTopAndBottomLen, canvas, leftBottomAndRightBottomLen, centralGap, rightTopAnim);
        drawRightBottom(leftTopAndBottomLen, canvas, leftBottomAndRightBottomLen, centralGap, rightBootomAnim);


    }

    // 左下角：向左的横线和向下的竖线
    private void drawLeftBottom(int leftTopAndBottomLen, Canvas canvas, int leftBottomAndRightBottomLen, float centralGap, DataSubAnim subAnim) {
        //首次绘制时统计箭头数量
        int count = 0;
        // initCount is fixed for the whole call, so the counting pass covers both runs and count
        // numbers the arrows 1..n in flow order: first the horizontal run outward from the centre,
        // then the vertical run.
        boolean initCount = false;
        if (subAnim.getCount() == 0) {
            initCount = true;
        }
        // Arrow j sits at x = leftPad + space + len - j, so the run starts beside the gap and
        // moves left. With leftPad 40, space 6 and len 130, the first arrow's right end is at 176
        // and the last (j = 126) at 50. The row sits 2*space above where the lower vertical run
        // starts.
        for (int j = 0; j < leftTopAndBottomLen; j += space) {
            count++;


            // Counting pass: countAdd once per arrow and grey style whatever the status, so the
            // first frame shows no highlights.
            if (initCount) {
                subAnim.countAdd();
                canvas.drawPath(drawLeftArrow(leftPad + space + leftTopAndBottomLen - j, leftBottomAndRightBottomLen + topPad + centralGap - space * 2, spaceArrow), arrowPaint(ARROWOFFLINE));

            } else {
                // Standby and offline draw grey and skip the highlight test, but the marker is
                // still advanced after the loops when the corner is animating.
                if (status.equals(DeviceStatus.STANDBY) || status.equals(DeviceStatus.OFFLINE)) {
                    canvas.drawPath(drawLeftArrow(leftPad + space + leftTopAndBottomLen - j, leftBottomAndRightBottomLen + topPad + centralGap - space * 2, spaceArrow), arrowPaint(ARROWOFFLINE));

                    continue;
                }
                // An arrow is highlighted only when this corner is animating and its 1-based
                // position is in the DataSubAnim list; otherwise it is drawn faint.
                if (subAnim.isAnim() && subAnim.getList().contains(count)) {
                    canvas.drawPath(drawLeftArrow(leftPad + space + leftTopAndBottomLen - j, leftBottomAndRightBottomLen + topPad + centralGap - space * 2, spaceArrow), arrowPaint(ARROWLIGHT));

                } else {

                    canvas.drawPath(drawLeftArrow(leftPad + space + leftTopAndBottomLen - j, leftBottomAndRightBottomLen + topPad + centralGap - space * 2, spaceArrow), arrowPaint(ARROWDARK));
                }
            }


        }

        // The vertical run starts below the gap at topPad + len + centralGap and goes down, so count
        // keeps rising along the flow.
        for (int i1 = 0; i1 < leftBottomAndRightBottomLen; i1 += space) {
            count++;

            if (initCount) {
                subAnim.countAdd();
                // Down arrows on the left column, x = leftPad, starting where the gap ends and
                // stepping down.
                canvas.drawPath(drawDownArrow(leftPad, i1 + topPad + leftBottomAndRightBottomLen + centralGap, spaceArrow), arrowPaint(ARROWOFFLINE));

                continue;

            } else {
                if (status.equals(DeviceStatus.STANDBY) || status.equals(DeviceStatus.OFFLINE)) {

                    canvas.drawPath(drawDownArrow(leftPad, i1 + topPad + leftBottomAndRightBottomLen + centralGap, spaceArrow), arrowPaint(ARROWOFFLINE));
                    continue;
                }
                if (subAnim.isAnim() && subAnim.getList().contains(count)) {

                    canvas.drawPath(drawDownArrow(leftPad, i1 + topPad + leftBottomAndRightBottomLen + centralGap, spaceArrow), arrowPaint(ARROWLIGHT));
                } else {

                    canvas.drawPath(drawDownArrow(leftPad, i1 + topPad + leftBottomAndRightBottomLen + centralGap, spaceArrow), arrowPaint(ARROWDARK));
                }
            }
        }
        // The marker moves once per redraw, after both runs, and never on the counting pass, so
        // the first animated step comes on the frame after counting.
        if (subAnim.isAnim() && !initCount) {
            subAnim.markerAdd();
        }
    }


    // 右下角：向右的横线和向下的竖线
    private void drawRightBottom(int leftTopAndBottomLen, Canvas canvas, int leftBottomAndRightBottomLen, float centralGap, DataSubAnim subAnim) {
        //首次绘制时统计箭头数量
        int count = 0;
        // Same counting rule as the left-bottom corner; here the horizontal run moves right from
        // the gap, then the vertical run goes down at x = width - leftPad.
        boolean initCount = false;
        if (subAnim.getCount() == 0) {
            initCount = true;
        }

        for (int i = 0; i < leftTopAndBottomLen; i += space) {
            count++;

            if (initCount) {
                subAnim.countAdd();
                // x = width - leftPad + space - len + i, so with width 400, leftPad 40, space 6
                // and len 130 the first arrow starts at 236 and the last (i = 126) at 362.
                canvas.drawPath(drawRightArrow(width - leftPad + space - leftTopAndBottomLen + i, leftBottomAndRightBottomLen + topPad + centralGap - space * 2, spaceArrow), arrowPaint(ARROWOFFLINE));

                continue;

            } else {
                if (status.equals(DeviceStatus.STANDBY) || status.equals(DeviceStatus.OFFLINE)) {

                    canvas.drawPath(drawRightArrow(width - leftPad + space - leftTopAndBottomLen + i, leftBottomAndRightBottomLen + topPad + centralGap - space * 2, spaceArrow), arrowPaint(ARROWOFFLINE));
                    continue;
                }
                if (subAnim.isAnim() && subAnim.getList().contains(count)) {
                    canvas.drawPath(drawRightArrow(width - leftPad + space - leftTopAndBottomLen + i, leftBottomAndRightBottomLen + topPad + centralGap - space * 2, spaceArrow), arrowPaint(ARROWLIGHT));

                } else {

                    canvas.drawPath(drawRightArrow(width - leftPad + space - leftTopAndBottomLen + i, leftBottomAndRightBottomLen + topPad + centralGap - space * 2, spaceArrow), arrowPaint(ARROWDARK));
                }
            }


        }

        for (int i1 = 0; i1 < leftBottomAndRightBottomLen; i1 += space) {
            count++;

            if (initCount) {

                subAnim.countAdd();
                // Uses the same y formula as the left-bottom vertical run, so both lower columns
                // start level.
                canvas.drawPath(drawDownArrow(width - leftPad, leftBottomAndRightBottomLen + i1 + topPad + centralGap, spaceArrow), arrowPaint(ARROWOFFLINE));

                continue;

            } else {
                if (status.equals(DeviceStatus.STANDBY) || status.equals(DeviceStatus.OFFLINE)) {

                    canvas.drawPath(drawDownArrow(width - leftPad, leftBottomAndRightBottomLen + i1 + topPad + centralGap, spaceArrow), arrowPaint(ARROWOFFLINE));
                    continue;
                }
                if (subAnim.isAnim() && subAnim.getList().contains(count)) {


                    canvas.drawPath(drawDownArrow(width - leftPad, leftBottomAndRightBottomLen + i1 + topPad + centralGap, spaceArrow), arrowPaint(ARROWLIGHT));

                } else {
                    canvas.drawPath(drawDownArrow(width - leftPad, leftBottomAndRightBottomLen + i1 + topPad + centralGap, spaceArrow), arrowPaint(ARROWDARK));
                }
            }
        }
        if (subAnim.isAnim() && !initCount) {
            subAnim.markerAdd();
        }
    }

    // 右上角：向下的竖线和向左的横线
    private void drawRightTop(int leftTopAndBottomLen, Canvas canvas, int leftBottomAndRightBottomLen, float centralGap, DataSubAnim subAnim) {

        // Here the vertical run comes first, so indices 1..m are the down arrows from topPad and
        // the left arrows toward the centre follow on from m+1.
        int count = 0;
        boolean initCount = false;
        if (subAnim.getCount() == 0) {
            initCount = true;
        }

        for (int i1 = 0; i1 < leftBottomAndRightBottomLen; i1 += space) {
            count++;

            if (initCount) {

                subAnim.countAdd();
                // Down arrows on the right column, y = topPad + i1, stepping toward the gap.
                canvas.drawPath(drawDownArrow(width - leftPad, i1 + topPad, spaceArrow), arrowPaint(ARROWOFFLINE));
                continue;

            } else {
                if (status.equals(DeviceStatus.STANDBY) || status.equals(DeviceStatus.OFFLINE)) {

                    canvas.drawPath(drawDownArrow(width - leftPad, i1 + topPad, spaceArrow), arrowPaint(ARROWOFFLINE));
                    continue;
                }
                if (subAnim.isAnim() && subAnim.getList().contains(count)) {


                    canvas.drawPath(drawDownArrow(width - leftPad, i1 + topPad, spaceArrow), arrowPaint(ARROWLIGHT));

                } else {
                    canvas.drawPath(drawDownArrow(width - leftPad, i1 + topPad, spaceArrow), arrowPaint(ARROWDARK));
                }
            }
        }

        for (int i = 0; i < leftTopAndBottomLen; i += space) {
            count++;

            if (initCount) {
                subAnim.countAdd();
                // Left arrows start at the right column and move toward the centre, on the row at
                // topPad + len + space, the same row the left-top corner uses.
                canvas.drawPath(drawLeftArrow(width - leftPad - i, leftBottomAndRightBottomLen + topPad + space, spaceArrow), arrowPaint(ARROWOFFLINE));
            } else {
                if (status.equals(DeviceStatus.STANDBY) || status.equals(DeviceStatus.OFFLINE)) {

                    canvas.drawPath(drawLeftArrow(width - leftPad - i, leftBottomAndRightBottomLen + topPad + space, spaceArrow), arrowPaint(ARROWOFFLINE));
                    continue;
                }
                if (subAnim.isAnim() && subAnim.getList().contains(count)) {
                    canvas.drawPath(drawLeftArrow(width - leftPad - i, leftBottomAndRightBottomLen + topPad + space, spaceArrow), arrowPaint(ARROWLIGHT));
                } else {
                    canvas.drawPath(drawLeftArrow(width - leftPad - i, leftBottomAndRightBottomLen + topPad + space, spaceArrow), arrowPaint(ARROWDARK));
                }
            }

        }
        if (subAnim.isAnim() && !initCount) {
            subAnim.markerAdd();
        }
    }

    // 左上角：向下的竖线和向右的横线
    private void drawLeftTop(int leftTopAndBottomLen, Canvas canvas, int leftBottomAndRightBottomLen, float centralGap, DataSubAnim subAnim) {
        // Same order as the right-top corner: down arrows from the top at x = leftPad, then right
        // arrows toward the centre.
        int count = 0;
        boolean initCount = false;
        if (subAnim.getCount() == 0) {
            initCount = true;
        }

        for (int i1 = 0; i1 < leftBottomAndRightBottomLen; i1 += space) {
            count++;

            if (initCount) {
                subAnim.countAdd();
                canvas.drawPath(drawDownArrow(leftPad, i1 + topPad, spaceArrow), arrowPaint(ARROWOFFLINE));
                continue;

            } else {
                if (status.equals(DeviceStatus.STANDBY) || status.equals(DeviceStatus.OFFLINE)) {

                    canvas.drawPath(drawDownArrow(leftPad, i1 + topPad, spaceArrow), arrowPaint(ARROWOFFLINE));
                    continue;
                }
                if (subAnim.isAnim() && subAnim.getList().contains(count)) {
                    canvas.drawPath(drawDownArrow(leftPad, i1 + topPad, spaceArrow), arrowPaint(ARROWLIGHT));

                } else {
                    canvas.drawPath(drawDownArrow(leftPad, i1 + topPad, spaceArrow), arrowPaint(ARROWDARK));
                }
            }

        }
        for (int i = 0; i < leftTopAndBottomLen; i += space) {
            count++;

            if (initCount) {
                subAnim.countAdd();
                // x = leftPad + i, so with leftPad 40 and len 130 the right arrows run from 40 to
                // 166, on the same row as the right-top corner's left arrows.
                canvas.drawPath(drawRightArrow(leftPad + i, leftBottomAndRightBottomLen + topPad + space, spaceArrow), arrowPaint(ARROWOFFLINE));

            } else {
                if (status.equals(DeviceStatus.STANDBY) || status.equals(DeviceStatus.OFFLINE)) {

                    canvas.drawPath(drawRightArrow(leftPad + i, leftBottomAndRightBottomLen + topPad + space, spaceArrow), arrowPaint(ARROWOFFLINE));
                    continue;
                }
                if (subAnim.isAnim() && subAnim.getList().contains(count)) {

                    canvas.drawPath(drawRightArrow(leftPad + i, leftBottomAndRightBottomLen + topPad + space, spaceArrow), arrowPaint(ARROWLIGHT));

                } else {

                    canvas.drawPath(drawRightArrow(leftPad + i, leftBottomAndRightBottomLen + topPad + space, spaceArrow), arrowPaint(ARROWDARK));
                }
            }
        }
        if (subAnim.isAnim() && !initCount) {
            subAnim.markerAdd();
        }
    }


}
