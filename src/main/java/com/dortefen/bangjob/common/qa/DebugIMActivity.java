/*
 * Debug screen for driving the IM layer by hand. onCreate inflates one layout and wires five
 * buttons, and each reads its own input fields and calls IMMessageMgr, IMSDKMgr or WubaCardHelper.
 * The buttons send a plain text message, insert a timestamped local text message, send a fixed
 * system message, send a job-invitation card with a text message before it, or log the IM SDK out.
 * Every click is first passed to WmdaAgent.onViewClick, and each handler that needs a uid does
 * nothing while that field is empty.
 */
package com.dortefen.bangjob.common.qa;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.core.IMMessageMgr;
import com.dortefen.bangjob.common.im.core.IMSDKMgr;
import com.dortefen.bangjob.common.im.helper.WubaCardHelper;
import com.dortefen.bangjob.common.im.msg.nsysmsg.IMZCMSystemMessage;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.wmda.autobury.WmdaAgent;

public class DebugIMActivity extends RxActivity {


    /**
     * Inputs for the plain text send; the source field must parse as an int.
     */
    private EditText editTextUid;
    private EditText editTextSource;
    private Button button;

    /**
     * Target uid for inserting a local message; there is no source field, because the current IM
     * source is used instead.
     */
    private EditText insertLocalMsgUid;
    private Button insertLocalMsgButton;

    /**
     * Inputs for the invitation card send; the source field is parsed as an int, as for the plain
     * text send.
     */
    private EditText sendWubaCardUid;
    private EditText sendWubaCardSource;
    private Button sendWubaCardbtn;

    private Button offlineSocketButton;


