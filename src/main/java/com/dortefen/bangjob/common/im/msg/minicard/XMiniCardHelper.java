/*
 * Sets up the card library once. It registers the built-in style and placeholder template assets,
 * the config providers, and the image, animation, logging and reporting adapters. It then warms
 * the config cache pools for the IM and dialog scenes and sets a global env property. Callers
 * reach it through the shared instance and call init with a context.
 */
package com.dortefen.bangjob.common.im.msg.minicard;

import android.content.Context;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.hrg.adapter.FrescoAutoLoadImageViewFactory;
import com.dortefen.hrg.adapter.LottieAnimationViewFactory;
import com.dortefen.hrg.dialogctr.dynamic.DynamicDialogConfigsProvider;
import com.dortefen.hrg.minicard.XMINICard;
import com.dortefen.hrg.minicard.beans.BuiltinRes;
import com.dortefen.hrg.minicard.beans.InitializeConfigs;
import com.dortefen.hrg.minicard.beans.TemplateConfigs;
import com.dortefen.hrg.minicard.configs.MINICardConfigCachePool;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class XMiniCardHelper {

    public static final String SCENE_IM = "scene_job_im";
    public static String Tag = "XMiniCard";
    private static String isBRole = "isBRole";
    /**
     * Names of the bundled placeholder templates; the head one is what the chat head-card row
     * renders while the real card loads.
     */
    private static final String  DEFAULT_PLACEHOLDER_CARD= "job_default_placeholder_card";
    private static final String  DEFAULT_PLACEHOLDER_HEAD_CARD= "job_default_placeholder_head_card";

    /**
     * Set at the start of init, before any library work, so repeated or nested init calls return
     * at once.
     */
    private static boolean inited;
    private static XMiniCardHelper instance = new XMiniCardHelper();

    public static XMiniCardHelper getInstance() {
        return instance;
    }

    public void init(Context context){
        if(inited){
            return;
        }
        inited = true;
        Logger.d(Tag,"XMiniCardHelper init");
        XMINICard.initialize(context, new InitializeConfigs.Builder(context)
                .setBuiltinAssetsStyleName("minicard/card-styles.json")//设置缓存样式文件
                .setBuiltinAssetsTemplates(new ArrayList<BuiltinRes>(){//设置缓存模板文件
                    {
                        add(new BuiltinRes(DEFAULT_PLACEHOLDER_HEAD_CARD, "minicard/job_default_placeholder_head_card.json"));
                        add(new BuiltinRes(DEFAULT_PLACEHOLDER_CARD, "minicard/job_default_placeholder_card.json"));
                    }
                })
                .setDebug(false)//是否打印选项
                .addConfigsProvider(new XMINICardConfigsProvider())//增加样式文件加载的Provider
                .addConfigsProvider(new DynamicDialogConfigsProvider())//增加活动浮层样式文件加载的Provider
                .setImageLoadAdapter(new FrescoAutoLoadImageViewFactory(context))//设置图片加载适配器
                .setPerformanceCollector(MINICardReportHelper.getInstance())//设置打点
                .setAnimationViewAdapter(new LottieAnimationViewFactory())
                .setLogger(new MINICardLoggerImpl())
                .build());

        // Cache pools are fetched only after XMINICard.initialize has received the configuration
        // above.
        load(context);
        XMINICard.INSTANCE.getGlobalEnv().setEnvProperty(isBRole,true);
    }

    private void load(Context context){
        // Warms the IM scene, the one XMINICardConfigsProvider reports as its scene id, and then
        // the dialog scene.
        loadIMConfig(context,SCENE_IM);
        loadIMConfig(context,"scene_job_dialog");
    }



    private void loadIMConfig(Context context,String suffix) {
        MINICardConfigCachePool configCachePool = XMINICard.getConfigCachePool(suffix);
        // The listener ignores its arguments and returns null, so nothing here reacts when the
        // pool's configs arrive; the pool is then initialized with the context.
        configCachePool.setOnConfigsLoaded(new Function2<Boolean, TemplateConfigs, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean, TemplateConfigs templateConfigs) {
                return null;
            }
        });
        configCachePool.initialize(context);
    }
}
