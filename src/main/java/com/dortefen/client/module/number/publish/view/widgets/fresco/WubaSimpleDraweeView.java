/*
 * A GenericDraweeView that starts Fresco on first construction if it has not been started yet. It
 * keeps its own controller builder, taken from Fresco's supplier, and loads images by building
 * controllers from that builder. The builder is exposed through getControllerBuilder so that
 * subclasses reuse the same instance.
 */
package com.dortefen.client.module.number.publish.view.widgets.fresco;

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

    public WubaSimpleDraweeView( Context context ) {
        super( context );
        init( context );
    }

    public WubaSimpleDraweeView(Context context, AttributeSet attrs)
    {
        super( context, attrs );
        init( context );
    }

    public WubaSimpleDraweeView(Context context, AttributeSet attrs, int defStyle)
    {
        super( context, attrs, defStyle );
        init( context );
    }

    public WubaSimpleDraweeView(Context context, AttributeSet attrs, int defStyleAttr, int
            defStyleRes) {
        super( context, attrs, defStyleAttr, defStyleRes );
        init( context );
    }

    private void init(Context context)
    {
        // In the layout editor, init returns early, so Fresco is not started and the builder stays
        // null.
        if (isInEditMode()) {
            return;
        }
        if (!Fresco.hasBeenInitialized())
        {
            Fresco.initialize( context );
        }

        // The builder is kept and mutated by later loads, so settings such as the caller context
        // or a listener persist across builds until they are set again.
        mSimpleDraweeControllerBuilder = Fresco.getDraweeControllerBuilderSupplier().get();

        Preconditions.checkNotNull(mSimpleDraweeControllerBuilder, "WubaSimpleDraweeView init mSimpleDraweeControllerBuilder " +
                "is null");
    }

    public PipelineDraweeControllerBuilder getControllerBuilder(){

        return mSimpleDraweeControllerBuilder;
    }


    @Override
    public void setImageURI( Uri uri ) {

        setImageURI( uri, null );
    }

    public void setImageURI( Uri uri, Object callerContext ) {
        DraweeController controller = mSimpleDraweeControllerBuilder
                .setCallerContext( callerContext )
                .setUri( uri )
                .setOldController( getController() )
                .build();

        setController( controller );
    }
}
