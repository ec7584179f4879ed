package com.dortefen.hrg.minicard.utils

/**
 * 重用池接口
 *
 */
interface IRecycleCacheNode {

    /**
     * 是否空闲，可以被复用
     */
    fun isIdle():Boolean
}
