/*
 * Loads and saves quick-reply greeting settings for the UI. Each public method runs a server task
 * on the IO scheduler, receives its result on the main thread and posts it to one of the LiveData
 * fields that screens observe. Every subscription goes into one CompositeDisposable, which is
 * created on first use and disposed in onCleared. Saving and selecting a greeting also log a trace
 * event whose JSON extras record the id and the outcome. Any error that is a ServerApiException
 * with a non-empty message is shown as a toast.
 */
package com.dortefen.zpb.imchatquick.greetings

import android.app.Activity
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.hrg.zrequest.exception.ServerApiException
import com.dortefen.zpb.imchatquick.greetings.tasks.GetCustomGreetTask
import com.dortefen.zpb.imchatquick.greetings.tasks.GetGreetTemplateTask
import com.dortefen.zpb.imchatquick.greetings.tasks.UpdateCustomGreetTask
import com.dortefen.zpb.imchatquick.greetings.tasks.UpdateRandomGreetTask
import com.dortefen.zpb.imchatquick.greetings.tasks.UpdateSelGreetTask
import com.dortefen.zpb.imchatquick.greetings.tasks.UpdateSendCardTask
import com.dortefen.zpb.imchatquick.greetings.tasks.bean.CustomGreet
import com.dortefen.zpb.imchatquick.greetings.tasks.bean.GreetTemplate
import com.dortefen.zpb.platform.api.toast.ZPToast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

/**
 * 快捷回复
 */
class GreetTemplateVM : ViewModel() {
    /**
     * All six LiveData fields start as null, so an observer sees null until the matching request
     * finishes.
     */
    val greetTemplate = MutableLiveData<GreetTemplate>(null)
    val customGreet = MutableLiveData<CustomGreet>(null)
    /**
     * The four update flags carry the Boolean result of their task and are posted only on success.
     * A failed request leaves the previous value in place.
     */
    val updatGreet = MutableLiveData<Boolean>(null)
    val updateSelect = MutableLiveData<Boolean>(null)
    val updateRandom = MutableLiveData<Boolean>(null)
    val updateSendCard = MutableLiveData<Boolean>(null)


    // 订阅者集合
    private var mRxDisposables: CompositeDisposable? = null


    /**
     * 获取快捷回复消息列表
     */
    fun fetchGreetTemplateData() {
        val disposable = GetGreetTemplateTask().exec1()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    greetTemplate.postValue(it)
                }, {
                    // On failure, null is posted, so observers get a null template instead of
                    // keeping the earlier list.
                    greetTemplate.postValue(null)

                    // Only server API errors that carry text are toasted; other errors show
                    // nothing. The cast cannot fail because TextUtils.isEmpty returns true for a
                    // null message.
                    if (it is ServerApiException && !TextUtils.isEmpty(it.message)) {
                        ZPToast.netErrorTip(0, it.message as String)
                    }
                })
        addDisposable(disposable)
    }


    /**
     * 获取自定义招呼语
     */
    fun fetchCustomGreetData() {
        val disposable = GetCustomGreetTask().exec1()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    customGreet.postValue(it)
                }, {
                    if (it is ServerApiException && !TextUtils.isEmpty(it.message)) {
                        ZPToast.netErrorTip(0, it.message as String)
                    }
                })
        addDisposable(disposable)
    }


    /**
     * 保存快捷回复
     */
    fun updateCustomGreet(templateId: Int, content: String, activity: Activity) {
        val disposable = UpdateCustomGreetTask(templateId, content).exec1()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    updatGreet.postValue(it)

                    // In the save event, state is 1 when templateId is 0 and 0 for any other id.
                    // For example, id 0 with a true result gives state 1 and success 1. A null
                    // result counts as success 0.
                    ZpTrace.build(CustomGreetActivity.tracePage, "chat_b_greeting_custom_save_click", "zp_b_chat_greeting_custom")
                            .withEx1(JSONObject().apply {
                                put("id", templateId)
                                put("state", if (templateId == 0) {
                                    1
                                } else {
                                    0
                                })
                                put("success", if (it == true) 1 else 0)
                            }.toString())
                            .trace()
                }, {
                    if (it is ServerApiException && !TextUtils.isEmpty(it.message)) {
                        ZPToast.netErrorTip(0, it.message as String)
                    }

                    // The error path logs the same event with the same id and state, but success
                    // is always 0.
                    ZpTrace.build(CustomGreetActivity.tracePage, "chat_b_greeting_custom_save_click", "zp_b_chat_greeting_custom")
                            .withEx1(JSONObject().apply {
                                put("id", templateId)
                                put("state", if (templateId == 0) {
                                    1
                                } else {
                                    0
                                })
                                put("success", 0)
                            }.toString())
                            .trace()
                })
        addDisposable(disposable)
    }




    /**
     * 更新选中的可选择消息
     * @param templateId
     */
    fun updateSelGreet(templateId: Int) {
        val disposable = UpdateSelGreetTask(templateId).exec1()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Here state holds the task's success flag rather than a new-or-existing
                    // marker. The event is logged before the result is posted to updateSelect.
                    ZpTrace.build(GreetingsListActivity.tracePage, "chat_b_detail_selectgreeting_click", "zp_b_chat_greeting_detail")
                            .withEx1(JSONObject().apply {
                                put("state", if (it == true) 1 else 0)
                                put("id", templateId)
                            }.toString())
                            .trace()

                    updateSelect.postValue(it)
                }, {
                    if (it is ServerApiException && !TextUtils.isEmpty(it.message)) {
                        ZPToast.netErrorTip(0, it.message as String)
                    }

                    // A failed selection logs state 0 and does not post to updateSelect.
                    ZpTrace.build(GreetingsListActivity.tracePage, "chat_b_detail_selectgreeting_click", "zp_b_chat_greeting_detail")
                            .withEx1(JSONObject().apply {
                                put("state", 0)
                                put("id", templateId)
                            }.toString())
                            .trace()
                })
        addDisposable(disposable)
    }


    /**
     * 更新是否选择随机回复
     * @param randomGreeting
     */
    fun updateRandomGreetSwitch(randomGreeting: Int) {
        // The switch value is passed to the task unchanged. On success the result goes to
        // updateRandom; on error only the toast rule applies.
        val disposable = UpdateRandomGreetTask(randomGreeting).exec1()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    updateRandom.postValue(it)
                }, {
                    if (it is ServerApiException && !TextUtils.isEmpty(it.message)) {
                        ZPToast.netErrorTip(0, it.message as String)
                    }
                })
        addDisposable(disposable)
    }


    /**
     * 更新是否选择名片
     * @param sendCard
     */
    fun updateSendCardSwitch(sendCard: Int) {
        // Mirrors the random-greeting switch, but posts the result to updateSendCard.
        val disposable = UpdateSendCardTask(sendCard).exec1()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    updateSendCard.postValue(it)
                }, {
                    if (it is ServerApiException && !TextUtils.isEmpty(it.message)) {
                        ZPToast.netErrorTip(0, it.message as String)
                    }
                })
        addDisposable(disposable)
    }



    /**
     * Creates the container lazily. Because onCleared sets the field back to null, a request
     * started after clearing would get a fresh container.
     */
    private fun addDisposable(dis: Disposable) {
        if (mRxDisposables == null) {
            mRxDisposables = CompositeDisposable()
        }
        mRxDisposables?.add(dis)
    }

    override fun onCleared() {
        // Clearing disposes every pending subscription, so no callback posts values or logs traces
        // after the ViewModel is cleared.
        mRxDisposables?.clear()
        mRxDisposables = null
        super.onCleared()
    }
}
