/*
 * Fills two collections handed in by the com.dortefen.wand.spi.ServiceIndexer contract. The first
 * is a map from each service interface to the class that implements it, and the second is a set of
 * interfaces marked for automatic loading. Both methods only add entries to the caller's
 * collections and then return a fixed count. The one interface in the set, IChatQuickSupport, is
 * also a key in the map, where it is paired with ChatQuickSupport.
 */
package com.dortefen;

import com.dortefen.api.zp.permission.IPermissionSupport;
import com.dortefen.api.zp.trace.ITraceSupport;
import com.dortefen.bangjob.AppFlavorConfig;
import com.dortefen.bangjob.common.qa.TestSpi;
import com.dortefen.bangjob.job.business.JobBusinessSuperCardImpl;
import com.dortefen.bangjob.job.impl.aivideo.ZcmRefreshHeadAndFooter;
import com.dortefen.bangjob.job.impl.aivideo.ZpBAiVideoSupport;
import com.dortefen.bangjob.job.impl.enter.SettleInImp;
import com.dortefen.bangjob.job.impl.enter.ZPStorageSupportImp;
import com.dortefen.bangjob.job.impl.enter.ZpLocationImp;
import com.dortefen.bangjob.job.impl.log.LogImpl;
import com.dortefen.bangjob.job.impl.permission.PermissionSupport;
import com.dortefen.bangjob.job.impl.request.EncryptGenerator;
import com.dortefen.bangjob.job.impl.resume.ZpBResumeImp;
import com.dortefen.bangjob.job.impl.trace.TraceSupport;
import com.dortefen.bangjob.job.mainmsg.ChatQuickSupport;
import com.dortefen.bangjob.job.publish.DeResponseDeserialization;
import com.dortefen.bangjob.job.publish.HeaderFactoryImpl;
import com.dortefen.bangjob.job.publish.OkHttpFactoryImpl;
import com.dortefen.bangjob.job.upload.CFUploadImpl;
import com.dortefen.bangjob.job.user.MyUserInfoChangeListener;
import com.dortefen.bangjob.layer.ZPBAuditImplement;
import com.dortefen.bangjob.layer.ZPBResumeImplement;
import com.dortefen.bangjob.layer.ZPShareImplement;
import com.dortefen.bangjob.layer.ZpInfoImpImplement;
import com.dortefen.bangjob.layer.ZpToastImplement;
import com.dortefen.bangjob.layer.aiaudit.AiAuditRoomConfigImpl;
import com.dortefen.bangjob.layer.aiaudit.AiConnectImpl;
import com.dortefen.bangjob.layer.aiaudit.AiEventBusImpl;
import com.dortefen.bangjob.layer.aiaudit.AiH5NotifyImpl;
import com.dortefen.client.framework.protoconfig.flavor.IProductFlavorConfig;
import com.dortefen.client.framework.protoconfig.module.jobpublish.service.JobBusinessSuperCardService;
import com.dortefen.client.framework.upload.CFUploadInterface;
import com.dortefen.client.framework.user.OnUserInfoChangeListener;
import com.dortefen.hrg.platform.api.network.IHeaderFactory;
import com.dortefen.hrg.platform.api.network.ResponseDeserializationFactory;
import com.dortefen.hrg.utils.log.ILog;
import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.hrg.zrequest.okhttp.OkHttpFactory;
import com.dortefen.job.zcm.common.middlelayer.common.host.ZPHostAppProviderImpl;
import com.dortefen.jobb.audit.airoom.eventbus.AiEventBus;
import com.dortefen.jobb.audit.airoom.middleware.AiAuditRoom;
import com.dortefen.jobb.audit.airoom.middleware.AiConnectManager;
import com.dortefen.jobb.audit.interfaces.ZpBAuditProxy;
import com.dortefen.jobb.information.interfaces.ZpBAiVideoProxy;
import com.dortefen.jobb.information.interfaces.ZpBInfoProxy;
import com.dortefen.jobb.information.interfaces.refresh.ZpbRefreshHeadAndFooter;
import com.dortefen.zpb.imchatquick.IChatQuickSupport;
import com.dortefen.zpb.platform.api.host.IZPHostAppProvider;
import com.dortefen.zpb.platform.api.location.IZPLocationSupport;
import com.dortefen.zpb.platform.api.share.api.IZPShare;
import com.dortefen.zpb.platform.api.storage.IZPStorageSupport;
import com.dortefen.zpb.platform.api.toast.IZPToast;
import com.dortefen.zpb.resume.common.ZpBResumeProxy;
import com.dortefen.zpb.resume.support.IResumeSupport;
import com.dortefen.zpb.settle.in.core.ISettleInSupport;

