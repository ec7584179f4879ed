/*
 * Builds a filter panel by inflating a shared filter layout into this view, then inflating a
 * subclass-supplied layout into that layout's content container. Every constructor calls setup,
 * which caches the title RecyclerView, content RecyclerView and content layout before handing
 * control to the subclass through initViews.
 */
package com.dortefen.zpb.resume.widget.filterlist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.dortefen.zpb.resume.R

abstract class BaseFilterListView : ConstraintLayout {

    /**
     * Null until setup's findViewById calls run in the constructor, and still null if the shared
     * layout lacks the id.
     */
    protected var barTitleRv: RecyclerView? = null
    protected var barContentRv: RecyclerView? = null
    protected var barContentLayout: View? = null

    constructor(context: Context) : super(context) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setup()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr) {
        setup()
    }

    private fun setup() {
        LayoutInflater.from(context).inflate(R.layout.zpb_resume_base_filter_list_layout, this, true)
        barTitleRv = findViewById(R.id.filter_bar_title)
        barContentRv = findViewById(R.id.filter_bar_content)
        barContentLayout = findViewById(R.id.filter_bar_content_layout)
        val contentLayout = findViewById<ViewGroup>(R.id.filter_content_layout)
        // The resource id from contentViewLayout is inflated and attached inside
        // filter_content_layout, so that container must exist in the shared layout.
        LayoutInflater.from(context).inflate(contentViewLayout(), contentLayout, true)
        // Runs inside the superclass constructor, so subclass property initializers have not
        // executed yet when initViews is called.
        initViews()
    }

    abstract fun initViews()

    abstract fun contentViewLayout(): Int

}
