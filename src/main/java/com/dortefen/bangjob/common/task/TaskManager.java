/*
 * Runs reward tasks through static state and RxBus events. init loads target-to-action mappings
 * from the task.xml asset into skips and subscribes four handlers once. commitTask and
 * commitTaskWithoutCheck post events; the handlers check the id against the cached limit-time,
 * normal and white lists (set through the setters) before sending SubmitTaskResult. A successful
 * submission posts TASK_COMPLETE, whose handler posts refresh events and a trace. init must run
 * before updateTask or the "$push$" branch of skip, because both use the Context it stores.
 */
package com.dortefen.bangjob.common.task;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Xml;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.notification.NotifyManager;
import com.dortefen.bangjob.common.rx.task.job.GetTaskListTask;
import com.dortefen.bangjob.common.rx.task.job.GetWhiteTaskList;
import com.dortefen.bangjob.common.rx.task.job.SubmitTaskResult;
import com.dortefen.bangjob.common.task.vo.IntegralTaskEvent;
import com.dortefen.bangjob.common.task.vo.TaskItem;
import com.dortefen.bangjob.du.DynamicUpdateRouter;
import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.bangjob.job.model.vo.IntegralTaskData;
import com.dortefen.bangjob.job.model.vo.PersonalScore;
import com.dortefen.bangjob.job.model.vo.TaskResultData;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.rx.retrofit.RequestParams;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.client.framework.zlog.page.PageInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class TaskManager {

    /**
     * Posted as an empty event after every completion so that listeners reload task data.
     */
    public static final String TASK_DATA_REFRESH = "task_data_refresh";
    /**
     * These three channel names are private, so other classes reach these handlers only through
     * the commit and update methods.
     */
    private static final String TASK_COMMIT = "TASK_COMMIT";
    private static final String TASK_COMMIT_WITHOUT_CHECK = "TASK_COMMIT_WITHOUT_CHECK";
    private static final String TASK_UPDATE = "TASK_UPDATE";
    public static final String GET_TASK_LIST_SUCCESS = "GET_TASK_LIST_SUCCESS";
    public static final String TASK_COMPLETE = "TASK_COMPLETE";
    public static String im_uid;

    /**
     * Written by skip with the task.xml param of a "tab:" jump just before the main page opens, so
     * whoever reads it sees the value of the latest jump.
     */
    public static String param = "";
    /**
     * Keyed by the "target" attribute in task.xml; a later entry with the same target replaces an
     * earlier one.
     */
    private static Map<String, TaskItem> skips = new HashMap();
    /**
     * checkTask accepts this task's id whatever its remaining count.
     */
    private static IntegralTaskData limitTimeTask;
    private static Context mContext;
    private static TaskSubscribers taskSubscribers;

    /**
     * An id from this list passes checkTask only while its availableNum is above zero.
     */
    private static ArrayList<IntegralTaskData> taskList;
    /**
     * An id from this list passes checkWhiteTask on the id alone, with no count check.
     */
    private static ArrayList<IntegralTaskData> whiteTaskList;
    private static PersonalScore personalScore;

    public static IntegralTaskData getLimitTimeTask() {
        return limitTimeTask;
    }

    public static void setLimitTimeTask(IntegralTaskData limitTimeTask) {
        TaskManager.limitTimeTask = limitTimeTask;
    }

    public static void setTaskList(ArrayList<IntegralTaskData> taskList) {
        TaskManager.taskList = taskList;
    }

    public static ArrayList<IntegralTaskData> getTaskList() {
        return taskList;
    }

    public static ArrayList<IntegralTaskData> getWhiteTaskList() {
        return whiteTaskList;
    }

    public static void setWhiteTaskList(ArrayList<IntegralTaskData> whiteTaskList) {
        TaskManager.whiteTaskList = whiteTaskList;
    }

    /**
     * 最近一次取到的积分信息，取到前为 null。
     */
    public static PersonalScore getPersonalScore() {
        return personalScore;
    }

    public static void setPersonalScore(PersonalScore personalScore) {
        TaskManager.personalScore = personalScore;
    }

    /**
     * Creating an instance subscribes all four handlers on the main thread; init builds at most
     * one, so each event reaches each handler once.
     */
    private static class TaskSubscribers {

        public TaskSubscribers() {
            RxBus.getInstance().toObservableOnMain(TASK_COMMIT).subscribe(commitSubscriber);
            RxBus.getInstance().toObservableOnMain(TASK_COMMIT_WITHOUT_CHECK).subscribe(noCheckCommitSubscirber);
            RxBus.getInstance().toObservableOnMain(TASK_UPDATE).subscribe(updateSubscirber);
            RxBus.getInstance().toObservableOnMain(TASK_COMPLETE).subscribe(completeSubscirber);
        }
    }

    /**
     * Handles TASK_COMMIT. The id comes from an IntegralTaskEvent or from a String attached to a
     * SimpleEvent, and only the first form carries a data map.
     */
    private static SimpleSubscriber commitSubscriber = new SimpleSubscriber<Event>() {
        @Override
        public void onNext(Event e) {
            super.onNext(e);
            String taskId = "";
            Map data = null;

            if (e instanceof IntegralTaskEvent) {
                IntegralTaskEvent evt = (IntegralTaskEvent) e;
                taskId = evt.getTaskId();
                data = evt.getData();
            } else if (e instanceof SimpleEvent) {
                SimpleEvent evt1 = (SimpleEvent) e;
                if (evt1.getAttachObj() != null && evt1.getAttachObj() instanceof String) {
                    taskId = (String) evt1.getAttachObj();
                }
            }

            // An event without a usable id is dropped silently.
            if (TextUtils.isEmpty(taskId)) {
                return;
            }
            Logger.td("taskdev1", "taskId=" + taskId);

            // The normal and limit-time check runs first and the white list is the fallback, so a
            // task is submitted at most once per event.
            if (checkTask(taskId)) {
                submitTask(taskId, data);
            } else if (checkWhiteTask(taskId)) {
                submitTask(taskId, data);
            }
        }
    };

    /**
     * Handles TASK_COMMIT_WITHOUT_CHECK with the same id extraction, but submits without
     * consulting any cached list.
     */
    private static SimpleSubscriber noCheckCommitSubscirber = new SimpleSubscriber<Event>() {
        @Override
        public void onNext(Event e) {
            String taskId = "";
            Map data = null;

            if (e instanceof IntegralTaskEvent) {
                IntegralTaskEvent evt = (IntegralTaskEvent) e;
                taskId = evt.getTaskId();
                data = evt.getData();
            } else if (e instanceof SimpleEvent) {
                SimpleEvent evt1 = (SimpleEvent) e;
                if (evt1.getAttachObj() != null && evt1.getAttachObj() instanceof String) {
                    taskId = (String) evt1.getAttachObj();
                }
            }

            if (TextUtils.isEmpty(taskId)) {
                return;
            }

            Logger.td("taskdev2", "taskId=" + taskId);

            submitTask(taskId, data);
        }
    };

    /**
     * Handles TASK_UPDATE: the attached "1" or "0" from updateTask is passed to GetTaskListTask,
     * and the white list is requested as well. Both use bare subscribers, so nothing in this
     * handler stores the responses.
     */
    private static SimpleSubscriber updateSubscirber = new SimpleSubscriber<Event>() {
        @Override
        public void onNext(Event event) {
            super.onNext(event);
            if (event instanceof SimpleEvent) {
                Object obj = ((SimpleEvent) event).getAttachObj();
                if (obj instanceof String) {
                    String flag = (String) obj;

                    GetTaskListTask task = new GetTaskListTask(flag);
                    task.exeForObservable().subscribe(new SimpleSubscriber());

                    GetWhiteTaskList getWhiteTaskList = new GetWhiteTaskList();
                    getWhiteTaskList.exeForObservable().subscribe(new SimpleSubscriber());
                }
            }
        }
    };

    /**
     * Handles TASK_COMPLETE, posted by submitTask after a successful submission.
     */
    private static SimpleSubscriber completeSubscirber = new SimpleSubscriber<Event>() {
        @Override
        public void onNext(Event event) {
            super.onNext(event);

            if (event instanceof SimpleEvent) {
                Object obj = ((SimpleEvent) event).getAttachObj();
                if (obj instanceof TaskResultData) {
                    TaskResultData data = (TaskResultData) obj;
                    String tip = data.getTip();
                    Integer leftWorth = Integer.valueOf(data.getLeftWorth());
                } else if (obj instanceof String) {
                    String tip = (String) obj;
                }
            }
            // Runs for any TASK_COMPLETE event, whatever is attached.
            RxBus.getInstance().postEmptyEvent("job_workbench_task_rk");
            RxBus.getInstance().postEmptyEvent(TASK_DATA_REFRESH);

            ZCMTrace.trace(PageInfo.get(TaskManager.class), "zcm_wcrwtz_dbtczx");
        }
    };

    /**
     * Stores the Context, parses task.xml from assets into skips, then subscribes the handlers. A
     * parse error is logged and stops parsing, but entries read before it stay in skips, and the
     * handlers are still subscribed.
     */
    public static void init(Context con) {
        mContext = con;
        InputStream inputStream = null;
        try {
            inputStream = con.getResources().getAssets().open("task.xml");
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(inputStream, "UTF-8");
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // Only start tags named "task" are used; a missing attribute reaches the
                        // TaskItem as null.
                        if ("task".equals(parser.getName())) {
                            String target = parser.getAttributeValue(null, "target");
                            String action = parser.getAttributeValue(null, "action");
                            String param = parser.getAttributeValue(null, "param");
                            String activity = parser.getAttributeValue(null, "activityClass");
                            String viewUrl = parser.getAttributeValue(null, "viewUrl");
                            TaskItem item = new TaskItem();
                            item.target = target;
                            item.action = action;
                            item.param = param;
                            item.activityClass = activity;
                            item.viewUrl = viewUrl;
                            skips.put(target, item);
                        }
                        break;
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            Logger.te("taskdev2", "TaskManager init Exception", e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                }
            }
        }

        // Repeated calls replace mContext and re-read task.xml into skips, but never subscribe the
        // handlers a second time.
        if (taskSubscribers == null) {
            taskSubscribers = new TaskSubscribers();
        }
    }

    /**
     * Sends one task result to the server. The data map is sent as JSON only when it is non-empty.
     */
    private static void submitTask(String taskId, Map data) {
        Logger.td("taskdev2", "submitTask=" + taskId);
        SubmitTaskResult stask = new SubmitTaskResult();
        stask.setTaskId(taskId);
        if (data != null && !data.isEmpty()){
            stask.setData(JsonUtils.toJson(data));
        }
        stask.exeForObservable().subscribe(new SimpleSubscriber<TaskResultData>() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }

            @Override
            public void onNext(TaskResultData data) {
                super.onNext(data);
                // An isSuccess of "0" counts as success; any other value, or a null result, posts
                // nothing.
                if (data != null && "0".equals(data.getIsSuccess())) {
                    RxBus.getInstance().postEvent(new SimpleEvent<TaskResultData>(TASK_COMPLETE, data));
                    filterSpecialTask(data);
                }
            }
        });
    }

    /**
     * Sets a boolean under the user-specific key for task 1000 or 1036; other ids change nothing.
     */
    private static void filterSpecialTask(TaskResultData data) {
        if (data == null) {
            return;
        }
        if ("1000".equals(data.getTaskId())) {
            SpManager.getSP().setBoolean(TaskManager.getFreeScoreTaskKey(), true);
        } else if ("1036".equals(data.getTaskId())) {
            SpManager.getSP().setBoolean(TaskManager.getVipNewUserTaskKey(), true);
        }
    }

    /**
     * Posts "1" when notifications are enabled and "0" otherwise; the update handler passes this
     * flag to GetTaskListTask.
     */
    public static void updateTask() {
        boolean enable = NotifyManager.checkNotifyEnabled(mContext);
        if (enable) {
            RxBus.getInstance().postEvent(new SimpleEvent<String>(TASK_UPDATE, "1"));
        } else {
            RxBus.getInstance().postEvent(new SimpleEvent<String>(TASK_UPDATE, "0"));
        }
    }

    /**
     * Appends the uid once a User instance exists, so uid "42" gives "VIP_NEW_USER_TASK_KEY42";
     * without a user, every account shares the bare key.
     */
    public static String getVipNewUserTaskKey() {
        if (User.getInstance() == null) {
            return "VIP_NEW_USER_TASK_KEY";
        }
        return "VIP_NEW_USER_TASK_KEY" + UserHelper.getUid();
    }

    public static String getFreeScoreTaskKey() {
        if (User.getInstance() == null) {
            return "NEW_FREE_SCORE_TASK_KEY";
        }
        return "NEW_FREE_SCORE_TASK_KEY" + UserHelper.getUid();
    }

    /**
     * Copies the static references into locals so the null check and the loop use the same list
     * even if a setter replaces it meanwhile.
     */
    private static boolean checkTask(String taskId) {
        IntegralTaskData limitTask = limitTimeTask;
        if (limitTask != null && taskId.equals(limitTask.getId())) {
            return true;
        }
        List<IntegralTaskData> tmp = taskList;
        if (tmp != null && tmp.size() > 0) {
            for (IntegralTaskData data : tmp) {
                if (taskId.equals(data.getId()) && data.getAvailableNum() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * check 白名单
     */
    private static boolean checkWhiteTask(String taskId) {
        List<IntegralTaskData> tmp = whiteTaskList;
        if (tmp != null && tmp.size() > 0) {
            for (IntegralTaskData data : tmp) {
                if (taskId.equals(data.getId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * All commit methods only post an event; the handler registered in init does the checking and
     * submitting.
     */
    public static void commitTask(String taskId) {
        commitTask(taskId, null);
    }

    public static void commitTask(String taskId, Map data) {
        commitIntegralTask(TASK_COMMIT, taskId, data);
    }

    public static void commitTaskWithoutCheck(String taskId) {
        commitIntegralTask(TASK_COMMIT_WITHOUT_CHECK, taskId, null);
    }

    /**
     * The event's type is the channel name, and the handler reads taskId and data back from it.
     */
    private static void commitIntegralTask(String commitType, String taskId, Map data) {
        IntegralTaskEvent e = new IntegralTaskEvent(commitType);
        e.setTaskId(taskId);
        e.setData(data);
        RxBus.getInstance().postEvent(e);
    }

    /**
     * Tries three routes in order: the app router when set, a web page when stepTarget is an
     * http(s) URL, and otherwise the task.xml entry whose target equals stepTarget.
     */
    public static void skip(Context context, IntegralTaskData data) {
        if (!TextUtils.isEmpty(data.getAppRouter())) {
            ZPRouter.jump(context, data.getAppRouter());
            return;
        }

        String action = data.getStepTarget();

        if (StringUtils.isHttpOrHttpsUrl(action)) {
            // Links containing "college.html?" open in a web page without a title bar.
            if (action.contains("college.html?")) {
                CommonWebViewActivity.startActivityWithoutTitle(context, action);
            } else {
                CommonWebViewActivity.startActivity(context, "", action);
            }
            String taskId = data.getId();
            // For the ids in is3WebTask, opening the page counts as doing the task, so it is
            // committed here; it still goes through the list checks in the commit handler.
            if (is3WebTask(taskId)) {
                TaskManager.commitTask(taskId);
            }
        } else {
            Intent intent;
            try {
                // A stepTarget with no task.xml entry, or an entry without an action, leaves skip
                // without navigating.
                TaskItem item = skips.get(action);
                if (item == null) {
                    return;
                }
                String tmp = item.action;
                if (tmp == null) {
                    return;
                }
                // The action picks the route: "bangjob" links go to the router, "tab:" opens a tab
                // of the main page, "$js$" and "$push$" are special cases, and anything else is
                // taken as an activity class name.
                if (tmp.startsWith("bangjob")) {
                    ZPRouter.jump(context, tmp);
                } else if (tmp.startsWith("tab:")) {
                    // Drops the four-character "tab:" prefix, so "tab:talent" gives "talent",
                    // which maps to the page name "tanlent".
                    String tab = tmp.substring(4, tmp.length());
                    // unknown tab names open the main page without a specific tab
                    String page = null;
                    if ("talent".equals(tab)) {
                        page = "tanlent";
                    } else if ("settings".equals(tab)) {
                        page = "setting";
                    } else if ("manager".equals(tab)) {
                        page = "management";
                    } else if ("message".equals(tab)) {
                        page = "message";
                    }

                    TaskManager.param = item.param;
                    JobMainInterfaceActivity.startActivity(context, page);
                } else {
                    if ("$js$".equals(tmp)) {
                        DynamicUpdateRouter.startJsActivity(context, item.viewUrl, "", item.activityClass, null);
                    } else if ("$push$".equals(tmp)) {
                        // Opens the system notification settings with the stored Context and shows
                        // a toast instead when that page cannot be opened.
                        if (!NotifyManager.startSystemNotificationSetting(mContext)) {
                            IMCustomToast.makeText(mContext, "请前往“设置-通知”界面开启新消息通知权限，以便获取更多优秀求职者信息", IMCustomToast.TYPE_ALERT).show();
                        }
                    } else {
                        // The action must be a fully qualified activity class name; an unknown
                        // class throws, and the catch below logs it.
                        Class target = Class.forName(tmp);
                        intent = new Intent(context, target);
                        context.startActivity(intent);
                    }
                }

            } catch (Exception e) {
                Logger.te("taskdev2", "TaskManager skip Exception:", e);
            }
        }
    }

    /**
     * A fixed set of ids: 10041 and 10045 to 10053, leaving out 10052.
     */
    private static boolean is3WebTask(String taskId) {
        return "10041".equals(taskId)
                || "10045".equals(taskId)
                || "10046".equals(taskId)
                || "10047".equals(taskId)
                || "10048".equals(taskId)
                || "10049".equals(taskId)
                || "10050".equals(taskId)
                || "10051".equals(taskId)
                || "10053".equals(taskId);
    }

    /**
     * Only the first argument is used, as "targetuserId" in the data map; a call with no arguments
     * throws ArrayIndexOutOfBoundsException.
     */
    public static void commit1025(String... weixins) {
        TaskManager.commitTask("1025", new RequestParams().put("targetuserId", weixins[0]).params());
    }
}
