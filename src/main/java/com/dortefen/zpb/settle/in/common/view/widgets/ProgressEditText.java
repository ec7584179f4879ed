/*
 * Shows a ProgressBar inside the text at the cursor while text is inserted in steps, then gives
 * editing back to the user. showProgressBar splits the text at the cursor into mFirstText and
 * mLastText and puts a one-character placeholder between them. addTextOnProgress appends incoming
 * text to mFirstText. showCursor joins the two parts again. Calls must go setProgressBar,
 * showProgressBar, any number of addTextOnProgress, then showCursor, because the later steps read
 * the saved parts and the bar. setMaxLength sets the limit the other methods check, and
 * WordLimitListener reports when input goes past it.
 */
package com.dortefen.zpb.settle.in.common.view.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.Layout;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.dortefen.zpb.settle.in.R;
import com.dortefen.zpb.settle.in.util.ScreenUtils;

public class ProgressEditText extends EditText {
    public ProgressEditText(Context context) {
        super(context);
        init(context);
    }

    public ProgressEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        init(context);
    }

    public ProgressEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(context, attrs);
        init(context);
    }

    /**
     * Placeholder put at the insertion point while loading; setProgressBarLayout sizes the bar
     * from this character's glyph box.
     */
    private static final String SPACE_TEXT = "　";
    ProgressBar mProgressBar;
    /**
     * Last selection start and scroll offsets used for placement; -1 means no placement has been
     * computed yet.
     */
    int mCurrentSelected = -1;
    int mScrollY = -1;
    int mScrollX = -1;
    int mMax = Integer.MAX_VALUE;
    /**
     * Height taken off the measured height in onMeasure; it stays 0 when the noClearButton
     * attribute is true.
     */
    int mClearBtnHeight;
    private boolean isNoClearButton;

    private String mFirstText;
    private String mLastText;
    private WordLimitListener mLimitListener;
    /**
     * Time of the last exceed() call from the length filter, used to send at most one call every
     * 3000 ms.
     */
    private long mLastToastTime;

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ZpbSettleInSpeedEditor);
        isNoClearButton = ta.getBoolean(R.styleable.ZpbSettleInSpeedEditor_noClearButton, false);
        ta.recycle();
    }

    private void init(Context context) {
        if (!isNoClearButton) {
            mClearBtnHeight = ScreenUtils.dip2px(getContext(), 34);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度中去掉清除按钮所占的部分
        int heightMeasureMode = MeasureSpec.getMode(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) - mClearBtnHeight, heightMeasureMode));
    }

    public void setProgressBar(ProgressBar progressBar) {
        mProgressBar = progressBar;
    }

    public boolean isLoading() {
        return mProgressBar != null && mProgressBar.getVisibility() == View.VISIBLE;
    }

    public void setLimitListener(WordLimitListener listener) {
        mLimitListener = listener;
    }

    /**
     * The listener and time checks must sit inside the filter, because this call replaces every
     * filter already set. Example with mMax 5: dest "abcd", nothing replaced, two characters typed
     * gives 4 - 0 + 2 = 6 > 5, so exceed() fires, and LengthFilter still cuts the input to one
     * character.
     */
    public void setMaxLength(int max) {
        mMax = max;
        setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(mMax) {
                    public CharSequence filter(CharSequence src, int start, int end, Spanned dest, int dstart, int dend) {
                        if (mLimitListener != null) {
                            int keep = end - start;
                            if (keep > 0) {
                                if (dest.length() - (dend - dstart) + keep > mMax) {
                                    long currTime = System.currentTimeMillis();
                                    if (currTime - mLastToastTime > 3000) {
                                        mLimitListener.exceed();
                                        mLastToastTime = currTime;
                                    }
                                }
                            }
                        }
                        return super.filter(src, start, end, dest, dstart, dend);
                    }
                }
        });
    }

    /**
     * Example: text "abcd" with the cursor at 2 gives mFirstText "ab" and mLastText "cd". The view
     * shows "ab", the placeholder, "cd", with the placeholder selected (2..3). It throws before
     * changing anything if the text is already at mMax, because the placeholder needs one free
     * character.
     */
    public void showProgressBar() throws Exception {
        String text = getText().toString();
        int last = text.length();
        int offset = getSelectionStart();
        mFirstText = text.substring(0, offset);
        if (offset < last) {
            mLastText = text.substring(offset, last);
        } else {
            mLastText = "";
        }
        if (last >= mMax) {
            throw new Exception("beyond the word limit");
        }
        mProgressBar.setVisibility(View.VISIBLE);
        // The cursor and highlight are hidden so that only the bar marks the selected placeholder.
        setCursorVisible(false);
        setHighlightColor(0x0);
        String temp = mFirstText + SPACE_TEXT + mLastText;
        this.setText(temp);
        if (mFirstText.length() < temp.length()) {
            this.setSelection(mFirstText.length(), mFirstText.length() + 1);
        } else {
            this.setSelection(mFirstText.length());
        }
        updateProgressBar();

    }

    /**
     * Example with mMax 10, mFirstText "abc" and mLastText "de": "12" makes "abc12", placeholder,
     * "de". "123456" gives a total of 11, so only 10 - 3 - 2 = 5 characters ("12345") are kept,
     * and the listener gets exceed() then stop(). In both the over-limit and exactly-full cases
     * the view text is not rewritten here, and showCursor later writes mFirstText + mLastText.
     */
    public void addTextOnProgress(String text) {
        String temp = mFirstText + text;
        int totalLength = temp.length() + mLastText.length();
        if (totalLength > mMax) {
            int exceedLimit = mMax - mFirstText.length() - mLastText.length();
            if (exceedLimit > 0) {
                mFirstText += text.substring(0, exceedLimit);
            }
            if (mLimitListener != null) {
                mLimitListener.exceed();
                mLimitListener.stop();
            }
        } else {
            mFirstText = temp;
            // With no room left for the placeholder, the method returns before the bar is moved.
            if (totalLength == mMax) {
                return;
            }
            if (temp.length() < mMax) {
                this.setText(mFirstText + SPACE_TEXT + mLastText);
                int currentLength = this.getText().length();
                if (mFirstText.length() < currentLength) {
                    this.setSelection(mFirstText.length(), mFirstText.length() + 1);
                } else {
                    this.setSelection(currentLength);
                }
            }
        }
        updateProgressBar();
    }

    /**
     * Shows the cursor again and writes back the joined text, with the cursor at the end of the
     * inserted part, capped at mMax. If showProgressBar never ran, both parts are null and the
     * text is left as it is.
     */
    public void showCursor() {
        mProgressBar.setVisibility(View.GONE);
        setCursorVisible(true);
        setHighlightColor(0x6633B5E5);
        if (mFirstText != null && mLastText != null) {
            this.setText(mFirstText + mLastText);
            int selection = mFirstText.length();
            if (selection > mMax) {
                selection = mMax;
            }
            this.setSelection(selection);
        }
    }

    /**
     * 对外暴露的函数，更新progress bar的位置
     * 会对progress bar的父节点类型做假设，导致并不通用
     */
    protected void updateProgressBar() {
        // A bar that is set but not visible gets no layout work.
        if (mProgressBar != null && mProgressBar.getVisibility() != View.VISIBLE) {
            return;
        }
        /*
         * 记录selected的位置
         */
        int selected = this.getSelectionStart();
        int ypos = this.getScrollY();
        int xpos = this.getScrollX();
        // The bar is only placed again when the selection or scroll has changed, which avoids
        // extra layout passes.
        if (selected != mCurrentSelected || ypos != mScrollY || xpos != mScrollX) {
            mCurrentSelected = selected;
            mScrollY = ypos;
            mScrollX = xpos;
            setProgressBarLayout();
        }
    }

    /*
     * 将progress bar放在光标右侧
     */
    protected void setProgressBarLayout() {
        int selected = mCurrentSelected;
        int scrolly = mScrollY;
        if (selected == -1 || scrolly == -1) {
            return;
        }
        Layout layout = this.getLayout();
        if (layout == null) return;
        int line = layout.getLineForOffset(selected);
        int baseline = layout.getLineBaseline(line);
        int ascent = layout.getLineAscent(line);
        int descent = layout.getLineDescent(line);

        int ascan = (int) layout.getPrimaryHorizontal(selected);
        int top = baseline + ascent - scrolly;
        int right = (int) layout.getSecondaryHorizontal(selected + 1);

        int height = descent - ascent;
        int width = right - ascan;
        if (height > width) {
            top = top + (height - width) / 2;
            height = width;
        } else if (height < width) {
            ascan = ascan + (width - height) / 2;
            width = height;
        } else {
            int temp = width;
            width = height;
            height = temp;
        }

        android.widget.RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) mProgressBar.getLayoutParams();
        if (params == null) return;
        params.topMargin = top;
        params.leftMargin = ascan;
        params.width = width;
        params.height = height;
        mProgressBar.requestLayout();
    }

    /**
     * exceed() is called when input passes the limit; stop() is called only when addTextOnProgress
     * has to cut incoming text.
     */
    public interface WordLimitListener {
        void exceed();

        void stop();
    }
}
