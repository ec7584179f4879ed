/*
 * Receives recruitment push messages and turns them into stored records, status-bar notifications
 * and in-app events. startService registers the singleton with NewNotify for three push tids, and
 * notifyCallback routes each message. Tid 003 is parsed as a resume application. Tid 004 is parsed
 * as XML and handed, by its dataType tag, to the resume, talent, micro-recruitment, modify-reason,
 * quick-recruit or update handlers. Tid 201 becomes a SystemMsg row. Handlers parse XML
 * pull-style, write through DAOs from the user DAO manager, then fan results out through NewNotify
 * keys, RxBus events or notifications, and closeService removes the registrations and clears the
 * shared singleton and DAO state.
 */
package com.dortefen.bangjob.common.model.imservice;

import android.content.Intent;
import android.text.TextUtils;

import com.bangbang.protocol.Msg;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.common.model.IMUserDaoMgr;
import com.dortefen.bangjob.common.model.newnotify.INotify;
import com.dortefen.bangjob.common.model.newnotify.NewNotify;
import com.dortefen.bangjob.common.model.newnotify.NotifyEntity;
import com.dortefen.bangjob.common.model.orm.JobAssistant;
import com.dortefen.bangjob.common.model.orm.JobAssistantDao;
import com.dortefen.bangjob.common.model.orm.JobCircleStateDao;
import com.dortefen.bangjob.common.model.orm.JobResumeItemDao;
import com.dortefen.bangjob.common.model.orm.SystemMsg;
import com.dortefen.bangjob.common.model.orm.SystemMsgDao;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.bangjob.common.utils.NotificationUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.head.HeadIO;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.job.activity.JobInterestMeActivity;
import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.bangjob.job.activity.JobMsgFlowActivity;
import com.dortefen.bangjob.job.model.JobMicroRecruitmentSharePrefTool;
import com.dortefen.bangjob.job.model.JobMiscRecruitmentXmlTool;
import com.dortefen.bangjob.job.model.vo.JobAssistantType;
import com.dortefen.bangjob.job.model.vo.JobInterviewWorkbenchVo;
import com.dortefen.bangjob.job.model.vo.JobMiscRecruitmentUpdateVO;
import com.dortefen.bangjob.job.model.vo.JobResumeListItemVo;
import com.dortefen.bangjob.job.utils.JobChatInfoUtil;
import com.dortefen.bangjob.job.utils.JobHttpUtils.JobHttpResultType;
import com.dortefen.bangjob.job.utils.JobSwitchUtil;
import com.dortefen.client.hotfix.Hack;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * A single shared push listener; its DAO fields hold values only between startService and destroy.
 */
public class JobService extends IMBaseService implements INotify {

    /**
     * Created lazily by getInstance and set back to null by destroy, so a later getInstance call
     * builds a fresh service.
     */
    private static JobService instance;

    /**
     * Fetched from the inherited user DAO manager in startService and nulled in destroy.
     */
    private JobResumeItemDao resumeDAO;
    /**
     * Tids this service registers for under cmd msg, subcmd push_notify, type "2": 003 carries
     * resume applications and 004 carries XML messages routed by their dataType tag.
     */
    private static final String APPLY_JOB_TID = "003";
    private static final String COMMON_TID = "004";

    /**
     * dataType values compared against the text of the dataType tag in tid 004 XML;
     * ZP_QUICK_RECRUIT is public so other code can match the same value.
     */
    public static final String ZP_QUICK_RECRUIT = "zpquickrecruit";
    private static final String JOB_CHECK_PHONE_DATATYPE = "zpCheckPhone";
    private static final String JOB_TALENTS_DATATYPE = "zptalents";
    private static final String JOB_DOWNLOAD_DATATYPE = "zpdownload";
    private static final String JOB_MISC_RECU_DATATYPE = "jobsysmiscrecu";
    private static final String JOB_MODIFY_REASON = "zpmodifyreason";
    /**
     * Public NewNotify keys shared with listeners in other classes.
     */
    public static final String CIRCLE_NEW_GOOD_AND_COMMENT_NOTIFY = "circle_new_good_and_comment_notify";
    public static final String INVITE_SCUESS_DELETE_DATA_NOTIFY = "invite_scuess_delete_data_notify";
    public static final String SET_JINGPIN_SUCESS_NOTIFY = "set_jingpin_sucess_notify";
    public static final String NORMAL_PUBLISH_SUCESS_NOTIFY = "normal_publish_sucess_notify";

