/*
 * Shows a greeting-template screen with a left list of template groups, a right list of the chosen
 * group's subtemplates, and two switches for random greetings and for sending a card. Each
 * onResume asks the view model for data. Its observer fills the tip texts, the switches and both
 * lists, or swaps the body for an error layout when the value is null. Left-list clicks rebuild
 * the right list from the stored greetTemplate. Right-list clicks and switch changes call the view
 * model, whose result live data only raise toasts.
 */
package com.dortefen.zpb.imchatquick.greetings

import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.hrg.utils.ui.ScreenUtils
import com.dortefen.zpb.imchatquick.R
import com.dortefen.zpb.imchatquick.greetings.adapter.LeftListAdapter
import com.dortefen.zpb.imchatquick.greetings.adapter.RightListAdapter
import com.dortefen.zpb.imchatquick.greetings.tasks.bean.GreetTemplate
import com.dortefen.zpb.imchatquick.greetings.tasks.bean.SubTemplate
import com.dortefen.zpb.imchatquick.greetings.tasks.bean.Template
import com.dortefen.zpb.imchatquick.widgets.HeadBar
import com.dortefen.zpb.imchatquick.widgets.StatusBarUtil
import com.dortefen.zpb.imchatquick.widgets.togglebutton.IMToggleButton
import com.dortefen.zpb.platform.api.toast.ZPToast
import org.json.JSONObject

class GreetingsListActivity : FragmentActivity() {

    /**
     * Created on first use through ViewModelProvider(this), so every access in this activity
     * shares one instance, and it survives configuration changes.
     */
    private val vm by lazy { ViewModelProvider(this).get(GreetTemplateVM::class.java) }

