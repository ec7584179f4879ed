package com.dortefen.bangjob.common.im.emoji;

import com.dortefen.bangjob.common.im.helper.RichText;

/**
 * 文本消息中的表情转换。应用内的文本表情表（ConfigUtil.FACE_TEXT）没有图片，
 * 因此文本按原样返回；图片表情走单独的表情消息。
 */
public class EmojiUtils {

    private static final EmojiUtils INSTANCE = new EmojiUtils();

    private EmojiUtils() {
    }

    public static EmojiUtils getInstace() {
        return INSTANCE;
    }

    /**
     * @param sizeDp 表情图片的边长（dp）
     */
    public RichText.MySpannableStringBuilder getExpressionString(RichText.MySpannableStringBuilder text, int sizeDp) {
        return text;
    }
}
