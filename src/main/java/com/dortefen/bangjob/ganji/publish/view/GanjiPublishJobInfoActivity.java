/*
 * Edits a free-text job description and hands it back to the caller. startInfoActivityForResult
 * puts the current text under "info" and an int under "from". onCreate reads both before initView,
 * which prefills the editor, shows a highlighted character count and attaches a watcher that keeps
 * the count current and cuts the text at 2000 characters. Both the head bar's right button and the
 * confirm button run checkInfo; when it passes, the trimmed text goes on the launching intent as
 * "resultInfo" and the activity finishes with RESULT_OK.
 */
package com.dortefen.bangjob.ganji.publish.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMEditText;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangjob.R;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.wmda.autobury.WmdaAgent;

public class GanjiPublishJobInfoActivity extends BaseActivity implements View.OnClickListener {
    private IMEditText editView;
    private IMTextView wordsNumber;
    private String jobInfo;
    private String from = "";

    /**
     * Returns true only when the trimmed text is neither empty nor blank. Otherwise it loads the
     * error string from resources, shows it as an alert crouton and returns false; msg stays empty
     * on success, so its emptiness decides the result.
     */
    private boolean checkInfo(){
        boolean res = false;
        String msg = "";

        String info = editView.getText().toString().trim();
        if(StringUtils.isEmpty(info) || StringUtils.isBlank(info)){
            msg = getResources().getString(R.string.job_publish_info_info_pattern);
        }

        if(!StringUtils.isNullOrEmpty(msg)){
            Crouton.makeText(this, msg, Style.ALERT).show();
        }else{
            res = true;
        }

        return res;
    }
    
    private void initView() {
        ((IMHeadBar) this.findViewById(R.id.job_ji_jian_publish_job_info_headbar)).enableDefaultBackEvent(this);
        ((IMHeadBar)this.findViewById(R.id.job_ji_jian_publish_job_info_headbar)).setRightButtonText("完成");
        ((IMHeadBar)this.findViewById(R.id.job_ji_jian_publish_job_info_headbar)).setOnRightBtnClickListener(new IMHeadBar.IOnRightBtnClickListener(){

            @Override
            public void onRightBtnClick(View v) {
                String info = editView.getText().toString().trim();
                if(checkInfo()){
                    // The launching intent is reused as the result, so the caller gets its own
                    // "info" and "from" extras back alongside "resultInfo".
                    GanjiPublishJobInfoActivity.this.getIntent().putExtra("resultInfo", info);
                    setResult(RESULT_OK, GanjiPublishJobInfoActivity.this.getIntent());
                    finish();
                }
            }
        });
        
        wordsNumber = (IMTextView) this.findViewById(R.id.words_number);
        editView = (IMEditText) this.findViewById(R.id.job_ji_jian_publish_info_edit);

        // Null or empty text leaves the editor and the counter untouched. Otherwise the cursor
        // moves to the end, and the counter is set by hand because the watcher is not attached
        // yet.
        if (jobInfo != null && !"".equals(jobInfo)) {
            editView.setText(jobInfo);
            editView.setSelection(editView.getText().length());

            SpannableString ss = new SpannableString("已输入" + editView.getText().length() + "个字");
            // "已输入" is three characters and "个字" is two, so the span from 3 to length-2 colours
            // just the digits; 12 characters give "已输入12个字" with the span covering indices 3 to 5.
            int start = 3;
            int end = ss.length() - 2;
            ss.setSpan(new ForegroundColorSpan(getResources()
                    .getColor(R.color.yellow_text)), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            wordsNumber.setText(ss);
        }

        editView.addTextChangedListener(new WordsNumberCount());

        ((IMButton) this.findViewById(R.id.job_ji_jian_publish_info_sure)).setOnClickListener(this);
    }

    public static void startInfoActivityForResult(BaseActivity context, String info, int from, int reqcode) {
        Intent iPublish = new Intent(context, GanjiPublishJobInfoActivity.class);
        iPublish.putExtra("info", info);
        iPublish.putExtra("from", from);
        context.startActivityForResult(iPublish, reqcode);
    }

    /**
     * temp holds the text seen in onTextChanged so that afterTextChanged can measure it against
     * WORDS_MAX.
     */
    private class WordsNumberCount implements TextWatcher {
        private final int WORDS_MAX = 2000;
        private CharSequence temp;
        private int selectionStart;
        private int selectionEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            temp = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Zero length shows the counter as plain text with no coloured span.
            if (s.length() == 0) {
                wordsNumber.setText("已输入" + s.length() + "个字");
            } else {
                SpannableString ss = new SpannableString("已输入"
                        + editView.getText().length() + "个字");
                int start = 3;
                int end = ss.length() - 2;
                ss.setSpan(new ForegroundColorSpan(getResources().getColor(
                        R.color.yellow_text)), start, end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                wordsNumber.setText(ss);
            }

            // Pasting 2100 characters first sets the counter to 2100, then setText keeps the first
            // 2000 characters. That setText calls the watcher again, which sees exactly 2000,
            // redraws the counter and does not cut again; the cursor is then placed at the end.
            if (temp.length() > WORDS_MAX) {
                editView.setText(
                        temp.toString().substring(0, WORDS_MAX));
                editView.setSelection(WORDS_MAX);
                Crouton.makeText(GanjiPublishJobInfoActivity.this, "职位简介不能超过2000字",
                        Style.ALERT).show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        // Only the confirm button is handled here, with the same validation and result path as the
        // head bar's right button.
        switch (v.getId()) {
            case R.id.job_ji_jian_publish_info_sure:
                String info = editView.getText().toString().trim();
                if (checkInfo()) {
                    this.getIntent().putExtra("resultInfo", info);
                    setResult(RESULT_OK, this.getIntent());
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ganji_publish_job_info);

        // The extra may be absent, giving null, which initView treats like empty text.
        jobInfo = getIntent().getStringExtra("info");
        if(getIntent().hasExtra("from")){
            // The launcher stores "from" as an int, so it is read as an Object and turned into a
            // string; from stays "" when it is missing or null.
            Object fromExtra = getIntent().getExtras().get("from");
            if (fromExtra != null) {
                from = String.valueOf(fromExtra);
            }
        }
        // Must run after jobInfo is read, because it prefills the editor from it.
        initView();
    }

}
