/*
 * Keeps a tree of cards, each owning one view from onCreateCardView, the data wrapper it was last
 * bound with, and a template that dataManager fills by mapping that data. render must run first,
 * since setData skips any card without an originTemplate and a rootView. Every setData climbs to
 * the root and walks the tree depth-first, mapping and binding each card as the DataBindMode bits
 * select. Binding measures and lays out the view, applies padding, visibility, background and
 * gestures, then calls the subclass hook. Check and reset taps edit one "extend" JSONObject shared
 * through the parent's data and redraw from the root; click taps go to gestureHandler.
 */
package com.dortefen.hrg.minicard.card

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.dortefen.hrg.minicard.XMINICard
import com.dortefen.hrg.minicard.adapter.view.IMINCardLifecycleOwner
import com.dortefen.hrg.minicard.adapter.view.IMINICardLifecycleCallback
import com.dortefen.hrg.minicard.bean.MINICardDataWrapper
import com.dortefen.hrg.minicard.beans.DynamicActionParams
import com.dortefen.hrg.minicard.beans.MINICardStyle
import com.dortefen.hrg.minicard.beans.MINICardStyleAttributes
import com.dortefen.hrg.minicard.beans.MINICardTemplate
import com.dortefen.hrg.minicard.card.gesture.IGestureHandler
import com.dortefen.hrg.minicard.card.value.IStyleSourceInterceptor
import com.dortefen.hrg.minicard.card.value.MINICardDataManager
import com.dortefen.hrg.minicard.render.IMINICardRenderEngine
import com.dortefen.hrg.minicard.utils.XMINICardLog
import com.dortefen.hrg.minicard.utils.XMINICardScope
import com.dortefen.hrg.minicard.view.BackgroundFactory
import com.dortefen.hrg.minicard.view.lifecycle.PriorityDisplayLinearLayout
import com.dortefen.wmda.autobury.WmdaAgent
import org.json.JSONObject
import com.dortefen.hrg.minicard.utils.getDp
import com.dortefen.hrg.minicard.utils.getDpf
import com.dortefen.hrg.minicard.utils.toFloat
import com.dortefen.hrg.minicard.utils.toInt

