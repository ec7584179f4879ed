package com.dortefen.bangjob.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 这是一个柱状图！
 */

public class   BarChartView extends View {
   //Y轴刻度分段数
    private int axisDivideSizeY = 3 ;

    /**
     * The baseline lies four grid steps (4 × 38dp = 152dp) below the top. Labels go 18dp under it,
     * and bars and grid lines rise above it.
     */
    private final int originX =  dip2px(getContext(), 0);
    private final int originY = dip2px(getContext(), 38)*4;

   //宽度
    private int width;
   //高度
    private int height;
   //柱状图数据
    private List<Double> data = new ArrayList<Double>();
    //月份flag
    private List<String> monthList = new ArrayList<>();
    //Y轴刻度文字
    private List<String> numberYList = new ArrayList<>();
   //柱子颜色
    private int[] columnColors = {Color.parseColor("#CC43A1FF"),Color.parseColor("#CCA9D4FF")} ;

    private HistogramAnimation ani;
    //当前绘制的柱子数值
    private double [] aniProgress;

    //Y轴最大值
    private double maxAxisValueY;

    //刻度单位位数
    private int unitNum;

    //是否绘制
    private boolean onDraw = false;
    //第一根柱子上方图片的资源ID
    private int showDrawSourceId;

    public BarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);



    }
    //设置数据
    public void setData(List<Double> data){
        // Every per-bar height starts at zero, so bars are flat until start or the animation fills
        // them. Because aniProgress takes its length from this list, start reads data.get(i) for
        // exactly that many bars.
        this.data = data;
        aniProgress = new double[data.size()];
        for (int i = 0 ; i <data.size() ; i ++){
            aniProgress[i] = 0;

        }

    }
    //月份list
    public void setMonthList(List<String> monthList) {
        this.monthList = monthList;
    }
    //Y轴yData
    public void setNumberYList(List<String> numberYList){
        //取Y轴最大值
        List<Double> numbMaxYList = new ArrayList<Double>();
        // Every label must parse as a double; the largest one becomes the value that reaches the
        // top grid line. An empty list makes Collections.max throw NoSuchElementException.
        for (String numbMaxy :numberYList){
            numbMaxYList.add(Double.parseDouble(numbMaxy));
        }
        maxAxisValueY = Collections.max(numbMaxYList);

       this.numberYList  = numberYList;

    }

    public void setOnDraw(boolean onDraw) {
        this.onDraw = onDraw;
    }
    public void setOnDrawSourceId(int showDrawSourceId) {
        this.showDrawSourceId = showDrawSourceId;
    }

    /**
     * With 20dp side margins, a 360dp-wide screen gives a width of 320dp, and the height is 4×38 +
     * 25 = 177dp, all in pixels. These fields only size the drawing; the measured size still comes
     * from super.onMeasure.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ScreenUtil.initScreen(getContext());
        width = ScreenUtil.getInstance().widthPixels - dip2px(getContext(), 20) * 2;
        height = dip2px(getContext(), 38) * 4 + dip2px(getContext(), 25);

        Logger.tw(width + "/" + height);

    }

    @Override
    public void onDraw(Canvas canvas) {
        // Later draws paint over earlier ones, so the bars come last and cover the grid. Y labels
        // run before bars because that step replaces a zero maximum with 5 before drawColumn
        // divides by it.
        if (onDraw){
            //画X轴
            drawAxisX(canvas,mPaint);
            //画背景虚线
            drawBankGroundLines(canvas,mPaint);

            //画X轴刻度值
            drawAxisScaleMarkValueX(canvas,mPaint);
            //画Y轴刻度值
            drawAxisScaleMarkValueY(canvas,mPaint);
            //画柱子
            drawColumn(canvas,mPaint);
        }

    }






    private void drawAxisX(Canvas canvas, Paint paint) {
        paint.setStrokeWidth(dip2px(getContext(), 0.8f));
        paint.setColor(Color.parseColor("#e6e6e6"));
        int di =dip2px(getContext(),4);
        if ((originX + width) > 10){
            //虚线：画一段，空一段
            for (int i = originX; i < (originX + width); i += di * 2) {
                canvas.drawLine(i, originY, i + di, originY, paint);
            }

        }
    }
//画X轴刻度值
    private void drawAxisScaleMarkValueX(Canvas canvas,Paint paint){
        if (data==null){
            return;
        }

        paint.setTextSize(sp2px(getContext(),12));
        paint.setFakeBoldText(true);
        // The division is done on ints, so the cell width is rounded down before it becomes a
        // float. At density 1 with width 320 and 4 bars, (320 − 20) / 5 = 60, so month i is
        // centred at 60 × (i + 1) + 10.
        float markValueXCellWidth = (width - dip2px(getContext(), 10) * 2) / (data.size() + 1);
        for (int i = 0 ; i < monthList.size() ; i++){

            float paintTextLength = paint.measureText(monthList.get(i));

            //第一个月份用黑色
            if (i == 0){
                paint.setColor(Color.parseColor("#000000"));
            }else{
                paint.setColor(Color.parseColor("#8594A3"));
            }
            // Subtracting half the measured text width centres each month under its bar, using the
            // same cell width as drawColumn.
            canvas.drawText(monthList.get(i), markValueXCellWidth * (i + 1) + dip2px(getContext(), 10) - paintTextLength / 2, originY + dip2px(getContext(), 18), paint);
            Logger.te("aaa:","((i + 1) * cellWidth + dip2px(getContext(), 10)) - textWidth / 2:"+((markValueXCellWidth * (i + 1) + dip2px(getContext(), 10)) - paintTextLength / 2)
                    +",originY + dip2px(getContext(), 18):"  + originY + dip2px(getContext(), 18));



        }
    }

    //画Y轴刻度值
    private void drawAxisScaleMarkValueY(Canvas canvas,Paint paint){
        //最大值为0时给默认值
        if (maxAxisValueY == 0){
            // Keeps drawColumn from dividing by zero when every Y label is 0.
            maxAxisValueY = 5;
        }
        float di = dip2px(getContext(), 38);

        float markValueYCellWidth = (float) (maxAxisValueY / axisDivideSizeY);
        // getCellValue also sets unitNum as a side effect.
        float Avec = getCellValue(markValueYCellWidth);

        paint.setTextSize(sp2px(getContext(),11));
        paint.setColor(Color.parseColor("#BEC4CA"));
        for (int i = 0; i <numberYList.size() ; i ++){
            // Label i sits i grid steps above the baseline and 5dp above its line, so label 0 is
            // on the baseline and label 3 on the top grid line.
            canvas.drawText(numberYList.get(i), originX, originY - i * di - dip2px(getContext(), 5), paint);

        }
    }

    //画背景虚线
    private void drawBankGroundLines(Canvas canvas,Paint paint){
        paint.setStrokeWidth(dip2px(getContext(), 0.8f));
        paint.setColor(Color.parseColor("#e6e6e6"));
        float di = dip2px(getContext(), 38);
        //虚线间隔
        int diX =dip2px(getContext(),4);
        // Draws axisDivideSizeY lines, at 38dp, 76dp and 114dp above the baseline.
        for (int j = 0 ; j <axisDivideSizeY ; j++){
            for (int i = originX; i < (originX + width); i += diX * 2) {
                canvas.drawLine(i, originY - di * (j + 1), i + diX, originY - di * (j + 1), paint);
            }

        }


    }

    //画柱子
    private void drawColumn(Canvas canvas,Paint paint){


        if (data==null){

            return;
        }
        float markValueXCellWidth = (width - dip2px(getContext(), 10) * 2) / (data.size() + 1);
        //柱子宽度
        float columnWidth = dip2px(getContext(),20);
        float MaxAxisYValue =(float) maxAxisValueY;
        Logger.e("aaa","Y轴最大刻度MaxAxisYValue:"+MaxAxisYValue);


        if (aniProgress != null && aniProgress.length > 0) {
            float px;
            for (int j = 0; j < aniProgress.length; j++) {
                // A bar equal to maxAxisValueY reaches three grid steps (114dp) above the
                // baseline. Example: a value of 50 against a maximum of 100 gives a top 57dp above
                // the baseline.
                px = (float) (originY - 3 * dip2px(getContext(), 38) * aniProgress[j] / MaxAxisYValue);
                Logger.te("aaa","aniProgress:"+aniProgress[j]);
                Logger.te("aaa","leftTopY:"+px);
                if (j == 0) {
                    //第一根柱子的颜色，并在上方画图片
                    paint.setColor(columnColors[0]);
                    // showDrawSourceId must name a bitmap resource before drawing, since its width
                    // and height are read right away. The bitmap is decoded and scaled again on
                    // every draw.
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), showDrawSourceId);
                    // 原图宽高
                    int imgwidth = bitmap.getWidth();
                    int imgheight = bitmap.getHeight();
                    // 目标宽高
                    int newWidth = 260;
                    int newHeight = 70;
                    // 缩放比例
                    float scaleWidht = (float) newWidth / imgwidth;
                    float scaleHeigth = (float) newHeight / imgheight;

                    Matrix matrix = new Matrix();
                    matrix.postScale(scaleWidht, scaleHeigth);
                    Bitmap mbitmap =  Bitmap.createBitmap(bitmap, 0,
                            0, imgwidth, imgheight, matrix, true);
                    // The image is centred near the first bar (moved 10dp right of its centre) and
                    // sits 4dp above the bar's top.
                    canvas.drawBitmap(mbitmap,
                            markValueXCellWidth * (j + 1) + dip2px(getContext(), 10) - columnWidth / 2
                            - mbitmap.getWidth()/2 + dip2px(getContext(), 10), px - mbitmap.getHeight() - dip2px(getContext(), 4), paint);

                } else {
                    paint.setColor(columnColors[1]);
                }


                canvas.drawRect(markValueXCellWidth * (j + 1) + dip2px(getContext(), 10) - columnWidth / 2
                        , px,
                        markValueXCellWidth * (j + 1) + dip2px(getContext(), 10)+ columnWidth / 2,
                        originY,
                        mPaint);

            }
        }

    }


    /**
     * Rounds value up to a multiple of the power of ten one below its own digit count, and records
     * that power in unitNum. Example: 33.3 is under 100, so it becomes ceil(3.33) × 10 = 40 and
     * unitNum is reset to 0. A value of 250 falls in case 2, becomes 300, and leaves unitNum at 2.
     * Values of 10^11 and above hit default and are only truncated to int.
     */
    private int getCellValue(float value){
        int a = 1;
        //把刻度值向上取整到所在位数
        unitNum = 0;
        int c = 0;
        while (true) {
            a *= 10;
            unitNum = c + 1;
            if ((value / a) < 10){
                switch (unitNum){
                    case 1:
                        if (value % 10 != 0){
                            value = (int)Math.ceil(value/10) * 10;
                        }
                        unitNum = 0;
                        break;
                    case 2:
                        if (value % 100 != 0){
                            value = (int)Math.ceil(value/100) * 100;
                        }
                        break;
                    case 3:
                        if (value % 1000 != 0){
                            value = (int)Math.ceil(value/1000) * 1000;
                        }
                        break;
                    case 4:
                        if (value % 10000 != 0){
                            value = (int)Math.ceil(value/10000) * 10000;
                        }
                        break;
                    case 5:
                        if (value % 100000 != 0){
                            value = (int)Math.ceil(value/100000) * 100000;
                        }
                        break;
                    case 6:
                        if (value % 1000000 != 0){
                            value = (int)Math.ceil(value/1000000) * 1000000;
                        }
                        break;
                    case 7:
                        if (value % 10000000 != 0){
                            value = (int)Math.ceil(value/10000000) * 10000000;
                        }
                        break;
                    case 8:
                        if (value % 100000000 != 0){
                            value = (int)Math.ceil(value/100000000) * 100000000;
                        }
                        break;
                    case 9:
                        if (value % 1000000000 != 0){
                            value = (int)Math.ceil(value/1000000000) * 1000000000;
                        }
                        break;
                    default:
                        break;

                }

                return (int) value;
            }
            c ++;
        }

    }
    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel rather than down.
     */
    int dip2px(Context context, float dipValue)
    {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
    int sp2px(Context context, float spVa) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spVa * fontScale + 0.5f);
    }

    private Paint mPaint;
    /**
     * Sets every bar to its full value at once, with no animation. setData must have been called,
     * or aniProgress is null.
     */
    public void start() {
        for (int i = 0; i < aniProgress.length;i++) {
            aniProgress[i] = data.get(i);
        }
        postInvalidate();
    }


    /**
     * Grows each bar in proportion to the interpolated time, cutting off the fraction, and sets
     * exact values once the time reaches 1. For example, at time 0.5 a value of 7 draws as 3, and
     * at 1 it draws as 7.
     */
    private class HistogramAnimation extends Animation {
        @Override
        protected void applyTransformation(float intertime, Transformation t) {
            super.applyTransformation(intertime, t);
            if (intertime < 1) {
                for (int j = 0; j < aniProgress.length; j++) {
                    aniProgress[j] = (int) (data.get(j) * intertime);
                }
            } else {
                for (int j = 0; j < aniProgress.length; j++) {
                    aniProgress[j] = (data.get(j));
                }
            }
            invalidate();
            Logger.te("aaa","开始绘制！！！！！！！！！data的长度:"+data.size());
        }
    };



    @Override
    public boolean onTouchEvent(MotionEvent event) {

        return super.onTouchEvent(event);
    }
}
