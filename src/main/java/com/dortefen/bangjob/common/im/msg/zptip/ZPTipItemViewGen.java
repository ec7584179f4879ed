/*
 * Builds and binds the chat tip row. create inflates the tip layout, stores its prompt text and
 * background views in a TipItemViewHolder and sets that holder as the view's tag; bindView later
 * fills the holder from the message. bindView asks getTextContent for styled text, turns on link
 * handling for the TextView and logs a show trace with the message's bizparam. getTextContent puts
 * each entry's link text in place of its numbered placeholder, then colors each link and makes it
 * clickable, so a tap hands that entry's dynamicAction JSON to the chat page.
 */
package com.dortefen.bangjob.common.im.msg.zptip;

import com.dortefen.bangjob.common.im.msg.tip.TipItemViewHolder;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.helper.ImForegroundColorSpan;
import com.dortefen.bangjob.common.im.interfaces.ChatPage;
import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * im tip创建及绑定类
 */
public class ZPTipItemViewGen implements ItemViewGeneator<ZPTipUIMessage, TipItemViewHolder> {

    @Override
    public View create(PageInfo page, Context context, LayoutInflater inflater, ViewGroup parent, ZPTipUIMessage msg) {
        // The view is not attached to parent here, because the list that called create attaches
        // it.
        View view = inflater.inflate(R.layout.common_chat_message_zptip, parent, false);
        TipItemViewHolder holder = new TipItemViewHolder();
        holder.promptText = view.findViewById(R.id.common_chat_message_list_prompt_text);
        holder.background = view.findViewById(R.id.message_item_background);
        // Stored as the tag so the holder stays with the view.
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(final ChatPage chatPage, TipItemViewHolder holder, ZPTipUIMessage msg) {
        final ZPTipMessage tipMessage = msg.getTipMessage();
        SpannableStringBuilder content =getTextContent(chatPage,tipMessage);
        holder.promptText.setText(content);
        // ClickableSpan taps only fire when the TextView has a LinkMovementMethod.
        holder.promptText.setMovementMethod(LinkMovementMethod.getInstance());
        holder.promptText.setTag(msg);
        ZCMTrace.trace(chatPage.getPageInfo(), "zp_tip_b_show",tipMessage.bizparam);
    }

    public static SpannableStringBuilder getTextContent(final ChatPage chatPage, final ZPTipMessage tipMessage){
        String c = tipMessage.content;
        // The hint text is the fallback result when content is empty or building the links throws.
        SpannableStringBuilder builder = new SpannableStringBuilder(tipMessage.hintText);
        if (TextUtils.isEmpty(c))
            return builder;
        try {
            JSONArray format = tipMessage.format;
            if(format != null && format.length()>0){
                // First pass fills placeholders, e.g. content "Tap {0} or {1}" with link texts
                // "here" and "help" becomes "Tap here or help".
                for(int i=0;i<format.length();i++){
                    JSONObject object1 = format.optJSONObject(i);
                    String linkText = object1.optString("linkText");
                    c = c.replace("{"+i+"}",linkText);
                }
                SpannableStringBuilder linkBuilder = new SpannableStringBuilder(c);
                for(int i=0;i<format.length();i++){
                    final JSONObject obj = format.optJSONObject(i);
                    String linkText = obj.optString("linkText");
                    String color = obj.optString("color");
                    if(TextUtils.isEmpty(color))
                        color = "#09D57E";
                    if(color.startsWith("#")){

                    }
                    final JSONObject dynamicAction = obj.optJSONObject("dynamicAction");
                    // The span covers the first place the link text appears in the filled string,
                    // so "here" in "Tap here or help" gives start 4 and end 8.
                    int start = c.indexOf(linkText);
                    int end = start+linkText.length();
                    // SPAN_EXCLUSIVE_INCLUSIVE extends the span over text inserted at its end but
                    // not at its start.
                    linkBuilder.setSpan(new ImForegroundColorSpan(Color.parseColor("#09D57E"), false),start,end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    linkBuilder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            WmdaAgent.onViewClick(widget);
                            // A link without a dynamicAction only reports the view click and does
                            // nothing else.
                            if (dynamicAction != null) {
                                chatPage.requestDynamicAction(dynamicAction.toString());
                                ZCMTrace.trace(chatPage.getPageInfo(), "zp_tip_b_click",tipMessage.bizparam);
                            }
                        }
                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            // Removes the underline that ClickableSpan draws by default.
                            ds.setUnderlineText(false);
                        }
                    },start,end,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                return linkBuilder;
            }
            else{
                // With no format entries the content is shown as plain text, and any placeholders
                // stay as they are.
                return new SpannableStringBuilder(c);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder;
    }

    @Override
    public int getViewType(ZPTipUIMessage msg) {
        // Every tip handled by this generator reports the same view type.
        return 47;
    }
}
