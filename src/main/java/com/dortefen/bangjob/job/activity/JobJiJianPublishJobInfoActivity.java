/*
 * Lets the user write a job description of up to 2000 characters and pick description tags, then
 * returns both to the calling screen. onCreate reads the text, a source marker, the tag list and
 * the previously chosen label ids from the intent, then builds the views. initData turns the tag
 * list into detailTags keyed by label id, marks the earlier choices and inflates one chip per tag.
 * Tapping a chip toggles its entry and, when it becomes selected, appends its description to the
 * editor. Saving checks that the text is not blank, writes the trimmed text and a pipe-joined id
 * list into the launching intent, and finishes with RESULT_OK.
 */
package com.dortefen.bangjob.job.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMScrollEditText;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.expandablecellview.callback.OnTagChangeListener;
import com.dortefen.bangbang.uicomponents.expandablecellview.view.IMAutoBreakUpdateViewGroup;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.JobDetailTagItemVo;
import com.dortefen.bangjob.job.model.JobTypeTagVo;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.protoconfig.module.jobpublish.vo.JobTypeTagItemVo;
import com.dortefen.wmda.autobury.WmdaAgent;

public class JobJiJianPublishJobInfoActivity extends BaseActivity implements View.OnClickListener, OnTagChangeListener<View> {
    private IMHeadBar headerBar;

    private IMScrollEditText editView;
    private IMTextView wordsNumber;

    private String jobInfo;
    /**
     * Source marker: when it equals "101" the publish variants of the trace events are sent,
     * otherwise the edit variants. It stays empty when the extra is absent.
     */
    private String from = "";
    /**
     * Previously chosen label ids joined by '|', such as "3|7". checkSelectTags reads it, and on
     * save getSelectLabel builds its replacement.
     */
    private String labelIds = "";

    private ScrollView mScrollView;

    private IMAutoBreakUpdateViewGroup mTagRoot;
    private LinearLayout mDesTagContainer;

    /**
     * Tag state keyed by label id, so both the chip's tag and the ids in labelIds look up entries
     * directly. It stays null when the intent carries no tags.
     */
    private SparseArray<JobDetailTagItemVo> detailTags;

    private JobTypeTagVo lastTypeTags;

