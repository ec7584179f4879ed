/*
 * Static registry that maps each badge type string to one NumberBinder and routes checks through
 * it. A binder must be added with createTrigger before watchers can register for its type.
 * checkNumberWatcherByType then starts that binder's asynchronous check, whose result is pushed to
 * the watchers and cached for getLatestObject. All state lives in the static numberBinders list,
 * which cleanAllWatcher empties.
 */
package com.dortefen.bangjob.common.model.binder;

import com.dortefen.client.hotfix.Hack;

import java.util.ArrayList;

/**
 * 角标自动部署，通过注册检查器，更新状况进行回调。
 * 用于消息和角标更新
 *
 */
public class CornerNumberObeserver {

    public static final String NEW_MESSAGE = "NEW_MESSAGE";
    public static final String SYSTEM_MESSAGE = "SYSTEM_MESSAGE";//系统消息
    public static final String SMART_RECOMMAND = "SMART_RECOMMAND";
    public static final String BANGBANGTUANDUI = "BANGBANGTUANDUI";
    public static final String CLIENT_FOOTPRINT = "CLIENT_FOOTPRINT"; //浏览足迹

    /**
     * Lookups scan this list in order and use the first binder whose type equals the requested
     * one.
     */
    public static final ArrayList<NumberBinder> numberBinders = new ArrayList<>();

    public CornerNumberObeserver() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Throws when no binder has this type yet. Registering the same watcher object twice has no
     * effect.
     */
    public static void register(NumberWatcher nw) throws Exception {
        for (NumberBinder trigger : numberBinders) {
            if (trigger.type.equals(nw.type)) {
                trigger.addNumberWatcher(nw);
                return;
            }
        }
        throw new Exception("无此类型检查器对象，创建后使用");
    }

    /**
     * Types are unique. A second binder with an existing type is rejected, not replaced.
     */
    public static void createTrigger(NumberBinder nn) throws Exception {
        for (NumberBinder numberBinder : numberBinders) {
            if (numberBinder.type.equals(nn.type)) {
                throw new Exception("已经存在同名检查器");

            }
        }
        numberBinders.add(nn);
    }


    /**
     * Returns the binder's cached CheckerRespond, typed as Object. It is null when the type is
     * unknown or no check has produced a result yet.
     */
    public static Object getLatestObject(String type) {

        for (NumberBinder numberBinder : numberBinders) {
            if (numberBinder.type.equals(type)) {
                return numberBinder.checkerRespond;
            }
        }
        return null;
    }


    /**
     * Unknown types are ignored silently. The result reaches watchers later, not before this
     * method returns.
     */
    public static void checkNumberWatcherByType(String type) {

        for (NumberBinder numberBinder : numberBinders) {
            if (numberBinder.type.equals(type)) {
                numberBinder.startCheck();
                return;
            }
        }
    }


    /**
     * After this, every type must be recreated with createTrigger before register will accept
     * watchers for it again.
     */
    public static void cleanAllWatcher() {
        for (NumberBinder numberBinder : numberBinders) {
            numberBinder.removeAllWatchers();
        }
        numberBinders.clear();
    }


    /**
     * Called from AsyncTask.doInBackground, so it runs off the main thread.
     */
    public interface NumberBinderSource {
        CheckerRespond getCurrentNumberByCondition();
    }

    /**
     * Called from onPostExecute on the main thread.
     */
    public interface NumberBinderDestination {
        void afterVOUpdate(CheckerRespond respond);
    }
}
