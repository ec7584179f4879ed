/*
 * Collects timestamped page-lifecycle and data-task events for each page session and turns them
 * into one experience-duration result passed to the reporter. createSession builds a session key
 * from the page name and object hash and stores an ExpCalculator for it in pageSessionMap.
 * pageCreate, pageResume, pageBreak, dataStart and dataEnd look up that calculator by key and
 * append Events to it. A session finishes in one of three ways: all configured core tasks have
 * ended after resume, the page breaks, or a delayed check posted on resume fires on a background
 * HandlerThread. Finishing computes the result once, reports it and removes the session. isEnable,
 * pageDataCoreCfg and reporter must be set before sessions are created.
 */
package com.dortefen.hrg.realexp

import android.app.Activity
import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock
import android.text.TextUtils

import androidx.annotation.IntDef
import androidx.fragment.app.Fragment

import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.annotation.AnnotationRetention
import kotlin.math.max
import kotlin.math.min

import org.json.JSONArray
import org.json.JSONObject

/**
 * 页面真实体验计算
 *
 * 使用步骤
 *
 * 1 初始化
 *
 * 2 页面开启：创建页面的Session`[createSession]`
 *
 * 3 页面生命周期相关事件点
 * `pageCreate`、`pageResume`、`pageBreak`
 *
 * 4 页面核心任务相关事件点
 * `dataStart`、`dataEnd`
 *
 * 5 看该页面需要计算的核心任务，在core_cfg中加入配置
 *
 * 6 完成
 *
 * ### 流程说明
 * 1. 页面使用者需要在生命周期的特定地方设置埋点
 * 2. 根据页面设置计算规则如下，单位为毫秒：
 *      * 页面生命周期耗时 =`(page_resume - page_create)`
 */
object PageRealExpCalculator {

    /**
     * 全局开启判断，运行时判断，返回true开启，其它关闭
     */
    @JvmStatic
    var isEnable: () -> Boolean = { false }

    /**
     * 页面核心任务配置
     */
    @JvmStatic
    var pageDataCoreCfg: Map<String, Set<String>>? = null

    /**
     * 上报回调
     */
    @JvmStatic
    var reporter: ((RealExpResult) -> Unit)? = null

    /**
     * 日志打印回调
     */
    @JvmStatic
    var logger: ((LogLevel, msg: String, tag: String) -> Unit)? = null

    /**
     * Fallback delay of 20000 ms, used when checkDelayDuration is null, zero or negative.
     */
    private const val defCheckDelayDuration = 20 * 1000L

    /**
     * 延迟判断，页面激活后开始延迟
     */
    @JvmStatic
    var checkDelayDuration: Long? = null

    /**
     * Also used as the name of the background handler thread and as the default log tag.
     */
    internal const val TAG = "PageRealExpCalculator"

    /**
     * Message code for the delayed finish check; the session string is sent as the message object,
     * so removeMessages can cancel only that session's pending check.
     */
    private const val event_delay_check = 100

    /**
     * Maps each session key to its calculator. It is synchronized because events arrive on caller
     * threads while the handler thread finishes sessions and removes them.
     */
    private val pageSessionMap: MutableMap<String, ExpCalculator> =
            Collections.synchronizedMap(hashMapOf<String, ExpCalculator>())

    /**
     * 日志级别
     */
    enum class LogLevel {
        // Passed as the first argument to logger by logD, logW and logE.
        DEBUG,
        WARN,
        ERROR,
    }

    /**
     * 事件key
     */
    enum class Keys {
        /**
         * Each PAGE_* key is kept at most once per session; DATA_START and DATA_END are kept once
         * per task name.
         */
        PAGE_CREATE, PAGE_RESUME, PAGE_BREAK, DATA_START, DATA_END,
    }

    /**
     * 结果类型
     */
    private const val resultTypeErr = 2
    /**
     * Error type 2 covers bad lifecycle times or incomplete core tasks; type 3 is used when the
     * page has no core tasks configured.
     */
    private const val resultTypeErrNoCore = 3

    /**
     * Value passed to dataEnd for success; any nonzero value stored on a core task becomes the
     * page's result type.
     */
    const val dataResultOk = 0
    const val dataResultErr = 1

