/*
 * Builds group objects; only id 1 is recognised, giving the fixed "Wuba" group, which
 * buildGroupFromJson then fills from the "zpinfo" object.
 */
package com.dortefen.client.framework.user.group;

import com.dortefen.client.framework.user.Group;

import org.json.JSONException;
import org.json.JSONObject;

public final class GroupFactory {

    public static WubaGroup buildWubaGroup() {
        return new WubaGroup(1,"Wuba");
    }

    public static Group buildGroupFromJson(JSONObject jsonObject) {
        // Null input, any other id, or a missing "id" or "zpinfo" key all return null.
        if (jsonObject == null) {
            return null;
        }
        try {
            int id = jsonObject.getInt("id");
            JSONObject jsonGroup = jsonObject.getJSONObject("zpinfo");
            if (1 == id) {
                Group group = buildWubaGroup();
                group.rescoverZpInfoFromJson(jsonGroup);
                return group;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
