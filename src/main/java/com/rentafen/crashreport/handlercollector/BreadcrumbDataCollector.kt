/*
 * Keeps recent breadcrumbs in a thread-safe FIFO queue, trimming after each add.
 */
package com.rentafen.crashreport.handlercollector

import com.rentafen.crashreport.ImmutableConfig

import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

class BreadcrumbDataCollector(val config: ImmutableConfig) {
    val store: Queue<BreadcrumbData> = ConcurrentLinkedQueue<BreadcrumbData>()

    fun add(breadcrumb: BreadcrumbData) {
        store.add(breadcrumb)
        pruneBreadcrumbs()
    }

    private fun pruneBreadcrumbs() {
        // Oldest entries are dropped first; with a limit of 3 and four stored, one poll removes
        // the earliest.
        while (store.size > config.maxBreadcrumbs) {
            store.poll()
        }
    }
}
