/*
 * Shows a spinning loading image while WAuthService gets an identity authentication result, built
 * from the launching intent's orgID, appID, bizSeq and type extras, and then returns the outcome
 * to the caller. The service callback and a back press both set the same result code with
 * resultCode and resultDesc extras, then finish. Only the callback path adds the three data
 * extras.
 */
package com.dortefen.certify.logic.national

import android.content.Intent
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.dortefen.certify.R
import com.dortefen.certify.logic.national.bean.WParams

/**
 * 结果码释义：
 * 22222222 -- 用户点击返回，取消认证
 * C0000000 -- 比对成功
 */
class NationalInternetIdentityActivity  : AppCompatActivity() {

    private lateinit var imageView: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.certify_activity_national_internet_identity)

        imageView = findViewById(R.id.iv_national_internet_identity_loading)
        // 加载动画
        val rotateAnimation =
            RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotateAnimation.interpolator = LinearInterpolator() // 匀速
        rotateAnimation.duration = 1000L  // 旋转一周的时间
        rotateAnimation.repeatCount = Animation.INFINITE // 无限循环
        rotateAnimation.fillAfter = true
        imageView.animation = rotateAnimation

        val intent = getIntent()
        val orgId = intent.getStringExtra("orgID")
        val appId = intent.getStringExtra("appID")
        val bizSeq = intent.getStringExtra("bizSeq")
        // -1 when the caller gave no type extra.
        val type = intent.getIntExtra("type", -1)

        val wParams = WParams(orgId, appId, bizSeq, type)

        val wAuthService = WAuthService(this, wParams)

        wAuthService.getAuthResult { wAuthResult ->
            val resultCode: String = wAuthResult.resultCode
            val resultDesc: String = wAuthResult.resultDesc
            var idCardAuthData = ""
            var certPwdData = ""
            var extrasData = ""

            // For every other code the data fields stay empty strings, so the caller always
            // receives all three extras and never null.
            if ("C0000000" == wAuthResult.resultCode) {
                idCardAuthData = wAuthResult.resultData.idCardAuthData ?: ""
                certPwdData = wAuthResult.resultData.certPwdData ?: ""
                extrasData = wAuthResult.resultData.extrasData ?: ""
            }
            val intent = Intent()
            intent.putExtra("resultCode", resultCode)
            intent.putExtra("resultDesc", resultDesc)
            intent.putExtra("idCardAuthData", idCardAuthData)
            intent.putExtra("certPwdData", certPwdData)
            intent.putExtra("extrasData", extrasData)
            // Same result code as the back-press path; callers tell the outcomes apart by the
            // resultCode extra.
            setResult(403, intent)
            finish()
        }
    }


    override fun onBackPressed() {
        val backIntent = Intent()
        backIntent.putExtra("resultCode", "22222222")
        backIntent.putExtra("resultDesc", "用户点击返回取消")
        setResult(403, backIntent)
        finish()
    }
}
