/*
 * Turns "remind_notify" web notifications into stored footprint records. dispose decodes the
 * protobuf payload on an AsyncTask and hands it to saveRemind, which ignores reminders sent by the
 * current user and looks up the sender's profile through UserStateService. In that callback it
 * parses the remind data as XML into a ClientFootprint, which replaces any earlier rows from the
 * same sender in the footprint DAO. A switch flag, two RxBus events and a NewNotify broadcast then
 * announce the new record. The lazily built singleton drops itself on
 * FINISH_ALL_ACTIVITY_AND_CLEAN_DATA, so the next getInstance builds a fresh one.
 */
package com.dortefen.bangjob.common.model.newnotify;

import android.os.AsyncTask;

import com.bangbang.protocol.Web;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.dortefen.bangjob.common.model.IMUserDaoMgr;
import com.dortefen.bangjob.common.model.bean.user.FriendInfo;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.config.ReportLogData;
import com.dortefen.bangjob.common.model.imservice.UserStateService;
import com.dortefen.bangjob.common.model.orm.ClientFootprint;
import com.dortefen.bangjob.common.model.orm.ClientFootprintDao;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.bangjob.common.utils.UnicodeDecoder;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.job.utils.JobSwitchUtil;

import de.greenrobot.dao.query.QueryBuilder;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class WebNotifyDispose implements INotify {

	private final String mTag;
	private static WebNotifyDispose instance = null;
	/**
	 * Taken once when the instance is built; the saveRemind callback stores nothing when it is
	 * null.
	 */
	private final ClientFootprintDao mClientFootprintDao;
	/**
	 * Row limit used by checkFootprintDataBaseLength.
	 */
	public static final int MAX_FOOTPRINT_LENGTH = 50;

	private WebNotifyDispose() {
		mTag = getClass().getSimpleName();
		mClientFootprintDao = IMUserDaoMgr.getInstance().getmClientFootprintDao();
		NewNotify.getInstance().registerNotify("FINISH_ALL_ACTIVITY_AND_CLEAN_DATA", this);
	}

	private void destroy() {
		NewNotify.getInstance().removeNotify("FINISH_ALL_ACTIVITY_AND_CLEAN_DATA", this);
		instance = null;
	}

	@Override
	public void notifyCallback(NotifyEntity entity) {
		if (entity.getKey().equals("FINISH_ALL_ACTIVITY_AND_CLEAN_DATA")) {
			destroy();
		}
	}

	public static WebNotifyDispose getInstance() {
		if (instance == null) {
			instance = new WebNotifyDispose();
		}
		return instance;
	}

	public void dispose(final String cmd, final String subcmd,
						final ByteString content) {
		AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... arg0) {
				Logger.d(mTag, "处理web通知");
				NotifyEntity entity = new NotifyEntity(cmd, subcmd);
				// Other subcommands are ignored, and a payload that fails to parse is logged and
				// dropped before anything is stored.
				if ("remind_notify".equals(subcmd)) {
					Web.CWebRemindContent webRemindContent;
					try {
						webRemindContent = Web.CWebRemindContent.parseFrom(content);
						Logger.d(mTag, webRemindContent.getCateInfo(), webRemindContent.getNickname(), webRemindContent.getRemindData());
					} catch (InvalidProtocolBufferException e) {
						e.printStackTrace();
						return null;
					}
					// The entity carries the parsed protobuf into saveRemind, which later swaps it
					// for the built ClientFootprint before broadcasting.
					entity.setObject(webRemindContent);
					saveRemind(entity);
				}
				return null;
			}
		};
		task.execute();
	}

	private void saveRemind(final NotifyEntity entity) {
		Logger.d(mTag, "保存足迹消息");
		final Web.CWebRemindContent webRemindContent = (Web.CWebRemindContent) entity.getObject();

		Logger.trace(ReportLogData.RECV_FOOTPRINT);

		// Reminders whose sender uid equals the logged-in user's uid are not stored.
		if (webRemindContent.getFromUid() == User.getInstance().getUid()) {
			return;
		}

		// 保存足迹, 足迹插入ClientFootprint
		UserStateService.getInstance().queryUserInfo(new ArrayList<Long>(Arrays.asList(webRemindContent.getFromUid())), new UserStateService.IUserQueryCallback() {
			@Override
			public void querySucceed(List<FriendInfo> resultData) {
				// Only the first profile is read because the query asks for the single sender uid;
				// an empty result or a missing DAO stores nothing.
				if (mClientFootprintDao == null || resultData.size() == 0) {
					return;
				}

				FriendInfo friendInfo = resultData.get(0);

				ClientFootprint clientFootprint = new ClientFootprint();
				clientFootprint.setFromuid(webRemindContent.getFromUid());
				clientFootprint.setTime(webRemindContent.getTime());
				// Each new footprint starts unread, and its data field keeps the remind data as
				// received, before the decoding below.
				clientFootprint.setUnread(1);
				clientFootprint.setShowname(friendInfo.getShowName());
				clientFootprint.setData(webRemindContent.getRemindData());

				try {
					String baseXmlStr = webRemindContent.getRemindData();

					try {
						// If decoding fails, the undecoded string is parsed as it is.
						baseXmlStr = UnicodeDecoder.getUtf8String(baseXmlStr);
					} catch (Exception e) {
						Logger.d(mTag, "转码失败！");
						e.printStackTrace();
					}

					// Every '&' is escaped so the pull parser accepts bare ampersands. Entities
					// already present are escaped too, so "&lt;" reads back as the literal text
					// "&lt;".
					baseXmlStr = baseXmlStr.replaceAll("&", "&amp;");

					XmlPullParserFactory factory = XmlPullParserFactory
							.newInstance();
					XmlPullParser parser = factory.newPullParser();
					parser.setInput(new ByteArrayInputStream(baseXmlStr
							.getBytes()), "utf-8");
					int event = parser.getEventType();
					while (event != XmlPullParser.END_DOCUMENT) {
						switch (event) {
							case XmlPullParser.START_TAG:
								String name = parser.getName();
								if (name.equals("recinfo")) {
									// recinfo supplies tid from its attribute, while the other
									// tags take their element text. nextText reads that text and
									// leaves the parser on the closing tag, so the following
									// next() moves past it. Unknown tags are skipped.
									clientFootprint.setTid(parser.getAttributeValue("", "tid"));
								} else if (name.equals("postID")) {
									clientFootprint.setPostid(parser.nextText());
								} else if (name.equals("title")) {
									clientFootprint.setTitle(parser.nextText());
								} else if (name.equals("postTime")) {
									clientFootprint.setPosttime(parser.nextText());
								} else if (name.equals("url")) {
									clientFootprint.setUrl(parser.nextText());
								} else if (name.equals("source")) {
									clientFootprint.setSource(parser.nextText());
								} else if (name.equals("visit")) {
									clientFootprint.setVisit(parser.nextText());
								} else if (name.equals("views")) {
									clientFootprint.setViews(parser.nextText());
								} else if (name.equals("search")) {
									clientFootprint.setSearchkey(parser.nextText());
								} else if (name.equals("filter")) {
									clientFootprint.setFilterParams(parser.nextText());
								} else if (name.equals("anonym")) {
									// Only the exact text "1" marks the footprint anonymous; any
									// other text gives false.
									clientFootprint.setAnonym(parser.nextText().equals("1"));
								} else if (name.equals("pos")) {
									clientFootprint.setReserve1(parser.nextText());
								} else if (name.equals("path")) {
									clientFootprint.setReserve2(parser.nextText());
								}
								break;
							default:
								break;
						}
						event = parser.next();
					}

					// Deleting every stored row for this sender before the insert keeps this path
					// at one footprint per sender; for example, two earlier rows from uid 42
					// become one new row.
					List<ClientFootprint> clientFootprints = mClientFootprintDao.queryRaw("where fromuid=?",
							String.valueOf(webRemindContent.getFromUid()));
					for (int i = 0; i < clientFootprints.size(); i++) {
						ClientFootprint _clientFootprint = clientFootprints.get(i);
						mClientFootprintDao.delete(_clientFootprint);
					}
					mClientFootprintDao.insert(clientFootprint);

					// 通知响应改变
					JobSwitchUtil.getInstance().setFlag("lable_workbench_interest_me_wran", 1);
					RxBus.getInstance().postEmptyEvent("footprint_receive_new_item");
					RxBus.getInstance().postEmptyEvent("workbench_interest_me_wran_change");

					entity.setObject(clientFootprint);
					// Listeners receive the original cmd and subcmd with the ClientFootprint as
					// the object.
					NewNotify.getInstance().sendNotify(entity);
				} catch (XmlPullParserException e) {
					e.printStackTrace();
					Logger.e(mTag, e.getMessage());
				} catch (IOException e) {
					e.printStackTrace();
					Logger.e(mTag, e.getMessage());
				} catch (Exception e) {
					e.printStackTrace();
					Logger.e(mTag, e.getMessage());
				}
			}

			@Override
			public void queryError(int errorCode) {
				Logger.d(mTag, "足迹查询好友信息失败, ErrorCode:" + String.valueOf(errorCode));
			}
		});
	}

	/**
	 * Trims the table to MAX_FOOTPRINT_LENGTH rows by deleting the oldest by Time. With 53 rows,
	 * the first 3 entries of the ascending list are removed, leaving the 50 newest. Nothing
	 * happens at 50 rows or fewer, or when the DAO is missing.
	 */
	private void checkFootprintDataBaseLength() {
		if (mClientFootprintDao != null) {
			List<ClientFootprint> allFootprint = mClientFootprintDao.loadAll();

			if (allFootprint.size() > MAX_FOOTPRINT_LENGTH) {
				QueryBuilder<ClientFootprint> queryBuilder = mClientFootprintDao.queryBuilder();
				queryBuilder.orderAsc(ClientFootprintDao.Properties.Time);
				List<ClientFootprint> dataList = queryBuilder.list();
				for (int i = 0; i < dataList.size() - MAX_FOOTPRINT_LENGTH; i++) {
					mClientFootprintDao.delete(dataList.get(i));
				}
			}
		}
	}
}
