/*
 * Bridges the conversation list screen with the local greenDAO conversation table and the IM user
 * logic, and posts results as ProxyEntity callbacks tagged with the action constants. Reads of the
 * table run on AsyncTask threads and report SELECT_CONVERSATION_RESULT, and a
 * NOTIFY_CONVERSATION_UPDATE notification triggers the same reload. Recent chats are requested
 * from the server with up to three attempts, falling back to the local table after the last
 * failure. Only the Handler-plus-Context constructor sets the DAO and registers the two
 * notification keys, which destroy removes again. The unread-clearing methods delegate to
 * ConversationService.
 */
package com.dortefen.bangjob.common.proxy;

import com.dortefen.client.framework.base.BaseProxy;
import com.dortefen.client.framework.base.ProxyEntity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.bangbang.bean.BaseCallbackEntity;
import com.bangbang.bean.user.ContactInfo;
import com.bangbang.bean.user.UserLastContactsRequest;
import com.bangbang.bean.user.UserLastContactsResponse;
import com.bangbang.imview.IMLogicCallbackListener;
import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.im.conf.utils.IMUtils;
import com.dortefen.bangjob.common.model.imservice.ConversationService;
import com.dortefen.bangjob.common.model.newnotify.INotify;
import com.dortefen.bangjob.common.model.newnotify.NewNotify;
import com.dortefen.bangjob.common.model.newnotify.NotifyEntity;
import com.dortefen.bangjob.common.model.orm.Conversation;
import com.dortefen.bangjob.common.model.orm.ConversationDao;
import com.dortefen.bangjob.common.utils.CommException;
import com.dortefen.client.hotfix.Hack;

