/*
 * ViewModel for a quick-handling chat screen: it loads a list of chat users, tracks which one is
 * on screen, marks it read and drops users once they are read and handled. Lists arrive through Rx
 * observables into mData, and changes reach the UI through LiveData: Op events, an empty flag, a
 * reply list and a counter that tells observers to re-read the per-user detail cache. init() must
 * be called to load the list and to listen for completed-chat events. Every subscription goes into
 * one composite that onCleared clears.
 */
package com.dortefen.zpb.imchatquick

import android.app.Activity
import android.os.Looper

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.hrg.utils.json.JsonUtils
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse
import com.dortefen.wand.spi.android.ServiceProvider
import com.dortefen.zpb.imchatquick.resprate.RespRateDataSource
import com.dortefen.zpb.imchatquick.tasks.GetChatQuickInfoTask
import com.dortefen.zpb.imchatquick.tasks.GetReplyListTask
import com.dortefen.zpb.imchatquick.tasks.MesFlowFastDetailData
import com.dortefen.zpb.imchatquick.tasks.MesFlowFastDetailTask
import com.dortefen.zpb.imchatquick.tasks.ReceivingResumeDeliverTask
import com.dortefen.zpb.imchatquick.utils.ZpbQuickTraceJsonUtil
import com.dortefen.zpb.imchatquick.utils.rxbus.RxBus
import com.dortefen.zpb.imchatquick.utils.rxbus.SimpleEvent
import com.dortefen.zpb.imchatquick.vo.ChatUserVO
import com.dortefen.zpb.imchatquick.vo.FeedbackSendMsg
import com.dortefen.zpb.imchatquick.vo.QuickCardVO
import com.dortefen.zpb.platform.api.toast.ZPToast

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class ChatQuickVM : ViewModel() {
  sealed class QuickListData {

    companion object {
      // Gray flag on (or failing) selects the remote list, otherwise the local one
      fun fetch(): Observable<List<ChatUserVO>> {
        return RespRateDataSource.fetchGrayFlag()
          .onErrorReturn { true }
          .flatMap { preResp ->
            if (preResp) Remote.fetchData() else Local.fetchData()
          }
      }
    }

    abstract fun fetchData(): Observable<List<ChatUserVO>>

    private object Local : QuickListData() {

      override fun fetchData(): Observable<List<ChatUserVO>> {
        return ChatQuickSupport.support.fetchLocalQuickChat()
      }
    }

    private object Remote : QuickListData() {

      override fun fetchData(): Observable<List<ChatUserVO>> {
        return GetReplyListTask().exec()
          .map {
            val data = it.data
            // A missing data body becomes an empty list, which init treats as an empty screen.
            data?.replySessionList ?: emptyList()
          }
      }
    }
  }

  /**
   * Events posted to quickDataEvent: Init carries the whole loaded list, Del carries one removed
   * user.
   */
  sealed class Op {
    data class Init(val list: List<ChatUserVO>) : Op()
    data class Del(val item: ChatUserVO) : Op()
  }

  /**
   * Working list in display order; the indexes passed to indexChanged and delSelectData refer to
   * it.
   */
  private val mData = ArrayList<ChatUserVO>()
  /**
   * Set to the size of the loaded list and not lowered on removal, so handleSize can count the
   * handled users.
   */
  var totalCount: Int? = null
  private var currentUserVO: ChatUserVO? = null
  var feedbackSendMsg: FeedbackSendMsg? = null
  val quickDataEvent: MutableLiveData<Op> = MutableLiveData()
  val quickDataEmptyEvent: MutableLiveData<Boolean> = MutableLiveData(null)
  val replayMsgList: MutableLiveData<ArrayList<String>> = MutableLiveData(null)

  private val mesFlowFastDetailByUser: MutableMap<ChatUserVO, MesFlowFastDetailData> = HashMap()
  /**
   * Only the change matters, not the value; observers call getMesFlowFastDetailFor when it moves.
   */
  val mesFlowFastDetailUpdate: MutableLiveData<Long> = MutableLiveData(0L)

  /**
   * Per-user cache of quick cards, keyed by ChatUserVO equality.
   */
  private val userQuickCardMapping = HashMap<ChatUserVO, QuickCardVO>()

  val mSupport: IChatQuickSupport by lazy { ServiceProvider.getService(IChatQuickSupport::class.java) }

  val handleSize: Int
    get() {
      // Example: 5 loaded and 2 left gives 3; before any load it is 0, and it never goes negative.
      return if (totalCount == null) 0 else (totalCount!! - mData.size).coerceAtLeast(0)
    }

  var comeSource: String? = null
  private var mRxDisposables: CompositeDisposable? = null

  private fun checkDataDel(data: ChatUserVO?) {
    // Removal needs all three: not the user currently shown, read, and marked handled.
    if (data != null && data != currentUserVO && data.isreaded && data.handlerComplete) {
      delSelectData(data)
    }
  }

  fun delSelectData(index: Int) {
    // An out-of-range index yields null, which the overload ignores.
    delSelectData(mData.getOrNull(index))
  }

  fun delSelectData(data: ChatUserVO?) {
    data ?: return
    // The user is dropped from both the list and the detail cache before the UI hears of it.
    mData.remove(data)
    mesFlowFastDetailByUser.remove(data)
    updateUiData(Op.Del(data))
    quickDataEmptyEvent.postValue(mData.isEmpty())
  }

  private fun updateUiData(op: Op) {
    quickDataEvent.postValue(op)
  }

  fun init() {
    addDisposable(
      QuickListData.fetch()
        .subscribe(
          {
            // An empty result only posts the empty flag and leaves the earlier list as it was.
            if (it.isNullOrEmpty()) {
              quickDataEmptyEvent.postValue(true)
              return@subscribe
            }
            mData.clear()
            mesFlowFastDetailByUser.clear()
            mData.addAll(it)
            totalCount = it.size
            updateUiData(Op.Init(it))
            // Selects the first user, which also marks it read.
            indexChanged(0)
            // Exposure trace with the entry source and the pending count.
            ZpTrace.build(tracePage, "zp_b_chat_quickhandling_expo", "b_im_quick").withEx1(
              ZpbQuickTraceJsonUtil.createJsonString(
                "source",
                comeSource,
                "daihuifucount",
                totalCount
              )
            )
              .trace()
          }, {
            it.printStackTrace()
            quickDataEmptyEvent.postValue(true)
          }
        )
    )

    addDisposable(
      RxBus.getInstance().toObservable(
        "event_complete_chat"
      )
        .subscribe(
          {
            // Events on this key are expected to carry a list of chat IDs.
            it as SimpleEvent<List<String>>
            it.data.forEach { chatId ->
              getChatByChatId(chatId)?.apply {
                // Marks the chat handled, then removes it only if the rules in checkDataDel allow.
                handlerComplete = true
                checkDataDel(this)
              }
            }
          }, {
            it.printStackTrace()
          }
        )
    )
  }

  fun fetchUserQuickCard(user: ChatUserVO?): Observable<QuickCardVO> {
    if (user == null) {
      return Observable.error(RuntimeException("user is null!!!"))
    }
    // A cached card is returned at once and attached to the user again, with no request.
    if (userQuickCardMapping.containsKey(user)) {
      return Observable.just(userQuickCardMapping[user].also {
        user.quickCardVO = it
      })
    }
    return fetchChatQuickList(listOf(user)).map {
      // An empty card list makes first() throw, so the observable errors and nothing is cached.
      it.first().also { qcVO ->
        userQuickCardMapping[user] = qcVO
        user.quickCardVO = qcVO
      }
    }
  }

  private fun fetchChatQuickList(list: List<ChatUserVO>): Observable<List<QuickCardVO>> {
    // Wraps the task in a new observable; as a side effect it stores feedbackSendMsg from the
    // response.
    return Observable.create { result ->
      GetChatQuickInfoTask(list).exec()
        .subscribe({
          val ret = ArrayList<QuickCardVO>()
          val data = it.data
          val fastDealCUserInfos = data?.fastDealCUserInfos
          feedbackSendMsg = data?.feedbackSendMsg
          // A null card list yields an empty list.
          if (fastDealCUserInfos != null) {
            ret.addAll(fastDealCUserInfos)
          }
          result.onNext(ret)
          result.onComplete()
        }, {
          result.onError(it)
          result.onComplete()
        })
    }
  }

  private fun addDisposable(dis: Disposable) {
    // Created on first use; after onCleared sets it to null, a later add creates a new one.
    if (mRxDisposables == null) {
      mRxDisposables = CompositeDisposable()
    }
    mRxDisposables?.add(dis)
  }

  override fun onCleared() {
    mRxDisposables?.clear()
    mRxDisposables = null
    super.onCleared()
  }

  fun getMesFlowFastDetailFor(chat: ChatUserVO?): MesFlowFastDetailData? {
    val vo = chat ?: return null
    // Falls back to a linear scan that compares keys with == when the hash lookup misses.
    return mesFlowFastDetailByUser[vo] ?: mesFlowFastDetailByUser.entries
      .firstOrNull { it.key == vo }
      ?.value
  }

  private fun notifyMesFlowFastDetailChanged() {
    val current = mesFlowFastDetailUpdate.value ?: 0L
    // Example: a value of 3 posts 4.
    mesFlowFastDetailUpdate.postValue(current + 1)
  }

  fun updataReplayMsgList(list: List<String>) {
    Logger.d("QuickHandlerHelper", "获取快速回复数据 ${JsonUtils.toJson(list) ?: "空数据"}")
    val newList = ArrayList(list)
    // On the main thread the value is set at once; from other threads postValue hands it to the
    // main thread.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      replayMsgList.value = newList
    } else {
      replayMsgList.postValue(newList)
    }
  }

  fun indexChanged(newIndex: Int) {
    val newUser = mData.getOrNull(newIndex)
    // Choosing the user already shown does nothing, so no refresh and no read call.
    if (newUser != null && currentUserVO != newUser) {
      currentUserVO = newUser
      notifyMesFlowFastDetailChanged()
      setImRead(currentUserVO)
    }
  }

  fun fetchMesFlowFastDetail(activity: Activity, vo: ChatUserVO?) {
    val targetVO = vo ?: return
    addDisposable(
      mSupport.fetchSessionInfo(activity, targetVO)
        .flatMap { sessionInfo ->
          if (sessionInfo.isBlank()) {
            // A blank session ends in an error that is only logged.
            Observable.error<IBaseResponse<MesFlowFastDetailData>>(
              IllegalStateException("empty sessionInfo")
            )
          } else {
            MesFlowFastDetailTask(sessionInfo).exec()
          }
        }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          { resp ->
            val data = resp?.getData()
            if (data != null) {
              mesFlowFastDetailByUser[targetVO] = data
            } else {
              // Null data removes any earlier entry so stale detail is not shown.
              mesFlowFastDetailByUser.remove(targetVO)
            }
            notifyMesFlowFastDetailChanged()
          },
          {
            Logger.e("QuickHandlerHelper", it.message ?: "fastdetail")
          }
        )
    )
  }

  fun receiveResume(bizId: String?, activity: Activity, vo: ChatUserVO?) {
    val targetVO = vo ?: return
    // A null or blank bizId returns without a request.
    val validBizId = bizId?.takeIf { it.isNotBlank() } ?: return
    addDisposable(
      ReceivingResumeDeliverTask(validBizId, "fp_im_card").exec()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          { resp ->
            val toast = resp?.getData()?.toast
            if (toast != null && toast.isNotEmpty()) {
              ZPToast.showToast(toast)
            }
            // After the resume is accepted, the detail for that user is loaded again.
            fetchMesFlowFastDetail(activity, targetVO)
          },
          {
            it.printStackTrace()
          }
        )
    )
  }

  private val tracePage: ITracePage by lazy {
    // Page name given to ZpTrace for the exposure event.
    ITracePage { "ChatQuickHandlerActivity" }
  }

  /**
   * 设置im读
   */
  private fun setImRead(user: ChatUserVO?) {
    // Only unread users are marked and reported to the IM side.
    user?.takeIf { !it.isreaded }?.let {
      Logger.d("QuickHandlerHelper", "快速处理设置已读， id = ${it.cChatId}")
      it.isreaded = true
      mSupport.setIMChatRead(it)
    }
    // Runs for every user, read or not, so a read and handled user that is not current can be
    // removed here.
    checkDataDel(user)
  }

  private fun getChatByChatId(chatId: String): ChatUserVO? {
    // A blank ID matches nothing, even a user whose chat ID is blank.
    if (chatId.isBlank()) return null
    return mData.firstOrNull {
      it.cChatId == chatId
    }
  }
}
