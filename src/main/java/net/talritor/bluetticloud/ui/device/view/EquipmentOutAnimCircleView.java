/*
 * Draws three rings around the battery circle, each with evenly spaced dots that travel round it,
 * and the colour of every ring and dot comes from the device status. Each call to onDraw moves the
 * wave phase on by 45 degrees and every dot angle on by 4 degrees, so the view animates only while
 * something keeps invalidating it. The ring radii come from the inner radius plus multiples of
 * circlePad, and each dot's y is rebuilt from its x and the direction it is moving.
 */
package net.talritor.bluetticloud.ui.device.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Typeface;
import android.util.AttributeSet;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.connect.DeviceStatus;

/**
 * 主页电池圈图形 （包含飞舞的亮点）
 */
public class EquipmentOutAnimCircleView extends BaseView {
	/**
	 * Radius of the inner circle; ring k (1 to 3) sits at radius + k * circlePad.
	 */
	float radius;
	/**
	 * Radius of each moving dot.
	 */
	float radius2;
	float circlePad;
	boolean isCheck = false;
	/* 确定波的振幅 */
	int conamp = 6;
	/* 记录位移横坐标 */
	int vol2 = 0;
	/* 360度 */
	private final int ANGEL = 360;
	/**
	 * Starting dot angles in degrees for rings one, two and three; the different offsets keep the
	 * rings out of step.
	 */
	int circleP1 = 0;
	int circleP2 = 330;
	int circleP3 = 45;

	/**
	 * 总值
	 */
	public final int VALUE = 4;

	/**
	 * 充电百分比
	 */
	int rate = 0;
	/**
	 * 设备状态
	 */
	public DeviceStatus status = DeviceStatus.OFFLINE;
	/**
	 * Plain hex RGB; getCustomColor puts an alpha prefix in front, so alpha[1] + colors[1] gives
	 * "#BF449DFE" for Color.parseColor.
	 */
	public String[] colors = new String[]{"D1D2D4", "449DFE", "2FCAD1", "F5707F"};
	public String[] alpha = new String[]{"#FF", "#BF", "#99", "#64"};

	public EquipmentOutAnimCircleView(Context context) {
		this(context, null);
	}

