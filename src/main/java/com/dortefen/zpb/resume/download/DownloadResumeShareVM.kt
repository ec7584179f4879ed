/*
 * Shares one-shot UI events between screens through a ViewModel scoped to the hosting activity.
 * The get methods return the activity's shared instance when one can be reached, and otherwise a
 * new detached instance that no other screen observes. Each posted value is wrapped in an Event,
 * so only the first observer that reads it receives the value.
 */
package com.dortefen.zpb.resume.download

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DownloadResumeShareVM: ViewModel() {
    companion object {
        @JvmStatic
        fun get(frg: Fragment?): DownloadResumeShareVM{
            // A fragment that is not added, or is null, gets a fresh unshared instance instead of
            // the activity's instance.
            return if (frg?.isAdded != true) {
                DownloadResumeShareVM()
            } else {
                try {
                    get(frg.requireActivity())
                } catch (e: Exception) {
                    // requireActivity throws when the fragment has no activity; this falls back to
                    // an unshared instance.
                    DownloadResumeShareVM()
                }
            }

        }

        @JvmStatic
        fun get(act: FragmentActivity?): DownloadResumeShareVM {
            if (act == null) {
                return DownloadResumeShareVM()
            }
            return ViewModelProvider(act).get(DownloadResumeShareVM::class.java)
        }
    }

    inner class Event<out T>(private val content: T){
        private var isHandled = false

        /**
         * The first call returns the content and marks it handled; for example, after Event(true),
         * the first call returns true and every later call returns null.
         */
        fun getIfNotHandled(): T?{
            if (isHandled){
                return null
            }else{
                isHandled = true
                return content
            }
        }
    }

    private val _pageUserVisibleEvents = MutableLiveData<Event<Boolean>>()
    fun onPageUserVisibleEvents(): LiveData<Event<Boolean>>{
        return _pageUserVisibleEvents
    }
    fun handlePageUserVisible(visible: Boolean){
        // Setting value requires the main thread; each call posts a new Event, so observers
        // receive it once even if the same Boolean repeats.
        _pageUserVisibleEvents.value = Event(visible)
    }

    private val _refreshResumeListEvents = MutableLiveData<Event<Boolean>>()
    fun onRefreshResumeListEvents(): LiveData<Event<Boolean>>{
        return _refreshResumeListEvents
    }
    fun reqRefreshResumeList(){
        _refreshResumeListEvents.value = Event(true)
    }
}