    /**
     * Limits annotated values to 0 or 1, but only for source-level checks; nothing enforces this
     * at runtime.
     */
    @IntDef(dataResultOk, dataResultErr)
    @Retention(AnnotationRetention.SOURCE)
    internal annotation class DataResult

    /**
     * The handler thread is started lazily, the first time a delayed check is scheduled or
     * cancelled, and is reused afterwards.
     */
    private val mH by lazy {
        HandlerThread(TAG).run {
            start()
            Handler(looper) { msg ->
                try {
                    when (msg.what) {
                        event_delay_check -> {
                            logD("do handle event: event_delay_check")
                            // If the session was already finished and removed, found returns null
                            // and the message does nothing.
                            found(msg.obj as String)?.finish()
                        }
                    }
                } catch (e: Exception) {
                    // Exceptions are caught so that one failing session cannot throw out of the
                    // handler thread's looper.
                    e.printStackTrace()
                }
                // Returning true marks the message as handled by this callback.
                return@Handler true
            }
        }
    }

    /**
     * 创建页面构造场景，返回的Session作为唯一标识参数key使用，在页面整个生命周期内不能变化且唯一
     *
     * @param pageObj 页面，Activity或者Fragment
     * @param pageName 页面唯一标识，建议用路由
     * @param pageDesc 页面描述或者备注
     * @param isCachePage 页面使用缓存，比如缓存Fragment
     * @return 页面构造场景Session，回被记录到[pageSessionMap]中，并且作为唯一标识给其它函数使用
     */
    @Deprecated(
            message = "This method has been replaced by `createSession(pageObj: Activity|Fragment,page: Page)`",
            replaceWith = ReplaceWith("PageRealExpCalculator.createSession(pageObj: Activity|Fragment,page: Page)")
    )
    @JvmStatic
    fun createSession(pageObj: Activity?, pageName: String?, pageDesc: String? = null): String? {
        // Deprecated overloads without isCachePage delegate with false; the ones with it forward
        // directly to createSessionByObj.
        return createSession(pageObj, pageName, pageDesc, false)
    }

    @Deprecated(
            message = "This method has been replaced by `createSession(pageObj: Activity|Fragment,page: Page)`",
            replaceWith = ReplaceWith("PageRealExpCalculator.createSession(pageObj: Activity|Fragment,page: Page)")
    )
    @JvmStatic
    fun createSession(
            pageObj: Activity?, pageName: String?, pageDesc: String? = null, isCachePage: Boolean = false
    ): String? {
        return createSessionByObj(pageObj, pageName, pageDesc, isCachePage)
    }

    @Deprecated(
            message = "This method has been replaced by `createSession(pageObj: Activity|Fragment,page: Page)`",
            replaceWith = ReplaceWith("PageRealExpCalculator.createSession(pageObj: Activity|Fragment,page: Page)")
    )
    @JvmStatic
    fun createSession(pageObj: Fragment?, pageName: String?, pageDesc: String? = null): String? {
        return createSession(pageObj, pageName, pageDesc, false)
    }

    @Deprecated(
            message = "This method has been replaced by `createSession(pageObj: Activity|Fragment,page: Page)`",
            replaceWith = ReplaceWith("PageRealExpCalculator.createSession(pageObj: Activity|Fragment,page: Page)")
    )
    @JvmStatic
    fun createSession(
            pageObj: Fragment?, pageName: String?, pageDesc: String? = null, isCachePage: Boolean = false
    ): String? {
        return createSessionByObj(pageObj, pageName, pageDesc, isCachePage)
    }

    @Deprecated(
            message = "This method has been replaced by `createSession(pageObj: Activity|Fragment,page: Page)`",
            replaceWith = ReplaceWith("PageRealExpCalculator.createSession(pageObj: Activity|Fragment,page: Page)")
    )
    @JvmStatic
    fun createSession(pageObj: android.app.Fragment?, pageName: String?, pageDesc: String? = null): String? {
        return createSession(pageObj, pageName, pageDesc, false)
    }

    @Deprecated(
            message = "This method has been replaced by `createSession(pageObj: Activity|Fragment,page: Page)`",
            replaceWith = ReplaceWith("PageRealExpCalculator.createSession(pageObj: Activity|Fragment,page: Page)")
    )
    @JvmStatic
    fun createSession(
            pageObj: android.app.Fragment?, pageName: String?, pageDesc: String? = null, isCachePage: Boolean = false
    ): String? {
        return createSessionByObj(pageObj, pageName, pageDesc, isCachePage)
    }

