/*
 * A per-session container gives each of the eleven tables its own DAO. The constructor copies each
 * table's DaoConfig from the master's map, sets up an identity scope of the requested type on the
 * copy, builds the DAO from it and registers the DAO under its entity class. Callers then reach
 * the DAOs through the getters, and clear() empties all eleven scopes at once.
 */
package com.dortefen.bangjob.common.model.orm;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Session-private copies of the master's configs; each holds the identity scope that its DAO
     * and clear() share.
     */
    private final DaoConfig bangbangTeamMsgsDaoConfig;
    private final DaoConfig chatFastReplyDaoConfig;
    private final DaoConfig conversationDaoConfig;
    private final DaoConfig ebMbMappingDaoConfig;
    private final DaoConfig iMUserInfoDaoConfig;
    private final DaoConfig jobAssistantDaoConfig;
    private final DaoConfig jobMessageFlowDaoConfig;
    private final DaoConfig jobResumeItemDaoConfig;
    private final DaoConfig smartServiceMsgDaoConfig;
    private final DaoConfig systemMsgDaoConfig;
    private final DaoConfig zcmSystemMessageDaoConfig;

    /**
     * Created once in the constructor and returned unchanged by the getters for the whole session.
     */
    private final BangbangTeamMsgsDao bangbangTeamMsgsDao;
    private final ChatFastReplyDao chatFastReplyDao;
    private final ConversationDao conversationDao;
    private final EbMbMappingDao ebMbMappingDao;
    private final IMUserInfoDao iMUserInfoDao;
    private final JobAssistantDao jobAssistantDao;
    private final JobMessageFlowDao jobMessageFlowDao;
    private final JobResumeItemDao jobResumeItemDao;
    private final SmartServiceMsgDao smartServiceMsgDao;
    private final SystemMsgDao systemMsgDao;
    private final ZcmSystemMessageDao zcmSystemMessageDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // clone gives this session its own config, so the identity scope set up next is not shared
        // with the master's map or with other sessions.
        bangbangTeamMsgsDaoConfig = daoConfigMap.get(BangbangTeamMsgsDao.class).clone();
        bangbangTeamMsgsDaoConfig.initIdentityScope(type);

        chatFastReplyDaoConfig = daoConfigMap.get(ChatFastReplyDao.class).clone();
        chatFastReplyDaoConfig.initIdentityScope(type);

        conversationDaoConfig = daoConfigMap.get(ConversationDao.class).clone();
        conversationDaoConfig.initIdentityScope(type);

        ebMbMappingDaoConfig = daoConfigMap.get(EbMbMappingDao.class).clone();
        ebMbMappingDaoConfig.initIdentityScope(type);

        iMUserInfoDaoConfig = daoConfigMap.get(IMUserInfoDao.class).clone();
        iMUserInfoDaoConfig.initIdentityScope(type);

        jobAssistantDaoConfig = daoConfigMap.get(JobAssistantDao.class).clone();
        jobAssistantDaoConfig.initIdentityScope(type);

        jobMessageFlowDaoConfig = daoConfigMap.get(JobMessageFlowDao.class).clone();
        jobMessageFlowDaoConfig.initIdentityScope(type);

        jobResumeItemDaoConfig = daoConfigMap.get(JobResumeItemDao.class).clone();
        jobResumeItemDaoConfig.initIdentityScope(type);

        smartServiceMsgDaoConfig = daoConfigMap.get(SmartServiceMsgDao.class).clone();
        smartServiceMsgDaoConfig.initIdentityScope(type);

        systemMsgDaoConfig = daoConfigMap.get(SystemMsgDao.class).clone();
        systemMsgDaoConfig.initIdentityScope(type);

        zcmSystemMessageDaoConfig = daoConfigMap.get(ZcmSystemMessageDao.class).clone();
        zcmSystemMessageDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its identity scope, because each DAO takes
        // its config and this session when it is constructed.
        bangbangTeamMsgsDao = new BangbangTeamMsgsDao(bangbangTeamMsgsDaoConfig, this);
        chatFastReplyDao = new ChatFastReplyDao(chatFastReplyDaoConfig, this);
        conversationDao = new ConversationDao(conversationDaoConfig, this);
        ebMbMappingDao = new EbMbMappingDao(ebMbMappingDaoConfig, this);
        iMUserInfoDao = new IMUserInfoDao(iMUserInfoDaoConfig, this);
        jobAssistantDao = new JobAssistantDao(jobAssistantDaoConfig, this);
        jobMessageFlowDao = new JobMessageFlowDao(jobMessageFlowDaoConfig, this);
        jobResumeItemDao = new JobResumeItemDao(jobResumeItemDaoConfig, this);
        smartServiceMsgDao = new SmartServiceMsgDao(smartServiceMsgDaoConfig, this);
        systemMsgDao = new SystemMsgDao(systemMsgDaoConfig, this);
        zcmSystemMessageDao = new ZcmSystemMessageDao(zcmSystemMessageDaoConfig, this);

        // registerDao keys each DAO by its entity class, so generic session calls such as
        // insert(entity) or load(Conversation.class, key) find the right DAO; an entity class left
        // out here has no DAO to route to.
        registerDao(BangbangTeamMsgs.class, bangbangTeamMsgsDao);
        registerDao(ChatFastReply.class, chatFastReplyDao);
        registerDao(Conversation.class, conversationDao);
        registerDao(EbMbMapping.class, ebMbMappingDao);
        registerDao(IMUserInfo.class, iMUserInfoDao);
        registerDao(JobAssistant.class, jobAssistantDao);
        registerDao(JobMessageFlow.class, jobMessageFlowDao);
        registerDao(JobResumeItem.class, jobResumeItemDao);
        registerDao(SmartServiceMsg.class, smartServiceMsgDao);
        registerDao(SystemMsg.class, systemMsgDao);
        registerDao(ZcmSystemMessage.class, zcmSystemMessageDao);
    }
    
    /**
     * Clears each table's identity scope, so later loads read rows from the database again instead
     * of returning cached objects; objects already handed out are not changed.
     */
    public void clear() {
        bangbangTeamMsgsDaoConfig.clearIdentityScope();
        chatFastReplyDaoConfig.clearIdentityScope();
        conversationDaoConfig.clearIdentityScope();
        ebMbMappingDaoConfig.clearIdentityScope();
        iMUserInfoDaoConfig.clearIdentityScope();
        jobAssistantDaoConfig.clearIdentityScope();
        jobMessageFlowDaoConfig.clearIdentityScope();
        jobResumeItemDaoConfig.clearIdentityScope();
        smartServiceMsgDaoConfig.clearIdentityScope();
        systemMsgDaoConfig.clearIdentityScope();
        zcmSystemMessageDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the single DAO built for this session, bound to its cloned config and
     * identity scope.
     */
    public BangbangTeamMsgsDao getBangbangTeamMsgsDao() {
        return bangbangTeamMsgsDao;
    }

    public ChatFastReplyDao getChatFastReplyDao() {
        return chatFastReplyDao;
    }

    public ConversationDao getConversationDao() {
        return conversationDao;
    }

    public EbMbMappingDao getEbMbMappingDao() {
        return ebMbMappingDao;
    }

    public IMUserInfoDao getIMUserInfoDao() {
        return iMUserInfoDao;
    }

    public JobAssistantDao getJobAssistantDao() {
        return jobAssistantDao;
    }

    public JobMessageFlowDao getJobMessageFlowDao() {
        return jobMessageFlowDao;
    }

    public JobResumeItemDao getJobResumeItemDao() {
        return jobResumeItemDao;
    }

    public SmartServiceMsgDao getSmartServiceMsgDao() {
        return smartServiceMsgDao;
    }

    public SystemMsgDao getSystemMsgDao() {
        return systemMsgDao;
    }

    public ZcmSystemMessageDao getZcmSystemMessageDao() {
        return zcmSystemMessageDao;
    }

}
