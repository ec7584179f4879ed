/*
 * Checks a nickname against rules applied in a fixed order and pairs the outcome with a message
 * for the user. checkName takes the numeric code from isNickNameLegal, turns it into a legal flag
 * and looks up the matching text in matchMessage.
 */
package com.dortefen.loginsdk.profile;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.dortefen.loginsdk.utils.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 昵称是否合法检查逻辑
 */
@Keep
public class NameChecker {

    // 昵称非法的类型
    private static final int ILLEGAL_TYPE_LENGTH = 0;// 长度超过最大长度
    private static final int ILLEGAL_TYPE_SPECIAL_CHAR = 1;// 包含特殊字符
    private static final int ILLEGAL_TYPE_SPACE = 2;// 包含空格
    private static final int ILLEGAL_TYPE_NULL = 3;// 昵称为空

    private static final int NICK_NAME_LEGAL = -1;// 昵称合法

    private static final int NICK_NAME_MAX_BYTE_LENGTH = 20;// 昵称的最大字节长度

    public static class CheckResult {
        public CheckResult(boolean nameLegal, String errMessage) {
            this.legal = nameLegal;
            this.message = errMessage;
        }

        public boolean legal;
        public String message;
    }

    /**
     * 检查昵称是否合法。
     */
    public CheckResult checkName(String nickName) {
        int result = isNickNameLegal(nickName);
        // The legal code matches no case in matchMessage, so a legal result carries no error text
        // from the switch.
        return new CheckResult(result == NICK_NAME_LEGAL, matchMessage(result));
    }

    /**
     * 检查昵称是否合法
     *
     * @return <ul>
     * <li>-1：合法，其它情况不合法，具体问题如下</li>
     * <li>0：1、昵称长度超过最大长度；</li>
     * <li>1：2、包含特殊字符；</li>
     * <li>2：3、包含空格；</li>
     * <li>3：4、昵称为空的；</li>
     * </ul>
     */
    private int isNickNameLegal(String nickname) {
        int illegal = ILLEGAL_TYPE_NULL;
        // The first failing check decides the result, in this order: empty, byte length over 20,
        // contains a space, contains a special character. For example, "ab cd" reports the space
        // code even though the pattern would also reject it.
        if (TextUtils.isEmpty(nickname)) {
            illegal = ILLEGAL_TYPE_NULL;
        } else if (StringUtils.getByteLength(nickname) > NICK_NAME_MAX_BYTE_LENGTH) {
            illegal = ILLEGAL_TYPE_LENGTH;
        } else if (StringUtils.containsSpace(nickname)) {
            illegal = ILLEGAL_TYPE_SPACE;
        } else if (containsSpecialChar(nickname)) {
            illegal = ILLEGAL_TYPE_SPECIAL_CHAR;
        } else {
            illegal = NICK_NAME_LEGAL;
        }
        return illegal;
    }

    /**
     * 是否包含特殊字符。
     * 字母、数字、下划线、汉字以外的都算特殊字符
     */
    private boolean containsSpecialChar(String str) {
        String k = "^[a-zA-Z0-9_\u4e00-\u9fa5]+$";
        Pattern p = Pattern.compile(k);
        Matcher m = p.matcher(str);
        return !m.matches();
    }

    /**
     * 返回对应的错误信息
     */
    private String matchMessage(int illegal) {
        String message = "";
        switch (illegal) {
            case ILLEGAL_TYPE_LENGTH:
                message = "昵称长度超过范围，最多20个字符或10个汉字";
                break;
            case ILLEGAL_TYPE_SPECIAL_CHAR:
                message = "昵称不能包含特殊字符";
                break;
            case ILLEGAL_TYPE_SPACE:
                message = "昵称不能包含空格";
                break;
            case ILLEGAL_TYPE_NULL:
                message = "昵称不能为空，请重新填写";
                break;
            default:
                break;
        }
        return message;
    }
}
