/*
 * Holds a live stream's push state in LiveData and decides when to emit start or stop commands
 * through pushCmdData. A start needs a status other than unInitialize and a liveInfo with a
 * non-empty pushUrl. A start from initialize moves the status to liveing. switchPushCtr and
 * initPushCtr set the user push switch and then start or stop right away. switchPushCtr also runs
 * LivePushStatusUpdateTask with the live id and 1 or 0.
 */
package com.dortefen.client.module.video.live.presenter

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast
import com.dortefen.client.core.logger.core.Logger
import com.dortefen.client.core.rx.`fun`.subscriber.SimpleSubscriber
import com.dortefen.client.framework.base.BaseViewModel
import com.dortefen.client.framework.docker.Docker
import com.dortefen.client.module.video.live.task.LivePushStatusUpdateTask
import com.dortefen.client.module.video.live.vo.LiveInfoVo

class VideoLivePusherVM : BaseViewModel() {

    private val tag = "LivePush_VM"

    //推流信息
    private val liveInfoData = MutableLiveData<LiveInfoVo>()
    var liveInfo: LiveInfoVo?
        get() = liveInfoData.value
        set(value) {
            liveInfoData.value = value
        }


    private val _liveStatus = MutableLiveData(LiveStatus.unInitialize)
    /**
     * A null LiveData value reads as unInitialize. The setter uses setValue, so it must run on the
     * main thread.
     */
    var liveStatus: LiveStatus
        get() = _liveStatus.value ?: LiveStatus.unInitialize
        set(value) {
            _liveStatus.value = value
        }

    //直播cid
    private val _liveId = MutableLiveData<Long>()
    var liveId: Long
        get() {
            // A positive liveInfo.liveId takes priority. Otherwise the separately set value is
            // used, or 0. For example, liveInfo.liveId 0 with _liveId 42 gives 42.
            if ((liveInfo?.liveId ?: 0L) > 0L) return liveInfo!!.liveId
            return _liveId.value ?: 0L
        }
        set(value) {
            _liveId.value = value
        }

    //用户推流开关配置信息
    val userPushCtrData = MutableLiveData<Boolean>(true)
    //推流开关按钮
    val userPushCtrBtnData = MutableLiveData<Boolean>(true)

    //推流命令状态
    val pushCmdData = MutableLiveData<Boolean>()

    fun isUserStopPush(): Boolean {
        // A null switch value returns false from the elvis branch, so it counts as not stopped.
        // The switch is updated with postValue, so a read right after a toggle may still see the
        // old value.
        return !(userPushCtrData.value ?: return false)
    }

    fun cmdStartPush() {
        if (isUserStopPush()) {
            return
        }
        realStart()
    }

    private fun realStart() {
        if (liveStatus == LiveStatus.unInitialize) return
        if (liveInfo != null && !TextUtils.isEmpty(liveInfo?.pushUrl)) {
            Logger.d(tag, "cmdStartPush old/new=${pushCmdData.value}/true")
            // postValue lets commands come from any thread. Several posts made before the main
            // thread runs deliver only the last value to observers.
            pushCmdData.postValue(true)

            // Neither stop method resets the status, so once liveing it stays liveing.
            if (liveStatus == LiveStatus.initialize) {
                liveStatus = LiveStatus.liveing
            }
        }
    }

    fun cmdStopPush() {
        Logger.d(tag, "cmdStopPush old/new=${pushCmdData.value}/false")
        pushCmdData.postValue(false)
    }

    fun switchPushCtr() {
        // A null current value counts as off, so the first toggle turns the switch on.
        val new = !(userPushCtrData.value ?: false)
        Logger.d(tag, "switchPushCtr new:${new}")
        userPushCtrData.postValue(new)
        //关闭直播托管
        if (!new) {
            IMCustomToast.show(
                Docker.getGlobalContext(),
                "您已关闭招财猫app视频流，\n若要开启，请点下方开启推流按键",
                10000,
                0
            )
        }
        addSubscription(LivePushStatusUpdateTask(liveId, if (new) 1 else 0).exeForObservable().subscribe(SimpleSubscriber()))
        //是否执行直播命令
        if (new) {
            // Calls realStart directly because the postValue above may not have applied yet, and
            // isUserStopPush could still read the old state.
            realStart()
        } else {
            cmdStopPush()
        }
    }

    //初始化控制状态
    fun initPushCtr(isOpen: Boolean?) {
        Logger.d(tag, "initPushCtr isOpen:$isOpen")
        // A null isOpen is posted unchanged and takes the stop branch, yet isUserStopPush treats
        // that null as not stopped.
        userPushCtrData.postValue(isOpen)
        if (isOpen == true) {
            realStart()
        } else {
            cmdStopPush()
        }
    }

}
