/*
 * Manages publish addresses by asking for the company list and then showing either a company-list
 * fragment or an address-list fragment in one container. On post-create it sets the layout, pads
 * the status bar, wires the head bar, subscribes to the view model's title and navigation
 * commands, and starts the first load. The load's result decides which fragment is shown, and the
 * chosen company and the list are written to the shared view model. Back press returns from the
 * address list to the company list when one was created.
 */
package com.dortefen.client.module.number.publish.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.client.module.number.publish.R
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager
import com.dortefen.client.module.number.publish.net.task.ZpGetCompanyListTask
import com.dortefen.zpb.common.business.devtrace.PageInfo
import com.dortefen.client.module.number.publish.util.StatusBarUtil
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity
import com.dortefen.client.module.number.publish.view.fragment.PublishAddressListFragment
import com.dortefen.client.module.number.publish.view.fragment.PublishCompanyListFragment
import com.dortefen.client.module.number.publish.view.fragment.base.ZPBPublishBaseFragment
import com.dortefen.client.module.number.publish.view.viewmodel.NumberPublishViewModelHelper
import com.dortefen.client.module.number.publish.view.viewmodel.PublishAddressManagerViewModel
import com.dortefen.client.module.number.publish.view.widgets.PublishHeadBar
import com.dortefen.hrg.utils.json.JsonUtils
import com.dortefen.hrg.utils.log.Logger
import io.reactivex.android.schedulers.AndroidSchedulers

class PublishAddressManagerActivity : BaseActivity(), ITracePage {

    private lateinit var headerBar: PublishHeadBar
    /**
     * Starts true, so a back press before any switch closes the activity; switchToFragment writes
     * it and onBackPressed reads it.
     */
    private var isShowCompanyList = true
    /**
     * Created at most once and then reused, unlike the address fragment, which is rebuilt on every
     * switch.
     */
    private var companyListFragment: PublishCompanyListFragment? = null
    private var addressListFragment: PublishAddressListFragment? = null
    private var fragmentManager: FragmentManager? = null

    /**
     * 定义 ViewModel 属性
     */
    private val viewModel: PublishAddressManagerViewModel by lazy {
        NumberPublishViewModelHelper.getVM<PublishAddressManagerViewModel>(this, PublishAddressManagerViewModel::class.java)
    }

