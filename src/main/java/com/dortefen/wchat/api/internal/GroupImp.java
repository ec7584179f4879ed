/*
 * Exposes group operations such as create, join, invite, quit, update and member management. Each
 * public call wraps its arguments and callback in a task object and hands it to a new
 * TaskExecutor. Replies come back through handleCallback as Android Messages. In each Message, the
 * what code selects the callback interface, and obj is a CallbackHolder carrying error info, a
 * payload and the callback. The native counterparts declared here take members and callbacks as
 * plain Object values.
 */
package com.dortefen.wchat.api.internal;

import android.os.Message;

import com.dortefen.wchat.api.Define;
import com.dortefen.wchat.api.GroupApi;
import com.dortefen.wchat.api.bean.CallbackHolder;
import com.dortefen.wchat.api.bean.GroupInfo;

import java.lang.ref.WeakReference;

public class GroupImp extends ClientAwareBase implements GroupApi {

    /**
     * Takes the client as a WeakReference, which on its own does not keep the client reachable.
     */
    public GroupImp(WeakReference<ClientInternal> ref) {
        super(ref);
    }

    final native void createGroup(String groupName, String brief, int privileges, int type, String avatar, String notice, Object members, Object obj);

    final native void applyJoinGroup(String groupId, int type, Object obj);

    final native void inviteJoinGroup(String[] userNames, String groupId, int type, Object obj);

    final native void quitGroup(String groupId, int type, Object obj);

    final native void updateGroup(String groupId, int type, String[] attribute, Object obj);

    final native void manageGroupMember(String groupId, int manage_type, Object obj, Object cb);

    private native void isBelongtoGroup(String username, int type, String group_id, int timeout, Object cb);


    @Override
    public void handleCallback(Message msg) {
        // msg.obj must be a CallbackHolder and its error info a Define.ErrorInfo; any other object
        // throws ClassCastException here, before the switch is reached.
        CallbackHolder callbackHolder = (CallbackHolder) msg.obj;
        Define.ErrorInfo errorInfo = (Define.ErrorInfo) callbackHolder.getErrorInfo();
        Object obj = callbackHolder.getObj();
        // The what code alone decides which interface the holder's callback is cast to, so a
        // callback registered with a different type throws ClassCastException.
        switch (msg.what) {
            // For this code the payload obj is passed to done as a String, and msg.arg2 supplies
            // the extra int argument.
            case 24577:
                ((Define.CreateGroupCb) callbackHolder.getCallback()).done(errorInfo, (String) obj, msg.arg2);
                break;
            // These codes report only the error info through Define.GroupCb, and obj and the
            // Message arguments are ignored.
            case 24578:
                ((Define.GroupCb) callbackHolder.getCallback()).done(errorInfo);
                break;
            case 24581:
                ((Define.GroupCb) callbackHolder.getCallback()).done(errorInfo);
                break;
            case 24582:
                ((Define.GroupCb) callbackHolder.getCallback()).done(errorInfo);
                break;
            case 24585:
                ((Define.GroupCb) callbackHolder.getCallback()).done(errorInfo);
                break;
            case 24592:
                ((Define.GroupCb) callbackHolder.getCallback()).done(errorInfo);
                break;
            // Here msg.arg2 is handed on as the int result, and the payload obj is not used.
            case 24593:
                ((Define.IsBelongtoGroupCb) callbackHolder.getCallback()).done(errorInfo, msg.arg2);
                break;
            // Codes not listed are dropped silently, so their callbacks are never invoked.
            default:
                break;
        }
    }

    @Override
    public void createGroup2(String groupName, String brief, int privileges, int type, String avatar, String notice, GroupInfo.MemberInfo[] members, Define.CreateGroupCb cb) {
        // Each public call creates its own TaskExecutor rather than sharing one, and every call
        // here passes false as the second execute argument.
        TaskExecutor executor = new TaskExecutor();
        executor.execute(new CreateGroupTask(this, groupName, brief, privileges, type, avatar, notice, members, cb), false);
    }

    @Override
    public void applyJoinGroup2(String group_id, int timeout, Define.GroupCb cb) {
        TaskExecutor executor = new TaskExecutor();
        executor.execute(new ApplyJoinGroupTask(this, group_id, timeout, cb), false);
    }

    @Override
    public void inviteJoinGroup2(String[] user_names, String user_id, int timeout, Define.GroupCb cb) {
        TaskExecutor executor = new TaskExecutor();
        executor.execute(new InviteJoinGroupTask(this, user_names, user_id, timeout, cb), false);
    }

    @Override
    public void quitGroup2(String user_id, int timeout, Define.GroupCb cb) {
        TaskExecutor executor = new TaskExecutor();
        executor.execute(new QuitGroupTask(this, user_id, timeout, cb), false);
    }

    @Override
    public void updateGroup2(String type, int timeout, String[] broadcast, Define.GroupCb cb) {
        TaskExecutor executor = new TaskExecutor();
        executor.execute(new UpdateGroupTask(this, type, timeout, broadcast, cb), false);
    }

    @Override
    public void manageGroupMember2(String group_id, int manage_type, GroupInfo.MemberChange[] member_info, Define.GroupCb cb) {
        TaskExecutor executor = new TaskExecutor();
        executor.execute(new ManageMemberTask(this, group_id, manage_type, member_info, cb), false);
    }
}
