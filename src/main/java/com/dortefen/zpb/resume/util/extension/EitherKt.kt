@file:JvmName("EitherKt")

package com.dortefen.zpb.resume.util.extension

/**
 * 应用左右变换函数
 */
inline fun <L, R, T> Either<L, R>.fold(
    ifLeft: (L) -> T,
    ifRight: (R) -> T
): T = when (this) {
    is Either.Left -> ifLeft(value)
    is Either.Right -> ifRight(value)
}

/**
 * 映射成功值
 */
inline fun <L, R, R2> Either<L, R>.map(transform: (R) -> R2): Either<L, R2> = when (this) {
    is Either.Left -> this
    is Either.Right -> Either.Right(transform(value))
}

/**
 * 映射到另一个Either
 */
inline fun <L, R, R2> Either<L, R>.flatMap(transform: (R) -> Either<L, R2>): Either<L, R2> = when (this) {
    is Either.Left -> this
    is Either.Right -> transform(value)
}

/**
 * 获取成功值或默认值
 */
inline fun <L, R> Either<L, R>.getOrElse(default: () -> R): R = when (this) {
    is Either.Left -> default()
    is Either.Right -> value
}
