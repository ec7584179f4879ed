package com.dortefen.hrg.minicard.env

/**
 *  环境值适配器，需要实现 "getEnvValue"方法
 */
interface IEnvGetter<T> {

    /**
     * 获取环境的 key 对应的 value
     * @return value
     */
    fun getEnvValue(): T
}