    @JvmStatic
    fun createSession(pageObj: Activity?, page: Page?): String? {
        // A null page gives a null name, so createSessionByObj logs a warning and returns null.
        return createSessionByObj(pageObj, page?.name, page?.desc, page?.isCachePage ?: false, page?.changeVersion
                ?: 0, page?.businessExtParams ?: emptyMap())
    }

    @JvmStatic
    fun createSession(pageObj: Fragment?, page: Page?): String? {
        return createSessionByObj(pageObj, page?.name, page?.desc, page?.isCachePage ?: false, page?.changeVersion
                ?: 0, page?.businessExtParams ?: emptyMap())
    }

    @JvmStatic
    fun createSession(pageObj: android.app.Fragment?, page: Page?): String? {
        return createSessionByObj(pageObj, page?.name, page?.desc, page?.isCachePage ?: false, page?.changeVersion
                ?: 0, page?.businessExtParams ?: emptyMap())
    }

    /**
     * Common creation path for every overload. It returns the new session key, or null when
     * disabled, when input is missing, or when the key already exists.
     */
    private fun createSessionByObj(
            activity: Any?,
            pageName: String?,
            pageDesc: String? = null,
            isCachePage: Boolean = false,
            changeVersion: Int = 0,
            businessExtParams: Map<String, Any?> = emptyMap()
    ): String? {
        // When disabled no session is made; onEvent also drops every event while disabled.
        if (!isEnable()) {
            return null
        }
        if (activity == null || TextUtils.isEmpty(pageName)) {
            logW("createSession failure!! pageObj or pageName is empty.")
            return null
        }
        // Example: pageName "home" and hashCode 12345 give "home_12345". Creating again for the
        // same object and name is rejected until the first session is finished and removed.
        val session = "${pageName}_${activity.hashCode()}"
        if (isExist(session)) {
            logW("createSession error!! session exist ==>$session")
            return null
        }
        // The core task set is looked up by page name once, at creation. Replacing pageDataCoreCfg
        // later does not change sessions that already exist.
        pageSessionMap[session] = ExpCalculator(
                session, pageName!!, pageDesc, pageDataCoreCfg?.get(pageName) ?: emptySet(), isCachePage, changeVersion,
                businessExtParams
        )
        logD("createSession succeed ==>$session")
        return session
    }

    @JvmStatic
    fun pageCreate(session: String?) {
        onEvent(session, Event(Keys.PAGE_CREATE))
    }

    @JvmStatic
    fun pageResume(session: String?) {
        onEvent(session, Event(Keys.PAGE_RESUME))
    }

    @JvmStatic
    fun pageBreak(session: String?) {
        onEvent(session, Event(Keys.PAGE_BREAK))
    }

    @JvmStatic
    fun dataStart(session: String?, tag: String?, url: String? = null) {
        // A null or empty url becomes a null ext map; otherwise the map is {"url": url}.
        dataStart(session, tag, if (TextUtils.isEmpty(url)) null else mapOf("url" to url!!))
    }

    @JvmStatic
    fun dataStart(session: String?, tag: String?) {
        // The cast selects the map overload rather than the url overload.
        dataStart(session, tag, null as Map<String, String>?)
    }

    @JvmStatic
    fun dataStart(session: String?, tag: String?, extMap: Map<String, String>? = null) {
        // An empty session or tag is dropped silently, before the enable check and without a
        // warning.
        if (TextUtils.isEmpty(session) || TextUtils.isEmpty(tag)) {
            return
        }
        onEvent(session, Event(Keys.DATA_START, tag, extMap))
    }

    @JvmStatic
    fun dataEnd(session: String?, tag: String?, result: Int) {
        dataEnd(session, tag, result, null)
    }

    @JvmStatic
    fun dataEnd(session: String?, tag: String?, result: Int, extMap: Map<String, String>? = null) {
        if (TextUtils.isEmpty(session) || TextUtils.isEmpty(tag)) {
            return
        }
        // The result code travels on the Event and is copied into the task during calculation.
        onEvent(session, Event(Keys.DATA_END, tag, extMap).setDataResult(result))
    }

    /**
     * Returns null for a null, unknown or already-removed session.
     */
    internal fun found(session: String?): ExpCalculator? {
        return pageSessionMap[session]
    }

