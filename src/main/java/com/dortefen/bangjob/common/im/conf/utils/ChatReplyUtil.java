/*
 * Keeps the built-in "job" quick replies in the chat quick-reply table up to date for each user.
 * doCheck reads a version stored in shared preferences under a key suffixed with the current
 * user's uid. When that version is below VERSION, it deletes the older built-in replies, inserts
 * the current three from string resources and records the new version. Because the key includes
 * the uid, each user on the device is migrated once.
 */
package com.dortefen.bangjob.common.im.conf.utils;

import android.content.res.Resources;

import com.dortefen.bangjob.App;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.IMUserDaoMgr;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.orm.ChatFastReply;
import com.dortefen.bangjob.common.model.orm.ChatFastReplyDao;
import com.dortefen.bangjob.common.utils.SharedPreferencesUtil;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public final class ChatReplyUtil {

    private ChatReplyUtil(){
        shareP = SharedPreferencesUtil.getInstance();
    }

    public static ChatReplyUtil INSTANCE = new ChatReplyUtil();

    private static final int VERSION = 1;
    private static final String KEY_CHAT_REPLAY_VERSION = "key_chat_replay_version";
    /**
     * These are the earlier built-in reply texts. removeOldData deletes only job rows whose
     * content exactly equals one of them, so replies with any other text are kept.
     */
    private static final Object[] HISTORY_DATA = {"感谢您关注我发布的招聘信息", "向您推荐一个适合的职位", "您希望了解什么？"};

    private SharedPreferencesUtil shareP;

    public void doCheck(){
        // A missing key reads as 0, so a user who has never been checked is migrated (0 < 1).
        int version = shareP.getInt(KEY_CHAT_REPLAY_VERSION + "_" + User.getInstance().getUid() , 0);
        // Removal runs before insertion so the delete cannot match the freshly inserted rows.
        // setVersion comes last, so if either step throws, the version stays old and the check
        // repeats next time.
        if (version < VERSION){
            removeOldData();
            insertNewData();
            setVersion();
        }
    }

    public void setVersion(){
        shareP.setInt(KEY_CHAT_REPLAY_VERSION + "_" + User.getInstance().getUid(), VERSION);
    }

    /**
     * Each of the three rows is inserted with a separate call rather than in one transaction.
     */
    private void insertNewData(){
        Resources res = App.getApp().getResources();
        ChatFastReply reply;
        reply = new ChatFastReply();
        reply.setContent(res.getString(R.string.common_chat_job_reply_1));
        reply.setType("job");
        IMUserDaoMgr.getInstance().getmChatFastReplyDao().insert(reply);

        reply = new ChatFastReply();
        reply.setContent(res.getString(R.string.common_chat_job_reply_2));
        reply.setType("job");
        IMUserDaoMgr.getInstance().getmChatFastReplyDao().insert(reply);

        reply = new ChatFastReply();
        reply.setContent(res.getString(R.string.common_chat_job_reply_3));
        reply.setType("job");
        IMUserDaoMgr.getInstance().getmChatFastReplyDao().insert(reply);
    }

    private void removeOldData(){
        QueryBuilder<ChatFastReply> builder = IMUserDaoMgr.getInstance().getmChatFastReplyDao().queryBuilder();
        // A row must satisfy both conditions to be deleted: its type is "job" and its content is
        // one of HISTORY_DATA.
        builder.and(ChatFastReplyDao.Properties.Type.eq("job"), ChatFastReplyDao.Properties.Content.in(HISTORY_DATA));
        List<ChatFastReply> list = builder.list();
        IMUserDaoMgr.getInstance().getmChatFastReplyDao().deleteInTx(list);
    }

}
