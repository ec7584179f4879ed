/*
 * Supplies an environment value of type T on demand, or null.
 */
package com.dortefen.hrg.minicard.card.value.env

interface IEnvGetter<T> {
    fun getEnvValue(): T?
}
