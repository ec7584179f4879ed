/*
 * Builds a row of single-character EditText boxes for entering a verification code and treats them
 * as one input. Each box gets a text watcher that moves focus forward once a character is typed,
 * and a key listener that moves focus back on delete, so typing and erasing flow across the row.
 * The code is read by joining the boxes in child order. An optional listener receives that joined
 * string after every box edit. Box count and input type come from XML attributes, and setBoxCount
 * can rebuild the boxes later.
 */
package com.dortefen.loginsdk.views.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.utils.DeviceUtils;
import com.dortefen.client.core.utils.DensityUtil;

public class VerifyInputView extends LinearLayout {
    private static final String TAG = "VerifyInputView";
    private static final String INPUT_TYPE_NUMBER = "number";

    /**
     * Used only as the divisor for box width and separate from boxCount: with the default 4 boxes,
     * each box still takes one sixth of the usable width.
     */
    private static final int BOX_COUNT = 6;

    private Context context;
    private int boxCount = 4; // 默认的短信验证码长度
    private int boxWidth = 0;
    private int boxHeight = 0;
    private int boxHorizontalPadding = 0;
    private int boxVerticalPadding = 0;
    private String inputType;
    private OnInputChangedListener inputChangedListener;

    /**
     * The other two constructors delegate here, so the boxes exist once any constructor returns.
     */
    public VerifyInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VerifyInputView,
                defStyleAttr, 0);
        boxCount = typedArray.getInt(R.styleable.VerifyInputView_box_count, boxCount);
        boxWidth = (int) typedArray.getDimension(R.styleable.VerifyInputView_box_width, boxWidth);
        boxHeight = (int) typedArray.getDimension(R.styleable.VerifyInputView_box_height,
                boxHeight);
        boxHorizontalPadding = (int) typedArray.getDimension(R.styleable.VerifyInputView_box_h_padding,
                boxHorizontalPadding);
        boxVerticalPadding = (int) typedArray.getDimension(R.styleable.VerifyInputView_box_v_padding,
                boxVerticalPadding);
        // Compared with "number" in createBoxes; any other value, or none, keeps the input type
        // from the inflated layout.
        inputType = typedArray.getString(R.styleable.VerifyInputView_inputType);
        typedArray.recycle();

        createBoxes();
    }

    public VerifyInputView(Context context) {
        this(context, null);
        this.context = context;
    }

    public VerifyInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    private void createBoxes() {
        for (int i = 0; i < boxCount; i++) {
            EditText editText = (EditText) LayoutInflater.from(getContext())
                    .inflate(R.layout.loginsdk_account_verify_code_view, this, false);

            // This width does not use the box_width attribute: it is the screen width minus two
            // 50dp margins, split six ways. If each dip2px call gives 150px on a 1080px screen,
            // each box is (1080 - 150 - 150) / 6 = 130px.
            boxWidth = (getScreenWidth() - DensityUtil.dip2px(getContext(), 50) - DensityUtil.dip2px(getContext(), 50))
                    / BOX_COUNT;
            LayoutParams params = new LayoutParams(boxWidth, LayoutParams.WRAP_CONTENT);
            params.rightMargin = boxHorizontalPadding;
            params.gravity = Gravity.CENTER;
            editText.setOnKeyListener(deleteKeyListener);
            editText.setLayoutParams(params);

            // Holds each box to one character, so afterTextChanged can treat any non-empty text as
            // a full box.
            editText.setFilters(new InputFilter[] { new LengthFilter(1) });
            if (INPUT_TYPE_NUMBER.equals(inputType)) {
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            // Ids run from 0 to boxCount-1, matching the child index passed to addView.
            editText.setId(i);
            editText.setEms(1);
            editText.addTextChangedListener(new BoxTextWatcher(editText));
            addView(editText, i);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // 自动聚焦
        View childAt = this.getChildAt(0);
        if (childAt != null) {
            if (TextUtils.isEmpty(getTextString()) && childAt.requestFocus()) {
                DeviceUtils.showSoftInput(getContext(), childAt);
            }
        }
    }

    private int getScreenWidth() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    private class BoxTextWatcher implements TextWatcher {
        private EditText box;

        public BoxTextWatcher(EditText box) {
            this.box = box;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            LOGGER.d(TAG, "beforeTextChanged");
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            LOGGER.d(TAG, "onTextChanged");
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only non-empty text moves focus forward. Clearing a box, by delete or by resetInput,
            // leaves focus in place but still notifies the listener.
            if (s.length() != 0) {
                moveFocusToNext(box);
            }
            notifyInputChanged();
        }
    }

    private void moveFocusToNext(View view) {
        // The last box keeps focus after it is filled, so focus never wraps back to the first box.
        if (!view.equals(getChildAt(getChildCount() - 1))) {
            int nextViewId = indexOfChild(view) + 1;
            if (nextViewId <= getChildCount()) {
                EditText nextView = (EditText) getChildAt(nextViewId);
                nextView.requestFocus();
                // Puts the caret after any existing character so that a following delete removes
                // it.
                if (nextView.getText().length() > 0) {
                    nextView.setSelection(nextView.getText().length());
                }
            }
        }
    }

    private void moveFocusToPrevious(View view) {
        if (!view.equals(getChildAt(0))) {
            EditText editText = (EditText) view;
            // Focus stays in the current box while it has a character before the caret, so the
            // first delete erases that character. Only a delete on an empty box, or with the caret
            // at the start, steps back.
            if (!(editText.getText().length() > 0 && editText.getSelectionStart() > 0)) {
                int nextViewId = indexOfChild(view) - 1;
                if (nextViewId >= 0) {
                    EditText nextView = (EditText) getChildAt(nextViewId);
                    nextView.requestFocus();
                    if (nextView.getText().length() > 0) {
                        // The caret goes to the end so the next delete erases the previous box's
                        // character.
                        nextView.setSelection(nextView.getText().length());
                    }
                }
            }
        }
    }

    /**
     * Rebuilds every box, which drops any entered text; the listener is not told of this change.
     */
    public void setBoxCount(int boxCount) {
        this.boxCount = boxCount;
        this.removeAllViews();
        createBoxes();
    }

    /**
     * Empty boxes add nothing, so a gap shortens the result: boxes "1", "", "3", "4" give "134".
     */
    public String getTextString() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < getChildCount(); i++) {
            text.append(((EditText) getChildAt(i)).getText().toString());
        }
        return text.toString();
    }

    View.OnKeyListener deleteKeyListener = new OnKeyListener() {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Acts on every event that is not ACTION_UP, such as key down and repeats. It returns
            // false so the box's own delete handling still runs.
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (event.getAction() != KeyEvent.ACTION_UP) {
                    moveFocusToPrevious(v);
                }
                return false;
            }
            return false;
        }
    };

    /**
     * Each setText("") fires that box's watcher, so the listener is notified once per box as the
     * code shrinks. The first child is focused directly afterwards, so at least one box must
     * exist.
     */
    public void resetInput() {
        for (int i = 0; i < getChildCount(); i++) {
            ((EditText) getChildAt(i)).setText("");
        }

        EditText editText = (EditText) getChildAt(0);
        editText.requestFocus();

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    public interface OnInputChangedListener {
        void onInputChanged(String text);
    }

    /**
     * Every BoxTextWatcher calls this after each edit, passing the full joined code rather than
     * only the changed box.
     */
    private void notifyInputChanged() {
        if (inputChangedListener != null) {
            inputChangedListener.onInputChanged(getTextString());
        }
    }

    public void setOnInputChangedListener(OnInputChangedListener inputChangedListener) {
        this.inputChangedListener = inputChangedListener;
    }
}