	public EquipmentOutAnimCircleView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public EquipmentOutAnimCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		radius = getResources().getDimension(R.dimen.dp45);
		radius2 = getResources().getDimension(R.dimen.dp5);
		circlePad = getResources().getDimension(R.dimen.dp19);
	}

	/**
	 * 初始化
	 *
	 * @param color 颜色
	 */
	private Paint circlePaint(int color) {
		Paint paint = new Paint();
		paint.setAntiAlias(true);// 抗锯齿
		paint.setColor(color);
		paint.setDither(true);
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(4);
		return paint;
	}

	/**
	 * 初始化
	 *
	 * @param color 颜色
	 */
	private Paint circleOutsidePaint(int color) {
		Paint paint = new Paint();
		paint.setAntiAlias(true);// 抗锯齿
		paint.setColor(color);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(getResources().getDimension(R.dimen.dp1));
		return paint;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawCircle(canvas);
	}

	protected void drawCircle(Canvas canvas) {
		Point p = getCenterPoint();// 中心点坐标

		Path waterpath = new Path();
		Path bluepath = new Path();

		// Wave level from rate: 0 puts volY at the bottom (p.y + radius), 50 at the centre, and
		// 100 at the top (p.y - radius).
		float y = radius * rate / 50;
		float volY = p.y + radius - y;// 当前水高的高度 p.y为圆的y中心坐标,+radius相当于y轴最小值

		// Phase moves 45 degrees per frame and is reset once it passes 36000, which keeps the int
		// bounded.
		vol2 += 45;
		if (vol2 > 36000) {
			vol2 = 0;
		}

		int a = (int) (p.x - radius);
		while (a < p.x + radius) {
			// Maps x across the diameter onto 0 to 360 degrees, so exactly one wave period spans
			// the circle.
			float angeladdvol = (a - (p.x - radius)) * ANGEL / (2 * radius);
			/**
			 * 公式y=Asin(ωx+φ);  所以sin里 Asin(ωx+φ) 就对应了y中心坐标的位置+或-A,
			 *	将A(asin()+volY)抽出是为了知道对应y，得到结果后asin(ωx)+φ=c, 所以A(c)+volY就是对应xy的坐标
			 */
			float sc_sin = (float) ((radius / conamp) * Math.cos(Math.toRadians(vol2 + angeladdvol)));
			// Sine against the cosine above gives a second wave a quarter period behind the first.
			float sc_sin2 = (float) ((radius / conamp) * Math.sin(Math.toRadians(angeladdvol + vol2)));

			if (a == (p.x - radius)) {
				waterpath.moveTo(a, sc_sin + volY);
				bluepath.moveTo(a, sc_sin2 + volY);
			} else {
				waterpath.lineTo(a, sc_sin + volY);
				bluepath.lineTo(a, sc_sin2 + volY);
			}
			a++;
		}

		isCheck = !isCheck;

		//封闭水波图
		bluepath.lineTo(p.x + radius, p.y + radius);
		// Carries both waves down to the bottom corners of the bounding square, so the closed
		// paths fill everything below the wave line.
		bluepath.lineTo(p.x - radius, p.y + radius);
		waterpath.lineTo(p.x + radius, p.y + radius);// 封闭线
		waterpath.lineTo(p.x - radius, p.y + radius);// 封闭线
		waterpath.close();
		bluepath.close();

		//保存用户改变的画布，圆内画布
		canvas.save();
		Path path = new Path();
		/* 链接并封闭小圆 */
		path.addCircle(p.x, p.y, radius, Path.Direction.CCW);
		/* 裁剪画布 */
		canvas.clipPath(path);

		//恢复画布
		canvas.restore();

		//画轨道圆
		drawOutsideCircle(canvas, p);
	}

	private void drawOutsideCircle(Canvas canvas, Point p) {

		// With radius dp45 and circlePad dp19, the rings fall at 64, 83 and 102 dp.
		float radiusOutOne = radius + circlePad;
		float radiusOutTwo = radius + 2 * circlePad;
		float radiusOutThree = radius + 3 * circlePad;
		// Alpha index 1, 2 and 3 gives #BF, #99 and #64, so each ring further out is fainter.
		canvas.drawCircle(p.x, p.y, radiusOutOne, circleOutsidePaint(Color.parseColor(getCustomColor(1))));
		canvas.drawCircle(p.x, p.y, radiusOutTwo, circleOutsidePaint(Color.parseColor(getCustomColor(2))));
		canvas.drawCircle(p.x, p.y, radiusOutThree, circleOutsidePaint(Color.parseColor(getCustomColor(3))));

		//画亮点
		controlCircle2();
		// Ring one gets two dots at alpha index 3, ring two gets three dots at index 3, and ring
		// three gets three dots at index 2.
		drawCirclePoint2(canvas, p, radiusOutOne, circleP1, 1,2);
		drawCirclePoint2(canvas, p, radiusOutTwo, circleP2, 3,3);
		drawCirclePoint2(canvas, p, radiusOutThree, circleP3, 2,3);
	}

	/**
	 * Each angle gains 4 degrees per draw and goes back to 0 once it passes 360, so dot speed
	 * follows the repaint rate.
	 */
	private void controlCircle2() {
		circleP2 = circleP2 + 4;
		circleP1 = circleP1 + 4;
		circleP3 = circleP3 + 4;
		if (circleP2 > 360) {
			circleP2 = 0;
		}
		if (circleP1 > 360) {
			circleP1 = 0;
		}
		if (circleP3 > 360) {
			circleP3 = 0;
		}
	}

	private void drawCirclePoint2(Canvas canvas, Point p, float radius, final int angle_value, int colorIndex,int pointNum) {
		// Spreads the dots evenly: two dots sit 180 degrees apart and three sit 120 apart.
		int circlePointAng = 360 / pointNum;
		for (int i = 0; i < pointNum; i++) {
			int circlePointX = i * circlePointAng + angle_value;
			// x is r·sin(angle), and the half for y is picked by comparing x with its value 4
			// degrees further on. At 0 degrees x grows, so the dot goes to the top (-r); at 180
			// degrees x shrinks, so it goes to the bottom (+r). On screen the dots therefore move
			// clockwise.
			double cos = Math.sin(Math.toRadians(circlePointX));
			float cX = (float) (radius * cos);
			float cX2 = (float) (radius * Math.sin(Math.toRadians(circlePointX + 4)));
			boolean plus;
			if (cX2 > cX) {
				plus = false;//上
			} else {
				plus = true;//下
			}
			canvas.drawCircle(p.x + cX, p.y + getCircleY(cX, radius, plus), radius2, circlePaint(Color.parseColor(getCustomColor(colorIndex))));
		}
	}

	/**
	 * 根据sin cos的原理，求半径的点的位置
	 *
	 * @param cirleLength 圆的半径
	 * @param z           获取y轴上正负方向
	 * @return float y轴坐标
	 */
	private float getCircleY(float countX, float cirleLength, boolean z) {
		// Gives |y| = sqrt(r² − x²) cut down to an int; z false makes it negative, which is above
		// the centre in screen coordinates.
		int y_z = (int) Math.sqrt(Math.pow(cirleLength, 2) - Math.pow(Math.abs(countX), 2));
		if (!z) {
			y_z *= -1;
		}
		return y_z;
	}

	/**
	 * 获得中心坐标
	 *
	 * @return
	 */
	public Point getCenterPoint() {
		// Centre is half of the width and height fields held by BaseView.
		return new Point(this.width / 2, this.height / 2);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * 根据状态获取自定义颜色
	 *
	 * @return 颜色
	 */
	public String getCustomColor(int alphaIndex) {
		// OFFLINE and STANDBY use colors[0], DISCHARGE uses colors[1] and CHARGE uses colors[2];
		// every other status, null included, falls through to colors[3].
		if (status == DeviceStatus.OFFLINE || status == DeviceStatus.STANDBY) {
			return alpha[alphaIndex] + colors[0];
		} else if (status == DeviceStatus.DISCHARGE) {
			return alpha[alphaIndex] + colors[1];
		} else if (status == DeviceStatus.CHARGE) {
			return alpha[alphaIndex] + colors[2];
		} else {
			return alpha[alphaIndex] + colors[3];
		}
	}

	/**
	 * 得到一个要绘制的字体
	 *
	 * @param color 颜色
	 * @return Paint
	 */
	Paint getFont(int color) {
		Paint paint = new Paint();
		paint.setAntiAlias(true); // 去除锯齿
		paint.setColor(color);
		paint.setTypeface(Typeface.DEFAULT_BOLD); // 字体样式
		paint.setTextSize(getContext().getResources().getDimension(R.dimen.sp28)); // 字体大小
		return paint;
	}

	/**
	 * 计算字体高度
	 *
	 * @param paint 画笔
	 * @return
	 */
	public int getFontHeight(Paint paint) {
		Paint.FontMetrics fm = paint.getFontMetrics();
		// Line height from the top of the font to its descent, rounded up to whole pixels.
		return (int) Math.ceil(fm.descent - fm.top);
	}
}
