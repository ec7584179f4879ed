/*
 * Passes every incoming notification, unfiltered, to the listeners registered under the entity's
 * type.
 */
package com.dortefen.bangjob.common.model.model;

import com.dortefen.bangjob.common.model.notify.NotifyEntity;

public class FileModel extends BaseModel {

    public FileModel() {
    }

    @Override
    public void notify(NotifyEntity entity) {
        callback(entity);
    }
}
