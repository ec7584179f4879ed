package com.common.gmacs.core;

/**
 * gmacs常量
 */
public class Gmacs {

    /**
     * 会话类型
     */
    public enum TalkType {
        TALKTYPE_SYSTEM(1), TALKTYPE_NORMAL(2), TALKTYPE_GROUP(3);

        private final int value;

        TalkType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
