/*
 * A GenericDraweeView base that initializes Fresco once per process and gives each view its own
 * PipelineDraweeControllerBuilder from Fresco's supplier. Subclasses reach that builder through
 * getControllerBuilder and reuse it for every load. The base setImageURI loads a plain Uri with no
 * resizing or cache choice.
 */
package com.dortefen.zpb.resume.common.view.widgets.fresco;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.common.internal.Preconditions;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.GenericDraweeView;

/**
 *@Description      :  封装不常改变的功能
 */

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

    public WubaSimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public WubaSimpleDraweeView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes){
        super(context, attributeSet, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * 初始化Fresco:
     * 未初始化时才初始化Fresco，不重复初始化
     */
    private void init(Context context) {

        // In the layout editor, Fresco is not touched, so the builder stays null and loads would
        // fail there.
        if (isInEditMode()){
            return;
        }

        // Only the first view constructed initializes Fresco, using its context. Later views find
        // it already set up.
        if(!Fresco.hasBeenInitialized()){
            Fresco.initialize(context);
        }

        // Each view gets its own builder instance. Settings made on it persist across loads unless
        // overwritten.
        mSimpleDraweeControllerBuilder = Fresco.getDraweeControllerBuilderSupplier().get();

        Preconditions.checkNotNull(mSimpleDraweeControllerBuilder,
                "WubaSimpleDraweeView init mSimpleDraweeControllerBuilder is null");
    }


    public PipelineDraweeControllerBuilder getControllerBuilder(){
        return mSimpleDraweeControllerBuilder;
    }

    /**
     * 设置图片 根据Uri
     */
    @Override
    public void setImageURI(Uri uri) {
        setImageURI(uri,null);
    }

    /**
     * 设置图片 根据Uri
     */
    public void setImageURI(Uri uri, Object callerContext) {

        // Only callerContext and the Uri are set here. Other state left on the shared builder by a
        // subclass still applies.
        DraweeController draweeController = mSimpleDraweeControllerBuilder
                .setCallerContext(callerContext)
                .setUri(uri)
                .setOldController(getController())
                .build();

        setController(draweeController);
    }



}
