package com.common.gmacs.parse.emoji;

/**
 * 表情解析，把文本中的表情符替换为图片
 */
public interface IEmojiParser {
    CharSequence parse(CharSequence text, int emojiSize);
}
