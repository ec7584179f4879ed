/*
 * Presents the new-user rights guide as a bottom sheet filled from a GuideText. Building the sheet
 * does all the side work at once. It inflates and binds the views and writes the same MMKV flag
 * that JobInviteDialogHelper checks. It also sends an encrypted report request whose result is
 * ignored, and logs a view trace.
 */
package com.dortefen.bangjob.job.dialog

import android.content.Context
import android.widget.TextView

import com.dortefen.bangjob.R
import com.dortefen.bangjob.job.task.GuideText
import com.dortefen.client.core.rx.`fun`.subscriber.SimpleSubscriber
import com.dortefen.client.framework.base.RxBottomSheetDialog
import com.dortefen.client.framework.component.trace.ZCMTrace
import com.dortefen.client.framework.jump.router.core.ZPRouter
import com.dortefen.client.framework.rx.task.AbsEncryptTask
import com.dortefen.client.framework.utils.MMKVHelper
import com.dortefen.client.framework.zlog.page.PageInfo

class NewUserRightsDivideDialog(context: Context, private val guide: GuideText?) :
    RxBottomSheetDialog(context, R.style.Theme_Design_BottomSheetDialog) {


    private lateinit var mTvBtnGo: TextView
    private lateinit var mTvTitle: TextView
    private lateinit var mTvLeftDes: TextView
    private lateinit var mTvRightDes: TextView
    private lateinit var mTvContent: TextView

    init {
        setContentView(R.layout.dialog_new_user_rights_divide)
        initViews()
        // Written at construction, before show, so creating the sheet is enough to stop it being
        // offered again.
        MMKVHelper.getUserKV().encode("new_user_rights_dialog_show", true)
        report()
        ZCMTrace.trace(PageInfo.get(context),"zp_b_find_talents_rightswinds_view")
    }

    private fun report() {
        AbsEncryptTask.Builder()
            .setUrl("https://api.example/newcustomer/rightsGuideStatus/report")
            .setEncrypt(true)
            .setType(Void::class.java)
            .create()
            .exeForObservable()
            .subscribe(SimpleSubscriber<Any?>())
    }

    private fun initViews() {
        // The non-null assertions require all five ids to exist in dialog_new_user_rights_divide.
        // A missing id throws during construction.
        mTvBtnGo = findViewById<TextView>(R.id.ur_tv_btn_go)!!
        mTvTitle = findViewById<TextView>(R.id.ur_tv_title)!!
        mTvLeftDes = findViewById<TextView>(R.id.ur_tv_leftdes)!!
        mTvRightDes = findViewById<TextView>(R.id.ur_tv_rightdes)!!
        mTvContent = findViewById<TextView>(R.id.ur_tv_content)!!
        // Only non-null fields replace the text that comes from the layout.
        guide?.apply {
            title?.let {
                mTvTitle.text = it
            }
            leftDes?.let {
                mTvLeftDes.text = it
            }
            rightDes?.let {
                mTvRightDes.text = it
            }
            content?.let {
                mTvContent.text = it
            }
            btnText?.let {
                mTvBtnGo.text = it
            }
        }

        mTvBtnGo.setOnClickListener {
            guide?.apply {
                btnUrl?.let {
                    ZPRouter.jump(context, it)
                }
            }
            // Dismisses whether or not there was a btnUrl to route to.
            dismiss()
        }
    }

}
