/*
 * Provides a GenericDraweeView that makes sure Fresco is initialized and keeps one pipeline
 * controller builder per view for all its loads. Every constructor runs init, which skips setup in
 * the layout editor preview. setImageURI builds a controller from the Uri and caller context and
 * installs it; the subclass reaches the same builder through getControllerBuilder.
 */
package com.dortefen.zpb.settle.in.common.view.widgets.fresco;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.common.internal.Preconditions;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.GenericDraweeView;

public class WubaSimpleDraweeView extends GenericDraweeView {
    private PipelineDraweeControllerBuilder mSimpleDraweeControllerBuilder;

    public WubaSimpleDraweeView(Context context) {
        super(context);
        init(context);
    }

    public WubaSimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WubaSimpleDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public WubaSimpleDraweeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Disables Drawees in Android Studio's preview
        if (isInEditMode()) {
            return;
        }

        // Otherwise initializes Fresco (if necessary) and prepares the controller builder
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(context);
        }
        this.mSimpleDraweeControllerBuilder = Fresco.getDraweeControllerBuilderSupplier().get();
        // Construction fails with NullPointerException if the supplier gives no builder.
        Preconditions.checkNotNull(mSimpleDraweeControllerBuilder, "WubaSimpleDraweeView init mSimpleDraweeControllerBuilder is null");
    }

    public PipelineDraweeControllerBuilder getControllerBuilder() {
        return this.mSimpleDraweeControllerBuilder;
    }

    @Override
    public void setImageURI(Uri uri) {
        this.setImageURI(uri, null);
    }

    public void setImageURI(Uri uri, Object callerContext) {
        // The old controller is handed over so Fresco can reuse it; the builder keeps this call's
        // caller context and Uri until the next call sets them.
        DraweeController draweeController = this.mSimpleDraweeControllerBuilder
                .setCallerContext(callerContext)
                .setUri(uri)
                .setOldController(getController())
                .build();
        setController(draweeController);
    }
}
