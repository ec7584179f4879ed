/*
 * Serves job publishing. It offers a cached grid of company types, updates company info and
 * publishes one or many jobs. It also fetches salary levels and the last published info. Each
 * request runs asynchronously on a Retrofit call, fills a ProxyEntity tagged with one of the
 * ACTION_ constants and hands it to the inherited callback. Publishing replies pass through
 * doUploadPublishInfoCallBack, where JobGokuHelper.Origin checks them first. Because this proxy is
 * that helper's OriginAttachment, onCallback re-enters the same handling and getActivity hands out
 * the Context as an Activity.
 */
package com.dortefen.bangjob.job.proxy;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.bean.common.SettingEntity;
import com.dortefen.bangjob.common.model.bean.user.JobUserInfo;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.config.ResultCode;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.common.rx.proxy.RetrofitProxy;
import com.dortefen.bangjob.common.rx.retrofit.OkHttpResponse;
import com.dortefen.bangjob.common.task.TaskManager;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.bangjob.common.utils.SharedPreferencesUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.bangjob.job.model.vo.JobCache;
import com.dortefen.bangjob.job.model.vo.JobCompanyInfoCheckResultVo;
import com.dortefen.bangjob.job.model.vo.JobCompanyInfoTempVo;
import com.dortefen.bangjob.job.model.vo.JobLastPublishInfoVo;
import com.dortefen.client.framework.protoconfig.module.jobpublish.vo.JobMiniRelJobListVo;
import com.dortefen.bangjob.job.model.vo.JobSalaryVo;
import com.dortefen.bangjob.job.utils.JobGokuHelper;
import com.dortefen.bangjob.job.utils.JobHttpUtils.JobHttpResultVO;
import com.dortefen.bangjob.job.utils.JobUserInfoHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

import retrofit2.Call;

public class JobSimplePublishProxy extends RetrofitProxy implements JobGokuHelper.OriginAttachment{

	public ArrayList<SettingEntity> mArrayList = new ArrayList<SettingEntity>();
	/**
	 * The User singleton is captured once at construction and supplies the uid sent with every
	 * request.
	 */
	private User user = User.getInstance();

	/**
	 * Receivers match results on these string values, so changing one breaks any code that listens
	 * for it.
	 */
	public static final String ACTION_JOB_GET_SALAYLEEL = "JobSimplePublishProxy.action_job_get_salayleel";
	public static final String ACTION_GET_PUBLISH_INFO = "JobSimplePublishProxy.action_get_publish_info";
	public static final String ACTION_BATCH_PUBLISH_CLICK="JobSimplePublishProxy.action_batch_publish_click";
	public static final String ACTION_GETCOMPANYJOBLIST="JobSimplePublishProxy.ACTION_GETCOMPANYJOBLIST";
	public static final String ACTION_GETBATHPOSTCOUT="JobSimplePublishProxy.ACTION_GETBATHPOSTCOUT";
	public static final String ACTION_GET_UPDATE_COMPANYINFO = "JobResumeManagerProxy.action_get_update_companyinfo";

	/**
	 * Passing FROM_JIJIAN_VIEW as from sends check "0". Any other value, including
	 * FROM_PILIANG_VIEW, sends check "1" and sets hasOriginPhone.
	 */
	public static final String FROM_JIJIAN_VIEW = "fom_jijian_publish_view";
	public static final String FROM_PILIANG_VIEW = "fom_piliang_publish_view";

	/**
	 * Used after a successful publish to record a per-user flag.
	 */
	private SharedPreferencesUtil spUtil;
	
	public JobSimplePublishProxy(Handler proxyCallbackHandler,
			Context mContext) {
		super(proxyCallbackHandler,mContext);
	    spUtil=SharedPreferencesUtil.getInstance(mContext);
    }

