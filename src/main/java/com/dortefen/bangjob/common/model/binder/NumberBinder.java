/*
 * Links one background data source to the weakly held watchers of a single badge type. startCheck
 * runs the source on an AsyncTask. onPostExecute passes the result to checkCondition, which caches
 * every non-null result and pushes it to each live watcher. A null result, including one caused by
 * an exception in the source, leaves the cached value unchanged and notifies no one.
 */
package com.dortefen.bangjob.common.model.binder;

import android.os.AsyncTask;

import com.dortefen.client.hotfix.Hack;

import java.util.ArrayList;

public class NumberBinder {
    final String type;
    private ArrayList<NumberWatcher> numberWatchers = new ArrayList<>();

    //需要检查的，src的代理接口
    CornerNumberObeserver.NumberBinderSource checker;

    /**
     * Latest non-null result. It is null until the first successful check and again after
     * removeAllWatchers.
     */
    CheckerRespond checkerRespond;

    /**
     * @param checker checker的获取会调用这个Type来调用条件检查，进行数据返回。
     * @param type    检查的类型，“NEW_MESSAGE” 这样来触发
     */
    public NumberBinder(CornerNumberObeserver.NumberBinderSource checker, String type) {
        this.type = type;
        this.checker = checker;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }


    /**
     * NumberWatcher does not override equals, so this check is by identity. Two watcher objects
     * wrapping the same callback are both added.
     */
    void addNumberWatcher(NumberWatcher numberWatcher) {
        for (NumberWatcher watcher : numberWatchers) {
            if (numberWatcher.equals(watcher)) {
                return;
            }
        }
        numberWatchers.add(numberWatcher);
    }

    /**
     * 分发角标数据更新情况
     */
    private void dispatchAllItemByNewNumber() {
        // Cleared watchers are removed after the loop, because removing inside the for-each would
        // throw ConcurrentModificationException.
        ArrayList<NumberWatcher> recycleList = new ArrayList<>();

        for (NumberWatcher numberWatcher : numberWatchers) {
            if (numberWatcher.callback.get() == null) {
                //当前对象已经被回收。
                recycleList.add(numberWatcher);
            } else {
                // The cast holds because NumberWatcher only accepts a NumberBinderDestination. An
                // exception from one destination is swallowed so that the remaining watchers are
                // still notified.
                try {
                    ((CornerNumberObeserver.NumberBinderDestination) numberWatcher.callback.get()).afterVOUpdate(checkerRespond);
                } catch (Exception e) {
                    continue;
                }
            }
        }

        for (NumberWatcher o : recycleList) {
            numberWatchers.remove(o);
        }
    }


    /**
     * 调用此方法来触发到代表进行 检查。
     */
    void startCheck() {
        // Each call creates and starts a new task, so overlapping calls can each deliver a result.
        AsyncTask<Object, Object, CheckerRespond> task = new AsyncTask<Object, Object, CheckerRespond>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            protected CheckerRespond doInBackground(Object... params) {
                CheckerRespond back = null;
                try {
                    // A failing source is treated like a null result, which checkCondition
                    // ignores.
                    back = checker.getCurrentNumberByCondition();
                } catch (Exception e) {
                    back = null;
                }
                return back;
            }

            @Override
            protected void onPostExecute(CheckerRespond result) {
//                更新判断
                checkCondition(result);
            }
        };
        task.execute();
    }


    //对 后台检测结果进行 分发更新等操作。
    private void checkCondition(CheckerRespond result) {
        // Both branches do the same thing: store the result and dispatch it. Each non-null result
        // is sent, even if it matches the previous one.
        if (result != null) {
            if (checkerRespond == null) {
                checkerRespond = result;
                //出现第一次检查更新
                dispatchAllItemByNewNumber();
            } else {
                //存在之前的检查情况
                if (result != null) {
                    checkerRespond = result;
                    dispatchAllItemByNewNumber();
                }
            }
        }
    }


    /**
     * Dropping the cached result makes getLatestObject return null until the next successful
     * check.
     */
    public void removeAllWatchers() {
        numberWatchers.clear();
        checkerRespond = null;
    }

}