    /**
     * Removing a session before it finishes means no report; a pending delayed check then finds
     * nothing.
     */
    fun removeSession(session: String?) {
        logD("removeSession -->$session")
        if (session == null) {
            return
        }
        pageSessionMap.remove(session)
    }

    private fun isExist(session: String): Boolean {
        return pageSessionMap.containsKey(session)
    }

    private fun onEvent(session: String?, event: Event) {
        if (!isEnable()) {
            return
        }
        // Logs a warning when the session is missing, for example after a failed create or after
        // finish.
        found(session)?.add(event) ?: logW("onEvent not found session=$session")
    }

    data class Event(
            val key: Keys, val name: String? = null, val extMap: Map<String, String>? = null
    ) {
        /**
         * Captured when the Event is constructed, as milliseconds since boot. All durations are
         * differences between these values, so wall-clock changes do not affect them.
         */
        val time = SystemClock.elapsedRealtime()

        @DataResult
        var dataResult: Int? = null

        /**
         * Sets the result and returns the same Event, so it can be chained after construction.
         */
        fun setDataResult(@DataResult result: Int): Event {
            dataResult = result
            return this
        }

        override fun toString(): String {
            return "Event(key=$key, name=$name, extMap=$extMap, time=$time, dataResult=$dataResult)"
        }
    }

