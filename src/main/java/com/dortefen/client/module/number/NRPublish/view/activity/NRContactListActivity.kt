package com.dortefen.client.module.number.NRPublish.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dortefen.client.module.number.NRPublish.view.fragment.ContactPageArg
import com.dortefen.client.module.number.NRPublish.view.fragment.NRContactListFragment
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity

/**
 * 联系人列表页，承载[NRContactListFragment]，选中结果以[NRContactListFragment.ARG_CONTACT_ITEM]返回
 */
class NRContactListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val fragment = NRContactListFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(NRContactListFragment.ARG_CONTACT_DATA,
                    intent.getSerializableExtra(NRContactListFragment.ARG_CONTACT_DATA))
            }
            supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commit()
        }
    }

    companion object {
        private fun intent(context: Context, arg: ContactPageArg?): Intent =
            Intent(context, NRContactListActivity::class.java)
                .putExtra(NRContactListFragment.ARG_CONTACT_DATA, arg)

        @JvmStatic
        fun start(activity: Activity, requestCode: Int, arg: ContactPageArg?) {
            activity.startActivityForResult(intent(activity, arg), requestCode)
        }

        @JvmStatic
        fun start(fragment: Fragment, requestCode: Int, arg: ContactPageArg?) {
            val context = fragment.context ?: return
            fragment.startActivityForResult(intent(context, arg), requestCode)
        }
    }
}