    /**
     * Workbench keys. CHECK_PHONE is the send key for phone-view pushes, whose entity key is
     * HAVE_NEW_RESUME. ZHUAIZHAO_RK carries the quick-recruit workbench object, and
     * HAVE_ROB_TALENT is the entity key set in robTalentNotify.
     */
    public static final String JOB_WORKBENCH_CHECK_PHONE = "job_workbench_check_phone";
    public static final String JOB_WORKBENCH_HAVE_NEW_RESUME = "job_workbench_have_new_resume";
    public static final String JOB_WORKBENCH_HAVE_ROB_TALENT = "job_workbench_have_rob_talent";
    public static final String JOB_WORKBENCH_ZHUAIZHAO_RK = "job_workbench_zhuaizhao_rk";

    /**
     * Circle dataTypes. notifyCallback matches these and the good, bad and comment types but takes
     * no action on them.
     */
    private static final String CIRCLE_NEW_STATES = "zpstates";
    private static final String CIRCLE_STATE_APPROVE = "zpstateapprove";
    /**
     * Send key used by circleStateApprove after it deletes a local circle state.
     */
    public static final String CIRCLE_STATE_FAIL_TO_PASS = "circle_state_fail_to_pass";

    /** 用户点了好评或者差评 */
    private static final String CIRCLE_NEW_GOOD = "zpstatesgood";
    private static final String CIRCLE_QUIT_GOOD = "zpstatesbad";

    /** 新的评论*/
    private static final String CIRCLE_NEW_COMMENT = "zpstatescomment";
    /** 新的留言*/
    private static final String PERSIONAL_LETTER = "zpstatesprivate";
    /**
     * dataType for update pushes; imUpdateHandler forwards the whole XML string through RxBus.
     */
    public static final String DATA_TYPE_UPDATE = "appupdate";

    /**
     * Key under which each newly stored SystemMsg is broadcast; the entity's object is replaced by
     * that SystemMsg before sending.
     */
    public static final String JOB_MSG_FLOW_SYS_NOTIFY_NEW = "job_msg_flow_sys_notify_new";


    public static final String JOB_NEW_GUIDE_SHOW_NOTIFY = "job_new_guide_show_notify";

    // 简历推送类型：新应聘简历 / 查看了电话
    private static final int RESUME_TYPE_APPLY = 0;
    private static final int RESUME_TYPE_CHECKPHONE = 1;

    /**
     * Tid 201 marks system notifications, which disposeNewSysNotify stores as SystemMsg rows.
     */
    private static final String NEW_SYS_NOTIFY_TID = "201";
    private long mLastNotificationTime = 0;
    /**
     * Key for broadcasting a stored JobAssistant modify-reason item to its listeners.
     */
    public static final String JOB_MODIFY_REASON_NOTIFY = "job_modify_reason_notigy";
    /**
     * Filled from the DAO manager each time a modify-reason item is inserted.
     */
    private JobAssistantDao jobAssistantDao;

