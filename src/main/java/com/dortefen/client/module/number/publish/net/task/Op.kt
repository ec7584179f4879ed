/*
 * Two kinds of address save; ZpAddrSaveTask keeps and logs it.
 */
package com.dortefen.client.module.number.publish.net.task

enum class Op {
    ADD, MODIFY
}
