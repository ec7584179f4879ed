/*
 * An Android screen that lists blocked users page by page and lets the user unblock them. Each
 * page comes from FetchImBlockListTask, started through RecyclerviewLoadMoreHelper, which keeps
 * the paging state (hasNext, nextPageVersion) shared with the success and error handlers.
 * BlockAdapter holds the rows and, after every change, switches between the list and the empty
 * view. initViews must run before the first loadData, because it creates the adapter and the
 * helper.
 */
package com.dortefen.zpb.imchatquick.block

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.zpb.imchatquick.ChatQuickSupport
import com.dortefen.zpb.imchatquick.R
import com.dortefen.zpb.imchatquick.base.ChatBaseActivity
import com.dortefen.zpb.imchatquick.block.task.BlockInfo
import com.dortefen.zpb.imchatquick.block.task.FetchImBlockListTask
import com.dortefen.zpb.imchatquick.helper.OnLoadMoreCallback
import com.dortefen.zpb.imchatquick.helper.RecyclerviewLoadMoreHelper
import com.dortefen.zpb.imchatquick.widgets.EmptyView

import io.reactivex.android.schedulers.AndroidSchedulers

class IMBlockListActivity : ChatBaseActivity() {

    companion object {

        private const val KEY_EMPTY_IMG_RES_ID = "key_empty_img_res_id"

        @JvmStatic
        fun start(context: Context?, emptyImgResId: Int = 0) {
            if (context == null) {
                return
            }
            val intent = Intent(context, IMBlockListActivity::class.java)
            if (context !is Activity) {
                // 非Activity启动Activity需要带FLAG_ACTIVITY_NEW_TASK
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(KEY_EMPTY_IMG_RES_ID, emptyImgResId)
            context.startActivity(intent)
        }
    }

    private var mImgResId = 0;

    /**
     * Created on first use and shared by the show and remove trace events.
     */
    private val tracePage: ITracePage by lazy {
        ITracePage { "IMBlockListActivity" }
    }

    private var mRv: RecyclerView? = null
    var mAdapter: BlockAdapter? = null
    var mLoadMoreHelper: RecyclerviewLoadMoreHelper? = null
    private var mEmptyView: EmptyView? = null
    /**
     * Entries whose unblock request is still pending, compared by BlockInfo equality, so a second
     * click on the same entry sends no second request.
     */
    private val mRemoving = HashSet<BlockInfo>()

    private val onLoadMore by lazy {
        object : OnLoadMoreCallback {
            /**
             * pageIndex is not used; the request is keyed by the version saved from the previous
             * response. update runs before lastVersion is stored, and it replaces the rows only
             * when the helper reports the first page. A null helper yields false, so rows are
             * appended.
             */
            override fun onFetchData(pageIndex: Int) {
                addDisposable(FetchImBlockListTask(mLoadMoreHelper?.nextPageVersion)
                    .exec1()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ resp ->
                        mLoadMoreHelper?.hasNext = resp.hasNextPage
                        mAdapter?.update(resp.blackUserInfo, mLoadMoreHelper?.isFirstPage() == true)
                        mLoadMoreHelper?.nextPageVersion = resp.lastVersion
                    }, {
                        // hasNext is reset to true so that later scrolling can retry the failed
                        // page, and checkEmpty shows the empty view if no rows were loaded before.
                        mLoadMoreHelper?.hasNext = true
                        it.printStackTrace()
                        mAdapter?.let { ad ->
                            ad.checkEmpty()
                        }
                    }))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImgResId = intent.getIntExtra(KEY_EMPTY_IMG_RES_ID, 0)
        setContentView(R.layout.act_im_block_list)
        initViews()
        // If the RecyclerView is not found, the helper is never created and nothing loads.
        mLoadMoreHelper?.loadData(true)
        ZpTrace.build(tracePage, "blacklist_show", "zp_b_black_list").trace()
    }

    private fun initViews() {
        mEmptyView = this.findViewById(R.id.im_block_empty)
        findViewById<View>(R.id.im_block_top_back)?.setOnClickListener {
            finish()
        }
        mAdapter = BlockAdapter()
        mRv = this.findViewById<RecyclerView>(R.id.im_block_rv)?.also {
            it.adapter = mAdapter
            it.layoutManager = LinearLayoutManager(it.context)
            mLoadMoreHelper = RecyclerviewLoadMoreHelper(it, onLoadMore)
        }
    }

    /**
     * Shows exactly one of the list and the empty view; the empty view also gets a fixed message
     * and, when one was passed in, the custom image.
     */
    private fun switchLayout(showEmpty: Boolean) {
        if (showEmpty) {
            mRv?.visibility = View.GONE
            mEmptyView?.let {
                it.visibility = View.VISIBLE
                it.setText("暂无被拉黑的求职者")
                if (mImgResId != 0) it.updateImg(mImgResId)
            }
        } else {
            mRv?.visibility = View.VISIBLE
            mEmptyView?.let {
                it.visibility = View.GONE
            }
        }
    }

    /**
     * The click is traced before the duplicate check, so repeat clicks are traced too. doFinally
     * frees the entry after success, error or disposal. The row is removed only when the call
     * emits true.
     */
    private fun remove(info: BlockInfo) {
        ZpTrace.build(tracePage, "blacklist_remove_click", "zp_b_black_list").trace()
        if (!mRemoving.add(info)) {
            return
        }
        addDisposable(
            ChatQuickSupport.support
                .removeBlock(this, info)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRemoving.remove(info) }
                .subscribe(
                    {
                        if (it) {
                            mAdapter?.remove(info)
                        }
                    }, { it.printStackTrace() }
                )
        )
    }

