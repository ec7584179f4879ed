package com.dortefen.bangjob.job.proxy;

import android.content.Context;
import android.os.Handler;

import com.dortefen.bangjob.common.model.IMUserDaoMgr;
import com.dortefen.bangjob.common.model.orm.JobMessageFlow;
import com.dortefen.bangjob.common.model.orm.JobMessageFlowDao;
import com.dortefen.bangjob.common.model.orm.SystemMsg;
import com.dortefen.bangjob.common.model.orm.SystemMsgDao;
import com.dortefen.bangjob.job.model.vo.JobMsgflowVo;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.base.BaseProxy;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.framework.protoconfig.constant.actions.JobActions;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息流页的代理：从本地库读邦邦团队消息和系统消息
 */
public class JobMsgFlowProxy extends BaseProxy {

    public JobMsgFlowProxy(Handler proxyCallbackHandler, Context context) {
        super(proxyCallbackHandler, context);
    }

    /**
     * 读取邦邦团队消息（不含系统消息），新的在前
     */
    public void getAllMsgFlowDataWithoutSys() {
        new Thread(() -> {
            ArrayList<JobMsgflowVo> list = new ArrayList<>();
            IMUserDaoMgr mgr = IMUserDaoMgr.getInstance();
            JobMessageFlowDao dao = mgr == null ? null : mgr.getmJobMessageFlowDao();
            if (dao != null) {
                List<JobMessageFlow> rows = dao.queryBuilder()
                        .where(JobMessageFlowDao.Properties.Reserve1.isNull())
                        .orderDesc(JobMessageFlowDao.Properties.MsgTimestamp)
                        .list();
                for (JobMessageFlow row : rows) {
                    JobMsgflowVo vo = JsonUtils.fromJson(row.getContent(), JobMsgflowVo.class);
                    if (vo == null) {
                        continue;
                    }
                    if (vo.getMsgFlowDataType() == null) {
                        vo.setMsgFlowDataType(JobMsgflowVo.MsgFlowDataType.TYPE_BANGBANGTEAM);
                    }
                    if (vo.getMsgUrl() == null) {
                        vo.setMsgUrl("");
                    }
                    list.add(vo);
                }
            }
            ProxyEntity entity = new ProxyEntity();
            entity.setAction(JobActions.JobMsgFlowProxy.JOB_ACTION_GET_MSG_FLOW_BANGBANG_TEAM);
            entity.setData(list);
            callback(entity);
        }).start();
    }

    /**
     * 读取本地系统消息和公告
     */
    public void getSystemMsg() {
        new Thread(() -> {
            ArrayList<JobMsgflowVo> list = new ArrayList<>();
            IMUserDaoMgr mgr = IMUserDaoMgr.getInstance();
            SystemMsgDao dao = mgr == null ? null : mgr.getmSystemMsgDao();
            if (dao != null) {
                for (SystemMsg msg : dao.queryBuilder().orderDesc(SystemMsgDao.Properties.Time).list()) {
                    JobMsgflowVo vo = new JobMsgflowVo();
                    vo.setMsgFlowDataType(Integer.valueOf(0).equals(msg.getType())
                            ? JobMsgflowVo.MsgFlowDataType.TYPE_ANNOUNCEMENT : JobMsgflowVo.MsgFlowDataType.TYPE_SYSTEM_MSG);
                    vo.setLocalId(msg.getId());
                    vo.setMsgId(msg.getMsgid() == null ? 0 : msg.getMsgid());
                    vo.setMsgTitle(msg.getTitle());
                    vo.setMsgTextContent(msg.getContent());
                    vo.setMsgTimestamp(msg.getTime() == null ? 0 : msg.getTime());
                    vo.setUnRead(msg.getUnread() == null ? 0 : msg.getUnread());
                    vo.setMsgUrl("");
                    list.add(vo);
                }
            }
            ProxyEntity entity = new ProxyEntity();
            entity.setAction(JobActions.JobMsgFlowProxy.JOB_ACTION_MSG_FLOW_SYSTEM_MSG);
            entity.setData(list);
            callback(entity);
        }).start();
    }

    /**
     * 删除本地系统消息后重新读取
     */
    public void deleteSystemMsg(long msgId) {
        IMUserDaoMgr mgr = IMUserDaoMgr.getInstance();
        SystemMsgDao dao = mgr == null ? null : mgr.getmSystemMsgDao();
        if (dao != null) {
            dao.deleteInTx(dao.queryBuilder().where(SystemMsgDao.Properties.Msgid.eq(msgId)).list());
        }
        getSystemMsg();
    }

    /**
     * 本地系统消息标为已读
     */
    public void updateSystemMsgRead(long msgId) {
        IMUserDaoMgr mgr = IMUserDaoMgr.getInstance();
        SystemMsgDao dao = mgr == null ? null : mgr.getmSystemMsgDao();
        if (dao == null) {
            return;
        }
        List<SystemMsg> msgs = dao.queryBuilder().where(SystemMsgDao.Properties.Msgid.eq(msgId)).list();
        for (SystemMsg msg : msgs) {
            msg.setUnread(0);
        }
        dao.updateInTx(msgs);
    }
}