	/**
	 * Builds the eleven company-type entries only when JobCache holds none, then stores them
	 * there. Later calls on any instance return that same cached list, so a caller changing it
	 * changes it for everyone. Grid position follows insertion order, not id: ids run 1 to 6, then
	 * 8, 9, 7, 10, and "other" with id 0 comes last.
	 */
	public ArrayList<HashMap<String, Object>> getGridDatas() {

		if (JobCache.getInstance().getCompanyType() == null) {
			ArrayList<HashMap<String, Object>> al = new ArrayList<HashMap<String, Object>>();
			HashMap<String, Object> hm = new HashMap<String, Object>();
			hm = new HashMap<String, Object>();
			hm.put("icon", R.drawable.company_type_catering);
			hm.put("name", mContext.getResources().getString(R.string.company_type_catering));
			hm.put("id", 1);
			al.add(hm);

			hm = new HashMap<String, Object>();
			hm.put("icon", R.drawable.company_type_supermarket);
			hm.put("name", mContext.getResources().getString(R.string.company_type_supermarket));
			hm.put("id", 2);
			al.add(hm);

			hm = new HashMap<String, Object>();
			hm.put("icon", R.drawable.company_type_beauty);
			hm.put("name", mContext.getResources().getString(R.string.company_type_beauty));
			hm.put("id", 3);
			al.add(hm);

			hm = new HashMap<String, Object>();
			hm.put("icon", R.drawable.company_type_rummery);
			hm.put("name", mContext.getResources().getString(R.string.company_type_rummery));
			hm.put("id", 4);
			al.add(hm);

			hm = new HashMap<String, Object>();
			hm.put("icon", R.drawable.company_type_bar);
			hm.put("name", mContext.getResources().getString(R.string.company_type_bar));
			hm.put("id", 5);
			al.add(hm);

			hm = new HashMap<String, Object>();
			hm.put("icon", R.drawable.company_type_ktv);
			hm.put("name", mContext.getResources().getString(R.string.company_type_ktv));
			hm.put("id", 6);
			al.add(hm);

			hm = new HashMap<String, Object>();
			hm.put("icon", R.drawable.company_type_housekeeper);
			hm.put("name", mContext.getResources().getString(R.string.company_type_housekeeper));
			hm.put("id", 8);
			al.add(hm);

			hm = new HashMap<String, Object>();
			hm.put("icon", R.drawable.company_type_mmerce);
			hm.put("name", mContext.getResources().getString(R.string.company_type_mmerce));
			hm.put("id", 9);
			al.add(hm);

			hm = new HashMap<String, Object>();
			hm.put("icon", R.drawable.company_type_gym);
			hm.put("name", mContext.getResources().getString(R.string.company_type_gym));
			hm.put("id", 7);
			al.add(hm);

			hm = new HashMap<String, Object>();
			hm.put("icon", R.drawable.company_type_express);
			hm.put("name", mContext.getResources().getString(R.string.company_type_express));
			hm.put("id", 10);
			al.add(hm);

			hm = new HashMap<String, Object>();
			hm.put("icon", R.drawable.company_type_other);
			hm.put("name", mContext.getResources().getString(R.string.company_type_other));
			hm.put("id", 0);
			al.add(hm);
			// The list is stored before returning, so the next call skips building and its
			// resource lookups.
			JobCache.getInstance().setCompanyType(al);
		}
		return JobCache.getInstance().getCompanyType();
	}

	/**
	 * 更新企业信息
	 *
	 * @param mCompanyInfoVo
	 */
	public void setCompanyInfo(final JobCompanyInfoTempVo mCompanyInfoVo) {
		// A null info object sends no request and produces no callback.
		if (mCompanyInfoVo != null) {
			Map<String, String> params = new HashMap<String, String>();
			params.put("uid", String.valueOf(user.getUid()));

			// A typeid of -1 is left out of the request; every other value, including 0, is sent.
			if(mCompanyInfoVo.getTypeid()!=-1){
			params.put("typeid", String.valueOf(mCompanyInfoVo.getTypeid())); }
			params.put("entname", mCompanyInfoVo.getEnname());
			params.put("phone", mCompanyInfoVo.getPhone());
            params.put("welfareid", mCompanyInfoVo.getWelfareid());
			params.put("appmac", AndroidUtil.getLocalMacAddress(mContext));

			params.put("address", mCompanyInfoVo.getAddress());
			params.put("cityid", String.valueOf(mCompanyInfoVo.getCityid()));
			params.put("localid", String.valueOf(mCompanyInfoVo.getPlocalid()));
			params.put("sqid", String.valueOf(mCompanyInfoVo.getSqid()));

			params.put("longitude", String.valueOf(mCompanyInfoVo.getLongitude()));
            params.put("latitude", String.valueOf(mCompanyInfoVo.getLatitude()));

			// One entity is created before the call and shared by both handlers, so each reply
			// reports on the same object.
			final ProxyEntity entity = new ProxyEntity();
			entity.setAction(ACTION_GET_UPDATE_COMPANYINFO);
            Call<ResponseBody> call = mZpbbApi.setCompanyInfo2(params);
            call.enqueue(new OkHttpResponse("ResponseBody") {
                @Override
                public void onResponseSuccess(String result, JSONObject respJsonObject) throws Exception {
                    // Only resultcode 0 together with result.success 1 sets error code 0 and the
                    // server message. Any other reply is reported with whatever code the entity
                    // already holds.
                    if (respJsonObject.getInt("resultcode") == 0) {
                        if (respJsonObject.getJSONObject("result").getInt("success") == 1) {
                            entity.setErrorCode(0);
                            entity.setData(respJsonObject.getString("resultmsg"));
                        }
                    }
                    callback(entity);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    entity.setData(null);
                    // Transport failure reports 800000 with no data.
                    entity.setErrorCode(800000);
                    callback(entity);
                }
            });
		}
	}

