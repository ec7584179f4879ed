/*
 * Keeps one process-wide IEmojiParser in a lazily created singleton; getEmojiParser returns null
 * until setEmojiPaser has stored a parser.
 */
package com.common.gmacs.msg;

import com.common.gmacs.parse.emoji.IEmojiParser;

public class EmojiManager {

    /**
     * Volatile, so the double-checked lock in getInstance publishes a fully built instance.
     */
    private volatile static EmojiManager instance;

    // emoji解析相关
    private IEmojiParser emojiParser;

    public static EmojiManager getInstance() {
        if (instance == null) {
            synchronized (EmojiManager.class) {
                if (instance == null) {
                    instance = new EmojiManager();
                }
            }
        }
        return instance;
    }

    private EmojiManager() {
    }

    public void setEmojiPaser(IEmojiParser paser) {
        emojiParser = paser;
    }

    public IEmojiParser getEmojiParser() {
        return emojiParser;
    }
}
