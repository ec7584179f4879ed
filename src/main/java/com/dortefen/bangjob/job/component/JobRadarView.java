/*
 * Draws an animated radar: a centred background image, seven white dots that fade in and out, and
 * a second image that turns around the view's centre. The two images are decoded once in the
 * constructors, and onDraw paints one frame using them. onDraw then calls invalidate, so it runs
 * again and again. Between frames, a frame counter sets the dots' alpha and an angle that grows by
 * 4 degrees sets the rotation.
 */
package com.dortefen.bangjob.job.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.dortefen.bangjob.R;

public class JobRadarView extends RelativeLayout {
	private long TIME_DIFF = 1500;
	private float offsetArgs = 0;
	private int num = 0;
	private Bitmap bitmap1;
	private Bitmap bitmap2;
	private boolean bool = false;
	
	
	public Context context;

	public JobRadarView(Context context) {
		super(context);
		this.context = context;
		initBitmap();
	}

	public JobRadarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initBitmap();
	}

	public JobRadarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initBitmap();
	}
	/**
	 * Decodes each drawable only while its field is still null, so repeated calls do not reload
	 * the images.
	 */
	private void initBitmap(){
		if(bitmap1 == null){
			bitmap1 = Bitmap.createBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.job_talent_nearby_first));
		}
		if(bitmap2 == null){
			bitmap2 = Bitmap.createBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.job_talent_nearby_radar));;
		}
	}
    /**
     * Sets the fade direction: 0 while the alpha of the first dot group rises and -1 while it
     * falls; it flips every 122 frames.
     */
    private int cycleCount = 0;
	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Counts the frames drawn; it drives both the fade phase and the direction switch.
		num++;
		//绘制人背景图
		canvas.drawBitmap(bitmap1, getWidth() / 2 - bitmap1.getWidth()/ 2, getHeight() / 2 - bitmap1.getHeight() / 2, null);
		//绘制人头像点
		Paint p = new Paint();
		p.setColor(Color.WHITE);
		p.setAntiAlias(true);
		
		
		// 每122帧切换一次渐变方向
		if(num!=0 && num%122==0){
			if(cycleCount<0){
				cycleCount = 0;
			}else{
				cycleCount = -1;
			}
		}
		
		// Gives a triangle wave. For frames 1 to 121 the value is 1 to 121. At frame 122 the
		// direction flips to -1, giving |0-122|=122, then frame 123 gives 121, down to 1 at frame
		// 243. At frame 244 it returns to 0 and rises again.
		int alpha = Math.abs(num%122 + 122*cycleCount);
		
		// Doubling maps 0..122 onto 0..244, which stays inside the Paint alpha range of 0..255.
		alpha = alpha*2;
		p.setAlpha(alpha);
		canvas.drawCircle(getWidth() / 2+50, getHeight() /2+50, 8, p);
		canvas.drawCircle(getWidth() / 2-35, getHeight() /2, 8, p);
		canvas.drawCircle(getWidth() / 2+20, getHeight() /2-60, 4, p);
		// The second group uses the opposite alpha (255 down to 11), so it fades out while the
		// first fades in.
		p.setAlpha(255 - alpha);
		canvas.drawCircle(getWidth() / 2-50, getHeight() /2+10, 8, p);
		canvas.drawCircle(getWidth() / 2+35, getHeight() /2+20, 4, p);
		canvas.drawCircle(getWidth() / 2-30, getHeight() /2-60, 8, p);
		canvas.drawCircle(getWidth() / 2+50, getHeight() /2+60, 4, p);
		Rect rMoon = new Rect(getWidth() / 2 - bitmap2.getWidth()/ 2, getHeight() / 2 - bitmap2.getHeight() / 2, getWidth() / 2 + bitmap2.getWidth()/ 2 , getHeight() / 2 + bitmap2.getHeight() / 2);
		// The rotation affects only what is drawn after it, so the dots above stay still while the
		// sweep image turns.
		canvas.rotate(offsetArgs, getWidth() / 2, getHeight() / 2);
		canvas.drawBitmap(bitmap2, null, rMoon, null);
		offsetArgs += 4;
		// Asking for a redraw from inside onDraw makes the next frame, and this keeps the
		// animation running.
		invalidate();
	}
}
