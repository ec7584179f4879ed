/*
 * Keeps one Fresco controller builder per view, created in init after making sure Fresco is
 * initialized. The builder is reused for every load, and subclasses reach it through
 * getControllerBuilder. setImageURI sets the caller context, URI and current controller on that
 * builder, then installs the built controller. In edit mode init returns early, so the builder
 * stays null there.
 */
package com.dortefen.jobb.audit.view.widgets.base.fresco;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.common.internal.Preconditions;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.GenericDraweeView;

public class WubaSimpleDraweeView extends GenericDraweeView {

    private PipelineDraweeControllerBuilder mSimpleDraweeControllerBuilder;

    public WubaSimpleDraweeView(Context context) {
        super(context);
        init(context);
    }

    public WubaSimpleDraweeView(Context context, AttributeSet attribute) {
        super(context, attribute);
        init(context);
    }

    public WubaSimpleDraweeView(Context context, AttributeSet attribute, int defStyle) {
        super(context, attribute, defStyle);
        init(context);

    }

    public WubaSimpleDraweeView(Context context, AttributeSet attribute, int defStyle, int defStyleRes) {
        super(context, attribute, defStyle, defStyleRes);
        init(context);
    }


    private void init(Context context) {
        if (isInEditMode()){
            return;
        }
        // Initializing on demand lets the view load images even when nothing has initialized
        // Fresco beforehand.
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(context);
        }
        mSimpleDraweeControllerBuilder = Fresco.getDraweeControllerBuilderSupplier().get();

        // A null builder fails at construction rather than at the first load.
        Preconditions.checkNotNull(mSimpleDraweeControllerBuilder,"WubaSimpleDraweeView init mSimpleDraweeControllerBuilder is null");
    }


    /**
     * 用于对接Fresco Api 进行Controller 扩展修改
     */
    public PipelineDraweeControllerBuilder getControllerBuilder() {
        return mSimpleDraweeControllerBuilder;
    }

    @Override
    public void setImageURI(Uri uri) {
        setImageURI(uri,null);
    }



    /**
     * 内部统一设置的setImageURI
     * @param uri
     * @param callerContext
     */
    public void setImageURI(Uri uri, Object callerContext) {

        // Settings left on the shared builder by earlier calls, such as a controller listener, are
        // not reset here.
        mSimpleDraweeControllerBuilder.setCallerContext(callerContext)
                                      .setUri(uri)
                                      .setOldController(getController());
        AbstractDraweeController mController =  mSimpleDraweeControllerBuilder.build();
        setController(mController);
    }

}
