/*
 * A form row that shows a title, an optional tip, an error prompt and one multi-line text input,
 * all bound to an AuditFormItemVo. setData stores the item and both listeners, then initData fills
 * the views from the item. It picks edit or display mode from isCanEdit, applies the length limit,
 * and hides the input when it has no text and cannot be edited. As the user types, the TextWatcher
 * rebuilds the item's contentList from the input and passes the item to the data-change listener.
 * Touches on the input send a trace event and stop parents from stealing scroll gestures while the
 * field itself can scroll.
 */
package com.dortefen.jobb.audit.view.widgets.form;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.jobb.audit.R;
import com.dortefen.jobb.audit.utils.ArrayUtils;
import com.dortefen.jobb.audit.utils.StringUtils;
import com.dortefen.jobb.audit.view.auditform.AuditFormAdapter;
import com.dortefen.jobb.audit.view.auditform.listener.FormDataChangeListener;
import com.dortefen.jobb.audit.view.widgets.dialog.AuditDemoDialog;
import com.dortefen.bangbang.uicomponents.RegularEditText;
import com.dortefen.jobb.audit.vo.formbean.AuditFormContentItemVO;
import com.dortefen.jobb.audit.vo.formbean.AuditFormItemVo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

/**
 * The inflated layout must provide tv_title, tv_desc, audit_error_prompt_tips, et_content_text and
 * demo_icon, because initView and initData use each of them directly.
 */
public class AuditFormTextView extends RelativeLayout {

    public static final int DISPLAY = 0;
    public static final int EDIT = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewMode {
    }

    /**
     * The watcher reads this when it truncates input, so it must hold the current item's limit
     * before any text is set.
     */
    private int maxSize = 1000; //最大长度，默认1000
    private Context context;
    private TextView mTvTitle, mTvDesc;
    private RegularEditText mDaizhaoCompanyNameEt;
    private AuditFormErrorTipsView mErrorPrompt;
    private AuditFormItemVo mData;
    private AuditFormAdapter.Listener mListener;
    private int mViewMode;

    private ImageView demoIcon;
    private FormDataChangeListener mDataChangeListener;

    public AuditFormTextView(Context context) {
        this(context, null);
    }

    public AuditFormTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuditFormTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        inflate(context, R.layout.zpb_audit_layout_audit_edit_text_view, this);
        initView();
    }

    /**
     * The mode is stored even when the input is null. DISPLAY only clears focusable, while any
     * other value turns on both focusable and focusable-in-touch-mode.
     */
    public void setViewMode(@ViewMode int mode) {
        mViewMode = mode;
        if (mDaizhaoCompanyNameEt == null) {
            return;
        }

        if (mode == DISPLAY) {
            mDaizhaoCompanyNameEt.setFocusable(false);
        } else {
            mDaizhaoCompanyNameEt.setFocusable(true);
            mDaizhaoCompanyNameEt.setFocusableInTouchMode(true);
        }
    }

    public void setData(AuditFormItemVo data, AuditFormAdapter.Listener listener, FormDataChangeListener dataChangeListener) {
        mData = data;
        mListener = listener;
        mDataChangeListener = dataChangeListener;
        initData();
    }

    private void initData() {
        if (mData == null) {
            return;
        }
        updateTextViewVisibility(mTvTitle, mData.contentName);
        updateTextViewVisibility(mTvDesc, mData.tip);
        mErrorPrompt.updateUi(false, mData.reason);
        // Only Boolean.TRUE makes the row editable; a null or false isCanEdit gives display mode.
        final boolean canContentEdit = (Boolean.TRUE.equals(mData.isCanEdit)) ? true : false;
        setViewMode(canContentEdit ? AuditFormTextView.EDIT : AuditFormTextView.DISPLAY);
        String content = "";
        mDaizhaoCompanyNameEt.setHint(String.format("请输入%s", mData.contentName));
        // Only the first content entry is shown; any further entries are not read here.
        if (!ArrayUtils.isEmpty(mData.contentList)) {
            content = mData.contentList.get(0).content;
        }
        maxSize = 1000;
        // A null maxSize keeps the default of 1000.
        if (mData.maxSize != null) {
            maxSize = mData.maxSize.intValue();
        }
        // setText fires afterTextChanged, so binding alone rewrites contentList and notifies the
        // data-change listener when a listener is present. maxSize was updated just above, so that
        // first pass already truncates with the new limit.
        mDaizhaoCompanyNameEt.setText(content);
        mDaizhaoCompanyNameEt.setMaxSize(maxSize);
        // The input is hidden only when there is nothing to show and nothing can be typed.
        if (StringUtils.isEmpty(content) && !canContentEdit) {
            mDaizhaoCompanyNameEt.setVisibility(View.GONE);
        } else {
            mDaizhaoCompanyNameEt.setVisibility(View.VISIBLE);
        }

        // 支持配图，展示
        if (mData.isShowPicExample()) {
            demoIcon.setVisibility(VISIBLE);
        } else {
            demoIcon.setVisibility(GONE);
        }
    }

    /**
     * 当控件内容为空，隐藏控件，当有内容，显示控件。
     *
     * @param tv
     * @param content
     */
    private void updateTextViewVisibility(TextView tv, String content) {
        if (StringUtils.isEmpty(content)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setText(content);
            tv.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        mTvTitle = this.findViewById(R.id.tv_title);
        mTvDesc = this.findViewById(R.id.tv_desc);

        mErrorPrompt = findViewById(R.id.audit_error_prompt_tips);

        mDaizhaoCompanyNameEt = findViewById(R.id.et_content_text);
        // The listener returns false, so the EditText still receives and handles every touch after
        // the trace is sent.
        mDaizhaoCompanyNameEt.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                //点击输入框打点
                if (mListener != null) {
                    ZpTrace.build(mListener.getBaseFragment(), "zpb_self_audit_text_click", "zp_b_enterprise_audit").trace();
                }
            }

            // If the text can scroll in either direction, the parent is told not to intercept, so
            // dragging scrolls the input rather than the surrounding list.
            if (v.canScrollVertically(1) || v.canScrollVertically(-1)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
            }
            return false;
        });
        mDaizhaoCompanyNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Without both a listener and an item, edits are not written back.
                if (mListener != null && mData != null) {
                    if (mData.contentList == null) {
                        mData.contentList = new ArrayList<>();
                    }
                    // contentList is rebuilt on each change and so holds at most one entry.
                    mData.contentList.clear();
                    //截断到最大长度
                    int formLength = s.toString().length();
                    // For example, with maxSize 5 and typed text "abcdefg" (length 7), the stored
                    // content is "abcde". Only the stored copy is cut; the text shown on screen is
                    // left as typed.
                    if (formLength > maxSize) {
                        formLength = maxSize;
                    }
                    // Empty text leaves contentList empty rather than holding an empty entry.
                    if (formLength > 0) {
                        mData.contentList.add(new AuditFormContentItemVO(s.toString().substring(0, formLength)));
                    }

                    if (mDataChangeListener != null) {
                        mDataChangeListener.updateItemData(mData);
                    }
                }
            }
        });

        demoIcon = findViewById(R.id.demo_icon);
        demoIcon.setOnClickListener(view -> AuditDemoDialog.showDialog(context, mData.exampleInfo, null));
    }

}
