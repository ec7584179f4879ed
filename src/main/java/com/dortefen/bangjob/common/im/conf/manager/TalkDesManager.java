/*
 * Builds the preview text of a conversation. It starts from the plain text of the talk's last
 * message and lets registered describers override it. The manager itself implements the describer
 * interface, so it can be used wherever a describer is expected.
 */
package com.dortefen.bangjob.common.im.conf.manager;

import android.text.TextUtils;

import com.common.gmacs.parse.talk.Talk;
import com.dortefen.bangjob.common.im.impl.TalkDescrtpion;

import java.util.ArrayList;
import java.util.List;

public class TalkDesManager implements TalkDescrtpion {

    private static TalkDesManager instance = new TalkDesManager();

    public static TalkDesManager getInstance() {
        return instance;
    }

    public List<TalkDescrtpion> talkDescrtpionList = new ArrayList<TalkDescrtpion>();

    /**
     * Duplicates, judged by equals, are not added again; null is not filtered out.
     */
    public void register(TalkDescrtpion td) {
        if (!talkDescrtpionList.contains(td)) {
            talkDescrtpionList.add(td);
        }
    }

    @Override
    public String doDesc(Talk talk) {
        String desc;
        desc = talk.getLastMessage().getMsgContent().getPlainText();
        if (talkDescrtpionList != null && talkDescrtpionList.size() > 0) {
            // Describers are asked in registration order and the first non-empty answer wins. Null
            // or empty answers fall through to the next describer, and if none answers, the
            // last-message text is returned.
            for (TalkDescrtpion td : talkDescrtpionList) {
                String s = td.doDesc(talk);
                if (!TextUtils.isEmpty(s)) {
                    desc = s;
                    break;
                }
            }
            return desc;
        } else {
            return desc;
        }
    }
}
