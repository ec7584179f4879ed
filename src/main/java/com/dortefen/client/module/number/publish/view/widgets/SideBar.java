/*
 * Draws a vertical column of letter labels centred in the view and turns touches along it into
 * letter selections. onDraw works out the per-letter spacing and the bar's top offset and stores
 * them in mBarBeginY and mLetterBarHeight. dispatchTouchEvent reads those same fields to map a
 * touch y to an index, so touch mapping follows the last draw. A change of letter notifies the
 * listener, shows the letter in the optional TextView and redraws with that letter highlighted;
 * lifting or cancelling the touch clears all three.
 */
package com.dortefen.client.module.number.publish.view.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dortefen.hrg.interfacelayer.R;

/**
 * 字母索引侧边栏
 */
public class SideBar extends View {

    /**
     * Called with the letter each time a touch moves onto a different valid index, not on every
     * move event.
     */
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    /**
     * The three-argument and one-argument constructors leave mMaxLetterHeight at 70 raw pixels and
     * mScale at 0; onDraw then reads the density itself.
     */
    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScale = getContext().getResources().getDisplayMetrics().density;
        // The 40 is in dp; with density 2 the cap becomes 80 px.
        setMaxLetterHeight(40);
    }

    public SideBar(Context context) {
        super(context);
    }

    /**
     * Replaceable through setAlphabets; the array order is the index order that touch mapping
     * uses.
     */
    public String[] alphabets = { "A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
            "W", "X", "Y", "Z"};
    /**
     * Index of the highlighted letter, or -1 when none is highlighted.
     */
    private int choose = -1;
    private Paint paint = new Paint();

    private TextView mTextDialog;
    private int mMaxLetterHeight = 70;
    private int mBarBeginY = 0;
    private int mLetterBarHeight = 0;
    private float mScale;

    public void setTextView(TextView mTextDialog) {
        this.mTextDialog = mTextDialog;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        if (alphabets.length == 0){
            return;
        }
        int singleHeight = height / alphabets.length;
        // A cap of 0 turns the cap off. For example, a height of 1300 with 26 letters gives 50,
        // which stays under an 80 px cap.
        singleHeight=mMaxLetterHeight>0&&singleHeight>mMaxLetterHeight?mMaxLetterHeight:singleHeight;
        if(mScale == 0.0f){
            mScale = getContext().getResources().getDisplayMetrics().density;
        }
        // A 12 dp text size rounded to pixels: density 2 gives 24.
        int size = (int) (12 * mScale + 0.5f);
        // The bar runs from the first slot's start to the last letter's baseline: 50*25+24 = 1274,
        // so mBarBeginY = (1300-1274)/2 = 13.
        mLetterBarHeight=singleHeight * (alphabets.length-1)+size;
        mBarBeginY=(height-mLetterBarHeight)/2;
        for (int i = 0; i < alphabets.length; i++) {
            paint.setColor(0xff666666);
            paint.setAntiAlias(true);
            if(Float.valueOf(mScale) == 0.0f){
                mScale = getContext().getResources().getDisplayMetrics().density;
            }
            paint.setTextSize(size);
            if (i == choose) {
                paint.setColor(getContext().getResources().getColor(
                        R.color.jobb_primary_color));
                paint.setFakeBoldText(true);
            }
            float xPos = width / 2 - paint.measureText(alphabets[i]) / 2;
            // yPos is the text baseline, so size is added to bring each letter down into its slot.
            float yPos = mBarBeginY + i * singleHeight + size;
            canvas.drawText(alphabets[i], xPos, yPos, paint);
            // The reset clears the highlight colour and fake bold, so only the chosen letter gets
            // them.
            paint.reset();
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = choose;
        final OnTouchingLetterChangedListener listener = onTouchingLetterChangedListener;
        // With the values above, y=650 gives (650-13)/1274*26 = 13, the letter N. The cast
        // truncates toward zero, so a touch slightly above the bar still maps to 0; indices
        // outside 0..length-1 are ignored below.
        final int index = (int) ((y - mBarBeginY) / mLetterBarHeight * alphabets.length);
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting the finger or a cancelled gesture clears the highlight and hides the letter dialog.
                choose = -1;
                invalidate();
                if (mTextDialog != null)
                {
                    mTextDialog.setVisibility(View.INVISIBLE);
                }
                break;
            case MotionEvent.ACTION_DOWN:
            default:
                // Moves that stay on the same letter do nothing, so the listener fires once per
                // letter change.
                if (oldChoose != index) {
                    if (index >= 0 && index < alphabets.length) {
                        if (listener != null) {
                            listener.onTouchingLetterChanged(alphabets[index]);
                        }
                        if (mTextDialog != null) {
                            mTextDialog.setText(alphabets[index]);
                            mTextDialog.setVisibility(View.VISIBLE);
                        }

                        choose = index;
                        invalidate();
                    }
                }
                break;
        }
        // Every event is consumed, so the bar keeps receiving the rest of the gesture.
        return true;
    }

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;

    public void setOnTouchingLetterChangedListener(
            OnTouchingLetterChangedListener l) {
        this.onTouchingLetterChangedListener = l;
    }

    public void setMaxLetterHeight(int maxLetterHeight){
        // Negative input is clamped to 0. The argument is scaled, not the stored value, so
        // repeated calls do not compound.
        mMaxLetterHeight = maxLetterHeight<0?0:maxLetterHeight;
        if(mScale<=0){
            mScale = getContext().getResources().getDisplayMetrics().density;
        }
        if(mScale>0){
            mMaxLetterHeight = (int) (mMaxLetterHeight*mScale+0.5);
        }
    }

    /**
     * There is no invalidate here; new letters appear on the next draw, and an empty array makes
     * onDraw draw nothing.
     */
    public void setAlphabets(String[] alphabets){
        this.alphabets = alphabets;
    }
}