import java.util.Map;
import java.util.Set;

/**
 * The superinterface shares this class's simple name, so it has to be written fully qualified to
 * tell the two apart.
 */
public class ServiceIndexer implements com.dortefen.wand.spi.ServiceIndexer {

    /**
     * 注册spi到impl具体实现类，返回注册的数量
     */
    @Override
    public int appendProviders(Map<Class, Class> providers) {
        // Each put uses an interface class as the key and its implementation class as the value.
        // Map.put replaces any earlier value for the same key, so a second mapping for one
        // interface would override the first, and the returned count would then no longer match
        // the number of distinct keys.
        providers.put(ZpbRefreshHeadAndFooter.class, ZcmRefreshHeadAndFooter.class);
        providers.put(ILog.class, LogImpl.class);
        providers.put(AiEventBus.AIH5NotifyInterface.class, AiH5NotifyImpl.class);
        providers.put(AiAuditRoom.IAiAuditRoomConfig.class, AiAuditRoomConfigImpl.class);
        providers.put(IZPLocationSupport.class, ZpLocationImp.class);
        providers.put(JobBusinessSuperCardService.class, JobBusinessSuperCardImpl.class);
        providers.put(IZPHostAppProvider.class, ZPHostAppProviderImpl.class);
        providers.put(ZpBInfoProxy.class, ZpInfoImpImplement.class);
        // TestSpi is registered as its own implementation, so a lookup of TestSpi resolves to the
        // class itself rather than to a separate implementation.
        providers.put(TestSpi.class, TestSpi.class);
        providers.put(ResponseDeserializationFactory.class, DeResponseDeserialization.class);
        providers.put(ZpBAuditProxy.class, ZPBAuditImplement.class);
        providers.put(IZPStorageSupport.class, ZPStorageSupportImp.class);
        // IChatQuickSupport is also the single entry that appendAutomatics adds, so
        // ChatQuickSupport is the class paired with that automatic interface.
        providers.put(IChatQuickSupport.class, ChatQuickSupport.class);
        providers.put(OnUserInfoChangeListener.class, MyUserInfoChangeListener.class);
        providers.put(IResumeSupport.class, ZpBResumeImp.class);
        providers.put(ITraceSupport.class, TraceSupport.class);
        providers.put(IZPToast.class, ZpToastImplement.class);
        providers.put(ISettleInSupport.class, SettleInImp.class);
        providers.put(IProductFlavorConfig.class, AppFlavorConfig.class);
        providers.put(ZpBAiVideoProxy.class, ZpBAiVideoSupport.class);
        providers.put(IHeaderFactory.class, HeaderFactoryImpl.class);
        providers.put(OkHttpFactory.class, OkHttpFactoryImpl.class);
        providers.put(CFUploadInterface.class, CFUploadImpl.class);
        providers.put(AiConnectManager.AiConnectInterface.class, AiConnectImpl.class);
        providers.put(IPermissionSupport.class, PermissionSupport.class);
        providers.put(IZpEncryptGenerator.class, EncryptGenerator.class);
        providers.put(ZpBResumeProxy.class, ZPBResumeImplement.class);
        providers.put(AiEventBus.AiEventBusInterface.class, AiEventBusImpl.class);
        providers.put(IZPShare.class, ZPShareImplement.class);
        // The count is a literal, not providers.size(). It equals the 29 put calls above, must be
        // changed by hand whenever a mapping is added or removed, and ignores any entries the map
        // held before the call.
        return 29;
    }

    /**
     * 注册自动加载的spi，返回注册的数量
     */
    @Override
    public int appendAutomatics(Set<Class> classes) {
        // Only IChatQuickSupport is marked automatic. The returned 1 is likewise a literal that
        // has to track the number of add calls.
        classes.add(IChatQuickSupport.class);
        return 1;
    }


}
