/*
 * Keeps per-user JSON text in the refer-invitation table and rebuilds it as a request payload.
 * Lookups go through `selectMiniByUid`, which yields the first row for a uid or a new unsaved row
 * carrying that uid. `saveOrUpdate` and `saveIfEmpty` set that row's content and persist it with
 * `insertOrReplace`. `selectJsonByUid` parses the stored text, adds a fixed role, a default scene
 * and a `flow_source` block of device details, and returns the result.
 */
package com.dortefen.bangjob.common.rx.db;

import android.text.TextUtils;

import com.dortefen.bangjob.App;
import com.dortefen.bangjob.common.model.orm.ReferInvitation;
import com.dortefen.bangjob.common.model.orm.ReferInvitationDao;
import com.dortefen.client.framework.utils.AndroidUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReferInvitationDaoAccesser extends BaseAccesser<ReferInvitationDao> {
    @Override
    protected ReferInvitationDao getDao() {
        return mUserDaoMgr.getmReferInvitationDao();
    }

    /**
     * Returns null only for an empty uid; otherwise the result is never null, so callers can set
     * content on it directly. A new row is not saved here: only the callers' `insertOrReplace`
     * persists it.
     */
    private ReferInvitation selectMiniByUid(String uid) {
        ReferInvitation referInvitation = null;
        if (TextUtils.isEmpty(uid)) {
            return referInvitation;
        }
        // If several rows share the uid, only the first one returned by the query is used.
        List<ReferInvitation> list = dao.queryBuilder().where(ReferInvitationDao.Properties.Uid.eq(uid)).list();
        if (list != null && list.size() > 0) {
            referInvitation = list.get(0);
        } else {
            referInvitation = new ReferInvitation();
            referInvitation.setUid(uid);
        }
        return referInvitation;
    }

    /**
     * Deletes every row with this uid in one transaction; an empty uid is ignored.
     */
    private void deleteByUid(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        List<ReferInvitation> list = dao.queryBuilder().where(ReferInvitationDao.Properties.Uid.eq(uid)).list();
        dao.deleteInTx(list);
    }

    /**
     * Overwrites stored content unconditionally. An empty uid or empty content makes this a no-op,
     * so it cannot clear existing content.
     */
    public void saveOrUpdate(String uid, String content) {
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(content)) {
            return;
        }
        ReferInvitation referInvitation = selectMiniByUid(uid);
        referInvitation.setContent(content);
        dao.insertOrReplace(referInvitation);
    }

    /**
     * Writes only when the stored content is empty or missing, so the first saved value wins. For
     * example, saving `A` and then `B` leaves `A`.
     */
    public void saveIfEmpty(String uid, String content) {
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(content)) {
            return;
        }
        ReferInvitation referInvitation = selectMiniByUid(uid);
        String dbContent = referInvitation.getContent();
        if (TextUtils.isEmpty(dbContent)) {
            referInvitation.setContent(content);
            dao.insertOrReplace(referInvitation);
        }
    }

    /**
     * Returns null for an empty uid, and also when adding the fixed fields throws.
     */
    public JSONObject selectJsonByUid(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return null;
        }
        ReferInvitation referInvitation = selectMiniByUid(uid);
        JSONObject jsonObject = null;
        String content = referInvitation.getContent();
        // Content that will not parse deletes this user's rows. The method then continues with an
        // empty object, so a payload is still built.
        try {
            if (!TextUtils.isEmpty(content)) {
                jsonObject = new JSONObject(content);
            }
        } catch (Exception e) {
            deleteByUid(uid);
        }
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        try {
            // `role` is always overwritten, while a `scene` already present in the stored content
            // is kept; the default is set only when the key is absent.
            jsonObject.put("role", "1");
            if (!jsonObject.has("scene")) {
                jsonObject.put("scene", "footprint");
            }
            JSONObject flow_source = new JSONObject();
            flow_source.put("channel_id", AndroidUtil.getChannel(App.getApp()));
            flow_source.put("product_id", "1");
            // `IMEI` and `IMEI_extend` are both filled from `getDeviceId`, not from an IMEI
            // lookup.
            flow_source.put("IMEI", AndroidUtil.getDeviceId(App.getApp()));
            flow_source.put("IMEI_extend", AndroidUtil.getDeviceId(App.getApp()));
            jsonObject.put("flow_source", flow_source);
        } catch (JSONException e) {
            e.printStackTrace();
            // On failure the caller gets null rather than a partly filled object.
            jsonObject = null;
        }
        return jsonObject;
    }
}
