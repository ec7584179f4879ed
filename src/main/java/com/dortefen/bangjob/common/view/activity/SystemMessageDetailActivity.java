/*
 * Shows one SystemMsg, passed in the intent as "systemmsg", as HTML in a WebView, with a title
 * chosen from the message type. The head bar's right button offers deletion behind a confirmation
 * dialog. Confirming deletes the row through greenDAO and starts a background refresh. That
 * refresh rewrites the preview text of the conversation of type 3 from the newest message still
 * stored. The screen then finishes without waiting for the refresh. The two DAOs are fetched once
 * in onCreate and later used by the background task.
 */
package com.dortefen.bangjob.common.view.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.IMUserDaoMgr;
import com.dortefen.bangjob.common.model.orm.Conversation;
import com.dortefen.bangjob.common.model.orm.ConversationDao;
import com.dortefen.bangjob.common.model.orm.SystemMsg;
import com.dortefen.bangjob.common.model.orm.SystemMsgDao;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.wmda.autobury.WmdaAgent;

import org.greenrobot.greendao.query.QueryBuilder;

public class SystemMessageDetailActivity extends BaseActivity implements View.OnClickListener,
        IMHeadBar.IOnBackClickListener, IMHeadBar.IOnRightBtnClickListener {

    private IMHeadBar mHeadBar;

    private SystemMsg mMsgVo;

    private ConversationDao mConversationDao;

    private SystemMsgDao mSystemMsgDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_system_message_detail);

        mConversationDao = IMUserDaoMgr.getInstance().getConversationDao();
        mSystemMsgDao = IMUserDaoMgr.getInstance().getmSystemMsgDao();

        // onCreate requires this extra. The message read here is used for the title, the body and
        // the later delete.
        mMsgVo = (SystemMsg) getIntent().getSerializableExtra("systemmsg");

        mHeadBar = (IMHeadBar) findViewById(R.id.common_system_message_detail_headbar);
        mHeadBar.setRightButtonVisibility(View.VISIBLE);
        mHeadBar.setRightButtonText(R.string.delete);

        mHeadBar.setOnRightBtnClickListener(this);
        mHeadBar.setOnBackClickListener(this);

        // Type 0 is titled as an announcement, and every other type is titled as a system message.
        // refreshSystemConversation labels the preview by the same rule.
        if (mMsgVo.getType() != 0) {
            mHeadBar.setTitle(getString(R.string.common_system_message_type_system));
        } else {
            mHeadBar.setTitle(getString(R.string.common_system_message_type_announcement));
        }

        WebView mWebView = (WebView) findViewById(R.id.system_message_web_view);
        String data = mMsgVo.getHtmlmsg();
        // The HTML is loaded as inline data with a null base URL, so it does not come from a
        // network address and relative links in it have no base to resolve against.
        mWebView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);

    }

    @Override
    public void onBackClick(View v) {
        finish();
    }

    @Override
    public void onRightBtnClick(View v) {
        IMAlert.Builder alertDialog = new IMAlert.Builder(this);
        alertDialog.setEditable(false);
        alertDialog.setTitle(R.string.common_system_message_delete);
        alertDialog.setTitleStyle(R.style.custom_alert_title_style);
        alertDialog.setAlertTheme(R.style.custom_white_alert_style);
        alertDialog.setButtonStyle(R.drawable.alert_white_button_background);

        alertDialog.setPositiveButton(R.string.ok, new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View v, int buttonIndex) {
                // The delete goes through the DAO fetched again from IMUserDaoMgr. The refresh is
                // then started asynchronously, so finish runs right away and the refresh does not
                // block it.
                if (mMsgVo != null) {
                    IMUserDaoMgr.getInstance().getmSystemMsgDao().delete(mMsgVo);
                    refreshSystemConversation();
                    finish();
                }
            }
        });

        alertDialog.setNegativeButton(R.string.cancel, new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View v, int buttonIndex) {

            }
        });
        IMAlert alert = alertDialog.create();
        alert.show();

    }

    /**
     * Picks the preview text for the conversation list. With no messages left it uses the
     * empty-content string. Otherwise it uses the type label, a full-width colon and the newest
     * message's title; for example, a type 1 message titled "X" gives "<system label>：X". Either
     * DAO being null ends the task without a write.
     */
    private void refreshSystemConversation() {
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                if (mSystemMsgDao == null) {
                    return null;
                }

                String content = getString(R.string.common_system_message_content_null);
                QueryBuilder<SystemMsg> qb = mSystemMsgDao.queryBuilder();
                // The limit of 1 combined with descending time order returns only the newest
                // message.
                qb.limit(1);
                qb.orderDesc(SystemMsgDao.Properties.Time);
                if (qb.list().size() > 0) {
                    SystemMsg vo = qb.list().get(0);
                    if (vo.getType() != 0) {
                        content = getString(R.string.common_system_message_type_system)
                                + "：" + vo.getTitle();
                    } else {
                        content = getString(R.string.common_system_message_type_announcement)
                                + "：" + vo.getTitle();
                    }
                }

                if (mConversationDao == null) {
                    return null;
                }
                QueryBuilder<Conversation> qb1 = mConversationDao.queryBuilder();
                // Only the first conversation with type 3 is updated. If none exists, nothing is
                // written.
                qb1.where(ConversationDao.Properties.Type.eq(3));
                if (qb1.list().size() > 0) {
                    Conversation conv = qb1.list().get(0);
                    // The row is written only when the text actually changes, so an unchanged
                    // preview causes no update.
                    if (!content.equals(conv.getContent())) {
                        conv.setContent(content);
                        mConversationDao.update(conv);
                    }
                }
                return null;
            }
        };
        task.execute();
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
    }
}