    /**
     * Target uid for the system message; the message type and content are fixed in code.
     */
    private EditText sendSysMsgUid;
    private Button sendSysMsgMsgButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the init calls below, since each one looks up its views
        // with findViewById and attaches a listener right away.
        setContentView(R.layout.qa_activity_im);
        initSendMsg();
        initInsertLocalMsg();
        initOfflineSockerButton();
        initSendSysMsg();
        initSendWubaCard();
    }

    private void initSendWubaCard() {
        sendWubaCardUid = (EditText) findViewById(R.id.sendWubaCardUid);
        sendWubaCardSource = (EditText) findViewById(R.id.sendWubaCardSource);
        sendWubaCardbtn = (Button) findViewById(R.id.sendWubaCardButton);
        sendWubaCardbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Both uid and source must be non-empty, or the click is dropped silently; a
                // non-numeric source makes Integer.parseInt throw NumberFormatException, which
                // nothing here catches.
                String uid = sendWubaCardUid.getText().toString();
                if (!TextUtils.isEmpty(uid)) {
                    String sourceString = sendWubaCardSource.getText().toString();
                    if (!TextUtils.isEmpty(sourceString)) {

                        // Fixed XML for the text message sent along with the card; the sender,
                        // receiver and message ids inside it are hardcoded and do not follow the
                        // uid typed on screen.
                        String prefaceWubaCard = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
                                "<ppMsg><msgId>1500535873617</msgId><fromUid>704656809</fromUid><toUid>673605321</toUid><fromClientType>13</fromClientType><toClientType>0</toClientType><msg n=\"测试用户6\"><font n=\"宋体\" s=\"12\" b=\"0\" i=\"0\" ul=\"0\" c=\"#000000\"/><ppMsgType type=\"3\"/><text c=\"你好，我们正在招人，感兴趣吗？可以看看我刚发的职位信息。\"/></msg></ppMsg>";
                        // Fixed XML for the card itself, carrying the job details and the embedded
                        // JSON actions as literal attributes.
                        String wubacard="<?xml version=\"1.0\" encoding=\"UTF-8\"?><ppMsg><msgId>1500535873522</msgId><fromUid>704656809</fromUid><toUid>673605321</toUid><fromClientType>13</fromClientType><toClientType>0</toClientType><msg n=\"测试用户\"><font n=\"宋体\" s=\"12\" b=\"0\" i=\"0\" ul=\"0\" c=\"#000000\"/><text c=\"示例公司向您发出职位邀请！职位：销售业务分析，薪资：面议，工作地点：示例市示例区示例街道1号，电话：13800000000。立即联系，应聘成功率翻倍！\"/><extend id=\"2829439598\"/><zhaopin type=\"1\"  source=\"0101\"><content cardname=\"职位邀请\"  t=\"示例公司向您发出职位邀请！\" id=\"2829439598\" c=\"销售业务分析\" x=\"面议\" dis=\"示例市示例区示例街道1号\" p=\"13800000000\" l=\"http://www.jobs.example/zpshichangyingxiao/2829439598x.htm?from=gongzuolaizhaowopc\" m=\"http://m.jobs.example/bj_zpshichangyingxiao/2829439598x?from=gongzuolaizhaowom\" xq=\"对于销售业务有深刻的理解，能够带领团队\"  company=\"示例公司\"  action='{\"action\": \"pagetrans\", \"tradeline\": \"core\", \"content\": { \"title\": \"详情\", \"pagetype\": \"link\", \"backtoroot\": \"true\", \"list_name\": \"ganji\", \"url\": \"http://m.jobs.example/bj_zpshichangyingxiao/2829439598x?from=gongzuolaizhaowom\" }}'   im='{\"action\":\"im\",\"cateid\":\"161379\",\"catename\":\"销售业务分析\",\"infoid\":\"2829439598\",\"isbiz\":0,\"nickname\":\"测试用户\",\"online\":\"0\",\"posttime\":\"\",\"rootcateid\":\"574\",\"title\":\"销售业务分析\",\"uid\":\"704656809\",\"uname\":\"测试用户\",\"url\":\"http://m.jobs.example/bj_zpshichangyingxiao/2829439598x?from=gongzuolaizhaowom\"}'  catename=\"销售业务分析\"  phone=\"13800000000\" reqnum=\"5\"  reqrecord=\"不限\" reqex=\"不限\" identification_id=\"1500535873522\" st=\"1\" longitude=\"116.418597\" latitude=\"39.93644399999999\" jobtype=\"1\" jobstate=\"5\" joburl=\"http://api.jobs.example/zhaocaimaogj/v1/job/gjinfodetail?infoid=2829439598&amp;uid=704656809\"/></zhaopin></msg></ppMsg>";
                        WubaCardHelper.sendInvitation(uid, Integer.parseInt(sourceString),prefaceWubaCard,wubacard,1);
                    }
                }
            }
        });

    }

    private void initSendSysMsg() {
        sendSysMsgUid = (EditText) findViewById(R.id.sendSysMsgUid);
        sendSysMsgMsgButton = (Button) findViewById(R.id.sendSysMsgMsgButton);
        sendSysMsgMsgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                String uid = sendSysMsgUid.getText().toString();
                if(!TextUtils.isEmpty(uid)){
                    // The JSON payload is fixed; only the recipient uid comes from the screen.
                    String body="{\"title\":\"标题\",\"body\":\"内容\",\"type\":\"21\",\"url\":\"http://www.baidu.com\",\"thumbpic\":\"http://pic.58pic.com/58pic/13/61/00/61a58PICtPr_1024.jpg\",\"reportid\":\"123123123123123123\",\"hasshare\":\"1\"  }";
                    IMZCMSystemMessage imzcmSystemMessage=new IMZCMSystemMessage();
                    imzcmSystemMessage.setTid(201);
                    imzcmSystemMessage.setContent(body);
                    IMMessageMgr.sendIMMsg(imzcmSystemMessage,uid,3);
                }
            }
        });
    }

    private void initOfflineSockerButton() {
        offlineSocketButton = (Button) findViewById(R.id.offlineSocketButton);
        offlineSocketButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Runs at once with no confirmation and no input check, calling logout on the
                // IMSDKMgr singleton.
                IMSDKMgr.getInstance().logout(1);
            }
        });

    }

    private void initInsertLocalMsg() {
        insertLocalMsgUid = (EditText) findViewById(R.id.insertLocalMsgUid);
        insertLocalMsgButton = (Button) findViewById(R.id.insertLocalMsgButton);
        insertLocalMsgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                String uid = insertLocalMsgUid.getText().toString();
                if (!TextUtils.isEmpty(uid)) {
                    // The current time in milliseconds is appended so that repeated taps give
                    // messages that can be told apart; if currentTimeMillis returns 12345, the
                    // text ends in 12345. The source comes from IMSDKMgr.getCurrentSource rather
                    // than from the screen.
                    IMMessageMgr.insertLocalTextMessage("测试消息"+System.currentTimeMillis(), uid, IMSDKMgr.getCurrentSource(), false);
                }
            }
        });

    }

    private void initSendMsg() {
        editTextUid = (EditText) findViewById(R.id.editTextUID);
        editTextSource = (EditText) findViewById(R.id.editTextSource);
        button = (Button) findViewById(R.id.button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Sends the fixed text to the typed uid under the typed source; an empty uid or
                // source skips the send, and a non-numeric source throws from parseInt.
                String uid = editTextUid.getText().toString();
                if (!TextUtils.isEmpty(uid)) {
                    String sourceString = editTextSource.getText().toString();
                    if (!TextUtils.isEmpty(sourceString)) {
                        IMMessageMgr.sendIMTextMsg("测试消息", uid, Integer.parseInt(sourceString));
                    }
                }
            }
        });
    }
}
