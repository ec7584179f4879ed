/*
 * Launch activity that shows a test screen and, when no user is held in memory, restores the
 * cached user and starts two startup components. In onCreate it subscribes to login-success events
 * on the RxBus and reruns init on the main thread for each event. It drops that subscription in
 * onDestroy. Both the privacy-agreement path and the simple-page path open SimpleLoginActivity.
 */
package com.dortefen.bangjob.common.login

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.widget.Button
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast
import com.dortefen.bangjob.R
import com.dortefen.bangjob.common.login.activity.BaseLaunchActivity
import com.dortefen.bangjob.common.push.PushHelper
import com.dortefen.bangjob.common.start.DUTask
import com.dortefen.bangjob.common.start.GuideRegisterPushTask
import com.dortefen.bangjob.job.simple.SimpleLoginActivity
import com.dortefen.client.core.logger.core.Logger
import com.dortefen.client.core.rx.`fun`.subscriber.SimpleSubscriber
import com.dortefen.client.core.rx.module.bus.RxBus
import com.dortefen.client.core.rx.module.bus.event.Event
import com.dortefen.client.framework.user.UserComponent
import com.dortefen.client.framework.user.UserLocalCache
import com.dortefen.client.framework.utils.MMKVHelper
import com.dortefen.hrg.zstartup.ZInitializer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

@SuppressLint("CustomSplashScreen")
class TestActivity: BaseLaunchActivity() {

    companion object {
        private const val TAG = "TestActivity"
    }

    private var button: Button ?= null

    private var loginSubscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each login-success event calls init again, so the content view, the click listener and
        // the user check are all redone for every event.
        loginSubscription = RxBus.getInstance().toObservable("ev_login_success")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SimpleSubscriber<Event>() {
                override fun onNext(event: Event) {
                    init()
                }
            })
    }

    override fun init() {
        PushHelper.initPush(this)
        setContentView(R.layout.activity_test_schema)

        button = findViewById(R.id.test_schema)
        button!!.setOnClickListener {
            IMCustomToast.makeText(this, "测试schema落地页", IMCustomToast.TYPE_TEXT).show()
        }

        val user = UserComponent.INSTANCE.user
        // An empty user triggers the cache restore and the initialization of DUTask and
        // GuideRegisterPushTask. A non-empty user is only logged.
        if (!user.isEmpty()) {
            Logger.td(TAG, String.format("用户已经登录了:%s", user))
        } else {
            // 获取缓存的用户信息
            UserLocalCache.getCacheUser()
            obverveViewModel()
            ZInitializer.getInstance(application as Context)
                .initializeComponent(DUTask::class.java)
            ZInitializer.getInstance(application as Context)
                .initializeComponent(GuideRegisterPushTask::class.java)
        }
    }


    override fun agreePrivacy() {
        super.agreePrivacy()
        SimpleLoginActivity.start(this, true)
    }

    override fun toSimplePage() {
        // The flag is stored before leaving, so the privacy key-value store records that the
        // simple login page has been shown.
        MMKVHelper.getPrivacyKV().encode("key_simple_has_shown_login_page", true)
        SimpleLoginActivity.start(this, true)
        // Unlike agreePrivacy, this path also closes the current activity.
        finishWithoutAnim()
    }


    private fun obverveViewModel() {

    }

    override fun onDestroy() {
        // Unsubscribed before super.onDestroy so that no later event can call init on a destroyed
        // activity.
        loginSubscription?.unsubscribe()
        loginSubscription = null
        super.onDestroy()
    }

}
