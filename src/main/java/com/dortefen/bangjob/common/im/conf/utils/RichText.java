/*
 * Turns a chat message's text plus an optional JSON extra into a styled, clickable span string.
 * getTextContent reads extra.richtext_format and replaces each "{i}" placeholder in richtext with
 * format[i].linktext, tracking where every link text lands. It then colors and underlines each
 * range and attaches a click handler to it. Handlers read the Context and friend fields stored on
 * the returned MySpannableStringBuilder at click time, so a caller sets those before the text can
 * be clicked. A parse failure, or a missing or empty richtext or format array, leaves the plain
 * content unstyled.
 */
package com.dortefen.bangjob.common.im.conf.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.dortefen.bangjob.common.im.view.ChatShensuActivity;
import com.dortefen.bangjob.common.im.view.ChatTousuActivity;
import com.dortefen.bangjob.ganji.authentication.GanjiAuthenticationHelper;
import com.dortefen.bangjob.job.activity.JobCommWebActivity;
import com.dortefen.bangjob.job.authentication.JobAuthenticationHelper;
import com.dortefen.certify.CertifyItem;
import com.dortefen.wmda.autobury.WmdaAgent;

import org.json.JSONArray;
import org.json.JSONObject;

public class RichText {
    /**
     * Returns the plain content builder unless extra holds richtext_format with a non-empty
     * richtext and a non-empty format array. content must be non-null, because the builder reads
     * its length outside the try block.
     */
    public static MySpannableStringBuilder getTextContent(String content, String extra) {
        MySpannableStringBuilder defaultMsg = new MySpannableStringBuilder(content);
        if (!TextUtils.isEmpty(extra)) {
            try {
                JSONObject extraObj = new JSONObject(extra);
                if (extraObj.has("richtext_format")) {
                    JSONObject richtextFormatObj = extraObj.getJSONObject("richtext_format");
                    if (null != richtextFormatObj && richtextFormatObj.has("richtext")) {
                        String richtext = richtextFormatObj.getString("richtext");
                        if (!TextUtils.isEmpty(richtext)) {

                            JSONArray formatArray = richtextFormatObj.getJSONArray("format");
                            if (null != formatArray && formatArray.length() > 0) {
                                // starts[i] holds where format[i].linktext begins in the fully
                                // substituted string, or -1 if "{i}" never appeared.
                                int[] starts = new int[formatArray.length()];
                                for (int i = 0; i < formatArray.length(); i++) {
                                    JSONObject format = formatArray.getJSONObject(i);
                                    String linktext = format.getString("linktext");
                                    String placeholder = "{" + i + "}";
                                    // Replacing placeholder i shifts each earlier recorded start
                                    // by delta for every "{i}" that lies before it. Example:
                                    // "A{1}B{0}" with linktexts "xy" and "pqrst": i=0 records 5
                                    // and gives "A{1}Bxy". i=1 has delta 2 and one "{1}" before
                                    // index 5, so starts[0] becomes 7 and starts[1] is 1 in
                                    // "ApqrstBxy", where index 7 is "x".
                                    int delta = linktext.length() - placeholder.length();
                                    for (int j = 0; j < i; j++) {
                                        if (starts[j] >= 0) {
                                            starts[j] += delta * countOccurrences(richtext, placeholder, starts[j]);
                                        }
                                    }
                                    // Taken before the replace, so it points at the first
                                    // occurrence in the current string; later placeholders move it
                                    // only through the loop above.
                                    starts[i] = richtext.indexOf(placeholder);
                                    // replace substitutes every occurrence, but only the recorded
                                    // first one gets spans.
                                    richtext = richtext.replace(placeholder, linktext);
                                }

                                // Spans go on a separate builder that is swapped into defaultMsg
                                // only after every entry succeeds, so an exception midway still
                                // returns the plain content.
                                MySpannableStringBuilder spannableStringBuilder = new MySpannableStringBuilder(richtext);
                                for (int i = 0; i < formatArray.length(); i++) {
                                    JSONObject format = formatArray.getJSONObject(i);
                                    String linktext = format.getString("linktext");
                                    // getString throws for any missing key, which abandons all
                                    // styling through the catch below.
                                    final String color = format.getString("color");
                                    final String actionCode = format.getString("action_code");
                                    final String url = format.getString("url");

                                    // With no recorded placeholder position, the first occurrence
                                    // of the link text in the final string is styled instead.
                                    int start = starts[i] >= 0 ? starts[i] : richtext.indexOf(linktext);
                                    int end = start + linktext.length();
                                    // color is a hex string without the leading "#";
                                    // Color.parseColor throws on anything it cannot parse.
                                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#" + color));
                                    spannableStringBuilder.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                                    // Each span captures its own actionCode and url; the dispatch
                                    // below runs on each click, not when the span is built.
                                    ClickableSpan clickableSpan = new ClickableSpan() {
                                        @Override
                                        public void onClick(View view) {
                                            // Called before the dispatch, so every click reaches
                                            // WmdaAgent whatever its action code.
                                            WmdaAgent.onViewClick(view);
                                            if ("1001".equals(actionCode)) {
                                                // The Context comes from the builder at click time,
                                                // so startActivity needs setContext to have been
                                                // called on it.
                                                Context context = spannableStringBuilder.getContext();
                                                Intent intent = new Intent(context, JobCommWebActivity.class);
                                                intent.putExtra("JobCommWebActivity.param_string_title", "详情");
                                                intent.putExtra("JobCommWebActivity.param_string_url", url);
                                                intent.putExtra("JobCommWebActivity.param_boolean_isppu", false);
                                                context.startActivity(intent);
                                            } else if ("1002".equals(actionCode)) {
                                                // no action for this code
                                            } else if ("1003".equals(actionCode)) {
                                                Context context = spannableStringBuilder.getContext();
                                                Intent intent = new Intent(context, ChatShensuActivity.class);
                                                intent.putExtra("ChatShensuActivity.URL", url);
                                                context.startActivity(intent);
                                            } else if ("1004".equals(actionCode)) {
                                                Context context = spannableStringBuilder.getContext();
                                                // Friend id and source are also read from the
                                                // builder, so the caller's setters supply the values
                                                // passed to ChatTousuActivity.
                                                String friendId = spannableStringBuilder.getFriendId();
                                                int friendSource = spannableStringBuilder.getFriendSource();

                                                Intent intent = new Intent(context, ChatTousuActivity.class);
                                                intent.putExtra("ChatTousuActivity.URL", url);
                                                intent.putExtra("ChatTousuActivity.UID", friendId);
                                                intent.putExtra("ChatTousuActivity.SOURCE", friendSource);
                                                context.startActivity(intent);
                                            } else if ("1005".equals(actionCode)) { //  刷脸认证
                                            	Context context = spannableStringBuilder.getContext();
                                                // The Context is forwarded as is and cast to
                                                // Activity there.
                                                RichText.doFaceAuthAction(context);
                                            }

                                        }

                                        @Override
                                        public void updateDrawState(TextPaint ds) {
                                            // Overriding without calling super leaves the paint
                                            // color alone, so the ForegroundColorSpan color shows
                                            // and only an underline is added.
                                            ds.setUnderlineText(true);
                                        }
                                    };
                                    // Same range as the color span; EXCLUSIVE_INCLUSIVE lets text
                                    // inserted at the range's end join both spans.
                                    spannableStringBuilder.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                                }
                                defaultMsg = spannableStringBuilder;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Catching here is what makes a malformed extra fall back to the plain content.
                e.printStackTrace();
            }
        }
        return defaultMsg;
    }

    /**
     * Counts non-overlapping matches of target that start before index end, scanning from the
     * start of text; returns 0 when none precede end.
     */
    private static int countOccurrences(String text, String target, int end) {
        int count = 0;
        int idx = text.indexOf(target);
        while (idx >= 0 && idx < end) {
            count++;
            // Resuming after the whole match keeps overlapping matches from being counted.
            idx = text.indexOf(target, idx + target.length());
        }
        return count;
    }

    /**
     * Starts the CertifyItem.ZHIMA flow through a helper chosen by IMUtils.getCurrentSource: 2
     * uses JobAuthenticationHelper, 3 uses GanjiAuthenticationHelper, and any other value does
     * nothing. The cast requires context to be an Activity.
     */
    private static void doFaceAuthAction(Context context) {
		int currentSource = IMUtils.getCurrentSource();
		if (2 == currentSource) {
			JobAuthenticationHelper.startCertify((Activity) context, CertifyItem.ZHIMA, null);
		} else if (3 == currentSource) {
			GanjiAuthenticationHelper.startCertify((Activity) context, CertifyItem.ZHIMA, null);
		}
	}

    /**
     * Carries click-time state alongside the text. The fields stay null and 0 until the setters
     * run, and getTextContent never sets them itself.
     */
    public static class MySpannableStringBuilder extends SpannableStringBuilder {
        private Context context;
        private String friendId;
        private int friendSource;

        public MySpannableStringBuilder(CharSequence text) {
            // Copies the whole sequence; a null text throws here.
            super(text, 0, text.length());
        }

        public Context getContext() {
            return context;
        }

        public void setContext(Context context) {
            this.context = context;
        }

        public String getFriendId() {
            return friendId;
        }

        public void setFriendId(String friendId) {
            this.friendId = friendId;
        }

        public int getFriendSource() {
            return friendSource;
        }

        public void setFriendSource(int friendSource) {
            this.friendSource = friendSource;
        }
    }
}
