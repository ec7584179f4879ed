/*
 * Fetches resume, position, city and filter-option data over HTTP with AsyncHttpClient and turns
 * each JSON reply into value objects. Most replies share one envelope: respCode must be 0,
 * respData holds a JSON string that is parsed a second time, and its resultcode must be 0 before
 * result is read. Results are wrapped in a ProxyEntity tagged with an action constant and passed
 * to callback(), except for the age and experience lists, which are only stored in fields for the
 * getters to read. The filter fields are set through setters or setFilterCondition, and
 * getApplyResumeList turns them into query parameters, so they must be set before that request
 * starts. getDateTalentsList, when its type is false, feeds getPositions and getTemp, which build
 * the distinct-position list returned by getFilterData.
 */
package com.dortefen.bangjob.common.proxy;

import com.dortefen.client.framework.base.BaseProxy;
import com.dortefen.client.framework.base.ProxyEntity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.config.ResultCode;
import com.dortefen.client.framework.protoconfig.module.locationmap.vo.City;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.http.HttpResponse;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.job.fragment.JobResumeDownloadedFragment;
import com.dortefen.bangjob.job.fragment.JobResumeGroupFragment;
import com.dortefen.bangjob.job.model.JobInterfaceConfig;
import com.dortefen.bangjob.job.model.vo.JobDateTalentVO;
import com.dortefen.bangjob.job.model.vo.JobFilterJobVo;
import com.dortefen.bangjob.job.model.vo.JobHotResumeVo;
import com.dortefen.bangjob.job.model.vo.JobResumeListItemVo;
import com.dortefen.bangjob.job.model.vo.JobRobTalentVO;
import com.dortefen.bangjob.job.model.vo.JobTalentFigureChatVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VisitorProxy extends BaseProxy {


	/**
	 * Action tags set on each ProxyEntity so the handler behind callback() can tell which request
	 * a result belongs to.
	 */
	public final static String ACTION_GET_APPLYRESUMELIST_DATA = "action_get_applyresumelist_data";
	public final static String ACTION_CITIES = "action_cities";
	public final static String ACTION_GET_DATE_TALENTSLIST = "action_get_date_talentslist";
	public final static String ACTION_GET_FIGURE_CHAT = "action_get_figure_chat";
	public final static String ACTION_GET_RESUME_ALL_DISTRICTS = "action_get_resume_all_districts";

	private JobRobTalentVO robTalentVO;
	/**
	 * getApplyResumeList replaces this field with a fresh list on every call, and that same list
	 * is carried as the entity data.
	 */
	private ArrayList<JobResumeListItemVo> mArrayList;
	public final static boolean TALENTSLIST_TYPE_DATE = false;
	/**
	 * 邀约列表类型，为false时统计不重复的职位
	 */
	private boolean type = false;
	/**
	 * Filled by getResumeAge, getResumeExperience and getResumeDistricts. Each successful response
	 * clears and refills the list in place, and the getters return these same instances, so a
	 * caller holding one sees later refills.
	 */
	private ArrayList<Object> ageArrayList = new ArrayList<Object>();
	private ArrayList<Object> expArrayList = new ArrayList<Object>();
	private ArrayList<Object> districtArrayList = new ArrayList<Object>();
	/**
	 * Built by getPositions: one leading "不限" entry followed by one entry per distinct applyJob.
	 * getFilterData returns it.
	 */
	private ArrayList<Object> posTalentList = new ArrayList<Object>();
	/**
	 * Working list of the first talent seen for each applyJob, shared by getPositions and getTemp
	 * and cleared at the start of getPositions.
	 */
	ArrayList<JobDateTalentVO> mPosList = new ArrayList<JobDateTalentVO>();
	/**
	 * Scratch flags, one per mPosList entry, rebuilt by each getTemp call.
	 */
	ArrayList<Boolean> mPostemp = new ArrayList<Boolean>();

	/**
	 * Starts at 0, and getApplyResumeList sends gid whenever it is above -1, so gid=0 is sent
	 * unless a negative value is set.
	 */
	private long gid;
	public long getGid() {
		return gid;
	}

	public void setGid(long gid) {
		this.gid = gid;
	}


	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	/**
	 * A value of -1 means not set, and getApplyResumeList then leaves the parameter out.
	 */
	private long edu = -1;

	/**
	 * The tests for "set" differ per field in getApplyResumeList: cateid and cityId are sent only
	 * when above 0, exper when at least 0, and age, edu and pid when above -1. So cateid 0 is left
	 * out, but age 0 is sent.
	 */
	private long pid = -1;
	private long cityId = -1;
	private long cateid = -1;
	private long exper = -1;
	private long age = -1;
	/**
	 * Sent as the p parameter by getApplyResumeList, next to a fixed page size of 30.
	 */
	private int pageIndex = 1;
	private String keyword = "";
    public final static String ACTION_GET_HOT_POSITIONLIST = "VisitorProxy.action_get_hot_positionlist";
	public VisitorProxy(Handler proxyCallbackHandler) {
		super(proxyCallbackHandler);
	}

	/**
	 * Supplies the context that getCityList passes to the client and that getFilterData reads
	 * resources from through mContext.
	 */
	public VisitorProxy(Handler proxyCallbackHandler, Context context) {
		super(proxyCallbackHandler, context);
	}

	/**
	 *  获得城市Id
	 */
	public long getCityId() {
		return cityId;
	}

	/**
	 *  设置城市ID
	 */
	public void setCityId(long cityId) {
		this.cityId = cityId;
	}

	/**
	 *  获得Cateid
	 */
	public long getCateid() {
		return cateid;
	}

	/**
	 *  设置Cateid
	 */
	public void setCateid(long cateid) {
		this.cateid = cateid;
	}

	/**
	 * 获得经验
	 */
	public long getExper() {
		return exper;
	}

	public void setExper(long exper) {
		this.exper = exper;
	}

	public long getAge() {
		return age;
	}

	public void setAge(long age) {
		this.age = age;
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public String getKeyword() {
		return keyword;
	}

	public long getEdu() {
		return edu;
	}

	public void setEdu(long edu) {
		this.edu = edu;
	}
	public long getPid() {
		return pid;
	}

	public void setPid(long pid) {
		this.pid = pid;
	}

	/**
	 * These return the live lists, which change when a later response arrives.
	 */
	public ArrayList<Object> getDistrictArrayList() {
		return districtArrayList;
	}

	public ArrayList<Object> getExpArrayList() {
		return expArrayList;
	}

	public ArrayList<Object> getAgeArrayList() {
		return ageArrayList;
	}

	/**
	 * 获得热门职位列表
	 */
	public void getHotPositionList() {
		final ProxyEntity mProxyEntity = new ProxyEntity();
		mProxyEntity.setAction(ACTION_GET_HOT_POSITIONLIST);
		AsyncHttpClient mRemainAsync = new AsyncHttpClient();
		String mRemainUri = JobInterfaceConfig.VISITORAPI + "hotpositionlist";

		mRemainAsync.get(mRemainUri, new HttpResponse() {

			@Override
			public void onSuccess(int statusCode, Header[] header,
								  byte[] data) {
				// Decodes the body with the platform default charset.
				String jsonData = new String(data);
				JobHotResumeVo mHotResumeVo = null;
				ArrayList<JobHotResumeVo> mHotResumeVOs = new ArrayList<JobHotResumeVo>();
				JSONObject json;
				try {
					json = new JSONObject(jsonData);
					int respCode = json.getInt("respCode");
					if (respCode == 0) {
						// respData is a string that holds JSON, so it is parsed again.
						JSONObject obj = new JSONObject(
								json.getString("respData"));
						// The result array is read only after resultcode is checked as 0.
						int  resultcode =  obj.getInt("resultcode");
						if(resultcode==0){
							JSONArray mResumeHotData =  obj
									.getJSONArray("result");
							JSONObject mHotResumeObj;
							for (int index = 0; index < mResumeHotData.length(); index++) {
								mHotResumeObj = mResumeHotData
										.getJSONObject(index);
								mHotResumeVo = new JobHotResumeVo();
								// optString returns "" for a missing key. For example, result
								// [{"searchname":"a"}] yields one item with catename "".
								mHotResumeVo.setSearchname(mHotResumeObj
										.optString("searchname"));
								mHotResumeVo.setCatename(mHotResumeObj
										.optString("catename"));
								mHotResumeVOs.add(mHotResumeVo);
							}
							mProxyEntity
									.setErrorCode(0);
							mProxyEntity.setData(mHotResumeVOs);
					}else{
						// respCode was 0 but resultcode was not, so the server's msg text is
						// passed on.
						mProxyEntity
								.setErrorCode(800001);
						mProxyEntity.setData(obj
								.getString("msg"));
					}

					} else {
						mProxyEntity
								.setErrorCode(800001);
						mProxyEntity.setData(ResultCode.getError(800003));
					}
				} catch (Exception e) {
					e.printStackTrace();
					mProxyEntity
							.setErrorCode(800001);
					mProxyEntity.setData(ResultCode.getError(800003));
				}
				callback(mProxyEntity);
			}

			@Override
			public void onFailure(int statusCode, Header[] header,
								  byte[] data, Throwable e) {
				mProxyEntity.setErrorCode(800001);
				mProxyEntity.setData(ResultCode.getError(800003));
				callback(mProxyEntity);
			}
		});
	}


	/**
	 * 获得城市列表
	 */
	public void getCityList() {
		AsyncHttpClient httpClient = new AsyncHttpClient();
		String requestUrl = "http://web.bangbang.example/zhaopin/forwardingnologin/allcities";
		httpClient.get(mContext, requestUrl, new HttpResponse() {
			@Override
			public void onSuccess(int code, Header[] header, byte[] data) {
				String respString = "";
				List<City> cityList = null;
				try {
					respString = new String(data);
					cityList = getCityListAnalyzer(respString);
					ProxyEntity entity = new ProxyEntity();
					entity.setErrorCode(0);
					entity.setAction(ACTION_CITIES);
					entity.setData(cityList);
					
					// callback sits inside the try, so an exception it throws is also caught and
					// reported through onFailure.
					callback(entity);
				} catch (Exception e) {
					Logger.e(getTag(), "解析城市返回数据异常", e);
					// A parse error goes through onFailure, so the caller receives code 100000
					// with the exception message.
					onFailure(code, header, data, e);
				}
			}

			@Override
			public void onFailure(int code, Header[] header, byte[] data,
								  Throwable t) {
				Logger.e(getTag(), "加载城市信息失败",
						t != null ? t.getMessage() : "");
				ProxyEntity entity = new ProxyEntity();
				// The data is the throwable's message, or "" when no throwable is given.
				entity.setData(t != null ? t.getMessage() : "");
				entity.setErrorCode(100000);
				entity.setAction(ACTION_CITIES);
				callback(entity);
			}

		});
	}
	
	/**
	 * 获得全部年龄列表
	 */
	public void getResumeAge() {
		AsyncHttpClient httpClient = new AsyncHttpClient();
		httpClient.get(JobInterfaceConfig.VISITOR_TAB_AGE_LIST, null,
				new HttpResponse() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							byte[] responseBody) {
						// The list is cleared before parsing. A JSONException partway through
						// leaves it holding only the items added before the error.
						ageArrayList.clear();
						String respString = new String(responseBody);
						try {
							JSONObject respJsonObject = new JSONObject(
									respString);
							if (respJsonObject.getInt("respCode") == 0) {
								JSONObject respDataJsonObject = new JSONObject(
										respJsonObject.getString("respData"));
								if (respDataJsonObject.getInt("resultcode") == 0) {
									JSONArray resultJsonArray = respDataJsonObject
											.getJSONArray("result");
									int len = resultJsonArray.length();
									JobFilterJobVo vo = null;

										for (int i = 0; i < len; i++) {
											vo = new JobFilterJobVo();
											vo.parseAge(resultJsonArray
													.getJSONObject(i));
											ageArrayList.add(vo);
										}
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}

						Logger.d(getTag(), respString);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							byte[] responseBody, Throwable error) {
						// On failure the list keeps its previous contents.
						Logger.d(getCharset(), "fail");
					}
				});
	}
	
	/**
	 * 获得全部经验列表
	 */
	public void getResumeExperience() {
		AsyncHttpClient httpClient = new AsyncHttpClient();
		String requestUrl = JobInterfaceConfig.VISITOR_TAB_Experience_LIST;
		httpClient.get(requestUrl, null, new HttpResponse() {

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				expArrayList.clear();
				String respString = new String(responseBody);
				try {
					JSONObject respJsonObject = new JSONObject(respString);
					if (respJsonObject.getInt("respCode") == 0) {
						JSONObject respDataJsonObject = new JSONObject(
								respJsonObject.getString("respData"));
						if (respDataJsonObject.getInt("resultcode") == 0) {
							JSONArray resultJsonArray = respDataJsonObject
									.getJSONArray("result");
							int len = resultJsonArray.length();
							JobFilterJobVo vo = null;

								for (int i = 0; i < len; i++) {
									vo = new JobFilterJobVo();
								vo.parseExperience(resultJsonArray
											.getJSONObject(i));
									expArrayList.add(vo);
								}
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

				Logger.d(getTag(), respString);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				Logger.d(getCharset(), "fail");
			}
		});
	}
	
	/**
	 * 获得简历意向筛选之下的工作地点
	 * 
	 */
	public void getResumeDistricts(final String cid) {
		final ProxyEntity mProxyEntity = new ProxyEntity();
		mProxyEntity.setAction(ACTION_GET_RESUME_ALL_DISTRICTS);
		AsyncHttpClient httpClient = new AsyncHttpClient();
		String requestUrl = JobInterfaceConfig.VISITOR_TAB_WORK_DITRICTS
				+ "?cid=" + cid;
		httpClient.get(requestUrl, null, new HttpResponse() {

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				districtArrayList.clear();
				String respString = new String(responseBody);
				try {
					JSONObject respJsonObject = new JSONObject(respString);
					if (respJsonObject.getInt("respCode") == 0) {
						JSONObject respDataJsonObject = new JSONObject(
								respJsonObject.getString("respData"));
						if (respDataJsonObject.getInt("resultcode") == 0) {

								JSONArray resultJsonArray = respDataJsonObject
										.getJSONArray("result");
								int len = resultJsonArray.length();
							JobFilterJobVo cityvo = null;
							 for (int i = 0; i < len; i++) {
									cityvo = new  JobFilterJobVo();
								 // Each district item is tagged with the requesting cid before its
								 // own fields are parsed.
								 cityvo.setmId(cid);
								cityvo.parseDistricts(resultJsonArray
										 .getJSONObject(i));
								districtArrayList.add(cityvo);
								 }
						}
						// Sent whenever respCode is 0. A non-zero resultcode still delivers the
						// just-cleared, empty list. A JSONException or a transport failure sends
						// no callback.
						mProxyEntity.setData(districtArrayList);
						callback(mProxyEntity);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				Logger.d(getTag(),  respString);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				Logger.d(getTag(), "fail");
			}
		});
	}
	
	/**
	 * 获得简历列表
	 */
	public void getResumeList(String pid, int pageIndex,
			int type, final String action) {
		AsyncHttpClient hc = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		params.put("ps", 30);
		params.put("p", pageIndex);
		params.put("type", type);
		params.put("pid", pid);
		final ProxyEntity entity = new ProxyEntity();
		entity.setAction(action);

		hc.get(JobInterfaceConfig.VISITOR_GET_RESUME_LIST_URL, params,
				new HttpResponse() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							byte[] responseBody) {
						String d = new String(responseBody);
						Logger.d(getTag(), "getResumeList:", d);
						try {
							JSONObject jsonObject = new JSONObject(d);
							JobResumeListItemVo vo = null;
							if (jsonObject.getInt("respCode") == 0) {
								JSONObject respData = new JSONObject(
										jsonObject.getString("respData"));
								if (respData.getInt("resultcode") == 0) {
									// This local list is separate from the mArrayList field.
									ArrayList<JobResumeListItemVo> mArrayList = new ArrayList<JobResumeListItemVo>();
									JSONArray resultDataArray = respData
											.getJSONArray("result");
									int len = resultDataArray.length();
									for (int i = 0; i < len; i++) {
										vo = JobResumeListItemVo
												.parse(new JSONObject(
														resultDataArray.getString(i)));
										mArrayList.add(vo);
									}
									entity.setData(mArrayList);
										callback(entity);
								} else {
									// resultcode was not 0, so the server's msg text is delivered
									// with code 800001.
									entity.setErrorCode(800001);
									entity.setData(respData.getString("msg"));
									Logger.e(getTag(),
											"getResumeList response result error!");
									callback(entity);
								}
							} else {
								entity.setErrorCode(800001);
								Logger.e(getTag(),
										"getResumeList response error!");
								// A non-zero respCode, a JSONException and a transport failure all
								// deliver code 800001 with ResultCode.getError(800001).
								entity.setData(ResultCode
										.getError(800001));
								callback(entity);
							}
						} catch (JSONException e) {
							e.printStackTrace();
							entity.setErrorCode(800001);
							Logger.e(getTag(), "getResumeList data error!");
							entity.setData(ResultCode
									.getError(800001));
							callback(entity);
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							byte[] responseBody, Throwable error) {
						entity.setErrorCode(800001);
						Logger.e(getTag(), "getResumeList error!");
						entity.setData(ResultCode
								.getError(800001));
						callback(entity);
					}
				});
	}

	
	/**
	 * 获得简历应聘列表
	 */
	public void getApplyResumeList(int type, String url,final Object listType) {
		String requestUrl = url;
		AsyncHttpClient httpClient = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		params.put("ps", 30);
		params.put("p", pageIndex);
		if(type > -1){
			params.put("type", type);
		}
		if (cateid>0) {
			params.put("cateid", cateid);
		}
		if (exper>=0) {
			params.put("exper", exper);
		}
		if (cityId>0) {
			params.put("localid", cityId);
		}
		if (age>-1) {
			params.put("age", age);
		}
		if (edu>-1) {
			params.put("edu", edu);
		}
		if (pid>-1) {
			params.put("pid", pid);
		}

		if (keyword!=null&&!keyword.equals("")) {
			params.put("keyword",keyword);
		}
        if(gid>-1){
        	params.put("gid", gid);
        }


		// The entity starts with the empty list and code 800001. Only a parsed respCode of 0
		// switches it to 0, so a JSONException partway through still reports 800001 along with any
		// items already added.
		final ArrayList<JobResumeListItemVo> mArrayList = this.mArrayList = new ArrayList<JobResumeListItemVo>();
		final ProxyEntity entity = new ProxyEntity();
		entity.setAction(ACTION_GET_APPLYRESUMELIST_DATA);
		entity.setData(mArrayList);
		entity.setErrorCode(800001);
		httpClient.get(requestUrl, params, new HttpResponse() {

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				JobResumeListItemVo vo = null;
				try {
					JSONObject jsonObject = new JSONObject(new String(
							responseBody));
					if (jsonObject.getInt("respCode") == 0) {
						Logger.d(mTag,jsonObject.toString());
						JSONObject respData = new JSONObject(
								jsonObject.getString("respData"));

							// This reply carries its items under "data", and resultcode is not
							// checked.
							JSONArray resultDataArray = respData
									.getJSONArray("data");
							int len = resultDataArray.length();
							for (int i = 0; i < len; i++) {
								vo = JobResumeListItemVo.parse(new JSONObject(
										resultDataArray.getString(i)));
								// listType picks a flag for each item: isDownload for the
								// downloaded-resume fragment, isGroup for the group fragment, and
								// neither for any other object, such as the proxy itself.
								if (listType instanceof JobResumeDownloadedFragment) {
									vo.isDownload = true;
								}else if (listType instanceof JobResumeGroupFragment) {
									vo.isGroup = true;
								}
								mArrayList.add(vo);
							}
						entity.setErrorCode(0);
					}
					Logger.d("onSuccess", "here");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				callback(entity);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {


				// A transport failure delivers the preset entity: an empty list with code 800001.
				callback(entity);
				Log.d("devtag",""+error);
			}
		});
	}


	/**
	 * 解析城市列表
	 */
	private List<City> getCityListAnalyzer(String jsonStr) throws Exception {
		String letter = null;
		String id = null;
		String name = null;
		City city = null;
		List<City> cities = new ArrayList<City>();

		JSONObject respJsonObject = new JSONObject(jsonStr);
		JSONObject respDataJsonObject = new JSONObject(
				respJsonObject.getString("respData"));
		if (respDataJsonObject.getInt("resultcode") == 0) {
			JSONArray resultJsonArray = respDataJsonObject
					.getJSONArray("result");
			int len = resultJsonArray.length();

			JSONObject jsonValue = null;
			for (int i = 0; i < len; i++) {
				jsonValue = resultJsonArray.getJSONObject(i);
				if (jsonValue != null) {
					// The index letter is the first character of py, upper-cased. For example, py
					// "beijing" gives "B", and an empty py throws from substring.
					letter = jsonValue.getString("py").substring(0, 1)
							.toUpperCase(new Locale("cn"));
					id = String.valueOf(jsonValue.getInt("cityid"));
					name = jsonValue.getString("cityname");
					city = new City(id, name, letter);
				}
				cities.add(city);
			}
		}

		return cities;
	}

	/**
	 * Copies page, age, cateid, district, experience and keyword from the filter into the fields
	 * that getApplyResumeList reads. Call it before getResumeSearchList.
	 */
	public void setFilterCondition(JobFilterJobVo mFilterVo) {
        setPageIndex(mFilterVo.getP());
        setAge(mFilterVo.getAge());
        setCateid(mFilterVo.getCateid());
        // districtid is copied to cityId when it has text; otherwise cityId is reset to -1 (no
        // district). Long.valueOf throws NumberFormatException on non-numeric text. edu, pid and gid
        // are not changed here.
        if(StringUtils.isNotBlank(mFilterVo.getDistrictid())&&StringUtils.isNotEmpty(mFilterVo.getDistrictid())){
  			setCityId(Long.valueOf(mFilterVo.getDistrictid()));
        } else {
            setCityId(-1);
        }
		setExper(mFilterVo.getExper());
		setKeyword(mFilterVo.getKeyword());
	}

	/**
	 * Passes type -1, so no type parameter is sent. The proxy itself is the listType, so neither
	 * the download nor the group flag is set.
	 */
	public void getResumeSearchList() {
		getApplyResumeList(-1,
				JobInterfaceConfig.VISITOR_GET_RESUME_SEARCHLIST_URL, this);
	}


	/**
	 * The entity is preset to code 800002 with the ResultCode 800001 text. Only a parsed respCode
	 * of 0 replaces these with the list from result.data and code 0.
	 */
	public void getFigureChatList(int index,int pageSize,String longitude,String latitude){

		String requestUrl = JobInterfaceConfig.VISITOR_GET_PICPCHAT_LIST;
		AsyncHttpClient httpClient = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		params.put("index", index);
		params.put("pagesize", pageSize);
		params.put("latitude",latitude);
		params.put("longitude",longitude);

		final ProxyEntity entity = new ProxyEntity();
		entity.setAction(ACTION_GET_FIGURE_CHAT);
		entity.setData(ResultCode.getError(800001));
		entity.setErrorCode(800002);
		httpClient.get(requestUrl, params, new HttpResponse() {

			@Override
			public void onSuccess(int statusCode, Header[] headers,
								  byte[] responseBody) {
				try {
					String sss = new String(responseBody);
					Log.d("devtag","sss = "+sss);
					JSONObject jsonObject = new JSONObject(new String(
							responseBody));
					if (jsonObject.getInt("respCode") == 0) {
						JSONObject respData = new JSONObject(
								jsonObject.getString("respData"));
						JSONArray resultDataArray = respData
								.getJSONObject("result").getJSONArray("data");
						int len = resultDataArray.length();

						ArrayList<JobTalentFigureChatVO> mFigureList = new ArrayList<JobTalentFigureChatVO>();
						for (int i = 0; i < len; i++) {
							JobTalentFigureChatVO vo = JobTalentFigureChatVO
									.parse(new JSONObject(resultDataArray
											.getString(i)));
							mFigureList.add(vo);
						}
						entity.setData(mFigureList);
						entity.setErrorCode(0);

					}
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
				callback(entity);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
								  byte[] responseBody, Throwable error) {

				// A transport failure keeps code 800002 but changes the text to the ResultCode
				// 800002 message.
				entity.setData(ResultCode.getError(800002));
				callback(entity);
			}
		});
	}


	/**
	 * infoid must not be null, since equals is called on it, and an empty string leaves it out.
	 * temptype is stored in the type field and read again when the response arrives, so
	 * overlapping calls see the latest value.
	 */
	public void getDateTalentsList(boolean temptype, String infoid,String longitude,String latitude) {

		String requestUrl = JobInterfaceConfig.VISITOR_JOB_GET_INVITELIST;
		AsyncHttpClient httpClient = new AsyncHttpClient();
		type = temptype;
		RequestParams params = new RequestParams();
		if (!infoid.equals("")) {
			params.put("infoid", infoid);
		}
		params.put("invitetype", type);
		params.put("v", "1");
		params.put("longitude",longitude);
		params.put("latitude",latitude);

		// The map is the entity data from the start. The keys leftnumStr and talentList are added
		// only when respCode is 0, and then the code becomes 0.
		final HashMap<String, Object> talentMap = new HashMap<String, Object>();
		final ArrayList<JobDateTalentVO> mTalentList = new ArrayList<JobDateTalentVO>();
		final ProxyEntity entity = new ProxyEntity();
		entity.setAction(ACTION_GET_DATE_TALENTSLIST);
		entity.setData(talentMap);
		entity.setErrorCode(800001);
		httpClient.get(requestUrl, params, new HttpResponse() {

			@Override
			public void onSuccess(int statusCode, Header[] headers,
								  byte[] responseBody) {
				try {
					JSONObject jsonObject = new JSONObject(new String(
							responseBody));
					if (jsonObject.getInt("respCode") == 0) {
						JSONObject respData = new JSONObject(
								jsonObject.getString("respData"));
						JSONObject result = respData
								.getJSONObject("result");
						String leftNum = result.getString("leftnum");
						JSONArray resultDataArray = result
								.getJSONArray("data");
						int len = resultDataArray.length();
						for (int i = 0; i < len; i++) {
							JobDateTalentVO vo = JobDateTalentVO
									.parse(new JSONObject(resultDataArray
											.getString(i)));
							mTalentList.add(vo);
						}
						// The distinct-position filter is rebuilt only for type false, so
						// posTalentList keeps its old contents otherwise.
						if (!type) {
							getPositions(mTalentList);
						}

						talentMap.put("leftnumStr", leftNum);
						talentMap.put("talentList", mTalentList);
						entity.setErrorCode(0);
					}
					Logger.d("onSuccess", "here");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				callback(entity);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
								  byte[] responseBody, Throwable error) {
				entity.setData(ResultCode
						.getError(800002));
				callback(entity);
			}
		});
	}

	/** 获得不重复的职位 */
	public void getPositions(ArrayList<JobDateTalentVO> mDateList) {
		mPosList.clear();
		posTalentList.clear();
		JobFilterJobVo vof = new JobFilterJobVo();
		vof.type = 0;
		vof.setmName("不限");
		posTalentList.add(vof);
		for (int i = 0; i < mDateList.size(); i++) {
			JobDateTalentVO vo = mDateList.get(i);
			getTemp(vo);
		}
		for (int j = 0; j < mPosList.size(); j++) {
			vof = new JobFilterJobVo();
			vof.parseDatePosition(mPosList.get(j));
			posTalentList.add(vof);
		}
	}

	/** 职位尚未在列表中时加入列表 */
	public void getTemp(JobDateTalentVO vo){
		mPostemp.clear();
		for (int j = 0; j < mPosList.size(); j++) {
			JobDateTalentVO pos = mPosList.get(j);
			if (!pos.applyJob.equals(vo.applyJob)) {
				mPostemp.add(false);
			} else {
				mPostemp.add(true);
			}
		}
		boolean is = true;
		for (int k = 0; k < mPostemp.size(); k++) {
			boolean temp = mPostemp.get(k);
			if (temp) {
				is = false;
				break;
			}
		}
		if (is) {
			mPosList.add(vo);
		}
	}

	/**
	 * Returns a single entry, keyed by the job_batch_job_pos string resource, whose value is the
	 * live posTalentList. That list has content only after getDateTalentsList has run with type
	 * false.
	 */
	public Map<String, ArrayList<Object>> getFilterData() {
		Map<String, ArrayList<Object>> datas = new LinkedHashMap<String, ArrayList<Object>>();
		datas.put(mContext.getResources()
				.getString(R.string.job_batch_job_pos), posTalentList);
		return datas;
	}
}
