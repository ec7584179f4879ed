/*
 * Network and local-cache access for a social feed of posted states. Each public method builds a
 * ProxyEntity tagged with one of the ACTION_ constants, fills in its data and error code, and
 * hands it to the inherited callback, so callers tell results apart by action. Network methods
 * enqueue a Retrofit call and pass the JSON response to jsonResultOption with an IJobHttpCallback
 * that turns it into value objects. Database methods run greenDAO queries inside AsyncTasks. Image
 * uploads go through ImageDevice, with this proxy as the listener. mCircleList, circleMap and
 * mReportList are reused across calls, so every successful fetch clears and refills the same
 * objects.
 */
package com.dortefen.bangjob.job.proxy;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangjob.common.image.ImageDevice;
import com.dortefen.bangjob.common.image.OnUploadListener;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.config.ResultCode;
import com.dortefen.bangjob.common.model.imservice.IMLocaltionService;
import com.dortefen.bangjob.common.model.orm.JobCircleMyAssess;
import com.dortefen.bangjob.common.model.orm.JobCircleMyAssessDao;
import com.dortefen.bangjob.common.model.orm.JobCircleState;
import com.dortefen.bangjob.common.model.orm.JobCircleStateDao;
import com.dortefen.bangjob.common.model.orm.JobTopic;
import com.dortefen.bangjob.common.model.orm.JobTopicDao;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.common.rx.proxy.RetrofitProxy;
import com.dortefen.bangjob.common.rx.retrofit.OkHttpResponse;
import com.dortefen.client.framework.utils.AndroidUtil;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.job.model.vo.IJobCircleListVo;
import com.dortefen.bangjob.job.model.vo.JobCircleOperateStateVo;
import com.dortefen.bangjob.job.model.vo.JobCircleWorkbenchVO;
import com.dortefen.bangjob.job.model.vo.JobReporStateVo;
import com.dortefen.bangjob.job.model.vo.JobStateCommentVo;
import com.dortefen.bangjob.job.model.vo.JobStatePraiseVo;
import com.dortefen.bangjob.job.model.vo.JobStateVo;
import com.dortefen.bangjob.job.model.vo.JobTopicVo;
import com.dortefen.bangjob.job.utils.JobHttpUtils.IJobHttpCallback;
import com.dortefen.bangjob.job.utils.JobHttpUtils.JobHttpResultType;
import com.dortefen.bangjob.job.utils.JobHttpUtils.JobHttpResultVO;
import com.dortefen.bangjob.job.utils.JobSharedPrefencesUtil;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class JobCircleProxy extends RetrofitProxy implements OnUploadListener {
	public static final String ACTION_GET_CIRCLE_LOTTERY = "action_get_circle_lottery";
	public static final String ACTION_GET_CIRCLELIST_DATA = "action_get_circlelist_data";
	public static final String ACTION_GET_STATEDETAILS_DATA = "action_get_statedetails_data";
	public static final String ACTION_GET_LOCAL_DATA = "action_get_local_data";
	public static final String ACTION_OPREATE_PRAISE_DATA = "action_opreate_praise_data";
	public static final String ACTION_PUBLISH_COMMENT_DATA = "action_publish_comment_data";
	public static final String ACTION_GET_REPORTSTATELIST_DATA = "action_get_reportstatelist_data";
	public static final String ACTION_REPORT_STATE = "action_push_reportstate";
	public final static String ACTION_DELETE_STATES="action_delete_states";
	public final static String ACTION_CALL_PHONE="action_call_phone";
	public static final String ACTION_GET_MYASSESS_LIST_REMOTE = "JobCircleProxy.action_myassess_list_remote";
	public static final String ACTION_GET_MYASSESS_LIST_LOCAL = "JobCircleProxy.action_myassess_list_local";
	public static final String ACTION_CLEAR_MYASSESS_LIST_LOCAL = "JobCircleProxy.action_clear_myassess_list_local";
	public static final String ACTION_GET_LOCAL_TOPIC_LIST = "JobCircleProxy.action_get_local_topic_list";
	public static final String ACTION_GET_REMOTE_TOPIC_LIST = "JobCircleProxy.action_get_remote_topic_list";
	public static final String ACTION_PUBLISH_STATES = "JobCircleProxy.action_publish_states";
	public static final String ACTION_UPLOAD_PIC = "JobCircleProxy.action_upload_pic";
	
	/**
	 * Value of msg.what for the messages the DAO write tasks send to handler once their write is
	 * done.
	 */
	private final int CIRCLE_BATA_INSERT_COMPLETE = 1;
	/**
	 * Page size for the local assess query: at most this many rows come back per
	 * getLocalMyassessList call.
	 */
	private final int MYASSESS_MAX_NUM = 20;

	/**
	 * Singleton captured once in the constructor; every request reads the uid from this reference
	 * when it is built.
	 */
	private User user;
	private String commentStr = "";
	private String praiseStr = "";
	private String deleteStr = "";
	/**
	 * One map reused for every successful getCircleList response; it is cleared and refilled each
	 * time, so an entity delivered earlier holds the same map object.
	 */
	private HashMap<String, Object> circleMap = new HashMap<String, Object>();
	/**
	 * Reused feed list: each successful fetch clears it in place, so a consumer still holding an
	 * earlier result sees that list change.
	 */
	private ArrayList<IJobCircleListVo> mCircleList = new ArrayList<IJobCircleListVo>();
	private JobStateVo mStateVo;
	private ArrayList<JobStateVo> mArrayList;
	/**
	 * Reused report-reason list, cleared and refilled by each successful getReportStateList.
	 */
	private ArrayList<JobReporStateVo> mReportList = new ArrayList<JobReporStateVo>();
	Handler handler;
	
	

	public JobCircleProxy(Handler proxyCallbackHandler, Context context) {
		super(proxyCallbackHandler, context);
		user = User.getInstance();
		// The no-argument Handler binds to the Looper of the thread running the constructor, so
		// the proxy must be built on a thread with a Looper, such as the main thread; upload
		// results are later posted here and run on that thread.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				msg.getData();
				switch (msg.what) {
					case CIRCLE_BATA_INSERT_COMPLETE : {
						
					}
					break;
					
					default :
					break;
				}
			}
		};
	}
	/**
	 * 获取招聘圈列表
	 * 
	 * @param sortid 起始标志，仅 mode 为 2 时上传
	 * @param type
	 * @param mode
	 * @param size 返回数据条数
	 * @param longitude
	 * @param latitude
	 */
	public void getCircleList(long sortid,int type, int mode, int size ,String longitude ,String latitude){
		Map<String, String> params = new HashMap<String, String>();
		JobSharedPrefencesUtil.getInstance().getJobCircleWorkbenchVO();
		// The paging anchor is sent only for mode 2. With mode 1, for example, the request carries
		// no sortid key at all.
		if (mode == 2) {
			params.put("sortid", String.valueOf(sortid));
		}
		params.put("uid", String.valueOf(user.getUid()));
		params.put("type", String.valueOf(type));
		params.put("mode", String.valueOf(mode));
		params.put("size", String.valueOf(size));
		params.put("latitude", latitude);
		params.put("longitude", longitude);
		// mBangbangApi, like mUserDaoMgr, mContext and callback, is inherited from RetrofitProxy.
		Call<ResponseBody> call = mBangbangApi.getCircleList(params);
		final ProxyEntity entity = new ProxyEntity();
		entity.setAction(ACTION_GET_CIRCLELIST_DATA);
		// Preset failure result: if the response code is non-zero or parsing throws, the caller
		// gets this data with code 800002.
		entity.setData(ResultCode.getError(800001));
		entity.setErrorCode(800002);
		
		call.enqueue(new OkHttpResponse("getCircleList") {
				// Callback handed to jsonResultOption; inside it, callback(entity) resolves to the
				// proxy's callback method, not to this field.
				IJobHttpCallback callback = new IJobHttpCallback() {
					
					@Override
					public void onResult(JobHttpResultVO result) {
						if (result.resultCode == 0) {
							try {
								final JSONObject respData = (JSONObject) result.result;
								// getString throws if either count is missing; the catch then
								// leaves the preset error in the entity.
								String praisenum = respData.getString("praisenum");
								String commentnum = respData.getString("commentnum");
								final JSONArray resultDataArray = respData.getJSONArray("data");
								
								int len = resultDataArray.length();
								// Clearing before refilling keeps items from an earlier page out
								// of the list; if a later element fails to parse, the list is left
								// partly filled, but the entity still carries the preset error.
								mCircleList.clear();
								for (int i = 0; i < len; i++) {
									// Each array element is read as a string and re-parsed into a
									// JSONObject before being handed to JobStateVo.parse.
									JobStateVo vo = JobStateVo.parse(new JSONObject(resultDataArray.getString(i)));
									mCircleList.add(vo);
								}
								
								if (respData.has("opdata")) {
									JSONObject opdata = respData.getJSONObject("opdata");
									// A non-empty opdata object is put first, ahead of the states.
									// For example, 10 states plus opdata give 11 items with the
									// operation entry at index 0, while "{}" adds nothing.
									if (!"{}".equals(opdata.toString())) {
										JobCircleOperateStateVo vo = new JobCircleOperateStateVo(opdata);
										mCircleList.add(0, vo);
									}
								}
								circleMap.clear();
								circleMap.put("praisenum", praisenum);
								circleMap.put("commentnum", commentnum);
								// optInt defaults to 0, so a response without totalunread still
								// succeeds.
								circleMap.put("totalunread", respData.optInt("totalunread", 0));
								circleMap.put("circleList", mCircleList);
								entity.setData(circleMap);
								entity.setErrorCode(0);
							}catch (Exception e) {
								
							}

							// The callback runs on both branches, so the caller always gets one
							// entity, either the filled map or the preset error.
							callback(entity);
						} else {
							callback(entity);
						}
					}
				};

				@Override
				public void onResponseSuccess(String result, JSONObject jsonObject) throws Exception {
					jsonResultOption(jsonObject, "", callback);
				}

				@Override
				public void onFailure(Call<ResponseBody> call, Throwable t) {
					// Transport failures go to setResult with result code -1 and the same callback
					// object.
					setResult(JobHttpResultType.HTTP_ERROR, -1, ResultCode.getError(800003), "", null, callback);
				}
			});
	}
	/**
	 * 清空持久缓存列表
	 */
	public void clearCircleToDB(){
		final Message msg = new Message();
		msg.what = CIRCLE_BATA_INSERT_COMPLETE;
		AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {

			@Override
			protected Void doInBackground(Void... arg0) {
				// With no DAO manager, nothing is deleted and no completion message is sent.
				if (mUserDaoMgr != null) {
					JobCircleStateDao mCircleDbDao = mUserDaoMgr.getJobCircleStateDao();
					mCircleDbDao.deleteAll();
					// A new Message is built on every call, because a Message object can only be
					// sent once.
					handler.sendMessage(msg);
				}
				return null;
			}
		};
		task.execute();
	}
	/**
	 * 向持久缓存内放批量的数据
	 */
	@SuppressWarnings("unchecked")
	public void inserCircleToDB(ArrayList<JobStateVo> mStates) {
		final Message msg = new Message();
		msg.what = CIRCLE_BATA_INSERT_COMPLETE;
		AsyncTask<ArrayList<JobStateVo>, Void, Void> task = new AsyncTask<ArrayList<JobStateVo>, Void, Void>() {

			@Override
			protected Void doInBackground(ArrayList<JobStateVo>... params) {
				// The same null guard applies: without a DAO manager, nothing is written and no
				// message is sent.
				if (mUserDaoMgr != null) {
					ArrayList<JobStateVo> mStates = params[0];
					ArrayList<JobCircleState> mCirclevos = new ArrayList<JobCircleState>();
					for (JobStateVo vo :mStates) {
						// Each value object is converted to its database row before the table is
						// touched.
						JobCircleState mCircleDb = vo.parseToDb(vo);
						mCirclevos.add(mCircleDb);
					}
					JobCircleStateDao mCircleDbDao = mUserDaoMgr.getJobCircleStateDao();
					// deleteAll runs before the batch insert, so the table ends up holding only
					// the passed states. For example, a cache of 30 rows given 10 states keeps 10,
					// and states sharing a key collapse to the last one.
					mCircleDbDao.deleteAll();
					mCircleDbDao.insertOrReplaceInTx(mCirclevos);
					handler.sendMessage(msg);
				}
				return null;
			}
		};
		task.execute(mStates);
	}

	public void inserCircleToDB(final JobStateVo vo) {
		final Message msg = new Message();
		msg.what = CIRCLE_BATA_INSERT_COMPLETE;
		AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {

			@Override
			protected Void doInBackground(Void... arg0) {
				if (mUserDaoMgr != null) {
					JobCircleStateDao mCircleDbDao = mUserDaoMgr.getJobCircleStateDao();
					// Adds or replaces a single row and leaves the rest of the cache as it is.
					mCircleDbDao.insertOrReplace(vo.parseToDb(vo));
					handler.sendMessage(msg);
				}
				return null;
			}
		};
		task.execute();
	}

	public void sendRefreshCircleEntryData() {

	}
	

	@SuppressWarnings("unchecked")
	public void loadCircleData() {
		Message msg = new Message();
		AsyncTask<Void, Void, ArrayList<JobStateVo>> task = new AsyncTask<Void, Void, ArrayList<JobStateVo>>() {
			@Override
			protected ArrayList<JobStateVo> doInBackground(Void... params) {
				// Stays null when the DAO manager or DAO is missing, so callers may get null data
				// with code 0 and must tell that apart from an empty list.
				ArrayList<JobStateVo> mCircleListData = null;
				if (mUserDaoMgr != null && mUserDaoMgr.getJobCircleStateDao() != null) {
					JobCircleStateDao mCircleDbDao = mUserDaoMgr.getJobCircleStateDao();
					QueryBuilder<JobCircleState> jobCircleQueryBuilder = mCircleDbDao.queryBuilder();
					List<JobCircleState> mCirclevos = jobCircleQueryBuilder.list();
					mCircleListData = new ArrayList<JobStateVo>();
					if (mCirclevos != null && mCirclevos.size() > 0) {
						for (int i = 0; i < mCirclevos.size(); i++) {
							JobCircleState voc = mCirclevos.get(i);
							JobStateVo vo = new JobStateVo();
							// parseToItem's return value replaces the freshly built object, so the
							// returned instance is the one added.
							vo = vo.parseToItem(voc);
							mCircleListData.add(vo);
						}
					}
				}
				return mCircleListData;
			}
			
			@Override
			protected void onPostExecute(ArrayList<JobStateVo> result) {
				ProxyEntity entity = new ProxyEntity();
				entity.setAction(ACTION_GET_LOCAL_DATA);
				entity.setData(result);
				entity.setErrorCode(0);
				callback(entity);
			};

		};
		task.execute();
	}

	public void getStateDetails(String stateid) {
		mStateVo = new JobStateVo();
		final ProxyEntity entity = new ProxyEntity();
		entity.setAction(ACTION_GET_STATEDETAILS_DATA);
		entity.setData(ResultCode.getError(800001));
		entity.setErrorCode(800001);

		// Latitude and longitude come from the IMLocaltionService singleton at call time and are
		// sent as strings via String.valueOf.
		Call<ResponseBody> call = mBangbangApi.getStateDetails(stateid, String.valueOf(IMLocaltionService.getInstance().getmLatitude()), String.valueOf(IMLocaltionService.getInstance().getmLongtitude()), user.getUid());
			call.enqueue(new OkHttpResponse("getStateDetails"){
				IJobHttpCallback callback = new IJobHttpCallback() {

					@Override
					public void onResult(JobHttpResultVO result) {
						if (result.resultCode == 0) {
							try {
								final JSONObject respData = (JSONObject) result.result;
								// The field is replaced by the parsed object, and the entity
								// points at the same instance.
								mStateVo =JobStateVo.parse(respData);
								entity.setData(mStateVo);
								entity.setErrorCode(0);
							} catch (Exception e) {
								
							}

							callback(entity);
						} else {
							callback(entity);
						}
					}
				};

				@Override
				public void onResponseSuccess(String result, JSONObject jsonObject) throws Exception {
					jsonResultOption(jsonObject, "", callback);
				}

				@Override
				public void onFailure(Call<ResponseBody> call, Throwable t) {
					setResult(JobHttpResultType.HTTP_ERROR, -1, ResultCode.getError(800003), "", null, callback);
				}
			});
			
	}
	/**
	 * 动态评论操作
	 * 
	 * @param stateid
	 * @param replyuid 回复人uid
	 * @param replayName
	 * @param content
	 */
	public  void insertComment(String stateid, long replyuid, String replayName, String content) {
		final ProxyEntity entity = new ProxyEntity();
		entity.setAction(ACTION_PUBLISH_COMMENT_DATA);
		entity.setData(ResultCode.getError(800001));
		entity.setErrorCode(800001);
		// Final copies of the parameters let the anonymous callback build the comment from what
		// was sent, not from the response.
		final long tempUid = replyuid;
		final String tempContent = content;
		final String tempStateid = stateid;
		final String tempName = replayName;
		
		Call<ResponseBody> call = mBangbangApi.insertComment(user.getUid(), stateid, replyuid, content, AndroidUtil.getDeviceId(mContext));
			call.enqueue(new OkHttpResponse("insertComment"){
				IJobHttpCallback callback = new IJobHttpCallback() {

					@Override
					public void onResult(JobHttpResultVO result) {
						if (result.resultCode == 0) {
							try {
								final JSONObject respData = (JSONObject) result.result;
								// Only headimage, identity and sortid come from the response;
								// every other field is filled from the request values and the
								// current user.
								JobStateCommentVo commentVo = new JobStateCommentVo(); 
								
								commentVo.replyname = tempName;
								commentVo.replyuid = tempUid;
								commentVo.subuid = user.getUid();
								commentVo.stateid = tempStateid;
								JobCircleWorkbenchVO workbenchVO = JobSharedPrefencesUtil.getInstance().getJobCircleWorkbenchVO();
								if (workbenchVO !=null) {
									// The sender name is taken from the saved workbench settings
									// and stays unset when none are stored.
									commentVo.subname = workbenchVO.myName;
								}
								commentVo.subcomment = tempContent;
								if(respData.has("headimage")){
									commentVo.headerimage = respData.getString("headimage");
								}
								if(respData.has("identity")){
									commentVo.identity = respData.getString("identity");
								}
								if (respData.has("sortid")) {
									// The server's sortid becomes the comment time, so new
									// comments sort the way the server orders them.
									commentVo.comtime = respData.getLong("sortid");
								}
								entity.setData(commentVo);
								entity.setErrorCode(0);
							} catch (Exception e) {
								e.printStackTrace();
							}
							callback(entity);
						} else if(result.resultCode == -5){
							// Code -5 shows the server message as an alert. The cast requires
							// mContext to be an Activity; the entity keeps its preset error data
							// and gets code -5.
							Crouton.makeText((Activity) mContext, result.resultMessage, Style.ALERT).show();
							entity.setErrorCode(-5);
							callback(entity);
						} else {
							callback(entity);
						}	
					}
				};

				@Override
				public void onResponseSuccess(String result, JSONObject jsonObject) throws Exception {
					jsonResultOption(jsonObject, "", callback);
				}

				@Override
				public void onFailure(Call<ResponseBody> call, Throwable t) {
					setResult(JobHttpResultType.HTTP_ERROR, -1, ResultCode.getError(800003), "", null, callback);
				}
			});
			
	}
	/**
	 * 点赞松回调
	 * @param stateid
	 */
	public  void praiseOperation(String stateid) {
		final ProxyEntity entity = new ProxyEntity();
		entity.setAction(ACTION_OPREATE_PRAISE_DATA);
		entity.setData(ResultCode.getError(800001));
		entity.setErrorCode(800001);
		
		Call<ResponseBody> call = mBangbangApi.praiseOperation(user.getUid(), stateid);
			
			call.enqueue(new OkHttpResponse("praiseOperation"){
				IJobHttpCallback callback = new IJobHttpCallback() {

					@Override
					public void onResult(JobHttpResultVO result) {
						if (result.resultCode == 0) {
							try {
								final JSONObject respData = (JSONObject) result.result;
								// Each field is copied only when the response has it, so missing
								// keys leave the object's defaults instead of throwing.
								JobStatePraiseVo resultData = new JobStatePraiseVo();
								if (respData.has("stateid")) {
									resultData.stateid = respData.getString("stateid");
								}
								if (respData.has("ispraise")) {
									resultData.ispraise = respData.getInt("ispraise");
								}
								if (respData.has("headimage")) {
									resultData.headerimage = respData.getString("headimage");
								}
								if (respData.has("identity")) {
									resultData.identity = respData.getString("identity");
								}
								if (respData.has("ts")) {
									// The response key ts is stored as the praise time.
									resultData.pratime = respData.getLong("ts");
								}
								JobCircleWorkbenchVO workbenchVO = JobSharedPrefencesUtil.getInstance().getJobCircleWorkbenchVO();
								if (workbenchVO !=null) {
									resultData.subname = workbenchVO.myName;
								}
								// The praising user is always the current user, whatever the
								// response holds.
								resultData.subuid = user.getUid();
								entity.setData(resultData);
								entity.setErrorCode(0);
							} catch (Exception e) {
								
							}

							callback(entity);
						} else {
							callback(entity);
						}
					}
				};

				@Override
				public void onResponseSuccess(String result, JSONObject jsonObject) throws Exception {
					jsonResultOption(jsonObject, "", callback);
				}

				@Override
				public void onFailure(Call<ResponseBody> call, Throwable t) {
					setResult(JobHttpResultType.HTTP_ERROR, -1, ResultCode.getError(800003), "", null, callback);
				}
		
			});
	}
	
	/**
	 * 删除动态
	 * @param stateid
	 */
	public void deleteStates(String stateid){
		final ProxyEntity entity = new ProxyEntity();
		entity.setAction(ACTION_DELETE_STATES);
		// No preset data is set here, so a failed delete delivers the entity with only code
		// 800001.
		entity.setErrorCode(800001);
		Call<ResponseBody> call = mBangbangApi.deleteSates(stateid, user.getUid());
			
			call.enqueue(new OkHttpResponse("deleteStates"){
				IJobHttpCallback callback = new IJobHttpCallback() {

					@Override
					public void onResult(JobHttpResultVO result) {
						try {
							if (result.resultCode == 0) {
								JSONObject respData = (JSONObject) result.result;
								// The id is read as a number and converted to a string, which is
								// also the key used to remove the cached row.
								String stateId = String.valueOf(respData.getLong("stateid"));
								entity.setData(stateId);
								JobCircleStateDao mCircleDbDao = mUserDaoMgr.getJobCircleStateDao();
								//删除缓存
								mCircleDbDao.deleteByKey(stateId);
								entity.setErrorCode(0);
							}
							callback(entity);
						} catch (JSONException e) {
							e.printStackTrace();
							callback(entity);
						}
						
					}
				};
				
				@Override
				public void onResponseSuccess(String result, JSONObject jsonObject) throws Exception {
					jsonResultOption(jsonObject, "", callback);
				}
				
				@Override
				public void onFailure(Call<ResponseBody> call, Throwable t) {
					setResult(JobHttpResultType.HTTP_ERROR, -1, ResultCode.getError(800003), "", null, callback);
				}
			});
			
	}
	/**
	 * 给招聘圈用户打电话统计
	 * 
	 * @param stateid
	 * @param bossuid
	 */
	public void callPhone(String stateid,String bossuid) {
		final ProxyEntity entity = new ProxyEntity();
		entity.setAction(ACTION_CALL_PHONE);
		entity.setErrorCode(800001);
		Call<ResponseBody> call = mBangbangApi.callPhone(user.getUid(), stateid, bossuid);
		
		call.enqueue(new OkHttpResponse("callPhone"){
			IJobHttpCallback callback = new IJobHttpCallback() {
				
				@Override
				public void onResult(JobHttpResultVO result) {
					try {
						if (result.resultCode == 0) {
							JSONObject respData = (JSONObject) result.result;
							// On success the echoed state id is returned as a string; the call is
							// a counter, so no cache is touched.
							String stateId = String.valueOf(respData.getLong("stateid"));
							entity.setData(stateId);
							entity.setErrorCode(0);
						}
						callback(entity);
					} catch (JSONException e) {
						e.printStackTrace();
						callback(entity);
					}
					
				}
			};
			
			@Override
			public void onResponseSuccess(String result, JSONObject jsonObject) throws Exception {
				jsonResultOption(jsonObject, "", callback);
			}
			
			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				setResult(JobHttpResultType.HTTP_ERROR, -1, ResultCode.getError(800003), "", null, callback);
			}
		});
		
	}
	
	/**
	 * 取远程BOSS消息盒子列表
	 */
	public void getRemoteMyassessList() {
		final ProxyEntity proxyEntity = new ProxyEntity();
        proxyEntity.setAction(ACTION_GET_MYASSESS_LIST_REMOTE);
        Call<ResponseBody> call = mBangbangApi.getRemoteMyassessList(user.getUid());

        call.enqueue(new OkHttpResponse("getRemoteMyassessList"){
            IJobHttpCallback callback = new IJobHttpCallback() {

                @Override
                public void onResult(JobHttpResultVO result) {
                    if (result.resultCode == 0) {
                        try {
                            // The result here is a JSONArray, unlike the object results the other
                            // methods cast to.
                            JSONArray respData = (JSONArray)result.result;
                            List<JobCircleMyAssess> list = new ArrayList<JobCircleMyAssess>();
                            for (int j = 0; j < respData.length(); j++) {
                                final JSONObject object = respData.getJSONObject(j);
                                JobCircleMyAssess assess = new JobCircleMyAssess();
                                // type arrives as a string and is parsed to an int; only type 1
                                // entries carry a comment text.
                                int type = Integer.parseInt(object.getString("type"));
                                assess.setType(type);
                                if (type == 1) {
                                    assess.setComment(object.getString("comment"));
                                }
                                assess.setImage(object.getString("image"));
                                assess.setFromname(object.getString("name"));
                                assess.setFromuid(object.getString("uid"));
                                // The recipient is always the current user, which is the column
                                // the local query and the clear step filter on.
                                assess.setTouid(""+User.getInstance().getUid());
                                assess.setToname(User.getInstance().getUserName());
                                assess.setSortid(object.getLong("sortid"));
                                assess.setStateid(String.valueOf(object.getLong("stateid")));
                                // The row id concatenates the sender uid, sortid and state id as
                                // text. For example, uid "12", sortid 345 and state "6" give
                                // "123456".
                                assess.setRowId(assess.getFromuid() + assess.getSortid() + assess.getStateid());
                                assess.setHeadimage(object.getString("headimage"));
                                assess.setIdentity(object.getString("identity"));
                                list.add(assess);
                            }

                            JobCircleMyAssessDao dao = mUserDaoMgr.getJobCircleMyAssessDao();
                            // The list is written in one transaction, replacing rows that share a
                            // key, and it is delivered to the caller only after the write
                            // succeeds.
                            dao.insertOrReplaceInTx(list);
                            Logger.d(getTag() , "list.size = " + list.size());
                            setReqResultData(proxyEntity, 0, list);
                        }catch (Exception e) {
                            e.printStackTrace();
                            // Any exception during parsing or the write reports code 800002 with
                            // error data, so the caller never gets a partial list.
                            setReqResultData(proxyEntity, 800002, ResultCode.getError(800003));
                        }
                    }
                    else {
                        setReqResultData(proxyEntity, 800002, ResultCode.getError(800003));
                    }
                }
            };

            @Override
            public void onResponseSuccess(String result, JSONObject jsonObject) throws Exception {
                jsonResultOption(jsonObject, "", callback);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                setResult(JobHttpResultType.HTTP_ERROR, -1, ResultCode.getError(800003), "", null, callback);
            }

        });
    }

	/**
	 * 取本地BOSS消息盒子列表
	 */
	public void getLocalMyassessList(final long sortid) {
		AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... vv) {
				JobCircleMyAssessDao dao = mUserDaoMgr.getJobCircleMyAssessDao();
				QueryBuilder<JobCircleMyAssess> builder = dao.queryBuilder();
				// Newest first: rows are sorted by sortid in descending order and capped at
				// MYASSESS_MAX_NUM.
				builder.orderDesc(JobCircleMyAssessDao.Properties.Sortid);
				builder.limit(MYASSESS_MAX_NUM);
				// A sortid of 0 means the first page. Otherwise only rows strictly older than the
				// anchor are returned; for example, anchor 500 returns up to 20 rows with sortid
				// below 500. The where clauses are combined with AND.
				if (sortid != 0) {
					builder.where(JobCircleMyAssessDao.Properties.Sortid.lt(sortid));
				}
				builder.where(JobCircleMyAssessDao.Properties.Touid.eq(user.getUid()));
				List<JobCircleMyAssess> dbList = builder.list();
				ProxyEntity proxyEntity = new ProxyEntity();
				proxyEntity.setAction(ACTION_GET_MYASSESS_LIST_LOCAL);
				// The result is delivered from doInBackground, so this callback runs on the
				// background thread, not the main thread.
				setReqResultData(proxyEntity, 0, dbList);
				return null;
			}
		};
		task.execute();
	}

	public void clearLocalMyassessList(){
		AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... vv) {
				JobCircleMyAssessDao dao = mUserDaoMgr.getJobCircleMyAssessDao();
				// Deletes with a raw SQL condition on the TOUID column for the current user only,
				// then reports code 0 with null data from the background thread.
				dao.deleteByWhere("TOUID = " + user.getUid());
				ProxyEntity proxyEntity = new ProxyEntity();
				proxyEntity.setAction(ACTION_CLEAR_MYASSESS_LIST_LOCAL);
				setReqResultData(proxyEntity, 0, null);
				return null;
			}
		};
		task.execute();
	}

	/**
	 * Used for both success and failure: the data argument holds either the result or the error
	 * details.
	 */
	private void setReqResultData(ProxyEntity proxyEntity, int errorCode, Object errorData){
		proxyEntity.setErrorCode(errorCode);
		proxyEntity.setData(errorData);
		callback(proxyEntity);
	}

	public void publishStates( String longitude, String latitude, String images, String content, String topic){
		final ProxyEntity proxyEntity = new ProxyEntity();
		proxyEntity.setAction(ACTION_PUBLISH_STATES);
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", String.valueOf(user.getUid()));
		params.put("images", images);
		params.put("content", content);
		params.put("longitude", longitude);
		params.put("latitude", latitude);
		// cv and source are fixed values sent with every publish request.
		params.put("cv", "1.0");
		params.put("imei", AndroidUtil.getDeviceId(mContext));
		params.put("source", String.valueOf(13));
		params.put("topic", topic);
		
		Call<ResponseBody> call = mBangbangApi.publishStates(params);
		
		call.enqueue(new OkHttpResponse("publishStates"){
			IJobHttpCallback callback = new IJobHttpCallback() {
				
				@Override
				public void onResult(JobHttpResultVO result) {
					if (result.resultCode == 0) {
						// On success the caller gets the new state id as the entity data, or the
						// raw result object when the state id cannot be read.
						Object data = result.result;
						try {
							JSONObject respData = (JSONObject)result.result;
							data = respData.getString("stateid");
						} catch (JSONException e) {
							e.printStackTrace();
						}
						setReqResultData(proxyEntity, 0, data);
					}else if (result.resultCode == -5) {
						// Same -5 handling as insertComment, which needs mContext to be an
						// Activity. The caller gets code -5 with error data.
						Crouton.makeText((Activity) mContext, result.resultMessage, Style.ALERT).show();
						setReqResultData(proxyEntity, -5, ResultCode.getError(800003));
					}else {
						setReqResultData(proxyEntity, 800002, ResultCode.getError(800003));
					}
				}
			};
			
			@Override
			public void onResponseSuccess(String result, JSONObject jsonObject) throws Exception {
				jsonResultOption(jsonObject, "", callback);
			}
			
			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				setResult(JobHttpResultType.HTTP_ERROR, -1, ResultCode.getError(800003), "", null, callback);
			}
			
		});
	}
	/**
	 * A null or empty path is ignored and produces no callback at all.
	 */
	public void compressAndUploadImg(String path) {

		if (!TextUtils.isEmpty(path)) {
			// The listener is registered before the upload starts, so events for this path reach
			// this proxy.
			ImageDevice.registerUploadListener(path, this);
			ImageDevice.startUpload(path);
		}
	}

	@Override
	public void onStart(String path) {
		Log.d("upload_dbg", "onStart path=" + path);

	}

	@Override
	public void onFinished(final String path, final String response) {
		Log.d("upload_dbg", "onStart path=" + path + "  response=" + response);
		// Unregistering before posting means each path reports completion once to this proxy.
		ImageDevice.unregisterOnUploadListener(path, this);
		// Posting to handler moves the callback onto the thread that built the proxy. The data
		// array holds the server response first and the local path second, so callers can match
		// results when several uploads are running.
		handler.post(new Runnable() {

			@Override
			public void run() {
				ProxyEntity entity = new ProxyEntity();
				String[] ss = new String[2];
				ss[0] = response;
				ss[1] = path;
				entity.setData(ss);
				entity.setErrorCode(0);
				entity.setAction(ACTION_UPLOAD_PIC);
				callback(entity);
			}
		});

	}

	@Override
	public void onCanceled(String path) {
		// A cancelled upload reports code 500000 with no data, on the same handler thread as a
		// finished one.
		ImageDevice.unregisterOnUploadListener(path, this);
		handler.post(new Runnable() {

			@Override
			public void run() {
				ProxyEntity entity = new ProxyEntity();
				entity.setAction(ACTION_UPLOAD_PIC);
				entity.setErrorCode(500000);
				callback(entity);
			}
		});
	}

	@Override
	public void onProgressChanged(String path, int progress) {

	}
	/*
	 * 获取举报列表
	 */
	public void getReportStateList() {
		final ProxyEntity entity = new ProxyEntity();
		entity.setAction(ACTION_GET_REPORTSTATELIST_DATA);
		entity.setData(ResultCode.getError(800001));
		entity.setErrorCode(800001);
		Call<ResponseBody> call = mBangbangApi.getReportStateList(user.getUid());
		call.enqueue(new OkHttpResponse("getReportStateList") {

				IJobHttpCallback callback = new IJobHttpCallback() {

					@Override
					public void onResult(JobHttpResultVO result) {
						if (result.resultCode == 0) {
							try {
								final JSONObject respData = (JSONObject) result.result;
								// Reasons are read from the reasonAry array, and each element is
								// re-parsed from its string form.
								final JSONArray resultDataArray = respData.getJSONArray("reasonAry");
								int len = resultDataArray.length();
								// The shared list is cleared before refilling, so the delivered
								// list holds only this response's reasons.
								mReportList.clear();
								for (int i = 0; i < len; i++) {
									final JobReporStateVo vo = JobReporStateVo.parse(new JSONObject(resultDataArray.getString(i)));
									mReportList.add(vo);
								}
								entity.setData(mReportList);
								entity.setErrorCode(0);
							} catch (Exception e) {

							}
							callback(entity);
						} else {
							callback(entity);
						}
					}
				};

				@Override
				public void onResponseSuccess(String result, JSONObject jsonObject) throws Exception {
					jsonResultOption(jsonObject, "", callback);
				}

				@Override
				public void onFailure(Call<ResponseBody> call, Throwable t) {
					setResult(JobHttpResultType.HTTP_ERROR, -1, ResultCode.getError(800003), "", null, callback);
				}
			});
		
	}
	/**
	 * 举报
	 */

	public void pushReportState(String reasonid, String stateid) {
		final ProxyEntity entity = new ProxyEntity();
		entity.setAction(ACTION_REPORT_STATE);
		entity.setData(ResultCode.getError(800001));
		entity.setErrorCode(800001);
			
		Call<ResponseBody> call = mBangbangApi.pushReportState(user.getUid(), reasonid, stateid);
			call.enqueue( new OkHttpResponse("pushReportState"){
				
				IJobHttpCallback callback = new IJobHttpCallback() {
	
						@Override
						public void onResult(JobHttpResultVO result) {
							if (result.resultCode == 0) {
								try {
									// The response body is not read; success is judged by result
									// code 0 alone and returns a fixed message.
									entity.setData("举报成功");
									entity.setErrorCode(0);
								} catch (Exception e) {
									
								}
		
								callback(entity);
							} else {
								callback(entity);
							}
						}
					};
	
					@Override
					public void onResponseSuccess(String result, JSONObject jsonObject) throws Exception {
						jsonResultOption(jsonObject, "", callback);
					}
	
					@Override
					public void onFailure(Call<ResponseBody> call, Throwable t) {
						setResult(JobHttpResultType.HTTP_ERROR, -1, ResultCode.getError(800003), "", null, callback);
					}
				});
	}

	/**
	 *取动态话题本地列表
	 */
	public void loadLocalTopicList() {
		AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... vv) {
				JobTopicDao dao = mUserDaoMgr.getJobTopicDao();
				QueryBuilder<JobTopic> builder = dao.queryBuilder();
				// Returns the three most recently saved topics, newest first, using the time that
				// replaceTopicToDb sets.
				builder.orderDesc(JobTopicDao.Properties.Time);
				builder.limit(3);
				List<JobTopic> dbList = builder.list();
				List<JobTopicVo> vos = new ArrayList<>();
				for (JobTopic topic : dbList) {
					vos.add(JobTopicVo.fromDb(topic));
				}
				ProxyEntity proxyEntity = new ProxyEntity();
				proxyEntity.setAction(ACTION_GET_LOCAL_TOPIC_LIST);
				// Delivered from the background thread, like the other DAO-backed results.
				setReqResultData(proxyEntity, 0, vos);
				return null;
			}
		};
		task.execute();
	}

	/**
	 * 取远程动态话题列表  
	 */
	public void loadRemoteTopicList() {
		final ProxyEntity proxyEntity = new ProxyEntity();
        proxyEntity.setAction(ACTION_GET_REMOTE_TOPIC_LIST);
        // This request goes through mZpbbApi instead of mBangbangApi.
        Call<ResponseBody> call = mZpbbApi.loadRemoteTopicList(user.getUid());
        
        call.enqueue(new OkHttpResponse("loadRemoteTopicList") {

			IJobHttpCallback callback = new IJobHttpCallback() {

				@Override
				public void onResult(JobHttpResultVO result) {
					try {
						if (result.resultCode == 0) {
							JSONObject data = (JSONObject) result.result;
							JSONArray topiclist = data.getJSONArray("topiclist");
							ArrayList<JobTopicVo> vos = new ArrayList<>();
							for (int i = 0; i < topiclist.length(); i++) {
								JSONObject obj = topiclist.getJSONObject(i);
								// Each topic object is turned back into a string and parsed by
								// JobTopicVo.parse.
								vos.add(JobTopicVo.parse(obj.toString()));
							}
							setReqResultData(proxyEntity, 0, vos);
						} else {
							setReqResultData(proxyEntity, 800002, ResultCode.getError(800003));
						}
					} catch (Exception e) {
						e.printStackTrace();
						setReqResultData(proxyEntity, 800002, ResultCode.getError(800003));
					}
				}
			};

			@Override
			public void onResponseSuccess(String result, JSONObject jsonObject) throws Exception {
				jsonResultOption(jsonObject, "", callback);
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				setResult(JobHttpResultType.HTTP_ERROR, -1, ResultCode.getError(800003), "", null, callback);
			}

        });
    }
	/**
	 * 存入一个话题
	 * @param name
	 */
	public void replaceTopicToDb(final String name) {
		// Empty or null names return at once, with no task and no callback.
		if (TextUtils.isEmpty(name)) {
			return ;
		}
		AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... vv) {
				JobTopicDao dao = mUserDaoMgr.getJobTopicDao();
				QueryBuilder<JobTopic> builder = dao.queryBuilder();
				// Loads every topic and scans them in order; the first row whose name matches is
				// updated and the task ends.
				List<JobTopic> dbList = builder.list();
				for (JobTopic topic : dbList) {
					if (name.equals(topic.getTopicname())) {
						// Refreshing the time moves an existing topic to the front. For example,
						// with A saved before B, saving A again makes loadLocalTopicList return A
						// first.
						topic.setTime(System.currentTimeMillis());
						dao.update(topic)  ;
						return null;
					}
				}
				// No match means a new row is inserted with the current time; nothing is reported
				// back to the caller.
				JobTopic topic = new JobTopic();
				topic.setTime(System.currentTimeMillis());
				topic.setTopicname(name);
				dao.insert(topic);
				return null;
			}
		};
		task.execute();
	}
	/**
	 * 存入多个话题
	 * @param list
	 */
	public void replaceTopicToDb(List<String> list) {
		if (list == null || list.size() == 0 ) {
			return ;
		}
		// Each name starts its own AsyncTask. Plain execute runs them one after another on the
		// default serial executor, so a name repeated in the list is inserted once and then
		// updated.
		for (String name : list) {
			replaceTopicToDb(name);
		}
	}
}
