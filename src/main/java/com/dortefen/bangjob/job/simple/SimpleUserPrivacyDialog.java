/*
 * Shows a non-cancellable privacy consent dialog whose HTML body and checkbox label both turn the
 * policy title into a red underlined link. Tapping a link reports to the listener without closing
 * the dialog. Agree only takes effect once the checkbox is ticked; it then dismisses the dialog,
 * records consent through LoginHelper and calls onAccept. Disagree dismisses the dialog, records
 * refusal and calls onDeny.
 */
package com.dortefen.bangjob.job.simple;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.RxDialog;
import com.dortefen.client.framework.user.login.wuba.LoginHelper;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SimpleUserPrivacyDialog extends RxDialog implements View.OnClickListener {

    private IMTextView mTitle, mContent, mAgreeBtn, mDisAgreeBtn;
    private CheckBox mPrivacyCheckBox;
    private TextView mTvPrivacyChkTxt;

    /**
     * May be null; every callback is null-checked before use.
     */
    private UserProtocolClickListener mListener;

    public interface UserProtocolClickListener {
        void onUseProtocolClick();

        void onPrivacyClick();

        void onAccept();

        void onDeny();
    }

    public SimpleUserPrivacyDialog(Context context, int theme, UserProtocolClickListener listener) {
        super(context, theme);
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.client_framework_dialog_simple_privacy);

        mTitle = (IMTextView) findViewById(R.id.tv_dialog_title);
        mContent = (IMTextView) findViewById(R.id.tv_dialog_content);
        mAgreeBtn = (IMTextView) findViewById(R.id.tv_dialog_agree_btn);
        mDisAgreeBtn = (IMTextView) findViewById(R.id.tv_dialog_disagree_btn);

        mTvPrivacyChkTxt = findViewById(R.id.tv_protocol_title);
        mPrivacyCheckBox = findViewById(R.id.cb_protocol_agree);

        mAgreeBtn.setOnClickListener(this);
        mDisAgreeBtn.setOnClickListener(this);

        // Html.fromHtml turns the entities and tags into plain styled text, so the regex match
        // positions below refer to the rendered text and not to the HTML source.
        SpannableStringBuilder span = new SpannableStringBuilder(Html.fromHtml(content));

        //《招才猫直聘个人信息保护政策》匹配
        Matcher textMatcher = Pattern.compile("《招才猫直聘个人信息保护政策》").matcher(span);
        // Only the first occurrence of the title becomes clickable; the body text contains it
        // once.
        if (textMatcher.find()) {
            setPrivacyClickableSpan(span, textMatcher);
        }

        mContent.setText(span);

        // Without LinkMovementMethod the ClickableSpan would be drawn but would not receive taps.
        mContent.setMovementMethod(LinkMovementMethod.getInstance());

        setProtocolTitle();
    }

    private void setProtocolClickableSpan(SpannableStringBuilder span, Matcher textMatcher) {
        int start = textMatcher.start();
        int end = textMatcher.end();

        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (mListener != null) mListener.onUseProtocolClick();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(0xffff0000);
                ds.setUnderlineText(true);
                ds.clearShadowLayer();
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    //《招才猫直聘个人信息保护政策》点击区间设置
    private void setPrivacyClickableSpan(SpannableStringBuilder span, Matcher textMatcher) {
        int start = textMatcher.start();
        int end = textMatcher.end();

        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (mListener != null) mListener.onPrivacyClick();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // 0xffff0000 is opaque red in ARGB; the link is underlined and any inherited
                // shadow is removed.
                ds.setColor(0xffff0000);
                ds.setUnderlineText(true);
                ds.clearShadowLayer();
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    //拼接协议标题
    private void setProtocolTitle() {
        // The checkbox label repeats the policy title, and tapping it fires the same
        // onPrivacyClick as the link in the body.
        SpannableStringBuilder span = new SpannableStringBuilder("我已阅读并同意《招才猫直聘个人信息保护政策》");
        //《招才猫直聘个人信息保护政策》匹配
        Matcher textMatcher = Pattern.compile("《招才猫直聘个人信息保护政策》").matcher(span);
        if (textMatcher.find()) {
            setPrivacyClickableSpan(span, textMatcher);
        }
        mTvPrivacyChkTxt.setText(span);
        mTvPrivacyChkTxt.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        if (v.getId() == R.id.tv_dialog_agree_btn) {
            // Agree is refused with a toast while the box is unticked, and the dialog stays open.
            if (!mPrivacyCheckBox.isChecked()) {
                IMCustomToast.showAlert(getContext(), "同意授权请先勾选同意隐私协议");
                return;
            }
            // Dismisses first, then persists consent, then notifies the listener, so onAccept runs
            // with consent already recorded.
            dismiss();
            LoginHelper.setPrivacyAgree(true);
            if (mListener != null) mListener.onAccept();
        } else if (v.getId() == R.id.tv_dialog_disagree_btn) {
            dismiss();
            LoginHelper.setPrivacyAgree(false);
            if (mListener != null) mListener.onDeny();
        }
    }

    /**
     * Left empty so the back key does not dismiss the dialog, leaving the two buttons as the way
     * out.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Body HTML: the leading non-breaking spaces indent the first paragraph, and the bullet lines
     * are split by <br>. It holds the policy title once, and onCreate turns that into a link.
     */
    private static final String content = "<p>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" +
            "招才猫直聘APP需要您同意《招才猫直聘个人信息保护政策》进行SDK初始化，" +
            "之后才能正常运行完整功能（您拒绝后仍然可以继续使用APP进行基础信息的浏览），我们需要初始化的SDK有：" +
            "</p>" +
            "• bug统计（收集bug，完善体验）<br>" +
            "• 图片加载（完成APP内图片加载及展示）<br>" +
            "• 支付（在您购买服务时进行支付）<br>" +
            "<p>【特别说明】初始化SDK仅仅是为了您更好的使用我们的服务，我们不会索要您的任何设备权限。</p>";
}
