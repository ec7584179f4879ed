/*
 * Collects the settings used to initialize the mini-card library and assembles them with a fluent
 * builder. Each Builder setter writes one field on a single InitializeConfigs instance and returns
 * the same Builder, so calls can be chained in any order. Config providers add up in a list
 * instead of replacing each other. build() fills in a DefaultSp made from the given Context when
 * no SharedPreferences was set, then returns that same instance.
 */
package com.dortefen.hrg.minicard.beans

import android.content.Context
import android.content.SharedPreferences
import com.dortefen.hrg.minicard.adapter.image.IAutoLoadImageViewFactory
import com.dortefen.hrg.minicard.adapter.listener.DefaultMINICardPerformanceCollector
import com.dortefen.hrg.minicard.adapter.listener.IMINICardPerformanceCollector
import com.dortefen.hrg.minicard.adapter.lottie.IAnimationViewFactory
import com.dortefen.hrg.minicard.configs.IConfigsProvider
import com.dortefen.hrg.minicard.utils.DefaultSp
import com.dortefen.hrg.minicard.utils.XMINICardLogger

/**
 * performanceCollector and configDataSourceList have non-null defaults, a
 * DefaultMINICardPerformanceCollector and an empty list, and both flags default to false; every
 * other field stays null unless its setter is called.
 */
data class InitializeConfigs(var builtinStyleName: String? = null,
                             var builtinTemplateNames: List<BuiltinRes>? = null,
                             var localKV: SharedPreferences? = null,
                             var autoLoadImageAdapter: IAutoLoadImageViewFactory? = null,
                             var configDataSourceList: ArrayList<IConfigsProvider> = ArrayList(),
                             var animationViewAdapter: IAnimationViewFactory? = null,
                             var performanceCollector: IMINICardPerformanceCollector = DefaultMINICardPerformanceCollector(),
                             var logger: XMINICardLogger? = null,
                             var isDebug: Boolean = false,
                             var isNeedShowRenderTime: Boolean = false) {

    class Builder(val context: Context) {

        /**
         * build() returns this very object, not a copy, so setter calls made after build() still
         * change the config that was returned, and each build() call returns the same instance.
         */
        private var config = InitializeConfigs()

        fun setBuiltinAssetsStyleName(builtinStyleName: String): Builder {
            config.builtinStyleName = builtinStyleName
            return this
        }

        fun setBuiltinAssetsTemplates(builtinTemplates: List<BuiltinRes>): Builder {
            config.builtinTemplateNames = builtinTemplates
            return this
        }

        fun setImageLoadAdapter(adapterAutoLoad: IAutoLoadImageViewFactory): Builder {
            config.autoLoadImageAdapter = adapterAutoLoad
            return this
        }

        /**
         * Appends, so the list keeps the order of the calls, and adding the same provider twice
         * stores it twice.
         */
        fun addConfigsProvider(configsProvider: IConfigsProvider): Builder {
            config.configDataSourceList.add(configsProvider)
            return this
        }

        fun setSharedPreferences(sp: SharedPreferences): Builder {
            config.localKV = sp
            return this
        }

        fun setDebug(debug: Boolean): Builder {
            config.isDebug = debug
            return this
        }

        fun setNeedShowRenderTime(isNeedShowRenderTime: Boolean): Builder {
            config.isNeedShowRenderTime = isNeedShowRenderTime
            return this
        }

        fun setPerformanceCollector(collector: IMINICardPerformanceCollector): Builder {
            config.performanceCollector = collector
            return this
        }

        fun setAnimationViewAdapter(factory: IAnimationViewFactory): Builder {
            config.animationViewAdapter = factory
            return this
        }

        fun setLogger(logger: XMINICardLogger): Builder {
            config.logger = logger
            return this
        }

        /**
         * After build(), localKV holds a value unless a caller later assigns null to the public
         * field directly.
         */
        fun build(): InitializeConfigs {
            if (config.localKV == null) {
                config.localKV = DefaultSp(context)
            }
            return config
        }
    }

}
