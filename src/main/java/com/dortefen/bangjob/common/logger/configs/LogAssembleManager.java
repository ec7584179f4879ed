/*
 * Registry that maps each log id to a config class and a formatter class, with an on/off flag per
 * id kept in SharedPreferences under "custom_log_" plus the id. init registers the built-in ids,
 * forces the default log on, and then runs initLog. initLog creates a config and a formatter for
 * every id that is switched on and adds them to NewLogger, and removes every id that is switched
 * off. setLogOn and setLogOff write the flag first and then update NewLogger for that one id.
 * Callers share the mutable state through INSTANCE.
 */
package com.dortefen.bangjob.common.logger.configs;

import com.dortefen.bangjob.common.logger.NewLogger;
import com.dortefen.bangjob.common.logger.formaters.ClientServerFormater;
import com.dortefen.bangjob.common.logger.formaters.DefaultFormater;
import com.dortefen.bangjob.common.logger.formaters.ILogFormater;
import com.dortefen.bangjob.common.utils.SharedPreferencesUtil;
import com.dortefen.client.core.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogAssembleManager {
	
	public final String preKey = "custom_log_";
	public static LogAssembleManager INSTANCE = new LogAssembleManager();
	public static String ALL = "1";
	public static String PART = "10";
	
	/**
	 * Registration order is kept, and initLog walks the ids in this order.
	 */
	public List<String> logIds = new ArrayList<String>();
	
	public Map<String,Class<? extends ILogFormater>> formaterMap = new HashMap<String,Class<? extends ILogFormater>>();
	public Map<String,Class<? extends ILogConfig>> configMap = new HashMap<String,Class<? extends ILogConfig>>();
	
	public void init(){
		// Registered without classes, so these two ids get ClientServerConfig and
		// ClientServerFormater; they stay off unless their flag was saved as true earlier.
		register(ClientServerConfig.CLIENT_SERVER_CONFIG_ID);
		register(ClientServerConfig.PART_CLIENT_SERVER_CONFIG_ID);
		register(DefaultLogConfig.DEFAULT_CONFIG_ID, DefaultLogConfig.class, DefaultFormater.class);
		// The default log is switched on at every init, whatever flag was saved before.
		SharedPreferencesUtil.getInstance().setBoolean(getSPKeyById(DefaultLogConfig.DEFAULT_CONFIG_ID), true);
		initLog();
	}
	
	public boolean checkId(String value) {
		if (logIds == null) {
			logIds = new ArrayList<String>();
		}
		return logIds.contains(value);
	}
	
	/**
	 * For example, "zcmLog" becomes "custom_log_zcmLog"; a null or empty id gives "".
	 */
	public String getSPKeyById(String logId){
		return StringUtils.isNullOrEmpty(logId)?"":preKey + logId;
	}
	
	public void register(String id){
		register(id, null, null);
	}
	
	public void register(String id, Class<? extends ILogConfig> configer, Class<? extends ILogFormater> formater){
		if(logIds == null){
			logIds = new ArrayList<String>();
		}
		
		// The first registration wins: registering a known id again, even with other classes,
		// changes nothing.
		if(!logIds.contains(id)){
			logIds.add(id);
			// A null class falls back to ClientServerFormater and ClientServerConfig.
			if(formater!=null){
				formaterMap.put(id,formater);
			}else{
				formaterMap.put(id, ClientServerFormater.class);
			}
			if(configer!=null){
				configMap.put(id, configer);
			}else{
				configMap.put(id, ClientServerConfig.class);
			}
			
		}
	}
	
	public Class<? extends ILogFormater> getFormater(String id){
		Class<? extends ILogFormater> formater = null;
		// An empty id gives null; an unknown id falls back to ClientServerFormater.
		if(StringUtils.isNullOrEmpty(id)){
			formater = null;
		}else{
			if(formaterMap == null){
				formaterMap = new HashMap<String,Class<? extends ILogFormater>>();
			}
			formater = formaterMap.get(id);
			if(formater == null){
				formater = ClientServerFormater.class;
			}
		}
		return formater;
	}
	
	public Class<? extends ILogConfig> getConfig(String id){
		Class<? extends ILogConfig> config = null;
		// Same rule as getFormater: null for an empty id, ClientServerConfig for an unknown id.
		if(StringUtils.isNullOrEmpty(id)){
			config = null;
		}else{
			if(configMap == null){
				configMap = new HashMap<String,Class<? extends ILogConfig>>();
			}
			config = configMap.get(id);
			if(config == null){
				config = ClientServerConfig.class;
			}
		}
		return config;
	}
	
	public void initLog(){
		for(String id : logIds){
			if(StringUtils.isNullOrEmpty(id)){
	    		continue;
	    	}
			String spK = getSPKeyById(id);
			
			boolean validId = SharedPreferencesUtil.getInstance().getBoolean(spK, false);
			if(validId){
				try{
					Class<? extends ILogFormater> temp = getFormater(id);
					// newInstance needs a no-arg constructor; if creating the config or formatter
					// throws, the id is neither added nor removed.
					ILogConfig config = getConfig(id).newInstance();
					// Overrides the id set by the constructor, so a ClientServerConfig created for
					// "zcmPartLog" reports that id.
					config.setLogID(id);
					NewLogger.addConfig(config,temp.newInstance());
				}catch(Exception e){
				}
				
			}else{
				NewLogger.removeConfig(id);
			}
		}
	}
	
	public void setLogOn(String id,Class<? extends ILogConfig> configer, Class<? extends ILogFormater> formater){
		// The flag is saved before initLogById reads it, so a non-empty id always takes the add
		// branch.
		SharedPreferencesUtil.getInstance().setBoolean(getSPKeyById(id), true);
		initLogById(id,configer,formater);
	}
	
	public void setLogOff(String id){
		SharedPreferencesUtil.getInstance().setBoolean(getSPKeyById(id), false);
		// The id stays registered, so later initLog calls keep removing it while its flag is
		// false.
		NewLogger.removeConfig(id);
	}
	
	public void initLogById(String id, Class<? extends ILogConfig> configer, Class<? extends ILogFormater> formater){
		if(StringUtils.isNullOrEmpty(id)){
    		return;
    	}
		// If the id is already registered, the classes passed in are ignored and the earlier ones
		// are used.
		register(id, configer, formater);
		String spK = getSPKeyById(id);
		
		boolean validId = SharedPreferencesUtil.getInstance().getBoolean(spK, false);
		if(validId){
			try{
				Class<? extends ILogFormater> temp = getFormater(id);
				ILogConfig config = getConfig(id).newInstance();
				config.setLogID(id);
				NewLogger.addConfig(config,temp.newInstance());
			}catch(Exception e){
			}
			
		}else{
			NewLogger.removeConfig(id);
		}
	}
	
}
