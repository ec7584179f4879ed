/*
 * Builds a ReferBean from refer JSON, reading the optional "invitation" object into an
 * InvitationBean with its rootcateid and cate_extra string.
 */
package com.dortefen.bangjob.filter;

import org.json.JSONException;
import org.json.JSONObject;

class ReferParser {

    public static ReferBean parser(String jsonData) throws JSONException {
        ReferBean referBean = new ReferBean();

        // Invalid JSON throws to the caller, and ImMsgFilter then treats the conversation as
        // having no refer.
        final JSONObject jsonObject = new JSONObject(jsonData);
        JSONObject invitationJsonOb =
                jsonObject.has("invitation") ? jsonObject.getJSONObject("invitation") : null;

        ReferBean.InvitationBean invitation = null;
        if(invitationJsonOb != null){
            invitation = parserInvitation(invitationJsonOb);
        }


        if (invitation != null) {
            referBean.setInvitation(invitation);
        }

        return referBean;
    }



    public static ReferBean.InvitationBean parserInvitation(JSONObject jsonObject)  throws JSONException {
        if (jsonObject == null) {
            return null;
        }

        ReferBean.InvitationBean invitation = new ReferBean.InvitationBean();
        invitation.setRootcateid(jsonObject.optString("rootcateid"));

        // If cate_extra is a nested object rather than a string, optString returns its JSON text,
        // which setCate_extra then parses.
        invitation.setCate_extra(jsonObject.optString("cate_extra"));

        return invitation;
    }
}