    /**
     * Scratch buffer shared by addTagValue and getSelectLabel. Each resets the length to zero
     * before use, so the contents only last for one call.
     */
    private StringBuilder sb = new StringBuilder();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.job_ji_jian_publish_job_info_activity);
        jobInfo = getIntent().getStringExtra("info");

        if (getIntent().hasExtra("from")) {
            from = getIntent().getStringExtra("from");
        }

        if (getIntent().hasExtra("infoTags")) {
            lastTypeTags = (JobTypeTagVo) getIntent().getParcelableExtra("infoTags");
        }

        if (getIntent().hasExtra("labelids")) {
            labelIds = getIntent().getStringExtra("labelids");
        }

        // initView must run first, because initData uses mDesTagContainer, mTagRoot and editView,
        // which are only assigned there.
        initView();
        initData();
    }

    private void initData() {
        // With no tags the whole tag section is hidden and detailTags stays null, which each later
        // tag method checks for.
        if (lastTypeTags == null || lastTypeTags.getLabelinfo() == null || lastTypeTags.getLabelinfo().isEmpty()) {
            mDesTagContainer.setVisibility(View.GONE);
            return;
        }
        mDesTagContainer.setVisibility(View.VISIBLE);
        if ("101".equals(from)) {
            //标签曝光量
            ZCMTrace.trace(pageInfo(), "bjob_publish_tag_view_show");
        } else {
            //标签曝光量
            ZCMTrace.trace(pageInfo(), "bjob_edit_tag_view_show");
        }
        // Order matters here: entries are built first, then the earlier choices are marked, and
        // only then are chips inflated, so preselected chips show their selected look from the
        // start.
        initJobDetailTags();
        checkSelectTags();
        mTagRoot.setTagChangeListenter(this);
        addTagView();
    }

    private void addTagValue(int index) {
        if (detailTags == null || detailTags.size() == 0) {
            return;
        }
        // Appends the tag's description on a new line after the current text and moves the cursor
        // to the end; for example, text "A" and description "B" give "A\nB". Because setText fires
        // the word counter, the 2000-character limit also applies here.
        JobDetailTagItemVo item = detailTags.get(index);
        sb.setLength(0);
        sb.append(editView.getText().toString());
        sb.append("\n");
        sb.append(item.getValue());
        editView.setText(sb.toString());
        editView.setSelection(editView.getText().length());
    }

    /**
     * Restyles an existing chip so its selection state and text color follow vo.isEnable(). A null
     * view, where getUpdateView found no chip, is ignored.
     */
    private void checkTagSelect(JobDetailTagItemVo vo, View v) {
        if (v == null) {
            return;
        }

        v.setSelected(vo.isEnable());
        TextView tv = (TextView) v.findViewById(R.id.layout_tag_content);

        if (tv != null) {
            if (vo.isEnable()) {
                tv.setTextColor(Color.parseColor("#ff704f"));
            } else {
                tv.setTextColor(Color.parseColor("#555555"));
            }
        }
    }

    /**
     * Inflates one chip per entry in ascending label-id order and registers it under its label id.
     * The title is only set when the description is non-empty, but the chip is added either way.
     */
    private void addTagView() {
        if (detailTags == null || detailTags.size() == 0) {
            return;
        }
        View item;
        TextView content;
        JobDetailTagItemVo vo;
        for (int i = 0; i < detailTags.size(); i++) {
            vo = detailTags.valueAt((i));
            item = LayoutInflater.from(mTagRoot.getContext()).inflate(vo.getLayoutID(), null);
            content = (TextView) item.findViewById(R.id.layout_tag_content);
            if (content != null && !TextUtils.isEmpty(vo.getValue())) {
                content.setText(vo.getTitle());
                content.setSelected(vo.isEnable());
                if (vo.isEnable()) {
                    content.setTextColor(Color.parseColor("#ff704f"));
                } else {
                    content.setTextColor(Color.parseColor("#555555"));
                }
            }

            mTagRoot.addViewWithTag(item, vo.getIndex());
        }
    }

    private void checkSelectTags() {
        if (TextUtils.isEmpty(labelIds)) {
            return;
        }
        // The '|' is escaped because split takes a regex. For example, "3||x|7" gives "3", "", "x"
        // and "7": the empty part is skipped, "x" fails to parse and is logged, and 3 and 7 are
        // enabled only if they exist in detailTags.
        String[] arr = labelIds.split("\\|");
        if (detailTags == null || detailTags.size() <= 0) {
            return;
        }
        for (String value : arr) {
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            try {
                int num = Integer.parseInt(value);
                JobDetailTagItemVo temp = detailTags.get(num);
                if (temp != null) {
                    detailTags.get(num).setEnable(true);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds one disabled entry per label. The label id serves as both key and index, the label
     * name becomes the chip title, and the label description is the text to insert. A repeated id
     * replaces the earlier entry.
     */
    private void initJobDetailTags() {
        if (detailTags == null) {
            detailTags = new SparseArray<>();
        }
        for (JobTypeTagItemVo item : lastTypeTags.getLabelinfo()) {
            JobDetailTagItemVo vo = new JobDetailTagItemVo();
            vo.setEnable(false);
            vo.setIndex(item.getLidInt());
            vo.setLayoutID(R.layout.item_job_des_tag_layout);
            vo.setValue(item.getLdesc());
            vo.setTitle(item.getLname());
            detailTags.append(vo.getIndex(), vo);
        }
    }

    private void initView() {
        headerBar = (IMHeadBar) findViewById(R.id.job_ji_jian_publish_job_info_headbar);
        headerBar.enableDefaultBackEvent(this);
        headerBar.setRightButtonText("完成");

        headerBar.setOnRightBtnClickListener(new IMHeadBar.IOnRightBtnClickListener() {
            @Override
            public void onRightBtnClick(View view) {
                saveJobDesValue();
            }
        });

        wordsNumber = (IMTextView) findViewById(R.id.words_number);

        editView = (IMScrollEditText) findViewById(R.id.job_ji_jian_publish_info_edit);

        // Prefills the editor with the passed text and shows its length. With null or empty text,
        // the counter keeps its layout default until the first edit.
        if (jobInfo != null && !"".equals(jobInfo)) {
            editView.setText(jobInfo);
            editView.setSelection(editView.getText().length());
            SpannableString wordsNumberIext = new SpannableString("已输入" + editView.getText().length() + "个字");
            // The span runs from 3 to length-2, after the three-character prefix and before the
            // two-character suffix, so only the number is colored. For 12 characters the string
            // has length 7 and the span covers positions 3 to 5, which is "12".
            wordsNumberIext.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow_text)), 3, wordsNumberIext.length() - 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            wordsNumber.setText(wordsNumberIext);
        }

        // The watcher is added after the prefill, so setting the initial text does not pass
        // through it.
        editView.addTextChangedListener(new WordsNumberCount());

        mScrollView = (ScrollView) findViewById(R.id.sv_container);
        // The scroll listener only exists from API 23. A jump of more than 5 pixels between two
        // scroll events hides the keyboard, while smaller moves do not.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (Math.abs(scrollY - oldScrollY) > 5) {
                        hideIMSoftKeyboard();
                    }
                }
            });
        }

        mTagRoot = (IMAutoBreakUpdateViewGroup) findViewById(R.id.tag_content);
        mDesTagContainer = (LinearLayout) findViewById(R.id.ll_des_tag_root);

        IMButton sureButton = (IMButton) findViewById(R.id.job_ji_jian_publish_info_sure);
        sureButton.setOnClickListener(this);
    }

    /**
     * Records a trace event on every save attempt. It then rejects text that is empty after
     * trimming, showing a failure toast and returning false.
     */
    private boolean checkInfo() {
        //职位信息
        ZCMTrace.trace(pageInfo(), "bjob_qzfb_zwjj_zz", from);
        String alertText = "";
        String text = editView.getText().toString().trim();
        if ((StringUtils.isEmpty(text) || StringUtils.isBlank(text))) {
            alertText = getResources().getString(R.string.job_publish_info_info_pattern);
        }
        if (!StringUtils.isNullOrEmpty(alertText)) {
            IMCustomToast.makeText(this, alertText, IMCustomToast.TYPE_FAIL).show();
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        // Reports the click to the analytics agent before handling it. Only the confirm button is
        // handled, and it does the same save as the head bar's right button.
        WmdaAgent.onViewClick(view);
        switch (view.getId()) {
            case R.id.job_ji_jian_publish_info_sure: {
                saveJobDesValue();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Keeps the character counter up to date and holds the text to at most WORDS_MAX characters.
     */
    private class WordsNumberCount implements TextWatcher {

        private final int WORDS_MAX = 2000;
        private CharSequence temp;
        private int selectionEnd;
        private int selectionStart;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Remembers the full new text so afterTextChanged can measure it and cut it.
            temp = charSequence;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Empty text shows a plain count of 0; otherwise the number is colored the same way as
            // in initView.
            if (editable.length() == 0) {
                wordsNumber.setText("已输入" + editable.length() + "个字");
            } else {
                SpannableString wordsNumberIext = new SpannableString("已输入" + editView.getText().length() + "个字");
                wordsNumberIext.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow_text)), 3, wordsNumberIext.length() - 2,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                wordsNumber.setText(wordsNumberIext);
            }
            // Cut the text back to the limit and tell the user
            if (temp.length() > WORDS_MAX) {
                // setText re-enters this watcher with exactly WORDS_MAX characters, which
                // refreshes the counter without cutting again. For example, pasting up to 2005
                // characters keeps the first 2000 and puts the cursor at the end.
                editView.setText(temp.toString().substring(0, WORDS_MAX));
                editView.setSelection(WORDS_MAX);
                IMCustomToast.makeText(JobJiJianPublishJobInfoActivity.this, "职位简介不能超过2000字", IMCustomToast.TYPE_FAIL).show();
            }
        }
    }

    /**
     * The label list is collected before validation. If the text is blank, the screen stays open
     * with the toast. The result goes into the intent that launched this screen, so the caller
     * gets its own extras back together with resultInfo and labelids. The keyboard is hidden on
     * both paths.
     */
    private void saveJobDesValue() {
        String text = editView.getText().toString().trim();
        String labelIdNew = getSelectLabel();
        if (checkInfo()) {
            getIntent().putExtra("resultInfo", text);
            getIntent().putExtra("labelids", labelIdNew);
            setResult(RESULT_OK, getIntent());
            this.finish();
        }
        hideIMSoftKeyboard();
    }

    /**
     * Joins the ids of selected entries with '|' in ascending id order and drops the trailing
     * separator; for example, selected 3 and 7 give "3|7". With nothing selected, or no tags at
     * all, the result is empty.
     */
    private String getSelectLabel() {
        if (detailTags == null || detailTags.size() == 0) {
            return "";
        }
        sb.setLength(0);
        JobDetailTagItemVo vo;
        for (int i = 0; i < detailTags.size(); i++) {
            vo = detailTags.valueAt(i);
            if (vo.isEnable()) {
                sb.append(vo.getIndex());
                sb.append("|");
            }
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    @Override
    public void onTagChange(View view, int state) {
        // Only state 2 toggles a tag, while the trace event below is sent for every state. The
        // view's tag is read as the label id that addTagView registered the chip under, and only
        // ids above zero are handled. Selecting a tag inserts its description; deselecting leaves
        // the text unchanged. In both cases the chip is restyled.
        if (state == 2) {
            int index = (Integer) view.getTag();
            if (index > 0 && detailTags != null && detailTags.size() > 0) {
                detailTags.get(index).changeEnable();
                if (detailTags.get(index).isEnable()) {
                    addTagValue(index);
                }
                View v = mTagRoot.getUpdateView(index);
                checkTagSelect(detailTags.get(index), v);
            }
        }
        if ("101".equals(from)) {
            ZCMTrace.trace(pageInfo(), "bjob_publish_tag_view_click");
        } else {
            ZCMTrace.trace(pageInfo(), "bjob_edit_tag_view_clickk");
        }
    }
}
