/*
 * Lets listeners subscribe to kickout notifications and passes them only entities of that type.
 */
package com.dortefen.bangjob.common.model.model;

import com.dortefen.bangjob.common.model.notify.INotify;
import com.dortefen.bangjob.common.model.notify.NotifyEntity;

public class UserModel extends BaseModel {


    public UserModel() {
        super();
    }

    public void registerKickoutNotify(INotify notify) {
        put("kickout", notify);
    }

    public void unregisterKickoutNotify(INotify notify) {
        remove("kickout", notify);
    }

    @Override
    public void notify(NotifyEntity entity) {
        // Any other type is ignored here, so notifications from this model reach only the kickout
        // listeners.
        if (entity.getNotifyType().equals("kickout")) {
            callback(entity);
        }
    }

}
