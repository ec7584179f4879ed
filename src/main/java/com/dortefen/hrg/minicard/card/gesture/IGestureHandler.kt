package com.dortefen.hrg.minicard.card.gesture

import android.content.Context
import com.dortefen.hrg.minicard.beans.DynamicActionParams
import com.dortefen.hrg.minicard.card.MINICard

/**
 * Every argument may be null, so implementations must cope with a missing context, card or params.
 */
interface IGestureHandler {

    /**
     *
     * @param context Context
     * @param gestureType String?
     * @param card MINICard<*, *>
     * @param dynamicActionParams DynamicActionParams?
     * @return Boolean 如果返回true，代表这里消费了手势，不需要继续派发手势，反之，则代表继续派发手势到上层代码。
     */
    fun onHandleGesture(context: Context?, gestureType: String?, card: MINICard<*, *>?, dynamicActionParams: DynamicActionParams?): Boolean
}
