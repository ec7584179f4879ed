/*
 * Shares events between screens of the same activity: a page-visibility flag, a request to refresh
 * the resume list, and a timestamp for the list's first data. Callers obtain it through get(),
 * which scopes it to the host activity so its fragments observe the same LiveData. Without a
 * usable activity, get() returns a new unshared instance whose events reach no other screen. Each
 * posted value is wrapped in Event so it is consumed once.
 */
package com.dortefen.zpb.resume.visitor

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * 页面间 联动事件
 * [onRefreshResumeListEvents] 是否请求刷新 简历列表
 */
class VisitorResumeShareVM : ViewModel() {

    // 页面展示:on true
    private val _pageUserVisibleEvents = MutableLiveData<Event<Boolean>>()

    fun onPageUserVisibleEvents(): LiveData<Event<Boolean>> = _pageUserVisibleEvents

    fun handlePageUserVisible(visible: Boolean) {
        // Uses setValue, so this must be called on the main thread.
        _pageUserVisibleEvents.value = Event(visible)
    }


    // 简历列表:刷新数据
    private val _refreshResumeListEvents = MutableLiveData<Event<Boolean>>()

    fun onRefreshResumeListEvents(): LiveData<Event<Boolean>> = _refreshResumeListEvents

    fun reqRefreshResumeList() {
        _refreshResumeListEvents.value = Event(true)
    }

    val resumeListFirstDataTimeChanged = MutableLiveData<Long>(0)

    companion object {
        @JvmStatic
        fun get(frg: Fragment?): VisitorResumeShareVM {
            // The isAdded check comes first because requireActivity throws when the fragment is
            // not attached.
            if (frg != null && frg.isAdded) {
                try {
                    return get(frg.requireActivity())
                } catch (e: Exception) {
                    return VisitorResumeShareVM()
                }
            }
            return VisitorResumeShareVM()
        }

        @JvmStatic
        fun get(act: FragmentActivity?): VisitorResumeShareVM {
            val activity = act ?: return VisitorResumeShareVM()

            // ViewModelProvider gives back the same instance for each call with this activity.
            return ViewModelProvider(activity)[VisitorResumeShareVM::class.java]
        }
    }

    /**
     * Used as a wrapper for data that is exposed via a LiveData that represents an event.
     */
    inner class Event<out T>(private val content: T) {

        private var isHandled = false

        /**
         * Returns the content and prevents its use again.
         */
        fun getIfNotHandled(): T? {
            // Only the first caller gets the content; with several observers, later ones receive
            // null.
            return if (isHandled) {
                null
            } else {
                isHandled = true
                content
            }
        }
    }
}