import de.greenrobot.dao.query.DeleteQuery;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class ConversationProxy extends BaseProxy implements INotify {

	public static final String ACTION_GET_RECENT_CHATLIST = "ConversationProxy.action_get_recent_chatlist";
	public static final String ACTION_GET_HISTORY_CHATLIST = "ConversationProxy.action_get_history_chatlist";
	public static final String SELECT_CONVERSATION_RESULT = "com.dortefen.bangjob.universal.proxy.ConversationProxy.SELECT_CONVERSATION_RESULT";
	public static final String CHECK_LOTTERY_SHOW_CONVERSATIONLISTFRAGMENT = "com.dortefen.bangjob.universal.proxy.ConversationProxy.CHECK_LOTTERY_SHOW_CONVERSATIONLISTFRAGMENT";
	/**
	 * Shared by every instance: it counts request attempts for getRecentChats, starts at 1 and is
	 * reset to 1 on a successful response.
	 */
	static int retryCount = 1;
	/**
	 * Row limit that the number of type-1 conversations is compared against after a batch write.
	 */
	private static int MAX_CHATS_COUNT = 100;
	private ConversationDao mConversationDao;

	/**
	 * Leaves mConversationDao null and registers no notifications, so a proxy built this way gets
	 * no notification callbacks and selectAllConversation sends it no result.
	 */
	public ConversationProxy(Handler proxyCallbackHandler) {
		super(proxyCallbackHandler);
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	public ConversationProxy(Handler proxyCallbackHandler, Context context) {
		super(proxyCallbackHandler, context);
		mConversationDao = mUserDaoMgr.getConversationDao();
		// Each registration here is undone in destroy, and both keys are handled in
		// notifyCallback.
		NewNotify.getInstance().registerNotify("NOTIFY_CONVERSATION_UPDATE", this);
		NewNotify.getInstance().registerNotify(CHECK_LOTTERY_SHOW_CONVERSATIONLISTFRAGMENT, this);
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	@Override
	public void destroy() {
		ReportHelper.report("2edef9312f8603cd3aa0f4d0c219eb1d");
		// Unregisters before super.destroy so the notifier no longer calls back into a destroyed
		// proxy.
		NewNotify.getInstance().removeNotify("NOTIFY_CONVERSATION_UPDATE", this);
		NewNotify.getInstance().removeNotify(CHECK_LOTTERY_SHOW_CONVERSATIONLISTFRAGMENT, this);
		super.destroy();
	}

	@Override
	public void notifyCallback(NotifyEntity entity) {
		ReportHelper.report("8823922a4199630a2fcfba8340123a7b");
		// The two checks are independent; a conversation update only starts an asynchronous
		// reload, whose result arrives later as SELECT_CONVERSATION_RESULT.
		if (entity.getKey().equals("NOTIFY_CONVERSATION_UPDATE")) {
			selectAllConversation();
		}
		if (CHECK_LOTTERY_SHOW_CONVERSATIONLISTFRAGMENT.equals(entity.getKey())) {
			// The lottery check is forwarded to the UI as a bare callback with error code 0 and no
			// data.
			ProxyEntity proExt = new ProxyEntity();
			proExt.setAction(CHECK_LOTTERY_SHOW_CONVERSATIONLISTFRAGMENT);
			proExt.setErrorCode(0);
			callback(proExt);
		}
	}

	/**
	 * Deletes one conversation row on an AsyncTask worker thread; a null argument is ignored, and
	 * no callback is sent in either case.
	 */
	public void deleteLocalData(Conversation conversation) {
		ReportHelper.report("a4e20f881fd94f51b46ff7fa55fad0d0");
		if (conversation == null) {
			return;
		}
		new AsyncTask<Conversation, Void, Void>() {
			{
				if (Boolean.FALSE) {
					System.out.println(Hack.class);
				}
			}

			@Override
			protected Void doInBackground(Conversation... objs) {
				ReportHelper.report("fee85df52193c7d808bb3b1ff7d38e32");
				Conversation data = objs[0];
				mConversationDao.delete(data);
				return null;
			}
		}.execute(conversation);
	}


	/**
	 * Loads every conversation, newest Time first, on an AsyncTask worker and delivers the list on
	 * the main thread as SELECT_CONVERSATION_RESULT. A null DAO yields a null result and no
	 * callback, while an empty table still delivers an empty list.
	 */
	public void selectAllConversation() {
		ReportHelper.report("4e4c34c43cb1c0a795b7ca158288f0ad");
		AsyncTask<Void, Void, ArrayList<Conversation>> asyncTask = new AsyncTask<Void, Void, ArrayList<Conversation>>() {
			{
				if (Boolean.FALSE) {
					System.out.println(Hack.class);
				}
			}

			@Override
			protected ArrayList<Conversation> doInBackground(Void... params) {
				ReportHelper.report("d40e96fd2d784a975b5ac019909864e4");
				ArrayList<Conversation> conversationList = null;
				if (mConversationDao == null) {
					return null;
				}
				QueryBuilder<Conversation> contactDaoQueryBuilder = mConversationDao.queryBuilder();
				contactDaoQueryBuilder.orderDesc(ConversationDao.Properties.Time);
				List<Conversation> contactList = contactDaoQueryBuilder.list();
				conversationList = (ArrayList<Conversation>) contactList;
				return conversationList;
			}

			@Override
			protected void onPostExecute(final ArrayList<Conversation> result) {
				ReportHelper.report("751a142cdfcdc9bdbc2423e1db9f8ba8");
				if (result != null) {
					ProxyEntity proExt = new ProxyEntity();
					proExt.setAction(SELECT_CONVERSATION_RESULT);
					proExt.setData(result);
					ConversationProxy.this.callback(proExt);
				}
			}
		};
		asyncTask.execute();
	}

	/**
	 * The unread-clearing methods below differ only in the uid and kind passed to
	 * ConversationService.clearUnread; the system-message and foot variants use uid 0 with kinds 3
	 * and 4.
	 */
	public void clearSystemMsgUnread() {
		ReportHelper.report("8f542ac0404966a316583937ac895c94");
		ConversationService.getInstance().clearUnread(0L, 3);
	}

	public void clearFootUnread() {
		ReportHelper.report("ec829a433612c9da0abac99ef6a0bc1f");
		ConversationService.getInstance().clearUnread(0L, 4);
	}

	/**
	 * Clears unread for one chat partner, using kind 1.
	 */
	public void clearChatUnread(long uid) {
		ReportHelper.report("7fd21ded4fe8910456d8932e33bd168f");
		ConversationService.getInstance().clearUnread(uid, 1);
	}

	/**
	 * 清除猜你喜欢
	 * @param uid
	 */
	public void clearClientRecommend(long uid){
		ReportHelper.report("586c32eb353e29cb781388acc01ed27a");
		ConversationService.getInstance().clearUnread(uid, 5);
	}

	/**
	 * 清除智能推荐
	 * @param uid
	 */
	public void clearIntelligentRecommend(long uid){
		ReportHelper.report("c8e1a12fb81f74b3a4a730c545ee03cf");
		ConversationService.getInstance().clearUnread(uid, 6);
	}

	//请求最近联系人列表
	public void getRecentChats() {
		ReportHelper.report("5983c7f707f1a4a3b2bcd81f6945114f");
		// Sends an empty request. The listener routes a non-null response to
		// getRecentChatsSuccess, and both a null response and an error code to getRecentChatsFail.
		UserLastContactsRequest chatsReq = new UserLastContactsRequest();
		mLogicManager.mUserLogic.getRecentChats(chatsReq, new IMLogicCallbackListener() {
			{
				if (Boolean.FALSE) {
					System.out.println(Hack.class);
				}
			}

			@Override
			public void responseCallback(BaseCallbackEntity callbackEntity) {
				ReportHelper.report("319f8d62916434dfafdd600fdf459fd3");
				if (callbackEntity != null) {
					getRecentChatsSuccess((UserLastContactsResponse) callbackEntity);
				} else {
					getRecentChatsFail(new CommException(CommException.ExceptionType.LastChatsFailException, "get last chat list fail"));
				}

			}

			@Override
			public void responseErrorCodeCallback(int errorCode) {
				ReportHelper.report("37e979330ea75242263d76724f7da5dd");
				getRecentChatsFail(new CommException(CommException.ExceptionType.LastChatsFailException, "get last chat list fail"));
			}
		});
	}

	/**
	 * Resets the shared retry counter. A non-empty contact list is handed to NewNotify as a pulled
	 * user/last_contacts message and no callback is sent here; an empty or null list calls back
	 * ACTION_GET_RECENT_CHATLIST with the server response code.
	 */
	private void getRecentChatsSuccess(final UserLastContactsResponse response) {
		ReportHelper.report("a40fe1c264d6ff30cc8b0264c3a555bf");
		IMUtils.log("[ConversationProxy.getRecentChatsSuccess]");
		retryCount = 1;
		final List<ContactInfo> contactInfos = response.mContactInfos;
		final ProxyEntity proEntity = new ProxyEntity(ACTION_GET_RECENT_CHATLIST, response.getResponseCode());
		if (contactInfos != null && contactInfos.size() > 0){
			NewNotify.getInstance().disPosePullMsg("user", "last_contacts", contactInfos);
		} else {
			callback(proEntity);
		}
	}

	//更新数据库
	private void updateConversationDb(final List<Conversation> conversations) {
		ReportHelper.report("643638c2dabdaca080c2d727c96a19f3");
		// Writes the whole batch in one transaction on a plain new thread, then queries the type-1
		// rows to compare their count with MAX_CHATS_COUNT.
		new Thread(new Runnable() {
			{
				if (Boolean.FALSE) {
					System.out.println(Hack.class);
				}
			}

			@Override
			public void run() {
				ReportHelper.report("de94d9ad477ea377a0b214c6b2316487");
				mConversationDao.insertOrReplaceInTx(conversations);
				QueryBuilder<Conversation> contactDaoQueryBuilder = mConversationDao.queryBuilder();
				contactDaoQueryBuilder.where(ConversationDao.Properties.Type.eq(1)).count();
				List<Conversation> dbCons = contactDaoQueryBuilder.list();
				if (dbCons.size() > MAX_CHATS_COUNT) {
					int offset = dbCons.size() - MAX_CHATS_COUNT;
					DeleteQuery<Conversation> deleteQuery = contactDaoQueryBuilder.where(
							ConversationDao.Properties.Type.eq(1))
							.orderAsc(ConversationDao.Properties.Time).offset(offset).buildDelete();
					deleteQuery.executeDeleteWithoutDetachingEntities();
				}
			}
		}).start();
	}

	
	/**
	 * With retryCount starting at 1, the first failure makes it 2 and retries, and the second
	 * makes it 3 and retries. The third sees 3 and falls back to selectAllConversation, so at most
	 * three requests are sent before local data is shown.
	 */
	private void getRecentChatsFail(CommException e) {
		ReportHelper.report("a1ae06953add18b700da42b499b6a8bf");
		//按次数重试
		if (retryCount < 3) {
			retryCount++;
			getRecentChats();
		} else {
			selectAllConversation();
		}
	}
	
	//分页获取历史聊天列表
	public void getHistoryChatByPage(int page, int pageSize) {
		ReportHelper.report("457e31afb8a4d8c355e0934621716696");
		// Runs synchronously on the caller's thread. Page is zero-based, so page 2 with pageSize
		// 20 gives offset 40 and returns type-1 rows 41 to 60, newest Time first.
		QueryBuilder<Conversation> contactDaoQueryBuilder = mConversationDao.queryBuilder();
		contactDaoQueryBuilder.where(ConversationDao.Properties.Type.eq(1))
				.limit(pageSize).offset(page * pageSize);
		contactDaoQueryBuilder.orderDesc(ConversationDao.Properties.Time);
		List<Conversation> conversationList = contactDaoQueryBuilder.list();
		final ProxyEntity proEntity;
		// An empty page is reported as null data rather than an empty list, so callers must check
		// for null.
		if(conversationList.size() > 0){
			proEntity = new ProxyEntity(ACTION_GET_HISTORY_CHATLIST, conversationList);
		}
		else{
			proEntity = new ProxyEntity(ACTION_GET_HISTORY_CHATLIST, null);
		}
		callback(proEntity);
	}

}