// 主要用于控制卡片的状态回调以及卡片事件的处理
abstract class MINICard<T : MINICardTemplate, V : View>
    : XMINICardScope, IMINICardLifecycleCallback, IMINCardLifecycleOwner {

    abstract var cardType: String
    /**
     * Walked by findRootCard; its rootView supplies the layout params type and the orientation
     * used in onMeasure, and its cardType picks the gravity or weight path.
     */
    var parent: MINICard<*, *>? = null
        internal set
    /**
     * Cards below this one, visited in list order by setDataTraversal and by the delegate setters.
     */
    private val children = mutableListOf<MINICard<*, *>>()
    /**
     * Assigned once in renderInternal; later render calls keep the existing view.
     */
    var rootView: V? = null
        private set
    /**
     * Wrapper from the last successful setDataInternal; invalidate re-binds with it and the check
     * and reset gestures read the "extend" value from it.
     */
    var data: MINICardDataWrapper? = null
        private set
    /**
     * Holds the template produced by replaceValues, so parsedTemplate stays null until a mapping
     * pass has run.
     */
    internal val dataManager = MINICardDataManager<T>()
    val parsedTemplate: T?
        get() = dataManager.getParsedData()

    /**
     * Replaced on every render call, even when the view already exists, and is the source that
     * each mapping pass reads.
     */
    var originTemplate: T? = null
        private set


    private var lifecycleCallback: IMINICardLifecycleCallback? = null

    // 事件委托
    var gestureHandler: IGestureHandler? = null
        private set

    /**
     * A non-null engine also gives dataManager the config cache pool for the engine's sceneId and
     * the engine itself; assigning null only clears the field and leaves dataManager as it was.
     */
    var renderEngine: IMINICardRenderEngine? = null
        private set(value) {
            value?.apply {
                dataManager.miniCardConfigCachePool = XMINICard.getConfigCachePool(sceneId)
                dataManager.renderEngine = this
            }
            field = value
        }

    /**
     * Entry point for the engine, since the property setter is private.
     */
    internal fun setRenderedEngine(renderEngine: IMINICardRenderEngine) {
        this.renderEngine = renderEngine
    }

    /**
     * Follows parent links until a card has none; p starts at this, so the final `!!` never sees
     * null. Example: C's parent is B and B's parent is A, so the result is A.
     */
    private fun findRootCard(): MINICard<*, *> {
        var p: MINICard<*, *>? = this
        while (p?.parent != null) {
            p = p.parent
        }
        return p!!
    }

    override fun setLifecycleCallback(callback: IMINICardLifecycleCallback) {
        lifecycleCallback = callback
    }

    /**
     * Reaches only the children present now; a child added later needs another call.
     */
    open fun setGestureDelegate(delegate: IGestureHandler) {
        gestureHandler = delegate
        children.forEach {
            it.setGestureDelegate(delegate)
        }
    }

    /**
     * 设置样式数据源拦截器
     *
     * @param interceptor 拦截器
     */
    fun setStyleSourceInterceptor(interceptor: IStyleSourceInterceptor) {
        // Like the gesture delegate, this reaches only the children present at call time.
        dataManager.styleInterceptor = interceptor
        children.forEach {
            it.setStyleSourceInterceptor(interceptor)
        }
    }

    /**
     * Writes the boolean under the template's persistentKey and does nothing if there is no parsed
     * template or key. With invalidateSelf true, only this card and its descendants are re-bound;
     * with false, invalidate goes through setData and re-binds the whole tree from the root.
     */
    fun setBindPersistentKeyValue(value: Boolean, invalidateSelf: Boolean = false) {
        parsedTemplate?.persistentKey?.apply {
            data?.setValueAt(this, value)
            if (invalidateSelf) {
                invalidateChildrenAndSelf()
            } else {
                invalidate()
            }
        }
    }

    // 事件分发和处理
    protected fun handleGesture(
        context: Context,
        gestureType: String,
        card: MINICard<*, *>,
        dynamicActionParams: DynamicActionParams?
    ) {
        // Check and reset reach the handler only when they changed state; any other type is
        // treated as a click, which is forwarded only when it has action params.
        when (gestureType) {
            "check" -> {
                // 返回值为true时才会调用点击事件 false 用于处理内部返回，不需要事件
                if (handleCheckGesture(card)) {
                    callbackHandleGesture(context, gestureType, card, dynamicActionParams)
                }
            }
            "reset" -> {
                if (handleResetGesture(card)) {
                    callbackHandleGesture(context, gestureType, card, dynamicActionParams)
                }
            }
            else -> {
                handleClickGesture(context, gestureType, card, dynamicActionParams)
            }
        }
    }

    /**
     * Acts only when extend is a non-empty JSONObject: clears it and redraws from the root. A
     * missing or empty extend returns false, so no callback fires.
     */
    private fun handleResetGesture(card: MINICard<*, *>): Boolean {
        // 重置整个卡片
        val t = card.data?.getValueAt("extend")
        if (t is JSONObject && t.length() > 0) {
            resetExtend(card)
            findRootCard().invalidate()
            return true
        }
        return false
    }

    /**
     * 清空扩展字段
     */
    private fun resetExtend(card: MINICard<*, *>) {
        // Copies the keys first so that no removal happens while the live key iterator is in use.
        // Because extend can be the object shared with the parent and siblings, this clears every
        // sibling's selection too.
        val extend = card.data?.getValueAt("extend")
        if (extend != null && extend is JSONObject) {
            val keys = mutableListOf<String>()
            val iterator = extend.keys()
            while (iterator.hasNext()) {
                keys.add(iterator.next())
            }
            keys.forEach {
                extend.remove(it)
            }
        }
    }

    /**
     * Extend maps a template id to its bindParamsData. If the id is absent, single mode clears the
     * other entries and then adds this one. If it is present, single mode returns false (no
     * redraw, no callback) and other modes remove it. Example in single mode: with A selected,
     * tapping B leaves {B: params}, and tapping B again returns false.
     */
    private fun handleCheckGesture(card: MINICard<*, *>): Boolean {
        val extend = card.data?.getValueAt("extend") as JSONObject?
        val existExtend = extend?.opt(card.parsedTemplate?.id)
        if (existExtend == null) {
            if (card.parsedTemplate?.checkMode == "single") {
                // 单选
                resetExtend(card)
            }
            // 当前没选中, 则添加item
            extend?.put(card.parsedTemplate?.id ?: "", card.parsedTemplate?.bindParamsData)
        } else {
            if (card.parsedTemplate?.checkMode == "single") {
                // 单选
                return false
            }
            // 当前选中, 则删除
            extend?.remove(card.parsedTemplate?.id)
        }
        // Redraws from the root because siblings share extend, so each one must re-bind to show
        // its new selected state.
        findRootCard().invalidate()
        return true
    }

    private fun handleClickGesture(
        context: Context,
        gestureType: String,
        card: MINICard<*, *>,
        dynamicActionParams: DynamicActionParams?
    ) {
        // A click without action params is dropped with no callback.
        dynamicActionParams ?: return

        callbackHandleGesture(context, gestureType, card, dynamicActionParams)
    }

    private fun callbackHandleGesture(
        context: Context,
        gestureType: String,
        card: MINICard<*, *>,
        dynamicActionParams: DynamicActionParams?
    ) {
        // Copies the whole extend object as a JSON string into urlParams under "dynamicExtend",
        // creating the map if needed. The map is stored back on the params (nothing is stored when
        // they are null) before the handler is called.
        val extend = card.data?.getValueAt("extend") as JSONObject?
        val params = dynamicActionParams?.urlParams ?: LinkedHashMap()
        extend?.let {
            // 注入扩展字段
            params["dynamicExtend"] = extend.toString()
        }
        dynamicActionParams?.urlParams = params
        gestureHandler?.onHandleGesture(context, gestureType, card, dynamicActionParams)
    }

    /**
     * Exceptions are logged, so a failed creation leaves rootView null and later setData calls
     * skip this card.
     */
    internal fun render(context: Context, parent: ViewGroup?, templateData: T?) {
        try {
            renderInternal(context, parent, templateData)
        } catch (e: Exception) {
            XMINICardLog.exception(e)
        }
    }

    private fun renderInternal(context: Context, parent: ViewGroup?, templateData: T?) {
        originTemplate = templateData
        // The view is built once; repeated render calls only swap the template.
        if (rootView != null) {
            return
        }

        // May return null, which leaves rootView unset so that the next render tries again.
        @Suppress("UNCHECKED_CAST") val card = onCreateCardView(context, parent)
        (card as? IMINCardLifecycleOwner)?.setLifecycleCallback(this)
        rootView = card
    }

    /**
     * 更新自身状态和绑定数据
     */
    fun invalidate(@DataBindMode dataBindMode: Int = DataBindMode.DATA_BIND_MODE_FULL_FLOW) {
        // Does nothing before the first successful bind, because data is still null.
        data?.let {
            setData(it, dataBindMode)
        }
    }

    /**
     * 让子控件和自身全部变更
     */
    fun invalidateChildrenAndSelf(@DataBindMode dataBindMode: Int = DataBindMode.DATA_BIND_MODE_FULL_FLOW) {
        // Starts the walk at this card with depth 0, so ancestors and the rest of the tree are not
        // re-bound.
        data?.let {
            setDataTraversal(it, dataBindMode, 0)
        }
    }

    /**
     * 切换数据源, [dataBindMode] 用于控制是用新的数据源，还是使用当前模版进行数据绑定
     * 一般为 [DataBindMode.DATA_BIND_MODE_FULL_FLOW]
     *
     * [deep] 遍历深度，即距离当前 Card 的所在层级
     */
    fun setData(
        metaData: MINICardDataWrapper,
        @DataBindMode dataBindMode: Int = DataBindMode.DATA_BIND_MODE_FULL_FLOW,
        deep: Int = 0,
    ) {
        // Always restarts from the root, whichever card is called, and passes deep as the root's
        // depth.
        findRootCard().setDataTraversal(metaData, dataBindMode, deep)
    }

    /**
     * 深度优先遍历子控件
     *
     * [deep] 遍历深度，即距离当前 Card 的所在层级
     */
    internal fun setDataTraversal(
        metaData: MINICardDataWrapper,
        @DataBindMode dataBindMode: Int = DataBindMode.DATA_BIND_MODE_FULL_FLOW,
        deep: Int,
    ) {
        // A failure is logged per card, and the children are still visited, so one broken card
        // does not stop the rest of the tree.
        try {
            setDataInternal(metaData, dataBindMode, deep)
        } catch (e: Exception) {
            XMINICardLog.exception(e)
        }

        children.forEach {
            // 深度优先遍历子控件
            it.setDataTraversal(metaData, dataBindMode, deep + 1)
        }
    }

    private fun setDataInternal(
        metaData: MINICardDataWrapper,
        @DataBindMode dataBindMode: Int = DataBindMode.DATA_BIND_MODE_FULL_FLOW,
        deep: Int,
    ) {
        // An unrendered card returns before data is assigned, so it keeps its previous wrapper.
        val template = originTemplate ?: return
        val rootView = rootView ?: return
        val context = rootView.context ?: return

        data = metaData
        // Bit tests: FULL_FLOW (3) maps and binds, MAPPING_ONLY (1) only maps, and BIND_ONLY (2)
        // re-binds whatever dataManager parsed last.
        if (dataBindMode and DataBindMode.DATA_BIND_MODE_MAPPING_ONLY == DataBindMode.DATA_BIND_MODE_MAPPING_ONLY)
            mappingData(context, metaData, template)

        if (dataBindMode and DataBindMode.DATA_BIND_MODE_BIND_ONLY == DataBindMode.DATA_BIND_MODE_BIND_ONLY) {
            val rootView = rootView
            // Null if no mapping pass has run yet; binding is then skipped.
            val parsedData = dataManager.getParsedData()

            if (rootView != null && parsedData != null) {
                bindData(parsedData, rootView, deep)
            }
        }
    }

    private fun mappingData(context: Context, metaData: MINICardDataWrapper, cardTemplate: T) {
        // Times the mapping and logs the cost in milliseconds with the cardType.
        runWithCollectTime(
            logBuilder = { cost -> "[RENDER] [$cardType] 微卡片数据绑定耗时：${cost}毫秒" },
            renderEngine = renderEngine
        ) {
            dataManager.replaceValues(context, metaData, cardTemplate)
        }
    }


    /**
     * Style is merged before anything reads it, and measure and layout come before the attribute,
     * style and subclass binds. An exception logs and skips the remaining steps for this card
     * only.
     */
    private fun bindData(parsedData: T, rootView: V, deep: Int) {
        try {
            // 先合并样式字段
            mergeStyleAttrs(parsedData)
            XMINICardLog.d("[绑定样式][${parsedData.cardType}]样式：${parsedData.styleData}")

            onRenderLayout(parsedData)
            onBindCommonAttributes(rootView, parsedData)
            onBindCommonStyle(rootView, parsedData)
            onBindData(rootView, parsedData, deep = deep)
        } catch (e: Exception) {
            XMINICardLog.exception(e)
        }
    }

    /**
     * Merges styleAttr into styleData.attrs and creates both containers when missing; each bind
     * merges again into the same objects.
     */
    private fun mergeStyleAttrs(parsedData: T) {
        if (parsedData.styleAttr != null) {
            if (parsedData.styleData == null) {
                parsedData.styleData = MINICardStyle()
            }
            if (parsedData.styleData?.attrs == null) {
                parsedData.styleData?.attrs = MINICardStyleAttributes()
            }

            parsedData.styleData?.attrs?.merge(parsedData.styleAttr!!)
        }
    }

    /**
     * 绑定各个卡片部分字段，如padding、可见性、手势等基本属性
     */
    protected open fun onBindCommonAttributes(rootView: V, data: T) {
        // Padding values are converted to pixels with getDp.
        data.padding?.let {
            rootView.setPadding(
                it.left.getDp(), it.top.getDp(),
                it.right.getDp(), it.bottom.getDp(),
            )
        }

        // Any value other than "visible", null included, hides the view with GONE.
        val isVisible = data.visibility == "visible"

        rootView.visibility = if (isVisible) View.VISIBLE else View.GONE
        bindGesture(rootView, data)
    }

    /**
     * The listener reads parsedTemplate when the tap happens, so it uses the latest mapped params;
     * the click is reported to WmdaAgent first.
     */
    private fun bindClickAction(rootView: V, gestureType: String?) = rootView.setOnClickListener { view ->
        WmdaAgent.onViewClick(view)
        try {
            handleGesture(
                rootView.context,
                gestureType!!,
                this@MINICard,
                parsedTemplate?.dynamicActionParams
            )
        } catch (e: Exception) {
            XMINICardLog.exception(e)
        }
    }

    /**
     * Returns true to consume the long press so that no click follows; it sends the long-click
     * params through the same dispatch.
     */
    private fun bindLongClickAction(rootView: V, gestureType: String?) =
        rootView.setOnLongClickListener {
            try {
                handleGesture(
                    rootView.context,
                    gestureType!!,
                    this@MINICard,
                    parsedTemplate?.longClickActionParams
                )
            } catch (e: Exception) {
                XMINICardLog.exception(e)
            }
            return@setOnLongClickListener true
        }

    /**
     * 绑定手势
     * click - 点击事件
     * reset - 重置事件，点击后表现为重置整个model的所有模块数据
     * check - 点击后仅自身模块选中
     */
    private fun bindGesture(rootView: V, data: T) {
        val action = data.action
        val gestureType = data.gestureType
        val longClickAction = data.longClickAction

        // Check and reset need extend in place before their listeners can read it.
        injectExtendArea(gestureType)

        // A click binds only the listeners whose action is non-empty, check and reset always bind
        // a click, and any other case clears both listeners.
        when {
            // 点击和长按事件
            (gestureType == "click" && (!action.isNullOrEmpty() || !longClickAction.isNullOrEmpty())) -> {
                if (!action.isNullOrEmpty()) {
                    bindClickAction(rootView, gestureType)
                }
                if (!longClickAction.isNullOrEmpty()) {
                    bindLongClickAction(rootView, gestureType)
                }
            }
            // 重置和点击事件
            gestureType == "reset" || gestureType == "check" -> {
                bindClickAction(rootView, gestureType)
            }
            else -> {
                // 默认表现，不响应点击
                rootView.setOnClickListener(null)
                rootView.setOnLongClickListener(null)
                // setOnClickListener and setOnLongClickListener mark the view clickable even when
                // given null, so the flags are reset after them and the view stops consuming taps.
                rootView.isClickable = false
                rootView.isLongClickable = false
            }
        }
    }

    /**
     * 注入 extend 区域，有父模块时与父模块共享同一个 extend 对象
     */
    private fun injectExtendArea(gestureType: String) {
        // With parent data, one JSONObject is created on the parent if needed and every child's
        // data points at it, so siblings see and reset each other's selections. Without a parent,
        // the card keeps its own. A non-object extend is logged and left unchanged.
        if (gestureType == "check" || gestureType == "reset") {
            val parentData = data?.parent
            if (parentData != null) {
                // 有父模块，则将extendValue存储到父模块中
                var extendValue = parentData.getValueAt("extend")
                if (extendValue == null || extendValue is JSONObject) {
                    if (extendValue == null) {
                        extendValue = JSONObject()
                        // 将extendValue存储到父Module
                        data?.parent?.setValueAt("extend", extendValue)
                    }
                    // 给自己赋值
                    data?.setValueAt("extend", extendValue)
                } else {
                    XMINICardLog.e("已经存在 extend, 但它不是一个对象，请避免数据中存在和extend一样的对象！")
                }
            } else {
                // 没有父模块，自己检测自己有没有extendValue
                var extendValue = data?.getValueAt("extend")
                if (extendValue != null && extendValue !is JSONObject) {
                    XMINICardLog.e("已经存在 extend, 但它不是一个对象，请避免数据中存在和extend一样的对象！")
                    return
                }
                if (extendValue == null) {
                    extendValue = JSONObject()
                    data?.setValueAt("extend", extendValue)
                }
            }
        }
    }

    /**
     * Measure comes first because onLayout casts the layout params that onMeasure sets or creates.
     */
    private fun onRenderLayout(data: T) {
        val rootView = rootView ?: return

        onMeasure(rootView, data)
        onLayout(rootView, data)
    }

    protected open fun onLayout(rootView: V, data: T) {
        // Expects MarginLayoutParams; the fallbacks in generateLayoutParams produce that type.
        val layoutParams = rootView.layoutParams as ViewGroup.MarginLayoutParams

        data.margin?.let { margin ->
            layoutParams.leftMargin = margin.left.getDp()
            layoutParams.rightMargin = margin.right.getDp()
            layoutParams.topMargin = margin.top.getDp()
            layoutParams.bottomMargin = margin.bottom.getDp()
        }

        rootView.layoutParams = layoutParams
    }

    protected open fun onMeasure(rootView: V, data: T) {
        // The keywords map to the LayoutParams constants; any other value is read as dp through
        // getDpf and cut to Int later.
        val width: Number = when (data.width) {
            "wrap_content" -> ViewGroup.LayoutParams.WRAP_CONTENT
            "match_parent" -> ViewGroup.LayoutParams.MATCH_PARENT
            else -> data.width.getDpf()
        }

        val height: Number = when (data.height) {
            "wrap_content" -> ViewGroup.LayoutParams.WRAP_CONTENT
            "match_parent" -> ViewGroup.LayoutParams.MATCH_PARENT
            else -> data.height.getDpf()
        }

        // Existing params keep the type the container gave them; otherwise the parent card's view
        // is asked to create new ones.
        var layoutParams: ViewGroup.LayoutParams? = rootView.layoutParams

        layoutParams = if (layoutParams != null) {
            layoutParams.width = width.toInt()
            layoutParams.height = height.toInt()
            layoutParams
        } else {
            generateLayoutParams(parent?.rootView as ViewGroup?, width.toInt(), height.toInt())
        }


        // A "stack" parent gets gravity and any other parent gets weight and priority; each helper
        // returns early if the params are of the wrong class.
        if (parent?.cardType == "stack") {
            onLayoutInFrameLayout(data, layoutParams)
        } else {
            onLayoutInLinearLayout(data, layoutParams)
        }


        rootView.layoutParams = layoutParams
    }

    private fun onLayoutInFrameLayout(data: T, lp: ViewGroup.LayoutParams) {
        if (lp !is FrameLayout.LayoutParams)
            return

        // Unknown or missing values fall back to top-left.
        val gravity = when (data.gravityInParent) {
            "center" -> Gravity.CENTER
            "center_left" -> Gravity.CENTER_VERTICAL or Gravity.LEFT
            "center_right" -> Gravity.CENTER_VERTICAL or Gravity.RIGHT
            "top_left" -> Gravity.TOP or Gravity.LEFT
            "top_center" -> Gravity.TOP or Gravity.CENTER_HORIZONTAL
            "top_right" -> Gravity.TOP or Gravity.RIGHT
            "bottom_left" -> Gravity.BOTTOM or Gravity.LEFT
            "bottom_center" -> Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            "bottom_right" -> Gravity.BOTTOM or Gravity.RIGHT
            else -> Gravity.LEFT or Gravity.TOP
        }

        lp.gravity = gravity
    }

    private fun onLayoutInLinearLayout(data: T, lp: ViewGroup.LayoutParams) {
        // Null for a card with no parent or no parent view, which skips weight and priority. A
        // parent view that is not a LinearLayout counts as vertical.
        val orientation: String = parent?.let {
            val parentRootView = it.rootView
            if (parentRootView != null) {
                var parentOrientationName = "vertical"
                if (parentRootView is LinearLayout) {
                    val linearLayout = parentRootView
                    if (linearLayout.orientation == LinearLayout.HORIZONTAL)
                        parentOrientationName = "horizontal"
                }
                parentOrientationName
            } else {
                null
            }
        } ?: return

        // 类型转换时确保了线性布局，调用此方法之前不要有其他修改
        val isWeightChange = data.weight.toFloat() != 0f && lp is LinearLayout.LayoutParams
        val isPriorityChange =
            data.widthDisplayPriority.toInt() != 0 && lp is PriorityDisplayLinearLayout.PriorityLayoutParams

        if (isWeightChange) {
            lp as LinearLayout.LayoutParams
            if (orientation == "horizontal") {
                // 在横向下, 则更新宽度
                lp.width = 0
            } else {
                // 在纵向下, 则更新高度
                lp.height = 0
            }
            lp.weight = data.weight.toFloat()
        }

        if (isPriorityChange) {
            lp as PriorityDisplayLinearLayout.PriorityLayoutParams
            lp.widthDisplayPriority = data.widthDisplayPriority.toInt()
        }
    }

    /**
     * getDeclaredMethod looks only at the view's own class, so a class that inherits
     * generateDefaultLayoutParams without redeclaring it throws and falls back to
     * MarginLayoutParams.
     */
    private fun generateLayoutParams(rootView: ViewGroup?, w: Int, h: Int): ViewGroup.LayoutParams {
        return if (rootView == null) {
            // 强制设定为 MarginLayoutParams
            ViewGroup.MarginLayoutParams(w, h)
        } else {
            try {
                val method = rootView::class.java.getDeclaredMethod("generateDefaultLayoutParams")
                method.isAccessible = true
                val lp = method.invoke(rootView) as ViewGroup.LayoutParams
                lp.width = w
                lp.height = h
                lp
            } catch (e: Exception) {
                ViewGroup.MarginLayoutParams(w, h)
            }
        }
    }

    /**
     * With no background in the style, the previous background is left on the view.
     */
    protected open fun onBindCommonStyle(rootView: V, data: T) {
        data.styleData
            ?.attrs
            ?.background
            ?.let { rootView.background = BackgroundFactory.create(it) }
    }


    /**
     * Returns null for an index outside the list.
     */
    fun getChild(index: Int): MINICard<*, *>? {
        if (index < 0 || index >= children.size) {
            return null
        }
        return children[index]
    }

    /**
     * Duplicates are ignored; the child's parent link is not set here.
     */
    internal fun addChild(card: MINICard<*, *>) {
        if (!children.contains(card)) {
            children.add(card)
        }
    }

    /**
     * Returns a copy, so callers cannot change the tree through it.
     */
    fun getChildren(): List<MINICard<*, *>> {
        val newChildren = mutableListOf<MINICard<*, *>>()
        newChildren.addAll(children)
        return newChildren
    }

    /**
     * Clears the list only; the former children keep their parent links.
     */
    internal fun removeAllChild() {
        children.clear()
    }


    /**
     * Each lifecycle forward catches any Throwable, so a failing callback cannot break the owner's
     * lifecycle.
     */
    override fun onResume() {
        try {
            lifecycleCallback?.onResume()
        } catch (e: Throwable) {
            XMINICardLog.exception(e)
        }

    }

    override fun onPause() {
        try {
            lifecycleCallback?.onPause()
        } catch (e: Throwable) {
            XMINICardLog.exception(e)
        }
    }

    override fun onAttachWindow(context: Context) {
        try {
            lifecycleCallback?.onAttachWindow(context)
        } catch (e: Throwable) {
            XMINICardLog.exception(e)
        }
    }

    override fun onDetachWindow() {
        try {
            lifecycleCallback?.onDetachWindow()
        } catch (e: Throwable) {
            XMINICardLog.exception(e)
        }
    }

    /**
     * Subclass hook that runs last in bindData, with deep being the distance from the card where
     * the walk started.
     */
    protected open fun onBindData(rootView: V, data: T, deep: Int) {}

    /**
     * Returning null leaves the card unrendered.
     */
    protected abstract fun onCreateCardView(context: Context, parent: ViewGroup?): V?

    /**
     * 数据更新模式
     */
    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.VALUE_PARAMETER)
    annotation class DataBindMode {
        // Bit flags: mapping is 1, binding is 2, and full flow is 3.
        companion object {
            /**
             * 映射器模式，即仅进行数据映射，不使用数据对模版进行刷新
             */
            const val DATA_BIND_MODE_MAPPING_ONLY = 1 shl 0

            /**
             * 绑定器模式，即使用新的数据对模版进行刷新，不需要进行映射
             */
            const val DATA_BIND_MODE_BIND_ONLY = 1 shl 1

            /**
             * 完整流程，即绑定并刷新
             */
            const val DATA_BIND_MODE_FULL_FLOW = DATA_BIND_MODE_MAPPING_ONLY or DATA_BIND_MODE_BIND_ONLY
        }
    }
}
