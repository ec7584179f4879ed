/*
 * Shares one-shot page-visibility and refresh-list signals, plus a timestamp, between screens that
 * resolve this ViewModel from the same host activity. Producers call handlePageUserVisible or
 * reqRefreshResumeList, which wrap the value in an Event and set it through the main-thread
 * LiveData setter. Observers read ifNotHandled, so each posted value is consumed once. The
 * companion lookups fall back to a fresh, unshared instance when no attached fragment or activity
 * is available, so posts made there reach no other observer.
 */
package com.dortefen.zpb.resume.deliver.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.JvmStatic

class DeliverResumeShareVM : ViewModel() {

    private val _pageUserVisibleEvents = MutableLiveData<Event<Boolean>>()
    fun onPageUserVisibleEvents(): LiveData<Event<Boolean>> = _pageUserVisibleEvents

    fun handlePageUserVisible(isVisible: Boolean) {
        _pageUserVisibleEvents.value = Event(isVisible)
    }

    private val _refreshResumeListEvents = MutableLiveData<Event<Boolean>>()
    fun onRefreshResumeListEvents(): LiveData<Event<Boolean>> = _refreshResumeListEvents

    fun reqRefreshResumeList() {
        _refreshResumeListEvents.value = Event(true)
    }

    val resumeListFirstDataTimeChanged = MutableLiveData(0L)
    /*
    *  A data holder only exposes data once.
    * */
    inner class Event<T>(content: T?) {

        private val content: T?
        private var isHandled = false
        /**
         * Returns the content and prevents its use again.
         */
        val ifNotHandled: T?
            get() = if (isHandled) {
                null
            } else {
                // The flag is set before the content is returned, so a second read, even from
                // another observer of the same LiveData, gets null.
                isHandled = true
                content
            }

        init {
            this.content = content
        }
    }

    companion object {
        @JvmStatic
        operator fun get(frg: Fragment?) :DeliverResumeShareVM {
            if (frg != null && frg.isAdded) {
                // requireActivity can still throw here, and that case also falls back to an
                // unshared instance.
                return try {
                    get(frg.requireActivity())
                } catch (e: Exception) {
                    DeliverResumeShareVM()
                }
            } else {
                return DeliverResumeShareVM()
            }
        }

        @JvmStatic
        operator fun get(act: FragmentActivity?) :DeliverResumeShareVM {
            return if (null == act) DeliverResumeShareVM() else ViewModelProvider(act).get(DeliverResumeShareVM::class.java)
        }
    }
}