    public JobService() {
        // Boolean.FALSE unboxes to false, so the println never runs; the constructor does no
        // setup, and DAOs are fetched later in startService.
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public void startService() {
        // Must run before resume pushes arrive. mUserDaoMgr is inherited and is nulled again by
        // destroy.
        resumeDAO = mUserDaoMgr.getmJobResumeItemDao();
        // Each registration uses cmd msg, subcmd push_notify, type "2" and one tid. notifyCallback
        // checks the same four values, so both places must change together.
        NewNotify.getInstance().registerNotify("msg", "push_notify", String.valueOf(2), APPLY_JOB_TID, this);
        NewNotify.getInstance().registerNotify("msg", "push_notify", String.valueOf(2), COMMON_TID, this);
        NewNotify.getInstance().registerNotify("msg", "push_notify", String.valueOf(2), NEW_SYS_NOTIFY_TID, this);
    }

    public static JobService getInstance() {
        // The first call creates the service. After destroy resets the field, the next call
        // creates a new one, which needs startService again.
        if (instance == null) {
            instance = new JobService();
        }

        return instance;
    }

    @Override
    protected void destroy() {
        // Clears the DAO references and the singleton, so handlers that check mUserDaoMgr, such as
        // jobModifyReasonNotify, drop later messages.
        resumeDAO = null;
        mUserDaoMgr = null;
        instance = null;
    }

    @Override
    public void closeService() {
        // Removes the three registrations made in startService, with identical arguments, before
        // clearing state in destroy.
        NewNotify.getInstance().removeNotify("msg", "push_notify", String.valueOf(2), APPLY_JOB_TID, this);
        NewNotify.getInstance().removeNotify("msg", "push_notify", String.valueOf(2), COMMON_TID, this);
        NewNotify.getInstance().removeNotify("msg", "push_notify", String.valueOf(2), NEW_SYS_NOTIFY_TID, this);
        destroy();
    }

    @Override
    public void notifyCallback(NotifyEntity notifyEntity) {
        // Only protobuf push contents are handled; any other object, or a null entity, is ignored
        // without logging.
        if (notifyEntity != null && notifyEntity.getObject() != null && notifyEntity.getObject() instanceof Msg.CPushMsgPBContent) {
            // Repeats the registration filter. The tid, read from getOtherMarks, then picks the
            // handler.
            if (notifyEntity.getCmd().equals("msg") && notifyEntity.getSubcmd().equals("push_notify") && notifyEntity.getType().equals(String.valueOf(2))) {
                Msg.CPushMsgPBContent pushMsgPBContent = (Msg.CPushMsgPBContent) notifyEntity.getObject();
                if (notifyEntity.getOtherMarks().equals(APPLY_JOB_TID)) {
                    // Application pushes parse the resume and, if parsing succeeds, show the
                    // new-resume notification that opens resume management.
                    resumeInsertDBAndNotify(pushMsgPBContent, RESUME_TYPE_APPLY);
                } else if (notifyEntity.getOtherMarks().equals(COMMON_TID)) {
                    try {
                        String msgXMLStr = pushMsgPBContent.getMsgData();
                        Logger.d(mTag, "收到招聘业务线通知：" + msgXMLStr);
                        // A new parser is built for each message, and the loop reacts only to
                        // dataType start tags.
                        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                        XmlPullParser parser = factory.newPullParser();
                        parser.setInput(new ByteArrayInputStream(msgXMLStr.getBytes()), "utf-8");
                        int event = parser.getEventType();
                        while (event != XmlPullParser.END_DOCUMENT) {
                            switch (event) {
                                case XmlPullParser.START_TAG:
                                    String tagName = parser.getName();
                                    if (tagName.equals("dataType")) {
                                        // nextText reads the tag's text and leaves the parser on
                                        // its end tag, so the next call to next continues after
                                        // it.
                                        String dataType = parser.nextText();
                                        Logger.d("msicRecy", dataType + "msicRecy");
                                        // Phone-view push: the workbench is told first, then the
                                        // same payload is parsed as a resume and the "viewed your
                                        // phone" notification is shown.
                                        if (dataType.equals(JOB_CHECK_PHONE_DATATYPE)) {
                                            NotifyEntity entity = new NotifyEntity();
                                            entity.setKey(JOB_WORKBENCH_HAVE_NEW_RESUME);
                                            NewNotify.getInstance().sendNotify(JOB_WORKBENCH_CHECK_PHONE, entity);
                                            resumeInsertDBAndNotify(pushMsgPBContent, RESUME_TYPE_CHECKPHONE);
                                            // The branches that return stop parsing at the first
                                            // dataType they match. The quick-recruit, update and
                                            // circle branches do not return, so the loop keeps
                                            // reading and a later dataType tag would also be
                                            // dispatched.
                                            return;
                                        } else if (dataType.equals(JOB_DOWNLOAD_DATATYPE)) {
                                            // Download pushes run the resume parsing and uid side
                                            // effects but show no status-bar notification.
                                            resumeInsertDBAndNotify(pushMsgPBContent);
                                            return;
                                        } else if (dataType.equals(JOB_TALENTS_DATATYPE)) {
                                            robTalentNotify(pushMsgPBContent);
                                            return;
                                        } else if (dataType.equals(JOB_MISC_RECU_DATATYPE)) {
                                            miscRecuNotify(pushMsgPBContent);
                                            return;
                                        } else if (dataType.equals(JOB_MODIFY_REASON)) {
                                            jobModifyReasonNotify(pushMsgPBContent);
                                            return;
                                        } else if(dataType.equals(CIRCLE_NEW_COMMENT)
                                                || dataType.equals(CIRCLE_NEW_GOOD)
                                                || dataType.equals(CIRCLE_NEW_STATES)
                                                || dataType.equals(CIRCLE_STATE_APPROVE)
                                                || dataType.equals(CIRCLE_QUIT_GOOD)){
                                            // 圈子相关消息在此不做处理
                                        } else if (dataType.equals(ZP_QUICK_RECRUIT)) {
                                            // The quick-recruit and update handlers receive the
                                            // full XML string and parse it themselves.
                                            zpQuickRecruit(msgXMLStr);
                                        } else if (dataType.equals(DATA_TYPE_UPDATE)) {
                                            imUpdateHandler(msgXMLStr);
                                        }
                                    }
                                    break;
                                case XmlPullParser.END_TAG:
                                    break;
                                default:
                                    break;
                            }
                            event = parser.next();
                            Logger.d("JobService", "xml解析完毕");
                        }
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (notifyEntity.getOtherMarks().equals(NEW_SYS_NOTIFY_TID)) {
                    // System notifications take the whole entity, because disposeNewSysNotify
                    // reuses it for its broadcast.
                    disposeNewSysNotify(notifyEntity);
                }
            }
        }
    }

    /**
     * 处理快速招聘推送，通知工作台和面试列表刷新
     *
     * @param msgXMLStr
     */
    private void zpQuickRecruit(String msgXMLStr) {
        // A null parse result sends no events and leaves the refresh flag unchanged.
        JobInterviewWorkbenchVo workbenchVo = JobInterviewWorkbenchVo.parseXml(msgXMLStr);
        if (workbenchVo != null) {
            NotifyEntity entity = new NotifyEntity();
            entity.setKey(JOB_WORKBENCH_ZHUAIZHAO_RK);
            entity.setObject(workbenchVo);
            // The workbench gets the parsed VO. The second, empty notify below carries only its
            // key.
            NewNotify.getInstance().sendNotify(JOB_WORKBENCH_ZHUAIZHAO_RK, entity);

            NotifyEntity jobEntity = new NotifyEntity();
            jobEntity.setKey("notify_job_datedata_success");
            NewNotify.getInstance().sendNotify("notify_job_datedata_success", jobEntity);
            // Sets the interview_list_should_refresh switch to 1 for code that reads it later.
            JobSwitchUtil.getInstance().setFlag("interview_list_should_refresh", 1);
        }
    }

    /**
     * 将更新消息通过RxBus分发出去
     */
    private void imUpdateHandler(String msgXMLStr) {
        // Empty or null payloads are not posted. Otherwise the raw XML travels as the payload of
        // an action_im_update_date event.
        if (!StringUtils.isNullOrEmpty(msgXMLStr)) {
            SimpleEvent event = new SimpleEvent("action_im_update_date", msgXMLStr);
            RxBus.getInstance().postEvent(event);
        }
    }

    /**
     * 圈子动态审核结果，写入系统消息
     *
     * @param notifyEntity
     */
    private void circleStateApprove(NotifyEntity notifyEntity) {
        Msg.CPushMsgPBContent pushMsgPBContent = (Msg.CPushMsgPBContent) notifyEntity.getObject();
        String stateid = null;
        try {
            // Follows the same storage path as disposeNewSysNotify, except that tid 201, type 11
            // and reserve5 "warn" are fixed rather than read from the XML.
            SystemMsg msg = new SystemMsg();
            msg.setMsgid(pushMsgPBContent.getMsgid());
            // The push time is multiplied by 1000, so 42 becomes 42000; the long literal keeps the
            // product in long arithmetic.
            msg.setTime(pushMsgPBContent.getTime() * 1000L);
            msg.setContent(pushMsgPBContent.getMsgData());
            msg.setUnread(1);
            msg.setTid(NEW_SYS_NOTIFY_TID);
            msg.setType(11);
            msg.setReserve5("warn");
            String msgXMLStr = msg.getContent();
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(new ByteArrayInputStream(msgXMLStr.getBytes()), "utf-8");
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                switch (event) {
                    case XmlPullParser.START_TAG:
                        String tagName = parser.getName();
                        // The content text goes to reserve2, where disposeNewSysNotify puts body
                        // text. The title goes to the title field, and stateid is kept for the
                        // deletion below.
                        if (tagName.equals("content")) {
                            msg.setReserve2(parser.nextText());
                        } else if (tagName.equals("title")) {
                            msg.setTitle(parser.nextText());
                        }else if (tagName.equals("stateid")) {
                            stateid = parser.nextText();
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                    default:
                        break;
                }
                event = parser.next();
            }
            // The incoming entity is reused: its object becomes the SystemMsg and its otherMarks
            // the tid, so listeners receive the stored row.
            notifyEntity.setObject(msg);
            notifyEntity.setOtherMarks(msg.getTid());
            SystemMsgDao dao = IMUserDaoMgr.getInstance().getmSystemMsgDao();
            dao.insert(msg);
            sendNotification("有新的用户通知到来", "有新的用户通知到来");
            NewNotify.getInstance().sendNotify(JOB_MSG_FLOW_SYS_NOTIFY_NEW, notifyEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs outside the try, so a parsed stateid still removes the local circle state even if
        // storing the message failed.
        if(!TextUtils.isEmpty(stateid)){
            // 删除本地对应的圈子动态
            JobCircleStateDao stateDao = mUserDaoMgr.getJobCircleStateDao();
            // The stateid text is used directly as the DAO key.
            stateDao.deleteByKey(stateid);
            NotifyEntity entityState = new NotifyEntity();
            entityState.setObject(stateid);
            NewNotify.getInstance().sendNotify(CIRCLE_STATE_FAIL_TO_PASS, notifyEntity);
        }
    }

    /**
     * 处理201系统通知
     *
     * @param notifyEntity
     */
    private void disposeNewSysNotify(NotifyEntity notifyEntity) {
        // Builds a SystemMsg from the push and its XML, stores it, shows a notification and
        // broadcasts it; any exception skips all three.
        Msg.CPushMsgPBContent pushMsgPBContent = (Msg.CPushMsgPBContent) notifyEntity.getObject();
        try {
            SystemMsg msg = new SystemMsg();
            msg.setMsgid(pushMsgPBContent.getMsgid());
            // The push time is scaled by 1000, e.g. 1500 becomes 1500000, in long arithmetic.
            msg.setTime(pushMsgPBContent.getTime() * 1000L);
            msg.setContent(pushMsgPBContent.getMsgData());
            // New rows start unread (1), which listeners can use for badge counts.
            msg.setUnread(1);
            String msgXMLStr = msg.getContent();
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(new ByteArrayInputStream(msgXMLStr.getBytes()), "utf-8");
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                switch (event) {
                    case XmlPullParser.START_TAG:
                        String tagName = parser.getName();
                        if (tagName.equals("msg")) {
                            // The tid comes from the root msg attribute, so the stored row and the
                            // re-broadcast entity carry the XML's tid, which may differ from the
                            // push's 201 mark.
                            msg.setTid(parser.getAttributeValue("", "tid"));
                        } else if (tagName.equals("type")) {
                            // A non-numeric type throws NumberFormatException, which the catch
                            // below absorbs, so nothing is stored, shown or broadcast.
                            msg.setType(Integer.valueOf(parser.nextText()));
                        } else if (tagName.equals("title")) {
                            msg.setTitle(parser.nextText());
                        } else if (tagName.equals("thumbpic")) {
                            // Reserve columns: reserve1 holds the thumbnail, reserve2 the body,
                            // reserve3 the link url and reserve4 the report id.
                            msg.setReserve1(parser.nextText());
                        } else if (tagName.equals("url")) {
                            msg.setReserve3(parser.nextText());
                        } else if (tagName.equals("body")) {
                            msg.setReserve2(parser.nextText());
                        } else if (tagName.equals("reportid")) {
                            msg.setReserve4(parser.nextText());
                        }else if (tagName.equals("hasshare")) {
                            msg.setHasshare(parser.nextText());
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                    default:
                        break;
                }
                event = parser.next();
            }
            notifyEntity.setObject(msg);
            notifyEntity.setOtherMarks(msg.getTid());
            SystemMsgDao dao = IMUserDaoMgr.getInstance().getmSystemMsgDao();
            // The insert happens before the broadcast, so listeners that query the table already
            // see the new row.
            dao.insert(msg);
            // Title and ticker are the same fixed text, whatever the message content.
            sendNotification("有新的用户通知到来", "有新的用户通知到来");
            NewNotify.getInstance().sendNotify(JOB_MSG_FLOW_SYS_NOTIFY_NEW, notifyEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendNotification(String content_text, String ticker) {
        // The outer intent carries only extras for NotificationUtil. The inner one, added under
        // "intent", is the click target.
        Intent intent = new Intent();
        intent.putExtra("content_text", content_text);
        intent.putExtra("ticker", ticker);
        Intent i = new Intent();
        // The click opens JobMsgFlowActivity with time 0 and resultcode HTTP_ERROR as extras.
        i.setClass(App.getApp().getApplicationContext(), JobMsgFlowActivity.class);
        i.putExtra("time", 0);
        i.putExtra("resultcode", JobHttpResultType.HTTP_ERROR);
        intent.putExtra("intent", i);
        NotificationUtil.getInstance(App.getApp().getApplicationContext()).showNotification(intent);
    }

    private void resumeInsertDBAndNotify(Msg.CPushMsgPBContent pushMsgPBContent, int resumeType) {
        // The notification depends only on a successful parse, not on the uid. For example, a
        // resume whose uid is "0" still shows "您收到1封新应聘简历".
        JobResumeListItemVo resume = resumeInsertDBAndNotify(pushMsgPBContent);
        if (resume != null) {
            switch (resumeType) {
                case RESUME_TYPE_APPLY:
                    showMessage("您收到1封新应聘简历", "您收到1封新应聘简历", 0);
                    break;
                case RESUME_TYPE_CHECKPHONE:
                    // The text uses the parsed userName; if no userName tag came, it uses whatever
                    // default JobResumeListItemVo gives name.
                    String temp = resume.name + "查看了您的电话";
                    // Type 1 makes the notification open JobInterestMeActivity.
                    showMessage(temp, temp, 1);
                    break;
            }
        }
    }

    private JobResumeListItemVo resumeInsertDBAndNotify(Msg.CPushMsgPBContent pushMsgPBContent) {
        JobResumeListItemVo resume = xmlToResume(pushMsgPBContent);
        // The uid side effects need a real id. An empty uid or "0" skips the reload event, the
        // head icon lookup and the chat notice.
        if(resume != null &&  !StringUtils.isNullOrEmpty(resume.ruserId) && !resume.ruserId.equals("0")){
            RxBus.getInstance().postEmptyEvent("resume_loadserverresumedata");
            // Triggers a head icon lookup for the candidate; the return value is not used here.
            HeadIO.getInstance().getHeadIconByUid(Long.parseLong(resume.ruserId));
            //处理聊天面试通知逻辑
            JobChatInfoUtil.sentAddInfoNotify(resume.applyJob,Long.parseLong(resume.ruserId));
        }
        // Returned even when the uid check fails, so callers can still notify for a parsed resume.
        return resume;
    }

    private void showMessage(String title, String content_text, int type) {
        try {
            Intent intent = new Intent();
            // The title argument fills the content_text extra and content_text fills ticker. Every
            // caller passes the same string for both.
            intent.putExtra("content_text", title);
            intent.putExtra("ticker", content_text);
            // Type 0 opens the main interface on the resume-management path, and type 1 opens
            // JobInterestMeActivity. Any other type adds no target intent.
            if (type == 0) {
                Intent _intent = new Intent(App.getApp(), JobMainInterfaceActivity.class);
                _intent.putExtra(JobMainInterfaceActivity.PARAM_PATH, JobMainInterfaceActivity.PATH_MANAGEMENT_RESUME);
                intent.putExtra("intent", _intent);
            } else if (type == 1) {
                intent.putExtra("intent", new Intent(App.getApp(), JobInterestMeActivity.class));
            }
            // Uses the two-argument showNotification with true, unlike sendNotification, which
            // uses the one-argument form.
            NotificationUtil.getInstance(App.getApp()).showNotification(intent, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 收到抢人才推送，通过RxBus分发
     *
     * @param pushMsgPBContent
     */
    private void robTalentNotify(Msg.CPushMsgPBContent pushMsgPBContent) {
        // Listeners receive only the RxBus event named job_workbench_have_rob_invite, with the raw
        // XML as its payload.
        String msgXMLStr = pushMsgPBContent.getMsgData();
        NotifyEntity entity = new NotifyEntity();
        entity.setKey(JOB_WORKBENCH_HAVE_ROB_TALENT);
        entity.setObject(msgXMLStr);
        RxBus.getInstance().postEvent(new SimpleEvent("job_workbench_have_rob_invite", msgXMLStr));
    }

    private void miscRecuNotify(Msg.CPushMsgPBContent pushMsgPBContent) {
        Logger.d("msicRecy", "has enter before");
        // Gated by the micro-recruitment preference switch. When it is off, the push is ignored.
        if (JobMicroRecruitmentSharePrefTool.isNeedMiscoRecrFunc()) {
            String msgXMLStr = pushMsgPBContent.getMsgData();
            Logger.d("msicRecy", "has enter after " + msgXMLStr);
            JobMiscRecruitmentUpdateVO vo = JobMiscRecruitmentXmlTool.parseXML(msgXMLStr);
            // Each push is saved with an unread count of 1 before the VO is written to
            // preferences.
            vo.setUnreadNumber(1);
            JobMicroRecruitmentSharePrefTool.saveUpdateInfo(vo);
            Logger.d("msicRecy", "has enter");
        }
    }

    private void jobModifyReasonNotify(Msg.CPushMsgPBContent pushMsgPBContent) {
        // After destroy, mUserDaoMgr is null, so modify-reason pushes that arrive then are
        // dropped.
        if (mUserDaoMgr != null && mUserDaoMgr.getJobAssistantDao() != null) {
            Logger.d("jobservice", "收到职位返回修改原因");
            JobAssistant data = null;
            try {
                String msgXMLStr = pushMsgPBContent.getMsgData();

                XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                XmlPullParser parser = factory.newPullParser();
                parser.setInput(new ByteArrayInputStream(msgXMLStr.getBytes()), "utf-8");
                // Created before the loop with type JOB_MODIFY_REASON and unread 1. A message with
                // no known tags is still stored with only these fields.
                data = new JobAssistant();
                data.setType(JobAssistantType.JOB_MODIFY_REASON);
                data.setUnread(1);
                int event = parser.getEventType();
                while (event != XmlPullParser.END_DOCUMENT) {
                    switch (event) {
                        case XmlPullParser.START_TAG:
                            String tagName = parser.getName();

                            if (tagName.equals("title")) {
                                // The title tag fills the title, and the reason tag fills the
                                // content shown for the item.
                                data.setTitle(parser.nextText());
                            } else if (tagName.equals("reason")) {
                                data.setContent(parser.nextText());
                            } else if (tagName.equals("sortid")) {
                                // sortid becomes the item time. A non-numeric value is logged and
                                // skipped, and the item is still stored without a parsed time.
                                String time = parser.nextText();
                                try {
                                    data.setTime(Long.parseLong(time));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        case XmlPullParser.END_TAG:
                            break;
                        default:
                            break;
                    }

                    event = parser.next();
                }
            } catch (XmlPullParserException e) {
                e.printStackTrace();
                // Parse or read failures discard the item, so nothing is stored or broadcast.
                data = null;
            } catch (IOException e) {
                e.printStackTrace();
                data = null;
            }
            if (data != null) {
                // The item is inserted before it is broadcast, so listeners that read the DAO find
                // it.
                jobAssistantDao = mUserDaoMgr.getJobAssistantDao();
                jobAssistantDao.insert(data);
                NotifyEntity entity = new NotifyEntity();
                entity.setKey(JOB_MODIFY_REASON_NOTIFY);
                entity.setObject(data);
                NewNotify.getInstance().sendNotify(JOB_MODIFY_REASON_NOTIFY, entity);
            }
        }
    }

    /**
     * Only XmlPullParserException, IOException and NumberFormatException give null here. A message with none of the
     * expected tags still gives a non-null item with default fields. Where aliases repeat
     * (resumeID/resumeId, uid/userid/userID), the last tag read wins.
     */
    private JobResumeListItemVo xmlToResume(Msg.CPushMsgPBContent pushMsgPBContent) {
        JobResumeListItemVo data = null;
        try {
            String msgXMLStr = pushMsgPBContent.getMsgData();
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(new ByteArrayInputStream(msgXMLStr.getBytes()), "utf-8");
            data = new JobResumeListItemVo();
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                switch (event) {
                    case XmlPullParser.START_TAG:
                        String tagName = parser.getName();

                        if (tagName.equals("resumeID")||tagName.equals("resumeId")) {
                            // For example, <resumeId>12</resumeId> sets resumeID to 12; both
                            // spellings write the same field.
                            data.resumeID = Long.parseLong(parser.nextText());
                        }
                        if (tagName.equals("userName")) {
                            data.name = parser.nextText();
                        }

                        if (tagName.equals("sex")) {
                            // "1" maps to 男; any other text, including "0" or empty, maps to 女.
                            data.sex = parser.nextText().equals("1") ? "男" : "女";
                        }

                        if (tagName.equals("age")) {
                            String temp = parser.nextText();
                            data.age = Integer.parseInt(temp);
                        }

                        if (tagName.equals("phone")) {
                            data.phone = parser.nextText();
                        }

                        if (tagName.equals("experience")) {
                            data.experience = parser.nextText();
                        }

                        if (tagName.equals("applyposition")) {
                            // The applyposition text is later passed with the uid to
                            // JobChatInfoUtil.sentAddInfoNotify.
                            data.applyJob = parser.nextText();
                        }

                        if (tagName.equals("senddate")) {
                            data.sendDate = parser.nextText();
                        }

                        if (tagName.equals("updatedate")) {
                            data.updateDate = parser.nextText();
                        }

                        if (tagName.equals("educational")) {
                            data.educational = parser.nextText();
                        }

                        if (tagName.equals("type")) {
                            data.type = Integer.parseInt(parser.nextText());
                        }

                        if (tagName.equals("business")) {
                            // The business tag fills the district field.
                            data.district = parser.nextText();
                        }

                        if (tagName.equals("sortId")) {
                            String temp = parser.nextText();
                            // The sortId tag is parsed as a long into sortDate, e.g. "100" gives
                            // 100.
                            data.sortDate = Long.parseLong(temp);
                        }

                        if (tagName.equals("uid")||tagName.equals("userid")||tagName.equals("userID")) {
                            // The uid is kept as a string; resumeInsertDBAndNotify later checks it
                            // and parses it to a long.
                            data.ruserId = parser.nextText();
                        }
                        if (tagName.equals("url")) {
                            data.url = parser.nextText();
                        }
                        if (tagName.equals("salary")) {
                            data.salary = parser.nextText();
                        }
                        if (tagName.equals("usericon")) {
                            // usericon fills portraitUrl.
                            data.portraitUrl = parser.nextText();
                        }

                        break;
                    case XmlPullParser.END_TAG:
                        break;
                    default:
                        break;

                }
                event = parser.next();
            }
            Logger.d("JobService", "xml解析完毕");
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            data = null;
        } catch (IOException e) {
            e.printStackTrace();
            data = null;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            data = null;
        }

        return data;
    }

    public static void findIconByUid(String uid){
    }
}
