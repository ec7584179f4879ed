/*
 * Holds models by key in one lazily created shared instance. addModel keeps the first model given
 * for a key and ignores later ones. Only for that first model, and only if its flag allows, does
 * it register the model with NotifyDispatchComponent under the same key, so getModel returns the
 * same instance the dispatcher notifies.
 */
package com.dortefen.bangjob.common.model.model;

import com.dortefen.bangjob.common.model.notify.NotifyDispatchComponent;

import java.util.HashMap;

public class ModelManager {
    public static final String MODEL_MIPUSH = "model_mipush";
    private HashMap<String, BaseModel> mHashMap;
    private static ModelManager instance = null;

    private ModelManager() {
        mHashMap = new HashMap<>();
    }

    public static ModelManager getInstance() {
        if (instance == null) {
            instance = new ModelManager();
        }
        return instance;
    }

    public void addModel(String key, BaseModel model) {
        if (!mHashMap.containsKey(key)) {
            mHashMap.put(key, model);
            if (model.isRegisterNotify()) {
                NotifyDispatchComponent.getInstance().registerNotify(key, model);
            }
        }
    }

    public BaseModel getModel(String key) {
        return mHashMap.get(key);
    }
}