	/**
	 * Wraps a single job in a one-item list and delegates; a null item sends nothing.
	 */
	public void uploadPublishInfo(final JobMiniRelJobListVo itemVO, final String from, final JobCompanyInfoTempVo mCompanyInfoVo, final String fromGoku) {
		if(itemVO != null){
			ArrayList<JobMiniRelJobListVo> itemVos = new ArrayList<JobMiniRelJobListVo>();
			itemVos.add(itemVO);
		    uploadPublishInfo(itemVos,from, mCompanyInfoVo,fromGoku);
		}
	}

	/**
	 * A null list sends nothing; an empty list still sends jobs as an empty JSON array. from must
	 * not be null because it is compared with equals.
	 */
	public void uploadPublishInfo(final List<JobMiniRelJobListVo> itemVOs, final String from, final JobCompanyInfoTempVo mCompanyInfoVo, final String fromGoku) {
		if (itemVOs != null) {
			final Map<String, String> params = new HashMap<>();
			// Produces one JSON array holding one object per job with the keys jobid, jobinfo,
			// salid and jobtitle; for example, two jobs give a two-element array.
			JSONStringer jsonStringer = new JSONStringer();
			try {
				jsonStringer.array();
				for (JobMiniRelJobListVo jobPublishSelectorItemVO : itemVOs) {
					jsonStringer.object();
					jsonStringer.key("jobid");
					jsonStringer.value(jobPublishSelectorItemVO.getJobId());
					jsonStringer.key("jobinfo");
					jsonStringer.value(jobPublishSelectorItemVO.getJobInfo());
					jsonStringer.key("salid");
					jsonStringer.value(jobPublishSelectorItemVO.getSalayrId());
					jsonStringer.key("jobtitle");
					jsonStringer.value(jobPublishSelectorItemVO.getJobTitle());
					jsonStringer.endObject();
				}
				jsonStringer.endArray();
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			params.put("uid", String.valueOf(user.getUid()));
			boolean hasOriginPhone = false;
			if (from.equals(FROM_JIJIAN_VIEW)) {
				params.put("check", "0");
			} else {
				hasOriginPhone = true;
				params.put("check", "1");
			}
			// Sent as a fixed value whatever the input.
			params.put("PostSourceID", String.valueOf(29000013));
			// VIP users send source "6" and everyone else sends "0".
			if (JobUserInfoHelper.isVip()) {
				params.put("source", "6");
			} else {
				params.put("source", "0");
			}
			params.put("appmac", AndroidUtil.getLocalMacAddress(mContext));
			String jobs = jsonStringer.toString();

			params.put("jobs", jobs);// 支持一次性发布多个职位描述

			// Company fields are added only when info is present. Unlike setCompanyInfo, typeid is
			// sent even when it is -1, and the name goes under companyname and the address id
			// under addressid.
			if (mCompanyInfoVo != null) {
				params.put("typeid", String.valueOf(mCompanyInfoVo.getTypeid()));
				params.put("companyname", mCompanyInfoVo.getEnname());
				params.put("phone", mCompanyInfoVo.getPhone());
				params.put("addressid", String.valueOf(mCompanyInfoVo.getAddressId()));
				params.put("address", mCompanyInfoVo.getAddress());
				params.put("cityid", String.valueOf(mCompanyInfoVo.getCityid()));
				params.put("localid", String.valueOf(mCompanyInfoVo.getPlocalid()));
				params.put("sqid", String.valueOf(mCompanyInfoVo.getSqid()));
				params.put("longitude", String.valueOf(mCompanyInfoVo.getLongitude()));
				params.put("latitude", String.valueOf(mCompanyInfoVo.getLatitude()));
				params.put("welfareid", mCompanyInfoVo.getWelfareid());
			}

			final ProxyEntity entity = new ProxyEntity();
			entity.setAction(ACTION_BATCH_PUBLISH_CLICK);

            Call<ResponseBody> call = mZpbbApi.uploadPublishInfo(params);
            // Copied into a final local so the anonymous handler below can read it.
            final boolean finalHasOriginPhone = hasOriginPhone;
            call.enqueue(new OkHttpResponse("uploadPublishInfo") {
                @Override
                public void onResponseSuccess(String result, JSONObject jsonObject) throws Exception {
                    // getInt, getJSONObject and getString throw if a key is missing, so the reply
                    // must contain resultcode, an object result and resultmsg.
                    JobHttpResultVO vo = new JobHttpResultVO();
                    vo.resultCode = jsonObject.getInt("resultcode");
                    vo.result = jsonObject.getJSONObject("result");
                    vo.resultMessage = jsonObject.getString("resultmsg");
                    // The URL and params are handed on, so JobGokuHelper.Origin receives the same
                    // request data that was sent.
                    doUploadPublishInfoCallBack(vo, "https://api.example/zcm/api/v2/commonbatchpublishjob", params, entity, finalHasOriginPhone, fromGoku);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Transport failure reports 800002 with the localized publish-failure text.
                    setResponseAndCallback(entity, 800002, mContext.getResources()
                            .getString(R.string.job_publish_info_fail_commond));
                }
            });
		}
	}

	/**
	 * Reached from onResponseSuccess and from onCallback, where onCallback always passes
	 * hasOriginPhone as false. The Origin check runs first, and only when it does not stop does
	 * the result code pick one of three outcomes.
	 */
	private void doUploadPublishInfoCallBack(JobHttpResultVO vo,String url, Map<String, String> params, ProxyEntity entity, boolean hasOriginPhone, String fromGoku) {
		try {
			int resultcode = vo.resultCode;
			// When check returns true, this method does no callback itself and only clears the
			// busy state if the Context is a BaseActivity.
			boolean stop = new JobGokuHelper.Origin(true, resultcode, vo.result.toString(), this, url, params, entity, hasOriginPhone, fromGoku).check();
			if(stop){
				if (mContext instanceof BaseActivity) {
					((BaseActivity) mContext).setOnBusy(false);
				}
			} else {
				// On success, the UI is notified before the preference flag and task commits are
				// made, so receivers run before those updates.
				if (resultcode==0) {
					JSONObject result = (JSONObject) vo.result;
					Map<String, String> resultMap = new HashMap<>();
					// A missing companypercent is stored as "0".
					String companypercent = result.optString("companypercent", "0");
					JobUserInfo jobUserInfo = JobUserInfoHelper.getInstance().getJobUserInfo();
					if(jobUserInfo!=null){
						jobUserInfo.setCompanyper(String.valueOf(companypercent));
					}
					entity.setErrorCode(resultcode);
					entity.setData(vo.result);
					callback(entity);
					// The key includes the uid; for example, uid 42 writes "1" under
					// job_publish_a_number_of_jobs42.
					spUtil.setString("job_publish_a_number_of_jobs"+User.getInstance().getUid(), "1");
					if (JobUserInfoHelper.getInstance().getJobUserInfo()!=null) {
						JobUserInfoHelper.getInstance().getJobUserInfo().setHasEffectJob(true);
					}
					TaskManager.commitTask("1001");
					TaskManager.commitTask("1014");
				} else if (resultcode==-51) {
					entity.setErrorCode(resultcode);
					JSONObject jsonObject =(JSONObject) vo.result;
					entity.setData(JobCompanyInfoCheckResultVo.parse(jsonObject.optJSONObject("comerrors")));
					callback(entity);
				}else {
					String resultmsg;
					// The fixed Chinese text is used when the server message is null, empty or the
					// literal string "null".
					if (StringUtils.isNullOrEmpty(vo.resultMessage) || "null".equals(vo.resultMessage)) {
						resultmsg="职位发布失败，请稍后重试";
					}else{
						resultmsg = vo.resultMessage;
					}
					setResponseAndCallback(entity, vo.resultCode, resultmsg);
				}
			}
		} catch (Exception e) {
			setResponseAndCallback(entity, 800002, mContext.getResources()
					.getString(R.string.job_publish_info_fail_commond));
		}
	}

    /**
     * Sets the code and data on the entity, then reports it; setReqResultData below takes the same
     * three steps.
     */
    private void setResponseAndCallback(ProxyEntity proxyEntity, int errorCode, Object errorData) {
        proxyEntity.setErrorCode(errorCode);
        proxyEntity.setData(errorData);
        callback(proxyEntity);
    }

    private void setReqResultData(ProxyEntity proxyEntity, int errorCode, Object errorData) {
        proxyEntity.setErrorCode(errorCode);
        proxyEntity.setData(errorData);
        callback(proxyEntity);
    }

    /**
     * The reply nests respData as a JSON string that is parsed a second time. Both the outer
     * respCode and the inner resultcode must be 0 for the parsed salary list to be reported;
     * otherwise 800003 is reported.
     */
    public void getSalaryLevel() {
        final ProxyEntity mProxyEntity = new ProxyEntity();
        mProxyEntity.setAction(ACTION_JOB_GET_SALAYLEEL);
        Call<ResponseBody> call = mBangbangApi.getSalaryLevel();
        call.enqueue(new OkHttpResponse("getSalaryLevel") {
            @Override
            public void onResponseSuccess(String result, JSONObject response) throws Exception {
                if (response.optInt("respCode") == 0) {
                    // A missing respData becomes an empty string, which the JSONObject constructor
                    // rejects with an exception.
                    JSONObject respDataJsonObject = new JSONObject(response.optString("respData"));
                    if (respDataJsonObject.optInt("resultcode") == 0) {
                        JobSalaryVo miniSalayLevelVo = new JobSalaryVo();
                        ArrayList<JobSalaryVo> salayLevelVos = miniSalayLevelVo.parseSarLevel(respDataJsonObject.optJSONArray("result"));
                        setReqResultData(mProxyEntity, 0, salayLevelVos);
                    } else {
                        setReqResultData(mProxyEntity, 800003, ResultCode.getError(800003));
                    }
                } else {
                    setReqResultData(mProxyEntity, 800003, ResultCode.getError(800003));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failure reports error code 800002.
                setReqResultData(mProxyEntity, 800002, ResultCode.getError(800003));
            }
        });
    }

	/**
	 * The entity is preset to 800001 so that any path not reaching success reports that code. A
	 * nonzero respCode keeps the preset text, while a nonzero inner resultcode keeps the code but
	 * replaces the data with the server's resultmsg.
	 */
	public void getLastPublishInfo() {
        Call<ResponseBody> call = mBangbangApi.getLastPublishInfo(user.getUid());
        final ProxyEntity entity = new ProxyEntity();
        entity.setAction(ACTION_GET_PUBLISH_INFO);
        entity.setErrorCode(800001);
        entity.setData(ResultCode.getError(800001));
        call.enqueue(new OkHttpResponse("getLastPublishInfo") {
            @Override
            public void onResponseSuccess(String result, JSONObject jsonObject) throws Exception {
                if (jsonObject.getInt("respCode") == 0) {
                    JSONObject respData = new JSONObject(jsonObject.getString("respData"));
                    if (respData.getInt("resultcode") == 0) {
                        JSONObject resultJsonObject = respData.getJSONObject("result");
                        JobLastPublishInfoVo mCompanyInfoVo = new JobLastPublishInfoVo(resultJsonObject);
                        entity.setErrorCode(0);
                        entity.setData(mCompanyInfoVo);
                    } else {
                        entity.setData(respData.getString("resultmsg"));
                    }
                }
                callback(entity);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failure reports the preset 800001 entity unchanged.
                callback(entity);
            }
        });
	}

	@Override
	public void destroy() {
		super.destroy();
	}

	/**
	 * Restores the arguments by position: result VO, url, params, entity, then fromGoku. A
	 * different order throws ClassCastException. hasOriginPhone is always false on this path.
	 */
	@Override
	public void onCallback(Object[] args) {
		doUploadPublishInfoCallBack((JobHttpResultVO) args[0], (String) args[1], (Map<String, String>) args[2],
				(ProxyEntity) args[3], false, (String)args[4]);
	}

	/**
	 * Throws ClassCastException if the proxy was built with a Context that is not an Activity.
	 */
	@Override
	public Activity getActivity() {
		return (Activity) mContext;
	}

    
}
