/*
 * Draws the battery level as a circle: a pale base disc, then two sine waves a quarter period
 * apart clipped to the disc, filled below a level set by rate from 0 to 100, and then the
 * percentage text in the centre. Each draw moves the wave phase on by 45 degrees, so repeated
 * invalidation from a caller makes the water move. Wave colours come from the device status
 * through getCustomColor, with a different alpha for each wave.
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

public class EquipmentSubCircleView extends BaseView {
	float radius;
	float radius2;
	float circlePad;
	boolean isCheck = false;
	/* 确定波的振幅 */
	int conamp = 6;
	/* 记录位移横坐标 */
	int vol2 = 0;

	/** 充电百分比 */
	int rate = 0;
	/** 设备状态 */
	public DeviceStatus status = DeviceStatus.OFFLINE;
	public String[] colors = new String[]{"D1D2D4", "449DFE", "2FCAD1", "F5707F"};
	/**
	 * Index 1 (#BF) colours the front wave and index 2 (#1A) the faint back wave.
	 */
	public String[] alpha = new String[]{"#FF", "#BF", "#1A", "#80"};

	public EquipmentSubCircleView(Context context) {
		this(context, null);
	}

	public EquipmentSubCircleView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public EquipmentSubCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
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
		
		// Example: rate 25 gives y = radius/2, so volY lies halfway between the centre and the
		// bottom of the circle.
		float y = radius * rate / 50;
		float volY = p.y + radius - y;// 当前水高的高度 p.y为圆的y中心坐标,+radius相当于y轴最小值

		// Phase step per frame; the reset past 36000 keeps the int bounded.
		vol2 = vol2 + 45;
		if (vol2 > 36000) {
			vol2 = 0;
		}

		int a = (int) (p.x - radius);
		while (a < p.x + radius) {
			// Maps each x pixel across the diameter onto 0 to 360 degrees, giving one full period
			// across the circle.
			float angeladdvol = (a - (p.x - radius)) * 360 / (2 * radius);
			/**
			 * 公式y=Asin(ωx+φ);  所以sin里 Asin(ωx+φ) 就对应了y中心坐标的位置+或-A,
			 *	将A(asin()+volY)抽出是为了知道对应y，得到结果后asin(ωx)+φ=c, 所以A(c)+volY就是对应xy的坐标
			 */
			float sc_sin = (float) ((radius / conamp) * Math.cos(Math.toRadians(vol2 + angeladdvol)));
			// The sine wave lags the cosine wave by 90 degrees, so the two crests never line up.
			float sc_sin2 = (float) ((radius / conamp) * Math.sin(Math.toRadians(angeladdvol + vol2)));
			
			if (a == (p.x - radius)) {
				// 起点为圆最左侧的点
				waterpath.moveTo(a, sc_sin + volY);
				bluepath.moveTo(a, sc_sin2 + volY);
			} else {
				waterpath.lineTo(a, sc_sin + volY);
				bluepath.lineTo(a, sc_sin2 + volY);
			}
			a++;
		}
		
		// Flipped on every draw.
		isCheck = !isCheck;
 
		//封闭水波图 底下矩形位置的参照点
		bluepath.lineTo(p.x + radius, p.y + radius);
		// Joins each wave to the bottom corners of the bounding square so that the filled area is
		// the water under the wave.
		bluepath.lineTo(p.x - radius, p.y + radius);
		waterpath.lineTo(p.x + radius, p.y + radius);// 封闭线
		waterpath.lineTo(p.x - radius, p.y + radius);// 封闭线
		waterpath.close();
		bluepath.close();
		
		//先画圆作为底色
		canvas.drawCircle(p.x, p.y, radius, circlePaint(Color.parseColor("#2622BCFF")));
		
		//保存用户改变的画布，圆内画布
		canvas.save();
		// The clip confines the waves to the circle; the save before it and the restore after the
		// waves mean the text drawn later is not clipped.
		Path path = new Path();
		/** 链接并封闭小圆 */
		path.addCircle(p.x, p.y, radius, Path.Direction.CCW);
		/** 裁剪画布 */
		canvas.clipPath(path);

		//绘制成比例波形
		canvas.drawPath(waterpath, circlePaint(Color.parseColor(getCustomColor(1))));
		// The back wave is drawn after the front one, using the fainter alpha.
		canvas.drawPath(bluepath, circlePaint(Color.parseColor(getCustomColor(2))));

		//恢复画布
		canvas.restore();

		//画百分比文字
		drawText(canvas,p);
	}

	/**
	 * Centres the text over the diameter: start = (2r − textWidth) / 2, so x = p.x − textWidth/2;
	 * for example text 60 px wide starts 30 px left of centre. The baseline is dropped a quarter
	 * of the line height below the centre so the digits sit roughly in the middle.
	 */
	private void drawText(Canvas canvas, Point point) {
		Paint mPaint = getFont(Color.parseColor("#303753"));
		String text = rate + "%";
		float length = mPaint.measureText(text);
		float width = 2 * radius;
		float start = (width - length) / 2;
		int lineHeight = getFontHeight(mPaint);
		float dy = lineHeight;
		canvas.drawText(text, point.x - radius + start, point.y + dy / 4, mPaint);
	}

	/**
	 * 获得中心坐标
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

	/** 根据状态获取自定义颜色 */
	public String getCustomColor(int alphaIndex) {
		// Same status-to-colour mapping as the outer ring view, though this class has its own
		// alpha table.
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
		return (int) Math.ceil(fm.descent - fm.top);
	}

	/**
	 * 根据sin cos的原理，求半径的点的位置
	 *
	 * @param cirleLength 圆的半径
	 * @param z           获取y轴上正负方向
	 * @return float y轴坐标
	 */
	private float getCircleY(float countX, float cirleLength, boolean z) {
		// |y| = sqrt(r² − x²) cut down to an int, made negative when z is false.
		int y_z = (int) Math.sqrt(Math.pow(cirleLength, 2) - Math.pow(Math.abs(countX), 2));
		if (!z) {
			y_z *= -1;
		}
		return y_z;
	}
}
