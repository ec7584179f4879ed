/*
 * An EditText that, on every text change, removes spaces and newlines from its content. When
 * max_size is zero or more, it also truncates the content to that many characters, shows the
 * max_warning text as a failure toast at most once every two seconds, and calls an optional
 * LogInterface hook. The limit and warning come from XML attributes in init and can be replaced
 * through the setters. Rewrites go through setText, which runs the same watcher again until the
 * text is stable.
 */
package com.dortefen.bangbang.uicomponents;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;

public class RegularEditText extends EditText {
    private int maxSize = -1;
    private String maxWarn = "";
    private long mLastClickTime = 0;
    /**
     * Minimum gap in milliseconds between two warning toasts.
     */
    private long MIN_CLICK_INTERVAL = 2000;
    private LogInterface logInterface = null;

    public interface LogInterface {
        void onLog();
    }

    public int getMaxSize() {
        return this.maxSize;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public String getMaxWarn() {
        return this.maxWarn;
    }

    public void setMaxWarn(String maxWarn) {
        this.maxWarn = maxWarn;
    }

    public RegularEditText(Context context) {
        super(context);
        init(context, null);
    }

    public RegularEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public RegularEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RegularEditText);
        // A missing max_size attribute gives -1, which turns the length limit off.
        this.maxSize = a.getInt(R.styleable.RegularEditText_max_size, -1);
        this.maxWarn = a.getString(R.styleable.RegularEditText_max_warning);
        a.recycle();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null) {
                    return;
                }
                String content = s.toString();
                // Only ' ' and '\n' are stripped; tabs and other whitespace are kept.
                String pureCont = content.replace(" ", "").replace("\n", "");
                // Example with maxSize 5: "ab cd ef" becomes "abcdef", length 6, which is cut to
                // "abcde". A maxSize of 0 leaves only empty text.
                if (RegularEditText.this.maxSize >= 0 && pureCont.length() > RegularEditText.this.maxSize) {
                    if (!RegularEditText.this.isFastClick()) {
                        RegularEditText.this.over();
                    }
                    // Unlike the toast, the log hook is not throttled and fires on every
                    // over-length change.
                    if (RegularEditText.this.logInterface != null) {
                        RegularEditText.this.logInterface.onLog();
                    }
                    pureCont = pureCont.substring(0, RegularEditText.this.maxSize);
                }
                // Stops the recursion: setText triggers onTextChanged again, and on that pass the
                // content already equals the cleaned text.
                if (content.equals(pureCont)) {
                    return;
                }
                RegularEditText.this.setText(pureCont);
                // Puts the caret at the end, since setText would otherwise leave it at the start.
                RegularEditText.this.setSelection(pureCont.length());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    // Throttles the warning toast; the first call is never considered fast.
    private boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        // Example: last call at 10,000 ms and now 11,500 ms gives 1,500 < 2,000, so the toast is
        // skipped. The timestamp is updated even when skipped, so steady over-typing keeps it
        // suppressed.
        boolean isFastClick = currentTime - this.mLastClickTime < this.MIN_CLICK_INTERVAL;
        boolean result = false;
        if (this.mLastClickTime != 0) {
            result = isFastClick;
        }
        this.mLastClickTime = currentTime;
        return result;
    }

    private void over() {
        IMCustomToast.makeText(getContext(), this.maxWarn, IMCustomToast.TYPE_FAIL).show();
    }

    public void setLogInterface(LogInterface logInterface) {
        this.logInterface = logInterface;
    }

    /**
     * Null or empty values are ignored; otherwise the text still passes through the cleaning
     * watcher.
     */
    public void addValue(String value) {
        if (!TextUtils.isEmpty(value)) {
            setText(value);
        }
    }
}
