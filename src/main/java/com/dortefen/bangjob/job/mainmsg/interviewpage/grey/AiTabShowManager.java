/*
 * Keeps one process-wide flag saying whether the AI interview tab should be visible, refreshed
 * from a server request. fetchAiTabShow runs AIInterTabShowTask and handles the result on the
 * Android main thread. When the returned show value differs from the cached one, it asks
 * MainMsgUpdateManger for unread mark 3 and then stores the new value. A failed request resets the
 * flag to false. Other code reads the flag through isAiTabShowVisible.
 */
package com.dortefen.bangjob.job.mainmsg.interviewpage.grey;

import com.dortefen.bangjob.job.mainmsg.unread.MainMsgUpdateManger;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.jobb.information.interview.bean.AiInterviewTabShow;
import com.dortefen.jobb.information.interview.task.AIInterTabShowTask;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class AiTabShowManager {
    private static final String TAG = "AiTabShowManager";
    /**
     * Assigned only inside fetchAiTabShow's main-thread callbacks. It starts false, so the tab
     * counts as hidden until a response says otherwise.
     */
    private boolean isAiTabShowVisible = false;

    private AiTabShowManager() {
    }

    /**
     * The holder class is loaded on the first getInstance call, which gives lazy,
     * class-loader-synchronised creation of the single instance.
     */
    private static class SingletonHolder {
        private static final AiTabShowManager INSTANCE = new AiTabShowManager();
    }

    public static AiTabShowManager getInstance() {
        return AiTabShowManager.SingletonHolder.INSTANCE;
    }

    public void fetchAiTabShow(CompositeDisposable disposable) {
        Disposable disVo = new AIInterTabShowTask()
                .exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        respBase -> {
                            AiInterviewTabShow data = respBase.getData();
                            // A response without data leaves both the flag and the unread marks
                            // untouched.
                            if (data == null) return;
                            // The comparison runs before the assignment so the unread refresh
                            // fires only on a change: with false cached and true received, it
                            // refreshes and then stores true.
                            if (isAiTabShowVisible != data.getShow()) {
                                MainMsgUpdateManger.getInstance().getUnReadMark(3);
                            }
                            isAiTabShowVisible = data.getShow();
                        },
                        throwable -> {
                            // An error hides the tab without refreshing the unread mark, even if
                            // the flag was true.
                            isAiTabShowVisible = false;
                            Logger.e(TAG, "fetchAiTabShow: " + throwable.getMessage());
                        });
        // With a null container the subscription is not tracked and cannot be disposed with the
        // caller.
        if (disposable != null) {
            disposable.add(disVo);
        }
    }

    public boolean isAiTabShowVisible() {
        return isAiTabShowVisible;
    }
}
