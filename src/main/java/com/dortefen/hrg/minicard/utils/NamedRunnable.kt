/*
 * Wraps a Runnable so that its name is logged before it runs and is prefixed to its default
 * toString.
 */
package com.dortefen.hrg.minicard.utils

/**
 * A [Runnable] implementation with a name
 */
class NamedRunnable(
    private val name: String = "",
    private val r: Runnable
) : Runnable, XMINICardScope {
    override fun run() {
        XMINICardLog.d("MINICardThreadPool>>>>执行任务 $name>>>${r}")
        r.run()
    }

    override fun toString(): String {
        return "[$name]${super.toString()}"
    }
}
