/*
 * Turns a message whose clickable parts are wrapped in "#-" and "-#", and whose line breaks are
 * written as a literal backslash-n, into styled text. The markers are removed and each backslash-n
 * becomes a real line break. Each marked segment is then underlined, coloured blue and given a
 * click span bound to the action at the same position in the list. Segment offsets come from
 * SpannableStringUtils.getTagIndexList, measured on the marker-free text. Clicking a segment posts
 * its action on RxBus under "smart_span_click" for whichever listener is subscribed.
 */
package com.dortefen.bangjob.common.smartservice.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class SmartActionText {

    /**
     * 获取转化后的有格式的文本
     *
     * @param msg 固定格式的消息内容
     * @param actions 文本对应的action list
     * @return 经过转化的显示内容
     */
    public static SpannableStringBuilder getBuilder(String msg, List<String> actions) {
        if (StringUtils.isNullOrEmpty(msg)) {
            return null;
        }

        SpannableStringBuilder resBuilder;

        // With no actions nothing can be clickable, so the raw message is returned with its
        // markers and backslash-n sequences still in it.
        if (actions == null || actions.size() == 0) {
            // 纯文本消息
            return SpannableStringBuilder.valueOf(msg);
        }

        // 将固定格式的内容处理成显示的内容
        String showMsg = msg.replace("#-", "").replace("-#", "");

        // 将显示的内容中的\n转化为换行符
        resBuilder = new SpannableStringBuilder();
        // The regex matches a literal backslash followed by n, so "a\nb" written that way splits
        // into "a" and "b" and is rebuilt as "a", line break, "b".
        String[] msgs = showMsg.split("\\\\n");
        for (int i = 0; i < msgs.length; i++) {
            resBuilder.append(msgs[i]);
            if (i < msgs.length -1) {
                resBuilder.append("\n");
            }
        }


        // \n 在显示内容中占一个字符，标签位置需与之对应
        List<Integer> indexList = SpannableStringUtils.getTagIndexList(msg.replace("\\n", "\n"), "#-", "-#");
        // Offsets are used in start/end pairs, so an odd count means they cannot be paired and the
        // text is returned with no spans.
        if (indexList == null || indexList.size() <= 0 || indexList.size() % 2 != 0) {
            return resBuilder;
        }
        int indexSize = indexList.size() / 2;
        for (int i = 0; i < indexSize; i++) {
            // Segments beyond the action list stay plain, and actions beyond the segment count are
            // ignored.
            if (i >= actions.size()) {
                continue;
            }
            // Pair i sits at entries 2i and 2i+1. For example, "ab#-cd-#e" gives [2, 4], so the
            // spans cover "cd" in "abcde".
            int startIndex = indexList.get(i * 2);
            int endIndex = indexList.get(i * 2 + 1);

            // 下划线
            UnderlineSpan span = new UnderlineSpan();
            resBuilder.setSpan(span, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            // 蓝色字体
            ForegroundColorSpan fcSpan = new ForegroundColorSpan(Color.parseColor("#0000ff"));
            resBuilder.setSpan(fcSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            // 点击事件
            SmartActionClickSpan cSpan = new SmartActionClickSpan(actions.get(i));
            resBuilder.setSpan(cSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }

        return resBuilder;
    }

    /**
     * Click span that carries one action string and hands it to the bus on click rather than
     * handling it itself.
     */
    static class SmartActionClickSpan extends ClickableSpan {

        // action，点击后通过RxBus发出，由具体的处理者执行
        public String mAction;

        public SmartActionClickSpan(String action) {
            this.mAction = action;
        }

        @Override
        public void onClick(View widget) {
            // The click is reported to WmdaAgent first, even when there is no action to post.
            WmdaAgent.onViewClick(widget);
            // A null or empty action posts nothing.
            if (!StringUtils.isNullOrEmpty(mAction)) {
                SimpleEvent event = new SimpleEvent<>("smart_span_click", mAction);
                RxBus.getInstance().postEvent(event);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
        }
    }
}