    /**
     * Holds one page session's events and decides when to compute and report its result.
     */
    internal class ExpCalculator(
            private val session: String,
            private val pageName: String,
            private val pageDesc: String?,
            val coreSet: Set<String>,
            private val isCachePage: Boolean = false,
            val changeVersion: Int = 0,
            val businessExtParams: Map<String, Any?>
    ) {

        /**
         * Copy-on-write so that caller threads can add events while finish on the handler thread
         * iterates the list.
         */
        private val events = CopyOnWriteArrayList<Event>()

        private fun findEventByKey(key: Keys): Event? {
            return events.find { it.key == key }
        }

        fun add(event: Event) {
            // Data events have their own duplicate rule, keyed by key plus task name.
            if (event.key == Keys.DATA_START || event.key == Keys.DATA_END) {
                addDataEvent(event)
                return
            }
            // Repeated page events are ignored; for example, a second pageResume neither replaces
            // the first time nor schedules another check.
            events.find { it.key == event.key }?.let {
                logW("同一个session的页面事件不能重复!!! ==>$event")
                return
            }
            when (event.key) {
                // PAGE_BREAK is not stored; it ends the session at once. If resume never came, the
                // result is the lifecycle error.
                Keys.PAGE_BREAK -> {
                    logD("页面跳出==>$event")
                    finish()
                    return
                }
                else -> {}
            }
            events.add(event)
            logD("add==>$event")
            when (event.key) {
                // Only resume schedules the delayed check; create just records its time.
                Keys.PAGE_RESUME -> delayCheckFinish()
                else -> {}
            }
        }

        private fun addDataEvent(event: Event) {
            // Example: a second dataStart for tag "list" in the same session is rejected, and so
            // is a second dataEnd for it.
            events.find { it.key == event.key && it.name == event.name }?.let {
                logE("addDataEvent 同一个任务只能有一个开始和结束!!! ==>$event")
                return
            }
            events.add(event)
            logD("addDataEvent ==>$event")
            if (event.key == Keys.DATA_END) {
                // Only DATA_END triggers the check. If every core task ended before resume,
                // finishing waits for the delayed check or a break.
                checkFinish()
            }
        }

        private fun delayCheckFinish() {
            // Cached pages get no delayed check; they finish when all core tasks end after resume,
            // or on break.
            if (isCachePage) {
                return
            }
            logD("delayCheckFinish")
            mH.apply {
                sendMessageDelayed(obtainMessage().apply {
                    what = event_delay_check
                    // The session key is the message object, which lets finish cancel exactly this
                    // message.
                    obj = session
                }, getCheckDelay())
            }
        }

        private fun checkFinish() {
            if (isFinish()) {
                logD("checkFinish finished go.")
                finish()
            }
        }

        /**
         * True only after resume, and only when either no core tasks are configured or every one
         * has a DATA_END.
         */
        private fun isFinish(): Boolean {
            findEventByKey(Keys.PAGE_RESUME) ?: return false
            if (coreSet.isEmpty()) {
                return true
            }

            // Example: core {a, b} with ends for a and c leaves {b}, so the method returns false.
            val tmpSet = HashSet(coreSet)
            events.filter { it.key == Keys.DATA_END }.forEach { e ->
                if (tmpSet.contains(e.name)) {
                    tmpSet.remove(e.name)
                }
            }
            return tmpSet.isEmpty()
        }

        private var finished = false

        /**
         * Synchronized together with the finished flag, so that racing finish calls from a data
         * end and the handler produce only one result.
         */
        @Synchronized
        private fun calculation(): RealExpResult? {
            if (finished) {
                logW("do calculation; return, already finished...")
                return null
            }
            logD("do calculation")
            finished = true
            // A missing create or resume leaves null here, which leads to the lifecycle error
            // branch below.
            val pageCreate = findEventByKey(Keys.PAGE_CREATE)?.time
            val pageResume = findEventByKey(Keys.PAGE_RESUME)?.time
            val dataResult = mutableMapOf<String, DataTaskResult>()
            // Builds one task result per started name; a task without a start is never added.
            events.filter { it.key == Keys.DATA_START }.forEach { e ->
                if (TextUtils.isEmpty(e.name)) return@forEach
                val name = e.name!!
                if (dataResult.containsKey(name)) {
                    logE("calculation 存在重复的开始任务!!!->$e")
                    return@forEach
                }
                val isCoreTask = coreSet.contains(name)
                dataResult[name] = DataTaskResult(name, isCoreTask).apply {
                    start = e.time
                    setExtMap(e.extMap)
                }
            }
            // Ends are merged into their started task, and ext maps are combined; an end without a
            // start is logged and dropped.
            events.filter { it.key == Keys.DATA_END }.forEach {
                if (TextUtils.isEmpty(it.name)) return@forEach
                val name = it.name!!
                if (dataResult.containsKey(name)) {
                    dataResult[name]?.apply {
                        end = it.time
                        setExtMap(it.extMap)
                        setResultType(it.dataResult)
                    }
                } else {
                    logE("calculation 任务有结束没有开始的情况!!!->$it")
                }
            }

            // 不符合按计算逻辑要排除的情况
            if (pageCreate == null || pageResume == null || pageResume <= pageCreate) {
                // Example: break before resume gives pageResume null, so the result has type 2,
                // resume time -1 and the default duration -1.
                logW("calculation error! pageCreate=$pageCreate;;pageResume=$pageResume")
                // 可能负责统计页面非正常情况
                return RealExpResult(
                        pageName = pageName,
                        changeVersion = changeVersion,
                        pageDesc = pageDesc,
                        coreTaskSet = HashSet(coreSet),
                        pageCreateTime = pageCreate ?: -1L,
                        pageResumeTime = pageResume ?: -1L,
                        resultType = resultTypeErr,
                        errMsg = "pageCreate/pageResume time error!!!",
                        dataResult = dataResult.values.toList(),
                        businessExtParams = businessExtParams
                )
            }

            // Example: create at 1000 and resume at 1600 with no core config gives type 3 and
            // duration 600.
            if (coreSet.isEmpty()) {
                logW("[$pageName] 没有获取到核心任务配置")
                return RealExpResult(
                        pageName = pageName,
                        changeVersion = changeVersion,
                        pageDesc = pageDesc,
                        coreTaskSet = HashSet(coreSet),
                        duration = pageResume - pageCreate,
                        pageCreateTime = pageCreate,
                        pageResumeTime = pageResume,
                        resultType = resultTypeErrNoCore,
                        errMsg = "no core task !!!",
                        dataResult = dataResult.values.toList(),
                        businessExtParams = businessExtParams
                )
            }

            // tmpSet keeps the core tasks that have not ended; dataStart and dataEnd become the
            // earliest core start and the latest core end.
            val tmpSet = HashSet(coreSet)
            var dataStart: Long? = null
            var dataEnd: Long? = null
            // 任务完成标识 0 成功, 1 失败, 2 未开始或未完成
            var taskResultFlag = 0
            for (value in dataResult.values) {
                if (tmpSet.contains(value.name)) {
                    // 核心任务开始未结束不记录耗时
                    if (value.isFinish()) {
                        // A core task that started but did not end stays in tmpSet, which forces
                        // the error type below.
                        tmpSet.remove(value.name)
                    }
                    // A task missing start or end reports 2. Otherwise its stored code applies,
                    // and the last nonzero code in map iteration order wins.
                    if (value.getResultType() != 0) {
                        taskResultFlag = value.getResultType()
                    }
                    value.start?.let { if (dataStart == null) dataStart = it else dataStart = min(dataStart!!, it) }
                    value.end?.let { if (dataEnd == null) dataEnd = it else dataEnd = max(dataEnd!!, it) }
                }
            }

            // A core task that never started was never in dataResult, so it also stays in tmpSet.
            if (tmpSet.isNotEmpty() || dataStart == null || dataEnd == null || dataEnd!! < dataStart!!) {
                // 没有匹配到核心任务结果，或者结果不有效
                taskResultFlag = resultTypeErr
            }

            // Non-cached example: create 1000, resume 1600, latest core end 2500 gives 2500 - 1000
            // = 1500. Cached example: create 1000, resume 1200, data 100 to 700 gives 200 + 600 =
            // 800.
            val duration: Long = when {
                taskResultFlag != 0 -> -1L
                isCachePage -> {
                    // 对于有缓存的Fragment在使用时dataTask已经完成，但是这个时候创建页面，诞生时间是不一样的，尽量拟合用户体验的时长
                    val staticCost = (pageResume - pageCreate)
                    val dynamicCost = (dataEnd!! - dataStart!!)
                    staticCost + dynamicCost
                }
                else -> {
                    // 页面时长的计算规则是，页面生命是否结束以pageResume为准，核心任务的结束如果是在pageResume之后，则以最晚的核心任务结束为准
                    val end = max(pageResume, dataEnd!!)
                    end - pageCreate // 无缓存的Fragment的时长用户看到的是未缓存的情况
                }
            }
            return RealExpResult(
                    pageName = pageName,
                    changeVersion = changeVersion,
                    pageDesc = pageDesc,
                    coreTaskSet = HashSet(coreSet),
                    duration = duration,
                    resultType = taskResultFlag,
                    dataResult = dataResult.values.toList(),
                    pageCreateTime = pageCreate,
                    pageResumeTime = pageResume,
                    isCachePage = isCachePage,
                    errMsg = if (taskResultFlag == resultTypeErr) "data error" else "ok",
                    dataStartTime = dataStart ?: -1L,
                    dataEndTime = dataEnd ?: -1L,
                    businessExtParams = businessExtParams
            )
        }

        /**
         * Reached from PAGE_BREAK, from a completed core DATA_END on the caller's thread, or from
         * the handler thread.
         */
        fun finish() {
            logD("do finish")
            try {
                calculation()?.let {
                    doReport(it)
                }
                if (!isCachePage) {
                    // Cancels this session's pending delayed check, if any, so it does not fire
                    // later.
                    mH.removeMessages(event_delay_check, session)
                }
                // The session is removed even when calculation returned null because it had
                // already run.
                removeSession(session)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Result of one data task, built in calculation from its start and end events.
     */
    class DataTaskResult(val name: String?, val isCoreTask: Boolean) {

        @DataResult
        private var _resultType: Int? = null

        var start: Long? = null

        var end: Long? = null

        fun getResultType(): Int {
            // A missing start or end always gives 2, whatever code was stored.
            if (start == null || end == null) return resultTypeErr
            return _resultType ?: 0
        }

        fun setResultType(type: Int?) {
            // A null code keeps the earlier value, so a dataEnd without a result reads as 0.
            type ?: return
            _resultType = type
        }

        private var _extMap: Map<String, String>? = null
        fun getExtMap(): Map<String, String>? {
            return _extMap
        }

        fun setExtMap(value: Map<String, String>?) {
            value ?: return
            // Later maps overwrite equal keys: {"a":"1"} then {"a":"2","b":"3"} gives
            // {"a":"2","b":"3"}.
            _extMap = _extMap?.let { (it + value) } ?: value
        }

        fun getResultMap(): Map<String, Any?> {
            var result: Map<String, Any?> = mapOf(
                    "name" to name,
                    "start" to start,
                    "end" to end,
                    "duration" to duration,
                    "result_type" to getResultType(),
                    "is_core_task" to if (isCoreTask) 1 else 0
            )
            getExtMap()?.let {
                // Ext entries go first, so the fixed keys win over ext keys with the same name.
                result = it + result
            }
            return result
        }

        val duration by lazy {
            // Computed once, on first access: -1 when start or end is missing or end is before
            // start. Example: start 100 and end 350 give 250.
            if (start == null || end == null || end!! < start!!) -1L else end!! - start!!
        }

        /**
         * Finished means an end was recorded, whether or not a start exists.
         */
        fun isFinish() = end != null

        override fun toString(): String {
            return JSONObject(getResultMap()).toString()
        }
    }

    /**
     * Immutable report of one page session. Times default to -1 when unknown.
     */
    data class RealExpResult(
            // 唯一标识页面的标识
            val pageName: String?,
            // 版本
            val changeVersion: Int = 0,
            // 方便人类识别页面
            val pageDesc: String?,
            // 核心任务列表
            val coreTaskSet: Set<String>?,
            // 页面核心任务的真实体验时长
            // 需要注意的是pageCreate/pageResume/dataStart/dataEnd时间的取值和使用
            val duration: Long = -1L,
            @DataResult val resultType: Int = resultTypeErr,

            val pageCreateTime: Long = -1L,
            val pageResumeTime: Long = -1L,
            val dataStartTime: Long = -1L,
            val dataEndTime: Long = -1L,

            // 页面是否被缓存了直接resume
            val isCachePage: Boolean = false,
            // 页面内部的任务结果
            val dataResult: List<DataTaskResult> = listOf(),
            // 错误信息
            val errMsg: String? = null,

            val businessExtParams: Map<String, Any?>? = emptyMap()
    ) {

        /**
         * Built once, on first access, from each task's result map.
         */
        val dataResultJSONArray by lazy {
            val tmpList = dataResult.map { JSONObject(it.getResultMap()) }.toList()
            JSONArray(tmpList)
        }

        val businessExtParamsJSONObject by lazy {
            JSONObject(businessExtParams ?: emptyMap<String, Any?>())
        }

        fun toJSON(): JSONObject {
            return JSONObject().apply {
                put("page_name", pageName)
                put("version", changeVersion)
                put("page_desc", pageDesc)
                // Core task names are joined with "|"; when the set is null, the size is written
                // as 0.
                put("core_task_set", coreTaskSet?.joinToString("|"))
                put("core_task_size", coreTaskSet?.size ?: 0)
                put("duration", duration)
                put("result_type", resultType)
                put("page_create", pageCreateTime)
                put("page_resume", pageResumeTime)
                val pageResumeT =
                        if (pageResumeTime == -1L || pageCreateTime == -1L || pageResumeTime <= pageCreateTime) -1L else pageResumeTime - pageCreateTime
                put("page_resume_t", pageResumeT)
                put("data_start", dataStartTime)
                put("data_end", dataEndTime)
                // The same rule as page_resume_t, applied to the core data span; equal start and
                // end give -1.
                val dataT = if (dataEndTime == -1L || dataStartTime == -1L || dataEndTime <= dataStartTime) -1L
                else dataEndTime - dataStartTime
                put("data_t", dataT)
                put("page_cached", isCachePage)
                put("data_result", dataResultJSONArray)
                put("businessExtParams", businessExtParamsJSONObject)
            }
        }

        override fun toString(): String {
            return toJSON().toString()
        }
    }

    /**
     * Example: checkDelayDuration 5000 gives 5000, while null or 0 gives 20000.
     */
    private fun getCheckDelay(): Long {
        return checkDelayDuration?.takeIf { it > 0 } ?: defCheckDelayDuration
    }

    private fun logD(
            msg: String,
            tag: String = TAG
    ) {
        // Logging does nothing while logger is null.
        logger?.invoke(LogLevel.DEBUG, msg, tag)
    }

    private fun logE(
            msg: String,
            tag: String = TAG
    ) {
        logger?.invoke(LogLevel.ERROR, msg, tag)
    }

    private fun logW(
            msg: String,
            tag: String = TAG
    ) {
        logger?.invoke(LogLevel.WARN, msg, tag)
    }

    /**
     * Runs on whichever thread called finish, so the reporter may be invoked from the background
     * handler thread.
     */
    private fun doReport(data: RealExpResult) {
        logD("doReport==>$data")
        reporter?.invoke(data)
    }

}