    var headBar: HeadBar? = null
    var tvTip: TextView? = null
    var tvRandom: TextView? = null
    var tvSendcard: TextView? = null
    var tvUpdateGreet: TextView? = null
    var toggleRemind: IMToggleButton? = null
    var toggleSendCard: IMToggleButton? = null
    var leftRecyclerView: RecyclerView? = null
    var rightRecyclerView: RecyclerView? = null
    var tvAddGreet: TextView? = null
    private var leftAdapter: LeftListAdapter? = null
    private var rightAdapter: RightListAdapter? = null
    var emptyView: View? = null
    var errorLayout: View? = null
    var body: View? = null
    private var mMenu: PopupMenu? = null
    /**
     * The last non-null value from vm.greetTemplate. getCurSelectId and updateRightList read only
     * this, so before the first data arrives they yield -1 and an empty right list.
     */
    private var greetTemplate: GreetTemplate? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        StatusBarUtil.initStatusBarWhite(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zpb_quick_activity_greetings_list)
        // initView must run before initVMEvents, because the observers write to the views and
        // adapters it assigns; otherwise every ?. call would silently skip.
        initView()
        initVMEvents()
        //埋点
        ZpTrace.build(tracePage, "chat_b_greeting_detail_show", "zp_b_chat_greeting_detail").trace()
    }

    private fun initVMEvents() {
        //打招呼语模板数据
        vm.greetTemplate.observe(this, Observer {
            // A null value hides the whole body and shows the error layout, whose refresh button
            // fetches again.
            if (it == null) {
                body?.visibility = View.GONE
                errorLayout?.visibility = View.VISIBLE
            } else {
                body?.visibility = View.VISIBLE
                errorLayout?.visibility = View.GONE
                greetTemplate = it
                tvTip?.text = it.greetingTip
                tvRandom?.text = it.randomConfigText
                tvSendcard?.text = it.sendCardText
                toggleRemind?.initToggleState(it.isOpenRandom())
                toggleSendCard?.initToggleState(it.isOpenSendCard())
                tvUpdateGreet?.visibility = View.GONE
                emptyView?.visibility = View.GONE
                // The place of the selected template in the list (its type is no index: 3 is the
                // own one); falls back to the first template when none is selected.
                val index = it.templates?.indexOfFirst { t -> t.isSelected() }?.takeIf { i -> i >= 0 } ?: 0
                leftAdapter?.updateData(it.templates)
                // After 100 ms the block marks the left row and calls updateRightList, which also
                // sets emptyView and tvUpdateGreet, undoing the hiding just above. For example, a
                // selected group of type 3 with no subtemplates shows emptyView once the block
                // runs.
                body?.postDelayed({
                    leftAdapter?.setSelectedPosition(index)
                    updateRightList(index)
                }, 100)

                // Fills the right list at once for the chosen template, before the delayed block
                // rebuilds it. An index outside templates gives no subtemplates.
                rightAdapter?.updateData(it.templates?.getOrNull(index)?.subTemplates)
                // The id comes from a search over all groups, not only the one at index, so a
                // checked subtemplate in another group is still used.
                rightAdapter?.setSelectedPosition(getCurSelectId())

                // Scrolls the right list to the row whose id matches the adapter's selected id;
                // nothing moves when there is no match.
                scrollToSelectId(it.templates?.getOrNull(index)?.subTemplates, rightAdapter?.selectedPositionId)
            }

        })
        //更新打招呼语
        vm.updateSelect.observe(this, Observer {
            // A null result raises no toast.
            if (it == null) return@Observer
            ZPToast.showToast("已设置成功")
        })
        //开启关闭随机
        vm.updateRandom.observe(this, Observer {
            if (it == null) return@Observer
            // The toast wording follows the toggle's state when the result arrives, not the value
            // that was sent.
            if (toggleRemind?.toggleState == true) {
                ZPToast.showToast("已开启随机招呼语")
            } else {
                ZPToast.showToast("已关闭随机招呼语")
            }
        })
        //开启关闭发职位卡片
        vm.updateSendCard.observe(this, Observer {
            if (it == null) return@Observer
            if (toggleSendCard?.toggleState == true) {
                ZPToast.showToast("已开启同时发卡片")
            } else {
                ZPToast.showToast("已关闭同时发卡片")
            }
        })
    }

    /**
     * 找到当前选中id
     */
    private fun getCurSelectId(): Int {
        // Scans the groups in order, then their subtemplates, and returns the first checked id.
        // For example, groups [1, 2 checked] and [5 checked] give 2; no data or no checked entry
        // gives -1.
        greetTemplate?.templates?.forEach {
            it.subTemplates?.forEach { sub ->
                if (sub.isChecked()) {
                    return sub.id
                }
            }
        }
        return -1
    }

    private fun initView() {
        body = findViewById(R.id.layout_body)
        errorLayout = findViewById(R.id.layout_error)

        headBar = findViewById(R.id.head_bar)
        headBar?.setTitle("打招呼语")
        headBar?.setOnBackClickListener { onBackPressed() }
        headBar?.setRightButtonBackground(R.drawable.zpb_quick_ic_greet_question)
        // The popup is built on the first click and reused after that. It is placed at the top
        // right, offset 11 dp across and 62 dp down.
        headBar?.setOnRightBtnClickListener { view ->
            if (mMenu == null) {
                mMenu = PopupMenu(this)
            }
            mMenu?.showAtLocation(view, Gravity.TOP or Gravity.RIGHT, ScreenUtils.dp2px(11f), ScreenUtils.dp2px(62f))
        }

        tvTip = findViewById(R.id.tv_tip)
        tvRandom = findViewById(R.id.tv_random_title)
        tvSendcard = findViewById(R.id.tv_sendcard_title)
        toggleRemind = findViewById(R.id.remind_check)
        toggleSendCard = findViewById(R.id.sendcard_check)
        leftRecyclerView = findViewById(R.id.left_recyclerview)
        rightRecyclerView = findViewById(R.id.right_recyclerview)
        tvUpdateGreet = findViewById(R.id.tv_update_greet)
        emptyView = findViewById(R.id.layout_empty_view)
        tvAddGreet = findViewById(R.id.tv_add_greet)
        // The switch state reaches the view model as 1 or 0, and the same number goes into the
        // trace's ex1 JSON, e.g. {"state":1} when turned on.
        toggleRemind?.setIOnToggleStateChangeListener { state, isOn ->
            vm.updateRandomGreetSwitch(if (isOn) 1 else 0)
            //开关按钮埋点
            ZpTrace.build(tracePage, "chat_b_detail_greeting_random_click", "zp_b_chat_greeting_detail")
                    .withEx1(JSONObject().apply {
                        put("state", if (isOn) 1 else 0)
                    }.toString())
                    .trace()
        }

        // Mirrors the random switch: 1 or 0 goes to updateSendCardSwitch and to the trace, and
        // updateSendCard later raises the toast.
        toggleSendCard?.setIOnToggleStateChangeListener { state, isOn ->
            vm.updateSendCardSwitch(if (isOn) 1 else 0)
            //开关按钮埋点
            ZpTrace.build(tracePage, "chat_b_detail_greeting_jobcard_click", "zp_b_chat_greeting_detail")
                    .withEx1(JSONObject().apply {
                        put("state", if (isOn) 1 else 0)
                    }.toString())
                    .trace()
        }

        leftRecyclerView?.layoutManager = LinearLayoutManager(this)
        // The adapter reports a clicked row's position, which selects the group whose subtemplates
        // fill the right list.
        leftAdapter = LeftListAdapter { position ->
            updateRightList(position)
        }

        leftRecyclerView?.adapter = leftAdapter

        rightRecyclerView?.layoutManager = LinearLayoutManager(this)
        // A clicked subtemplate's id goes to updateSelGreet; success is reported through
        // updateSelect's toast.
        rightAdapter = RightListAdapter { id -> vm.updateSelGreet(id) }
        rightRecyclerView?.adapter = rightAdapter

        // The only retry from the error layout; the observer then redraws whichever layout fits
        // the result.
        findViewById<View>(R.id.tv_refersh).setOnClickListener { vm.fetchGreetTemplateData() }

        tvAddGreet?.setOnClickListener {
            // Passes true here and false from tvUpdateGreet, and the trace's state is 1 and 0 to
            // match.
            CustomGreetActivity.startCustomGreetPage(this, true)
            //埋点
            ZpTrace.build(tracePage, "chat_b_detail_customgreeting_click", "zp_b_chat_greeting_detail")
                .withEx1(JSONObject().apply { put("state", 1) }.toString())
                .trace()
        }
        tvUpdateGreet?.setOnClickListener {
            CustomGreetActivity.startCustomGreetPage(this, false)
            ZpTrace.build(tracePage, "chat_b_detail_customgreeting_click", "zp_b_chat_greeting_detail")
                .withEx1(JSONObject().apply { put("state", 0) }.toString())
                .trace()
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume reloads the lists after returning from CustomGreetActivity, so
        // changes made there show here.
        vm.fetchGreetTemplateData()
    }

    /**
     * 刷新右侧数据列表
     */
    private fun updateRightList(position: Int) {
        // Clears before loading so rows from the previously chosen group do not stay.
        rightAdapter?.clear()
        // A position outside templates gives no subtemplates.
        val subsList = greetTemplate?.templates?.getOrNull(position)?.subTemplates
        rightAdapter?.updateData(subsList)
        scrollToSelectId(subsList, rightAdapter?.selectedPositionId)
        val templateModel = greetTemplate?.templates?.getOrNull(position)
        // Only type 3 uses the extra views: an empty list shows emptyView, and a non-empty one
        // shows the edit button. Every other type hides both.
        if (templateModel?.greetingType == 3) {
            if (subsList.isNullOrEmpty()) {
                emptyView?.visibility = View.VISIBLE
                tvUpdateGreet?.visibility = View.GONE
            } else {
                emptyView?.visibility = View.GONE
                tvUpdateGreet?.visibility = View.VISIBLE
            }
        } else {
            tvUpdateGreet?.visibility = View.GONE
            emptyView?.visibility = View.GONE
        }
    }

    /**
     * With a null id or no matching subtemplate, the list keeps its current scroll position.
     */
    private fun scrollToSelectId(subsList: List<SubTemplate>?, selectedPositionId: Int?) {
        subsList?.forEachIndexed { index, subTemplate ->
            if (selectedPositionId != null && subTemplate.id == selectedPositionId) {
                rightRecyclerView?.scrollToPosition(index)
            }
        }
    }

    /**
     * A wrap-content popup that only inflates the help layout. Being focusable and
     * outside-touchable lets a tap elsewhere dismiss it.
     */
    private class PopupMenu(context: Context) : PopupWindow(context) {
        private val rootView: View

        init {
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            setBackgroundDrawable(BitmapDrawable())
            isFocusable = true
            isTouchable = true
            isOutsideTouchable = true
            rootView = LayoutInflater.from(context).inflate(R.layout.zpb_quick_activity_greet_poplayout, null)
            contentView = rootView
        }
    }

    companion object {
        @JvmStatic
        fun startGreetingsPage(context: Context) {
            // Starts the screen with a bare intent carrying no extras; all data is fetched in
            // onResume.
            context.startActivity(Intent(context, GreetingsListActivity::class.java))
        }

        /**
         * One page identity shared by every ZpTrace event this screen sends.
         */
        val tracePage by lazy { ITracePage { "GreetingsListActivity" } }
    }
}
