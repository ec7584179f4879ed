/*
 * Builds styled chat text from a message and its JSON extras. When richtext_format carries a
 * richtext template with {i} placeholders and a format array, each placeholder is replaced by its
 * linktext, and that range gets a colour span and an underlined click span. A click dispatches on
 * action_code to a web page, a router jump, the appeal or complaint screen, or face certification.
 * It uses the context and friend data stored on the returned MySpannableStringBuilder, and since
 * those start unset, the caller has to set them before a click happens. Any missing piece or
 * exception falls back to plain msg without spans.
 */
package com.dortefen.bangjob.common.im.helper;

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

import androidx.fragment.app.FragmentActivity;

import com.dortefen.bangjob.common.im.core.IMSDKMgr;
import com.dortefen.bangjob.common.im.view.ChatShensuActivity;
import com.dortefen.bangjob.common.im.view.ChatTousuActivity;
import com.dortefen.bangjob.job.authentication.JobAuthenticationHelper;
import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.protoconfig.module.router.RouterSourceType;
import com.dortefen.wmda.autobury.WmdaAgent;

import org.json.JSONArray;
import org.json.JSONObject;

public class RichText {

    public static MySpannableStringBuilder getTextContent(String msg, String ppmsg, boolean bigTXT) {
        // msg must not be null, because the builder's constructor reads its length; this plain
        // builder is what every early exit returns.
        MySpannableStringBuilder msp = new MySpannableStringBuilder(msg);

        if (TextUtils.isEmpty(ppmsg)) {
            return msp;
        }

        try {
            JSONObject json = new JSONObject(ppmsg);
            if (!json.has("richtext_format")) {
                return msp;
            }

            JSONObject formatJson = json.optJSONObject("richtext_format");

            if(formatJson == null){
                return msp;
            }

            if (!formatJson.has("richtext")) {
                return msp;
            }

            String text = formatJson.optString("richtext");

            if (TextUtils.isEmpty(text)) {
                return msp;
            }

            JSONArray format = formatJson.optJSONArray("format");


            if (format == null || format.length() <= 0)
                return msp;

            // 用linktext替换占位符{i}
            int[] starts = new int[format.length()];
            for (int i = 0; i < format.length(); i++) {
                String key = "{" + i + "}";
                String value = format.optJSONObject(i).optString("linktext");
                int delta = value.length() - key.length();
                // For template "{1}A{0}" with linktexts "x" and "yyyyy": step 0 records 4 and
                // gives "{1}Ax"; step 1 has delta 2 and one "{1}" before 4, so starts[0] becomes
                // 6, matching "x" in "yyyyyAx".
                for (int j = 0; j < i; j++) {
                    if (starts[j] >= 0) {
                        starts[j] += delta * countOccurrences(text, key, starts[j]);
                    }
                }
                starts[i] = text.indexOf(key);
                // replace swaps every occurrence of the placeholder, but only the first one's
                // position is recorded and styled.
                text = text.replace(key, value);
            }
            // The new builder does not take over context or friend data from msp, so the caller
            // sets them on the returned object.
            final MySpannableStringBuilder spannableStringBuilder = new MySpannableStringBuilder(text);
            for (int i = 0; i < format.length(); i++) {
                final JSONObject formatObject = format.optJSONObject(i);
                final String key = formatObject.optString("linktext");
                String color = formatObject.optString("color");
                final String actionCode = formatObject.optString("action_code");
                final String url = formatObject.optString("url");
                Object extend = formatObject.opt("extend");
                JSONObject extendJson = null;
                // extend可能是JSONObject，也可能是JSON字符串
                if(extend instanceof JSONObject){
                    extendJson = (JSONObject)extend;
                }else if(extend instanceof String){
                    String extendStr = (String)extend;
                    if(!TextUtils.isEmpty(extendStr)){
                        try{
                            extendJson = new JSONObject(extendStr);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
                String linkKey = null;
                String authCode = null;
                if(extendJson != null){
                    linkKey = extendJson.optString("linkkey");
                    authCode = extendJson.optString("auth_code");
                }
                // The span covers the place of placeholder {i}, or, when the text has no such
                // placeholder, the first occurrence of linktext. A linktext that is not found
                // gives start -1, setSpan throws, and the call falls back.
                int start = starts[i] >= 0 ? starts[i] : text.indexOf(key);
                int end = start + key.length();
                // With bigTXT the server colour gets a "#" prefix, otherwise a fixed green is
                // used; an invalid colour string makes parseColor throw, and the whole result
                // falls back to plain msg.
                spannableStringBuilder.setSpan(
                        new ForegroundColorSpan(Color.parseColor((bigTXT) ? "#" + color : "#09D57E")), start,
                        end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                final String linkKeyFinal = linkKey;
                final String authCodeFinal = authCode;
                spannableStringBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        WmdaAgent.onViewClick(widget);
                        if ("1001".equals(actionCode)) {
                            CommonWebViewActivity.startActivity(spannableStringBuilder.getContext(), "详情", url);
                        } else if ("1002".equals(actionCode)) {
                            if (!TextUtils.isEmpty(linkKeyFinal))
                                ZPRouter.jump(spannableStringBuilder.getContext(), linkKeyFinal, RouterSourceType.CHAT);
                        } else if ("1003".equals(actionCode)) {
                            // 申诉
                            Intent intent = new Intent(spannableStringBuilder.getContext(), ChatShensuActivity.class);
                            intent.putExtra("ChatShensuActivity.URL", url);
                            spannableStringBuilder.getContext().startActivity(intent);
                        } else if ("1004".equals(actionCode)) {
                            // 投诉
                            ChatTousuActivity.start(spannableStringBuilder.getContext(), url, spannableStringBuilder.getFriendId(), spannableStringBuilder.getFriendSource());
                        }  else if ("1005".equals(actionCode)) {
                            doFaceAuthAction(spannableStringBuilder.getContext(),authCodeFinal);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(true);
                    }
                }, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            return spannableStringBuilder;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return msp;
    }


    /**
     * Counts the non-overlapping occurrences of target that start before index end.
     */
    private static int countOccurrences(String text, String target, int end) {
        int count = 0;
        int idx = text.indexOf(target);
        while (idx >= 0 && idx < end) {
            count++;
            idx = text.indexOf(target, idx + target.length());
        }
        return count;
    }

    private static void doFaceAuthAction(Context context,String authCode) {
        // Needs a FragmentActivity context for certification and otherwise does nothing.
        if(!(context instanceof FragmentActivity)){
            return;
        }
        // An empty auth code defaults to "3", and certification only starts when the current IM
        // source is 2.
        if(TextUtils.isEmpty(authCode)){
            authCode = "3";
        }
        FragmentActivity activity = (FragmentActivity)context;

        if (2 == IMSDKMgr.getCurrentSource()) {
            JobAuthenticationHelper.startCertify(activity, authCode,null,null,null);
        }
    }

    /**
     * Carries the context, friend id and friend source that the click handlers read; all three
     * stay unset until their setters are called.
     */
    public static class MySpannableStringBuilder extends SpannableStringBuilder {
        private Context context;
        private String friendId;
        private int friendSource;

        public MySpannableStringBuilder(CharSequence text) {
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
