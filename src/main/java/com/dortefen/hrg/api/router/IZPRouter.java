/*
 * Jumps from a Context to a target named by class name, optionally passing JSON data.
 */
package com.dortefen.hrg.api.router;

import android.content.Context;

import org.json.JSONObject;

public interface IZPRouter {

    void jump(Context context, String className);

    void jump(Context context, String className, JSONObject jsonObject);

}
