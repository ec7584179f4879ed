/*
 * Draws a ring with a gradient track and a gradient progress arc that is currentValue degrees
 * long, starting at 12 o'clock and running clockwise, plus a centre decoration picked by source.
 * setValue records source and animates currentValue from its present value to the target,
 * invalidating on each frame. onDraw reads the view size through resetParams and resets the single
 * shared paint with initPaint between layers. It draws the track, then the progress arc, then the
 * number, the badge, or the number with a label. The score shown is currentValue as a share of
 * 360, so callers pass angles, not percentages.
 */
package com.dortefen.bangjob.common.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.utils.log.Logger;

/**
 * 带渐变色的圆环进度视图
 *
 */
public class CirqueView extends View{
    /**
     * Values for source. Any other value, including the initial 0, draws only the two rings.
     */
    public static final int BIG_CIRQUE_UPGRADE=1;//大圆环，显示分数与文字
    public static final int BIG_CIRQUE_AUTH=2;//大圆环，显示认证图标
    public static final int CIRQUE_UPGRADE=3;//我的竞争力圈圈，显示分数

    /**
     * Used by measure when the parent does not give an exact size.
     */
    private static final int DEFAULT_MIN_WIDTH=200; //默认宽度
    //当前绘制的角度值
    private float currentValue;

    private int width;// 圈圈的大小

    private int height;// 圈圈的大小

    /**
     * One Paint serves every layer, so each layer calls initPaint first to drop the previous
     * shader, colour, stroke and typeface.
     */
    private Paint paint = new Paint();//主要的画笔

    private int source;
    public CirqueView(Context context) {
        super(context);

    }

    public CirqueView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CirqueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    //每次绘制前读取当前宽高
    private void resetParams(){

        // Copies the laid-out size into the fields that onDraw and onSizeChanged read; they stay 0
        // until the first onDraw.
        width = getWidth();
        height = getHeight();

    }

    //初始化paint画笔
    private void initPaint(){
        paint.reset();
        paint.setAntiAlias(true);//抗锯齿
    }


    // 渐变色环参数
    private int[] doughnutColors = new int[]{
            Color.parseColor("#FD6164"),  Color.parseColor("#FD6164"), Color.parseColor("#FD6164"), Color.parseColor("#FD6864"), Color.parseColor("#FC7665"), Color.parseColor("#FC8466"),
            Color.parseColor("#FC8165"),  Color.parseColor("#FD8666"),Color.parseColor("#FC8465"),  Color.parseColor("#FC7E65"), Color.parseColor("#FC7C65"), Color.parseColor("#FD6964")   };

    /**
     * With no positions passed, the SweepGradient spreads these twelve colours evenly around the
     * full circle.
     */
    private int[] greyDoughnutColors = new int[]{
            Color.parseColor("#333552"), Color.parseColor("#3C3850"), Color.parseColor("#443B4E"), Color.parseColor("#4C3E4C"), Color.parseColor("#54414B"),
            Color.parseColor("#5C4449"), Color.parseColor("#67474B"),Color.parseColor("#70494D"),Color.parseColor("#5F4245"),Color.parseColor("#4E3A3C"),Color.parseColor("#393030"),Color.parseColor("#30324A")   };

