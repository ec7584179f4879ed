/*
 * Edits a free-text personal introduction. The starting text comes in the "value" extra and is
 * shown with the cursor at the end and a live character count. The complete button sends the text
 * back under the same key with RESULT_OK. The count is kept up to date by a TextWatcher that
 * initData adds and onDestroy removes.
 */
package com.dortefen.client.module.boss.community.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.module.boss.community.R;
import com.dortefen.wmda.autobury.WmdaAgent;

/** 个人简介 */
public class CommunityPersonIntroEditActivity extends RxActivity {

    private IMHeadBar mHeaderBar;
    private IMTextView mTxtNum;
    private EditText mEditIntro;
    private Button mBtnComplete;
    private editViewWordsNumberStatistics textWatcher;
    private String value;

    /**
     * For a non-Activity context, the screen starts in a new task with no result, so the edited
     * text cannot come back.
     */
    public static void launcher(Context context, String value, int requestCode) {
        if (context == null) return;

        Intent intent = new Intent(context, CommunityPersonIntroEditActivity.class);
        intent.putExtra("value", value);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            // Only an Activity can take the edited text back, in onActivityResult under requestCode.
            ((Activity) context).startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_activity_person_intro_edit);

        value = getIntent().getStringExtra("value");

        initView();
        initData();
        initListener();
        ZCMTrace.trace(pageInfo(), "jobdiscovery_namecardinfomine_page_create");
    }

    private void initListener() {
        mBtnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                ZCMTrace.trace(pageInfo(), "jobdiscovery_namecardinfomine_done_btn_clk");
                // The launching intent is reused as the result, with "value" overwritten. The
                // caller reads the edited text from the same key it sent.
                getIntent().putExtra("value", mEditIntro.getText().toString());
                CommunityPersonIntroEditActivity.this.setResult(RESULT_OK, getIntent());
                finish();
            }
        });
    }

    private void initData() {
        mHeaderBar.setTitle("个人简介");
        mHeaderBar.enableDefaultBackEvent(this);
        // A missing extra becomes an empty string, so setText works and the counter shows 0.
        if (value == null) {
            value = "";
        }
        this.mEditIntro.setText(value);
        mEditIntro.setSelection(mEditIntro.getText().length());
        textWatcher = new editViewWordsNumberStatistics();
        mEditIntro.addTextChangedListener(textWatcher);
        // The text is set before the watcher is added, so the watcher never sees the first value.
        // This call sets the first count directly.
        setWordsNumberText(mEditIntro.getText().toString());
    }

    @Override
    protected void onDestroy() {
        // Removes the watcher added in initData. The null check skips removal when the view was
        // never found.
        if (mEditIntro != null) {
            mEditIntro.removeTextChangedListener(textWatcher);
        }
        super.onDestroy();
    }

    /**
     * 设置输入字数
     */
    private void setWordsNumberText(String text) {
        // The count is text.length(), which counts UTF-16 chars. For zero the message is plain
        // text. Otherwise the number is wrapped in a font color tag, so "abc" shows a colored 3,
        // and Html.fromHtml renders the tag.
        String number = "";
        if (text.length() == 0) {
            number = "已输入" + text.length() + "个字";
        } else {
            number = "已输入<font color='#09D57E'>" + text.length() + "</font>个字";
        }
        mTxtNum.setText(Html.fromHtml(number));
    }

    private void initView() {
        mHeaderBar = findViewById(R.id.person_intro_edit_headBar);
        mTxtNum = findViewById(R.id.person_intro_edit_txt_words_num);
        mEditIntro = findViewById(R.id.person_intro_edit_edit_intro);
        mBtnComplete = findViewById(R.id.person_intro_edit_btn_complete);
    }

    /**
     * 输入字数监听
     */
    private class editViewWordsNumberStatistics implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged(Editable s) {
            setWordsNumberText(s.toString());
        }

    }
}
