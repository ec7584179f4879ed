/*
 * Screen that pages through chats one card at a time so the user can reply to or mark each one
 * quickly. ChatQuickVM publishes the data through events: an Init op fills mChatList, a Del op
 * removes one entry, an empty flag swaps the cards for a no-data layout, and a reply-text list
 * refreshes the bound cards. The current user always comes from the pager position via VH. Each
 * card action calls the support service and, on success, marks the chat read and asks the VM to
 * delete that user, which returns as a Del op. Every subscription goes through addDisposable so
 * the base class disposes it on destroy.
 */
package com.dortefen.zpb.imchatquick

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.hrg.utils.ui.StatusBarHelper
import com.dortefen.hrg.zpwidgets.ShapeLinearLayout
import com.dortefen.hrg.zpwidgets.ShapeTextView
import com.dortefen.zpb.imchatquick.base.ChatBaseActivity
import com.dortefen.zpb.imchatquick.helper.QuickHandlerHelper
import com.dortefen.zpb.imchatquick.utils.ZpbQuickTraceJsonUtil
import com.dortefen.zpb.imchatquick.utils.dp
import com.dortefen.zpb.imchatquick.view.MultiplePageRecyclerView
import com.dortefen.zpb.imchatquick.view.ReplayMsgRecycleview
import com.dortefen.zpb.imchatquick.view.SimpleIMChatCard
import com.dortefen.zpb.imchatquick.vo.ChatUserVO
import com.dortefen.zpb.imchatquick.vo.QuickCardVO
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class ChatQuickHandlerActivity : ChatBaseActivity() {

    companion object {
        const val KEY_SOURCE = "key_source"
        /**
         * Page identity shared by the trace calls in this screen.
         */
        val tracePage by lazy {
            ITracePage { "ChatQuickHandlerActivity" }
        }

        @JvmStatic
        fun start(context: Context?) {
            start(context, "")
        }

        @JvmStatic
        fun start(context: Context?, source: String) {
            // A null context is ignored silently.
            if (context == null) return
            val intent = Intent(context, ChatQuickHandlerActivity::class.java)
            // A context that is not an activity has no task to start into, so Android requires the
            // new-task flag.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(KEY_SOURCE, source)
            context.startActivity(intent)
        }
    }

    /**
     * Set after the first onResume, so the current card's detail is refreshed only on later
     * resumes.
     */
    private var hasResumedOnce = false
    /**
     * Local copy of the VM's list as delivered by Init and Del ops; adapter positions and the
     * pager position index into it.
     */
    private val mChatList = arrayListOf<ChatUserVO>()
    /**
     * Obtained through ViewModelProvider, so it is scoped to this activity and outlives
     * configuration changes.
     */
    internal val vm by lazy {
        ViewModelProvider(this).get(ChatQuickVM::class.java)
    }
    /**
     * Null until initViews runs; every use goes through a safe call.
     */
    var mVH: VH? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        StatusBarHelper.setBackgroundColor(this, Color.TRANSPARENT)
        StatusBarHelper.setTextAndIconDark(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_quick_handler)
        // Null if the activity was launched without the extra; it is read later by traces and by
        // onDestroy.
        vm.comeSource = intent.getStringExtra(KEY_SOURCE)
        // Views and observers are set up before vm.init, so mVH exists when the first events are
        // handled.
        initViews()
        initVMEvents()
        vm.init()
        // The handling flag stays true for this screen's lifetime and is cleared in onDestroy.
        QuickHandlerHelper.setHanding(true)
    }

    override fun onResume() {
        super.onResume()
        // Quick-reply texts are fetched again on every resume and pushed into the VM; the
        // replayMsgList observer then refreshes the cards. A failure is only printed.
        vm.mSupport.fetchQuickReply(this).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                vm.updataReplayMsgList(list)
            }, { it.printStackTrace() }).let {
                addDisposable(it)
            }

        // 需要刷新最上最新对话
        if (hasResumedOnce) {
            refreshCurrentMesFlowFastDetail()
        }
        hasResumedOnce = true
    }

    private fun refreshCurrentMesFlowFastDetail() {
        // With no cards left there is nothing to refresh.
        if (mChatList.isEmpty()) return
        mVH?.curChatUser()?.let {
            vm.fetchMesFlowFastDetail(this, it)
        }
    }

    override fun onDestroy() {
        // The exit trace records source, total count and handled count. It runs before
        // super.onDestroy disposes the subscriptions.
        ZpTrace.build(
            tracePage,
            "zp_b_chat_quickhandling_tuichu_click",
            "b_im_quick"
        )
            .withEx1(
                ZpbQuickTraceJsonUtil.createJsonString(
                    "source", vm.comeSource,
                    "daihuifucount", vm.totalCount,
                    "hasRepliedCount", vm.handleSize
                )
            )
            .trace()
        QuickHandlerHelper.setHanding(false)
        super.onDestroy()
    }

    private fun updateProgress() {
        // Shows handled/total. For example, with total 20 and 5 cards left the label reads 15/20.
        // Nothing is shown while totalCount is null.
        vm.totalCount?.toInt()?.let { total ->
            val cur = total - mChatList.size
            mVH?.unHandlerNum?.text = "${cur}/${total}"
        }
    }

    private fun initVMEvents() {
        vm.replayMsgList.observe(this, { list: ArrayList<String>? ->
            // 需要局部刷新全部在线列表的数据
            if (mChatList.isNotEmpty()) {
                // Visits every list position, but only positions with a laid-out view holder are
                // updated; findViewHolderForAdapterPosition returns null for the rest, and the
                // type check skips them.
                for (i in 0 until mChatList.size) {
                    mVH?.cardRv?.findViewHolderForAdapterPosition(i).let {
                        if (it is PageHolder && list != null) {
                            it.updateReplayList(list)
                        }
                    }
                }
            }
        })
        vm.quickDataEvent.observe(this, { op ->
            when (op) {
                is ChatQuickVM.Op.Init -> {
                    ZpTrace.build(tracePage, "quick_handle_card_view", "b_im_quick")
                        .withEx1(mChatList.size.toString())
                        .withEx2(vm.comeSource)
                        .trace()
                    // Replaces the whole list and redraws every page.
                    mChatList.clear()
                    mChatList.addAll(op.list)
                    mVH?.cardAdapter?.notifyDataSetChanged()
                    updateProgress()
                }
                is ChatQuickVM.Op.Del -> {
                    // A Del op names the item, not a position. A missing item is ignored, so a
                    // repeated delete of the same user does nothing.
                    val position = mChatList.indexOf(op.item)
                    if (position == -1) return@observe
                    mChatList.removeAt(position)
                    mVH?.cardAdapter?.notifyItemRemoved(position)
                    updateProgress()
                }
            }
        })
        vm.quickDataEmptyEvent.observe(this, {
            // A null value is ignored.
            if (it == null) return@observe
            // True means no cards remain, so the progress bar and pager are hidden and the empty
            // layout is shown; false restores them.
            if (it) {
                ZpTrace.build(tracePage, "quick_handle_card_finish_expo", "quick_handle_card")
                    .trace()
                mVH?.progressLy?.visibility = View.INVISIBLE
                mVH?.cardRv?.visibility = View.GONE
                mVH?.noDataLayout?.visibility = View.VISIBLE
            } else {
                mVH?.progressLy?.visibility = View.VISIBLE
                mVH?.cardRv?.visibility = View.VISIBLE
                mVH?.noDataLayout?.visibility = View.GONE
            }
        })
    }

    private fun initViews() {
        mVH = VH(
            findViewById(R.id.progress_ly),
            findViewById(R.id.quick_card_rv),
            findViewById(R.id.quick_title_un_handle_num_tv),
            findViewById(R.id.no_data_layout)
        ).apply { setup() }
        findViewById<View>(R.id.quick_top_back)
            .setOnClickListener { onBackPressed() }
    }

    inner class VH(
        var progressLy: ShapeLinearLayout,
        var cardRv: MultiplePageRecyclerView,
        var unHandlerNum: TextView,
        var noDataLayout: View
    ) {
        /**
         * Created on first access, which is setup attaching it to the pager.
         */
        val cardAdapter: PageAdapter by lazy { PageAdapter() }
        fun setup() {
            cardRv.adapter = cardAdapter
            cardRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Every scroll state change, including the one that ends a fling, reports the
                    // pager's current position to the VM.
                    vm.indexChanged(cardRv.currentPosition())
                }
            })
        }

        fun curChatUser(): ChatUserVO? {
            // Returns null when the position lies outside the list, for example after the last
            // card is removed.
            return mChatList.getOrNull(cardRv.currentPosition())
        }

        fun curUserQuickCard(): Observable<QuickCardVO> {
            // The user may be null here; the VM call receives it as is.
            return vm.fetchUserQuickCard(curChatUser())
        }

        fun delCurPage() {
            val position = cardRv.currentPosition()
            // Deletes by position, while the card actions delete by item.
            vm.delSelectData(position)
        }
    }

    /**
     * Holds one card page. Its click listeners are set once per holder and act on the pager's
     * current user, not on boundItem.
     */
    inner class PageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imChat: SimpleIMChatCard = itemView.findViewById(R.id.card_im_chat)
        val name: TextView = itemView.findViewById(R.id.card_im_name_tv)
        val header: SimpleDraweeView = itemView.findViewById(R.id.card_im_header_sdv)
        val onlineStatus: View = itemView.findViewById(R.id.card_im_online_status)
        val resumeBtn: View = itemView.findViewById(R.id.card_im_resume_btn)
        val tipDetailTxt: TextView = itemView.findViewById(R.id.card_im_tip_detail)
        val jobName: TextView = itemView.findViewById(R.id.card_im_job_tv)
        val jumpChat: TextView = itemView.findViewById(R.id.card_btn_jump_chat)
        val interviewBtn: ShapeTextView = itemView.findViewById(R.id.card_btn_interview)
        val unFitBtn: ShapeTextView = itemView.findViewById(R.id.card_btn_unfit)
        val replayList: ReplayMsgRecycleview = itemView.findViewById(R.id.replay_msg_list)
        var cardLayout: LinearLayout = itemView.findViewById(R.id.card_data_layout)
        val toChatDetail: ImageView = itemView.findViewById(R.id.iv_to_chat_detail)
        /**
         * Identity of the item most recently bound. Async results compare against it and drop
         * themselves if the holder has been rebound in the meantime.
         */
        var boundItem: ChatUserVO? = null

        init {
            // Sends the tapped quick-reply text to the current user. On success the chat is marked
            // read and the user is deleted; on failure the error is only printed.
            replayList.setOnItemClickListener { _, content ->
                if (mChatList.isEmpty()) return@setOnItemClickListener
                val item = mVH?.curChatUser() ?: return@setOnItemClickListener
                ZpTrace.build(tracePage, "quick_handle_card_reply_click", "b_im_quick")
                    .withEx1(ZpbQuickTraceJsonUtil.createJsonString("source", vm.comeSource))
                    .trace()
                vm.mSupport.sendTextMsg(this@ChatQuickHandlerActivity, item, content)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ isSuccess ->
                        if (isSuccess) {
                            vm.mSupport.setIMChatRead(item)
                            // 回复成功，删除该用户
                            vm.delSelectData(item)
                        }
                    }, { it.printStackTrace() }).let {
                        addDisposable(it)
                    }
            }

            resumeBtn.setOnClickListener {
                ZpTrace.build(tracePage, "quick_handle_card_chakanjianli_click", "b_im_quick")
                    .trace()
                // onBindViewHolder stores the resume URL in the button's tag. A null or empty tag
                // does nothing, though the trace has already been sent.
                val url = it.tag
                if (url is String && !TextUtils.isEmpty(url)) {
                    vm.mSupport.router(this@ChatQuickHandlerActivity, url)
                }
            }
            jumpChat.setOnClickListener {
                ZpTrace.build(tracePage, "quick_handle_card_jump_chat_click", "b_im_quick")
                    .trace()
                // Subscribed with no callbacks, only to start the chat opening; the disposable
                // ties it to this activity.
                vm.mSupport.openChat(this@ChatQuickHandlerActivity, mVH?.curChatUser())
                    .subscribe().let { d -> addDisposable(d) }
            }
            toChatDetail.setOnClickListener {
                ZpTrace.build(tracePage, "quick_handle_card_jump_chat_click", "b_im_quick")
                    .trace()
                // Same action and same trace event as jumpChat.
                vm.mSupport.openChat(this@ChatQuickHandlerActivity, mVH?.curChatUser())
                    .subscribe().let { d -> addDisposable(d) }
            }
            interviewBtn.setOnClickListener {
                ZpTrace.build(tracePage, "quick_handle_card_kemianshi_click", "b_im_quick")
                    .withEx1(ZpbQuickTraceJsonUtil.createJsonString("source", vm.comeSource))
                    .trace()
                if (mChatList.isEmpty()) return@setOnClickListener
                // Null when the VM has no feedback messages; it is passed on as is.
                val interviewContent = vm.feedbackSendMsg?.intervieweable
                val vh = mVH ?: return@setOnClickListener
                val curUser = vh.curChatUser() ?: return@setOnClickListener
                // The card fetch only supplies resumeConfusedId, which is stored on the user
                // before setStatusMark runs with status 1 and the interview text. If the fetch
                // fails, an empty id is stored and the mark still goes ahead.
                vh.curUserQuickCard()
                    .map { it.resumeConfusedId }
                    .onErrorReturn { "" }
                    .doOnNext { curUser.resumeConfusedId = it }
                    .switchMap {
                        vm.mSupport
                            .setStatusMark(
                                this@ChatQuickHandlerActivity,
                                curUser,
                                1,
                                interviewContent
                            )
                    }
                    .subscribe({
                        // Only a true result marks the chat read and removes the card; false
                        // leaves the card in place.
                        if (it) {
                            vm.mSupport.setIMChatRead(curUser)
                            // 操作成功，删除该用户
                            vm.delSelectData(curUser)
                        }
                    }, { it.printStackTrace() }).let { d ->
                        addDisposable(d)
                    }
            }
            unFitBtn.setOnClickListener {
                ZpTrace.build(tracePage, "quick_handle_card_un_fit_click", "b_im_quick")
                    .withEx1(ZpbQuickTraceJsonUtil.createJsonString("source", vm.comeSource))
                    .trace()
                if (mChatList.isEmpty()) return@setOnClickListener
                val unFitContent = vm.feedbackSendMsg?.inappropriate
                val vh = mVH ?: return@setOnClickListener
                val curUser = vh.curChatUser() ?: return@setOnClickListener
                // Same flow as the interview button, but with status 3 and the unfit text.
                vh.curUserQuickCard()
                    .map { it.resumeConfusedId }
                    .onErrorReturn { "" }
                    .doOnNext { curUser.resumeConfusedId = it }
                    .switchMap {
                        vm.mSupport.setStatusMark(
                            this@ChatQuickHandlerActivity,
                            curUser,
                            3,
                            unFitContent
                        )
                    }
                    .subscribe({
                        if (it) {
                            vm.mSupport.setIMChatRead(curUser)
                            vm.delSelectData(curUser)
                        }
                    }, { it.printStackTrace() })
                    .let { d -> addDisposable(d) }
            }
        }

        /**
         * Called from the replayMsgList observer for each bound page.
         */
        fun updateReplayList(list: ArrayList<String>) {
            replayList.update(list)
        }
    }

    inner class PageAdapter : RecyclerView.Adapter<PageHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
            return PageHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_chat_quick_card, parent, false)
                    .apply {
                        // Page size comes from the parent's current size, minus 46.dp in width and
                        // 10.dp in height.
                        layoutParams = ViewGroup.LayoutParams(
                            parent.width - 46.dp,
                            parent.height - 10.dp
                        )
                        setPadding(0, 0, 0, 10.dp)
                    }
            )
        }

        override fun getItemCount(): Int = mChatList.size

        override fun onBindViewHolder(holder: PageHolder, position: Int) {
            // getOrNull keeps binding from throwing for positions past the list end; item is then
            // null and passed to the fetches as is.
            val item = mChatList.getOrNull(position)
            holder.boundItem = item
            // The fetched card is cached on the item even if the holder has moved on, but it is
            // drawn only when the holder is still bound to the same item, compared by reference.
            vm.fetchUserQuickCard(item).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ resume ->
                    item?.quickCardVO = resume
                    if (holder.boundItem !== item) return@subscribe
                    if (TextUtils.isEmpty(resume.resumeUrl)) {
                        holder.resumeBtn.tag = null
                        holder.resumeBtn.visibility = View.GONE
                    } else {
                        holder.resumeBtn.tag = resume.resumeUrl
                        holder.resumeBtn.visibility = View.VISIBLE
                    }
                    holder.name.setVText(resume.name)
                    holder.header.setImageURI(resume.pic)
                    // Joins whichever of age, work years and education are non-empty. For example,
                    // "25", null and "Bachelor" shows "25 | Bachelor".
                    holder.tipDetailTxt.text = listOf(resume.age, resume.workYear, resume.education)
                        .filter { it != null && it.isNotEmpty() }.joinToString(" | ")
                    // 在线状态暂不处理
                    if (TextUtils.isEmpty(resume.infoName)) {
                        // The job row is hidden when the card has no infoName.
                        holder.jobName.visibility = View.GONE
                    } else {
                        holder.jobName.visibility = View.VISIBLE
                        holder.jobName.text = "沟通职位 - ${resume.infoName}"
                    }
                }, {
                    // On failure the cached card is cleared; if the holder is unchanged, its
                    // resume button, name, online dot and job row are blanked or hidden.
                    item?.quickCardVO = null
                    if (holder.boundItem !== item) return@subscribe
                    holder.resumeBtn.tag = null
                    holder.resumeBtn.visibility = View.GONE
                    holder.name.text = ""
                    holder.onlineStatus.visibility = View.GONE
                    holder.jobName.visibility = View.GONE
                }).let { d -> addDisposable(d) }

            // 更新快捷回复
            holder.replayList.update(vm.replayMsgList.value)
            // 获取最近聊天消息记录
            vm.mSupport.fetchUnReadTextMsg(this@ChatQuickHandlerActivity, item)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Skipped if the holder was rebound before the messages arrived.
                    if (holder.boundItem !== item) return@subscribe
                    // Shows the message list from the result's second element and scrolls to its
                    // last entry when the list is non-empty.
                    holder.imChat.update(it?.second, item)
                    val list = it?.second
                    if (list != null && list.size > 0) {
                        holder.imChat.scrollToPosition(list.size - 1)
                    }
                }, { it.printStackTrace() }).let { d ->
                    addDisposable(d)
                }
            // The detail is fetched on every bind, as it is for the current card after later
            // resumes.
            vm.fetchMesFlowFastDetail(this@ChatQuickHandlerActivity, item)
        }
    }
}

private fun TextView.getVText() = text

/**
 * Hides the view when the text is null or empty and shows it otherwise.
 */
private fun TextView.setVText(value: CharSequence?) {
    visibility = if (!TextUtils.isEmpty(value)) View.VISIBLE else View.GONE
    text = value
}
