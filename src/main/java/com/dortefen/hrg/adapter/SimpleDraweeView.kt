/*
 * A Drawee view whose constructors all end in init, which creates a Fresco pipeline controller
 * builder; in edit mode no builder is made. setImageURI builds a new controller from that one
 * builder with the uri, the caller context and the current controller, then installs it.
 */
package com.dortefen.hrg.adapter

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import com.facebook.common.internal.Preconditions
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.interfaces.SimpleDraweeControllerBuilder
import com.facebook.drawee.view.GenericDraweeView

open class SimpleDraweeView : GenericDraweeView {

    /**
     * Null in edit mode. setImageURI then sets a null controller.
     */
    private var simpleDraweeControllerBuilder:PipelineDraweeControllerBuilder? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, hierarchy: GenericDraweeHierarchy) : super(context, hierarchy) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }

    private fun init() {
        // The layout preview runs without Fresco being set up, so it is skipped there.
        if (isInEditMode) {
            return
        }
        simpleDraweeControllerBuilder = Fresco.newDraweeControllerBuilder()
        // Throws at construction time if Fresco returned no builder.
        Preconditions.checkNotNull(
            simpleDraweeControllerBuilder,
            "WubaSimpleDraweeView init mSimpleDraweeControllerBuilder is null"
        )
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    /**
     * Returns the same builder that setImageURI reconfigures on every call, not a fresh one.
     */
    fun getControllerBuilder(): PipelineDraweeControllerBuilder? {
        return simpleDraweeControllerBuilder
    }

    /**
     * Routes to the two-argument form with a null caller context.
     */
    override fun setImageURI(uri: Uri?) {
        setImageURI(uri, null)
    }

    /**
     * Passing the current controller as the old one lets Fresco reuse it instead of creating a new
     * one each time.
     */
    open fun setImageURI(uri: Uri?, callerContext: Any?) {
        val controller = (simpleDraweeControllerBuilder as SimpleDraweeControllerBuilder?)
            ?.setCallerContext(callerContext)
            ?.setUri(uri)
            ?.setOldController(getController())
            ?.build()
        setController(controller)
    }
}
