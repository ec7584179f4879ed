/*
 * Lets subclasses receive an Android Context in place of raw routing data. The first three
 * arguments are read as a target type, a class name and a session id. ProtocolManager turns these
 * into a container, activity or fragment. The remaining arguments are shifted down and passed to
 * the abstract call or to release, which subclasses may override and which does nothing by
 * default.
 */
package com.dortefen.job.dynamicupdate.extensible;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.dortefen.job.dynamicupdate.app.CmPageContainer;
import com.dortefen.job.dynamicupdate.protocol.ProtocolManager;
import com.dortefen.job.dynamicupdate.protocol.ProtocolParser;

/**
 * @ClassName IGeneralContext
 * @Description 带有上下文的IGeneral,例如某个方法可执行的是携带container信息的
 */

public abstract class IGeneralContext extends IGeneral {

    @Override
    public void call(ICallback callback, Object... args) throws Exception {

        // With fewer than three arguments there is no routing data, so the request is dropped
        // silently. The casts below throw ClassCastException if any of the first three values is
        // not a String.
        if (args == null || args.length < 3) {
            return;
        }

        String type = (String) args[0];
        String className = (String) args[1];
        String sessionId = (String) args[2];

        Context context = null;

        // If the container is not found, ProtocolManager's own context is used instead. A missing
        // activity or fragment leaves context null, and subclasses must cope with that.
        if (ProtocolParser.TYPE_CONTAINER.equals(type)) {
            CmPageContainer cmPageContainer = ProtocolManager.getInstance().getCmPagContainer(className);
            if (cmPageContainer != null) {
                context = cmPageContainer.getContext();
            } else {
                context = ProtocolManager.getInstance().getContext();
            }
        } else if (ProtocolParser.TYPE_ACTIVITY.equals(type)) {
            context = ProtocolManager.getInstance().getActivity(className);
        } else {
            Fragment fragment = ProtocolManager.getInstance().getFragment(className, sessionId);
            if (fragment != null) {
                context = fragment.getActivity();
            }
        }

        // Drops the three routing values. For example, ("activity", "Main", "s1", 5, "a") becomes
        // [5, "a"]. With exactly three arguments the array is empty.
        Object[] arrays = new Object[args.length - 3];
        int i = 0;
        for (int j = 3; j < args.length; ++j) {
            arrays[i] = args[j];
            ++i;
        }

        call(callback, context, arrays);

    }

    @Override
    public void release(Object... args) throws Exception {

        if (args == null || args.length < 3) {
            return;
        }

        String type = (String) args[0];
        String className = (String) args[1];
        String sessionId = (String) args[2];

        Context context;
        // Unlike call, there is no container branch here. Every type other than activity,
        // container included, is looked up as a fragment.
        if (ProtocolParser.TYPE_ACTIVITY.equals(type)) {
            context = ProtocolManager.getInstance().getActivity(className);
        } else {
            Fragment fragment = ProtocolManager.getInstance().getFragment(className, sessionId);
            context = null;
            if (fragment != null) {
                context = fragment.getActivity();
            }
        }

        if (args != null && args.length >= 3) {
            Object[] arrays = new Object[args.length - 3];
            int i = 0;
            for (int j = 3; j < args.length; ++j) {
                arrays[i] = args[j];
                ++i;
            }
            release(context, arrays);
        }

    }

    public abstract void call(ICallback callback, Context context, Object... args) throws Exception;

    public void release(Context context, Object... args) throws Exception {
    }


}
