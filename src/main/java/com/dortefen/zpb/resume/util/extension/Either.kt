/*
 * Holds exactly one of two values: Left for the failure side and Right for the success side. Both
 * are data classes whose unused type is Nothing, so thanks to covariance a Left fits any Either
 * with a matching left type. The builders, the side checks and swap all rest on a type test.
 */
package com.dortefen.zpb.resume.util.extension

/**
 * 表示可能是成功（右）或失败（左）的容器
 * @param L 失败时的数据类型
 * @param R 成功时的数据类型
 */
sealed class Either<out L, out R> {
    /**
     * 失败状态
     */
    data class Left<out L>(val value: L) : Either<L, Nothing>()
    
    /**
     * 成功状态
     */
    data class Right<out R>(val value: R) : Either<Nothing, R>()

    companion object {
        /**
         * 创建失败状态
         */
        fun <L> left(value: L): Either<L, Nothing> = Left(value)
        
        /**
         * 创建成功状态
         */
        fun <R> right(value: R): Either<Nothing, R> = Right(value)
    }

    /**
     * 判断是否为成功状态
     */
    val isRight: Boolean
        get() = this is Right

    /**
     * 判断是否为失败状态
     */
    val isLeft: Boolean
        get() = this is Left

    /**
     * 交换左右状态
     */
    fun swap(): Either<R, L> = when (this) {
        is Left -> Right(value)
        is Right -> Left(value)
    }
}