    /**
     * 设置当前的分数
     * @param value 进度环扫过的角度
     * @param source 绘制样式
     */
    public void setValue(float value,int source){
        // The animation starts from whatever currentValue holds, so a call made mid-animation
        // continues from the partial angle.
        this.source=source;
        //ValueAnimator，实现动画效果
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(currentValue,value);
        valueAnimator.setDuration(1000);
        //设置动画插值器
        valueAnimator.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float v) {
                // Cubic ease-out, 1-(1-v)^3: halfway through (v=0.5) the value has already covered
                // 1-0.125=0.875 of the distance.
                return 1.0f - (1.0f - v) * (1.0f - v) * (1.0f - v);
            }
        });
        //监听设置更新的值
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                currentValue = (float) valueAnimator.getAnimatedValue();
                invalidate();// 最后重绘
            }
        });
        valueAnimator.start();
    }




    /**
     * Rotating by -90 about the centre moves drawArc's angle 0 from 3 o'clock to 12 o'clock. The
     * sweep gradients rotate with it, so their colour sequence also starts at the top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        //每次绘制的时候，都先重置画笔
        resetParams();
        initPaint();
        // 圆环环绕  角度 中心点X Y方向一半
        canvas.rotate(-90, width / 2, height / 2);

        // The integer division happens before the 0.15 factor: a 200px side gives 200/2=100, so
        // the stroke is 15px.
        float doughnutWidth = Math.min(width, height) / 2 * 0.15f;

        //灰色底版
        // 圆环的画法初始化
        paint.setStrokeWidth(doughnutWidth);

        paint.setStyle(Paint.Style.STROKE);
        // 底环的颜色
        if (greyDoughnutColors.length > 1) {
            paint.setShader(new SweepGradient(width / 2, height / 2, greyDoughnutColors, null));
        } else {
            paint.setColor(Color.parseColor("#52555a"));
        }

        // 抗锯齿
        paint.setAntiAlias(true);
        // 防抖动
        paint.setDither(true);
        // Fits a square in the middle of the longer side, inset by half the stroke so the stroke
        // stays inside the view. For 300x200 with a 15px stroke: left 7.5+50=57.5, top 7.5, right
        // 300-50-7.5=242.5, bottom 200-7.5=192.5, a 185px square.
        RectF rectF = new  RectF(doughnutWidth / 2 + (width > height ? Math.abs(width - height) / 2 : 0), doughnutWidth / 2 +
                ( height > width ? Math.abs(height - width) / 2 : 0), width - ((width > height ? Math.abs(width - height) / 2 : 0)) - doughnutWidth / 2, height -((height > width ? Math.abs(height - width) / 2 : 0)) - doughnutWidth / 2);
        // 绘制底环  起始角度，扫描角度，  true 则会有中心点 false没有
        //(float startAngle, float sweepAngle, boolean useCenter, Paint paint) 后面两个参数分别是 ，是否有中心点，画笔
        canvas.drawArc(rectF, 0, 360, false, paint);


        // Clears the grey shader before the progress layer; without this the progress arc would
        // keep the track gradient.
        initPaint();
        // 进度覆盖上去 旋转 角度 中心点X Y方向一半
        canvas.rotate(0, width / 2, height / 2);
        // 绘制进度环
        paint.setStrokeWidth(doughnutWidth);
        paint.setStyle(Paint.Style.STROKE);

        paint.setDither(true);
        // Round caps extend each end of the progress arc by half the stroke width, so even a small
        // angle shows as a dot.
        paint.setStrokeCap(Paint.Cap.ROUND);
        if (doughnutColors.length > 1) {
            paint.setShader(new SweepGradient(width / 2, height / 2, doughnutColors, null));
        } else {
            paint.setColor(doughnutColors[0]);
        }
        // 绘制进度环  起始角度 扫描角度 currentValue
        canvas.drawArc(rectF, 0, currentValue, false, paint);


        ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

        if(CIRQUE_UPGRADE==source){
            // 旋转 角度 中心点X Y方向一半
            canvas.rotate(90, width / 2, height / 2);
            // The +90 rotation just before this cancels the earlier -90 so the text stands
            // upright. The baseline centres the glyphs vertically because ascent is negative: with
            // ascent -40 and descent 10 the baseline is 15px below height/2. The score is
            // truncated, so 270 degrees shows 75.
            initPaint();
            // 带字体的画笔
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "font/DIN-Bold.otf");//自定义字体库
            paint.setColor(Color.WHITE);  //设置字体颜色_白色
            paint.setTextSize(sp2px(getContext(), 35));  //将sp转换为像素点
            paint.setTextAlign( Paint.Align.CENTER);  //文字居中显示
            paint.setTypeface( typeface);
            float baseLine = height / 2 - (paint.getFontMetrics().descent + paint.getFontMetrics().ascent) / 2;
            Logger.e("aaa","我的竞争力内部的高度："+(paint.getFontMetrics().descent + paint.getFontMetrics().ascent) / 2);
            canvas.drawText(((int) ((currentValue / 360) * 100))+"", width / 2, baseLine, paint);
        }


        ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

      //带图片  认证的
        if(BIG_CIRQUE_AUTH==source){
            // 旋转 角度 中心点X Y方向一半
            canvas.rotate(90, width / 2, height/ 2);
            initPaint();

            // 绘制图像
             Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.job_management_head_auth_icon);
             // The badge is decoded from resources on every draw and centred using integer
             // division of the spare space, e.g. a 60px image in a 200px view is drawn at 70.
             int bitmarpWidth = bitmap.getWidth();
             int bitmarpHeight = bitmap.getHeight();
            // 让image在容器内居中
             canvas.drawBitmap(bitmap,(width - bitmarpWidth) / 2,
                    (height - bitmarpHeight) / 2,paint);
        }

        //大的圆弧 圆弧与百分比
        if(BIG_CIRQUE_UPGRADE==source){
            // 旋转 角度 中心点X Y方向一半
            canvas.rotate(90, width / 2, height / 2);
            // Neither line of text is centred vertically. Their baselines sit fixed distances from
            // the top, 57sp and 83sp plus each paint's descent, so they do not move when the
            // view's height changes.
            initPaint();
                Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "font/DIN-Bold.otf");//自定义字体库
                paint.setColor(Color.WHITE);  //设置字体颜色_白色
                paint.setTextSize(sp2px(getContext(), 50));  //将sp转换为像素点
                paint.setTextAlign( Paint.Align.CENTER);  //文字居中显示
                paint.setTypeface( typeface );
                //计算baseLine
                 float bigTopBaseLine  = sp2px(getContext(), 57f)+paint.getFontMetrics().descent ; //上面的百分比设置文本baseline
                Logger.e("aaa","我的竞争力内部的高度："+bigTopBaseLine+"，paint.getFontMetrics().descent:"+paint.getFontMetrics().descent);
                canvas.drawText(((int) ((currentValue / 360) * 100))+"", width / 2, bigTopBaseLine, paint);

            //旋转 角度 中心点X Y方向一半
            canvas.rotate(0, width / 2, height / 2);
            initPaint();
            paint.setColor(Color.WHITE);  //设置字体颜色_白色
            paint.setTextSize(sp2px(getContext(), 12));  //将sp转换为像素点
            paint.setTextAlign( Paint.Align.CENTER);  //文字居中显示
            // This 12sp label's base offset is 26sp below the score's (83 against 57), and each is
            // pushed down by its own paint's descent.
            float bigBottomBaseLine = sp2px(getContext(), 83f)+paint.getFontMetrics().descent ;  //下方文字的baseline
            Logger.e("aaa","我的竞争力bigBottomBaseLine的高度："+bigBottomBaseLine+"，paint.getFontMetrics().descent:"+paint.getFontMetrics().descent);
            canvas.drawText("我的竞争力",width / 2, bigBottomBaseLine, paint);
        }
    }


    /*
    * 尺寸变化时给画笔设置径向渐变
    * */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Both colour stops are the same, so this gradient paints one flat colour. Its centre
        // comes from the width and height fields last set by resetParams, not from w and h.
        RadialGradient mRadialGradient = new RadialGradient(
                width,
                height,
                100.0f,
                Color.parseColor("#FD6164"),
                Color.parseColor("#FD6164"),
                Shader.TileMode.REPEAT);
        paint.setShader(mRadialGradient);
    }

    /*分别测量宽和高*/
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each axis is measured on its own, so the view may be non-square; onDraw then centres a
        // square ring inside it.
        setMeasuredDimension(measure(widthMeasureSpec),measure(heightMeasureSpec));
    }

    /**
     * 测量宽高
     * @param origin
     * @return
     */
    private int measure(int origin){
        // EXACTLY uses the given size. AT_MOST caps the 200px default at the limit, so a 150px
        // limit gives 150 and a 500px limit gives 200. UNSPECIFIED keeps 200.
        int result = DEFAULT_MIN_WIDTH;
        int  specMode = MeasureSpec.getMode(origin);
        int specSize = MeasureSpec.getSize(origin); // 获得大小不包含填充

        if ( specMode == MeasureSpec.EXACTLY)
        { // 确切的大小
            result = specSize;
        }
        else if ( specMode == MeasureSpec.AT_MOST)
        { // 尽量少，但不能超过 specSize; 一般用在wrap_content
            result = DEFAULT_MIN_WIDTH;
            result = Math.min(result, specSize);
        }
        return result;
    }

    /**
     * 将sp值转换为px值，保证文字大小不变
     */
    int sp2px(Context context, float spValue) {
        // scaledDensity follows the user's font-size setting, and adding 0.5 rounds: at 3.0, 35sp
        // gives (int)105.5, which is 105.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

}