    companion object {
        @JvmStatic
        fun request(context: Context) {
            var intent = Intent(context, PublishAddressManagerActivity::class.java)
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setStatus(true)
        // The layout must be set before setupStatusBar and initView call findViewById, and
        // initView must run before initData because the title observer uses the lateinit
        // headerBar.
        setContentView(R.layout.cm_number_publish_address_manager_activity)
        setupStatusBar()
        initView()
        initData()
    }

    /** 设置状态栏高度 */
    private fun setupStatusBar() {
        val statusBar = findViewById<View>(R.id.status_bar)
        val layoutParams = statusBar.layoutParams
        // If the view has no layout params, the status bar keeps its layout height.
        layoutParams?.let {
            it.height = StatusBarUtil.getStatusBarHeight(this)
        }
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        headerBar = findViewById(R.id.publish_address_manager_head_bar)
        headerBar.setRightButtonVisibility(View.INVISIBLE)
        headerBar.setOnBackClickListener { onBackPressed() }
    }

    /**
     * 初始化数据和订阅ViewModel
     */
    private fun initData() {
        // 订阅标题变化
        viewModel.titleLiveData.observe(this, Observer { title ->
            headerBar.setTitle(title)
        })

        // 订阅导航事件
        viewModel.navigationCommand.observe(this, Observer<String> { command ->
            when (command) {
                "company" -> {
                    switchToFragment(false)
                }
                "loadCompanyList" -> {
                    // 在 Activity 层处理数据加载
                    loadCompanyList()
                }
            }
        })

        // 启动时调用接口获取企业列表
        loadCompanyList()
    }

    /**
     * 加载企业列表（在 Activity 层发起请求）
     */
    private fun loadCompanyList() {
        // Each exit path clears the busy state: a missing request config, a response and an error.
        setOnBusy(true)
        // getPublishUrl 通过 int 命令号获取对应接口的地址和参数
        val commandBean = (PublishUrlManager.getPublishUrl(53) ?: run { setOnBusy(false); return })
        val task = ZpGetCompanyListTask(commandBean.reqUrl, commandBean.reqParam)
        task.method(commandBean.reqMethod)
        // Results arrive on the main thread, which the fragment transactions and LiveData writes
        // below run on; addDisposable keeps the subscription so it can be disposed with the
        // screen.
        val observable = task.exec().observeOn(AndroidSchedulers.mainThread())
        addDisposable(observable.subscribe({ t ->
            setOnBusy(false)
            // 企业/地址切换渲染的关键逻辑分支
            // 获取到企业列表
            val companyList = t?.data?.hrEntList
            // A null response, null data, a null list and an empty list all take this branch.
            if (companyList.isNullOrEmpty()) {
                // 没有数据，显示公司列表页并清空企业列表
                Logger.d("PublishAddressManagerV", "没有数据，跳转到地址列表")
                switchToFragment(true)
                viewModel.companyList.postValue(arrayListOf())
            } else {
                val tempCompanyList = t.data.hrEntList
                // The first entry is always marked selected and stored, whether the list holds one
                // entry or many.
                viewModel.companyNameVo = tempCompanyList[0].also { it.isSelected = true }
                // Example: one company goes straight to the address list; three companies show the
                // company list with the first already checked.
                if (tempCompanyList .size == 1) {
                    Logger.d("PublishAddressManagerV", "仅有一条数据，直接选中${JsonUtils.toJson(viewModel.companyNameVo)}，跳转到地址列表")
                    switchToFragment(false)
                } else {
                    Logger.d("PublishAddressManagerV", "有${t.data.hrEntList.size}条数据，跳转到公司选择列表")
                    switchToFragment(true)
                }
                // 有数据，更新企业列表
                viewModel.companyList.postValue(tempCompanyList)
            }
        }, { error ->
            setOnBusy(false)
            Logger.d("PublishAddressManagerV", "接口错误，跳转到地址列表")
            // A failed request is handled like an empty result: company list shown with an empty
            // list.
            switchToFragment(true)
            viewModel.companyList.postValue(arrayListOf())
        }))
    }

    /**
     * Fragment切换
     */
    private fun switchToFragment(needCompanyList: Boolean) {
        isShowCompanyList = needCompanyList
        try {
            fragmentManager = supportFragmentManager
            val transaction = fragmentManager!!.beginTransaction()
            // Every attached fragment is hidden, so only the one shown below stays visible.
            val allFragments: MutableList<Fragment>? = fragmentManager?.fragments
            allFragments?.let { fragments ->
                for (fragment in fragments) {
                    transaction.hide(fragment)
                }
            }
            val showFragment: ZPBPublishBaseFragment?
            if (needCompanyList) {
                // 检查Fragment是否已存在
                if (companyListFragment == null) {
                    companyListFragment = PublishCompanyListFragment()
                    transaction.add(R.id.publish_address_manager_layout, companyListFragment!!)
                }
                // 显示公司列表Fragment
                showFragment = companyListFragment!!
            } else {
                // 销毁地址列表Fragment
                if (addressListFragment != null) {
                    // The old address fragment is removed in the same transaction that adds its
                    // replacement, so each visit starts with a new instance.
                    transaction.remove(addressListFragment!!)
                }
                // 创建新的地址列表Fragment
                addressListFragment = PublishAddressListFragment()
                transaction.add(R.id.publish_address_manager_layout, addressListFragment!!)
                showFragment = addressListFragment!!
            }
            // commitAllowingStateLoss() is asynchronous, so the switch applies on a later main-thread pass.
            transaction.show(showFragment).commitAllowingStateLoss()
        } catch (e: Exception) {
            // Failures are printed and swallowed; isShowCompanyList has already been changed even
            // if the transaction was not committed.
            e.printStackTrace()
        }
    }

    override fun onBackPressed() {
        // 如果当前不在公司列表Fragment，按返回键应该返回公司列表Fragment，而不是关闭整个Activity
        if (!isShowCompanyList && companyListFragment != null) {
            switchToFragment(true)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * 获取页面跟踪名称
     */
    override fun getTracePageName(): String {
        // The trace name is derived from this activity through PageInfo.
        return PageInfo(this).toPageInfoName()
    }

    /**
     * 处理页面返回结果
     * @param requestCode 请求码
     * @param resultCode 结果码
     * @param data 返回的 Intent
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results are passed on to the base class with no handling here.
        super.onActivityResult(requestCode, resultCode, data)
    }
}