    /**
     * An inner class, so it can reach the activity's switchLayout.
     */
    inner class BlockAdapter : RecyclerView.Adapter<BlockVH>() {
        private val _data = ArrayList<BlockInfo>()
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlockVH {
            return BlockVH(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_im_block_list_item,
                    parent,
                    false
                )
            )
        }

        override fun getItemCount(): Int {
            return _data.size
        }

        /**
         * Returns null for a position outside the list, and binding then does nothing.
         */
        private fun getDataSafe(position: Int): BlockInfo? {
            return if (position >= 0 && position < _data.size) {
                _data[position]
            } else {
                null
            }
        }

        /**
         * With isClean the list is replaced, otherwise appended. For example, 20 rows plus a page
         * of 10 gives 30. A null or empty list with isClean clears every row.
         */
        fun update(list: List<BlockInfo>?, isClean: Boolean = true) {
            if (isClean) {
                _data.clear()
            }
            if (list?.isNotEmpty() == true) {
                _data.addAll(list)
            }
            notifyDataSetChanged()
            checkEmpty()
        }

        fun remove(info: BlockInfo) {
            // indexOf uses equality. When no match is found, nothing is removed, but the empty
            // check still runs.
            val index = _data.indexOf(info)
            if (index >= 0) {
                _data.removeAt(index)
                notifyItemRemoved(index)
            }
            checkEmpty()
        }

        fun checkEmpty() {
            if (_data.isEmpty()) {
                switchLayout(true)
            } else {
                switchLayout(false)
            }
        }

        override fun onBindViewHolder(holder: BlockVH, position: Int) {
            val info = getDataSafe(position)
            info?.let {
                holder.mNameTv.text = it.name ?: ""
                holder.mHead.setImageURI(info.getHeadUri())
                // The bound entry rides on the button, so the shared click listener knows which
                // row to unblock.
                holder.btnRemove.tag = info
                // Both branches set the description and the visibility of the second line, because
                // recycled holders keep values from an earlier row.
                if (TextUtils.isEmpty(it.emptyInfo)) {
                    holder.mDescTv.text = it.getDesc()
                    holder.mSecondLayout.visibility = View.VISIBLE
                    holder.mTargetCityTv.text = it.targetCity ?: ""
                    holder.mTargetSalaryTv.text = it.targetSalary ?: ""
                } else {
                    holder.mSecondLayout.visibility = View.GONE
                    holder.mDescTv.text = it.emptyInfo
                }
            }

        }

    }

    inner class BlockVH(item: View) : RecyclerView.ViewHolder(item) {
        val mSecondLayout = item.findViewById<View>(R.id.imb_item_second_layout)
        val mNameTv: TextView = item.findViewById(R.id.imb_item_tv_name)
        val mDescTv: TextView = item.findViewById(R.id.imb_item_tv_desc)
        val mHead: SimpleDraweeView = item.findViewById(R.id.imb_item_sdv_head)
        val mTargetCityTv: TextView = item.findViewById(R.id.imb_item_tv_target_city)
        val mTargetSalaryTv: TextView = item.findViewById(R.id.imb_item_tv_target_salary)
        val btnRemove: View = item.findViewById<View>(R.id.imb_item_btn_remove).apply {
            setOnClickListener {
                // remove returns once the request is subscribed, so the button is enabled again at
                // once. Repeat clicks are filtered by mRemoving, not by this flag.
                if (it.tag is BlockInfo) {
                    it.isEnabled = false
                    this@IMBlockListActivity.remove(it.tag as BlockInfo)
                    it.isEnabled = true
                }
            }
        }
    }
}
