/*
 * Holds a login failure code, an optional socket code and an optional cause, and turns the code
 * into Chinese text through getMessage, adding the socket code when one was given. A separate
 * static helper maps a server reply code string to a string resource id. Every public method first
 * sends a fixed key to ReportHelper before doing its own work.
 */
package com.dortefen.bangjob.common.login;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.client.hotfix.Hack;

public class LoginException extends Exception {
	private static final long serialVersionUID = 1L ;	

	// 请求返回码描述
	public static int getErrorMessage(String errCode) {
		ReportHelper.report("9a4b966b98880a5082ccc12a966d4bc2");

		// Stays -1 when parsing fails (for example "abc" or null), and -1 matches no case, so the
		// default branch is taken.
		int errCodeResult = -1;
		try {
			errCodeResult = Integer.parseInt(errCode);
		} catch (NumberFormatException e) {
		}

		int errorMessageId = -1;

		// Some codes share a message: "1" and "2" both give error_1, "4" and "5" give error_4, and
		// "6", "7" and "10" give error_6.
		switch (errCodeResult) {
		case 1:
		case 2:
			errorMessageId = R.string.login_http_result_error_1;
			break;
		case 3:
			errorMessageId = R.string.login_http_result_error_3;
			break;
		case 4:
		case 5:
			errorMessageId = R.string.login_http_result_error_4;
			break;
		case 6:
		case 7:
		case 10:
			errorMessageId = R.string.login_http_result_error_6;
			break;
		case 8:
			errorMessageId = R.string.login_http_result_error_8;
			break;
		case 11:
			errorMessageId = R.string.login_http_result_error_11;
			break;
		case 9:
			errorMessageId = R.string.login_http_result_error_9;
			break;
		case 97:
			errorMessageId = R.string.login_http_result_error_97;
			break;
		case 98:
			errorMessageId = R.string.login_http_result_error_98;
			break;
		default:
			errorMessageId = R.string.login_http_result_error;
			break;
		}

		return errorMessageId;
	}


	/**
	 * Local failure codes used by getMessage; they are separate from the server reply codes
	 * handled by getErrorMessage.
	 */
	public static final int ACCOUNT_PWD_ERROR 		= 0;			//账号密码错误

	public static final int PARAM_ERROR				= 1;			//错误的参数

	public static final int SERVER_XML_ERROR 		= 2;			//解析服务器XML错误

	public static final int SOCKET_CONN_ERROR 		= 3;			//建立连接错误

	public static final int SOCKET_LOGIN_ERROR 		= 4;			//登录服务器错误

	public static final int SOCKET_USER_QUERY_ERROR = 5;			//查询用户错误

	public static final int SOCKET_ERROR			= 9;			//登录过程中Socket异常

	/**
	 * -1 means unset; getMessage appends mSocketCode only when it is zero or more.
	 */
	private int  mCode				= -1;

	private int  mSocketCode		= -1;

	private Throwable mThrowable ;

	public LoginException(int code) {
		this.mCode = code;
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}
	
	/**
	 * Chains to the one-argument constructor so mCode is set before the socket code.
	 */
	public LoginException(int code, int socketCode) {
		this(code) ;
		this.mSocketCode = socketCode ;
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}
	

	public LoginException(int code , Throwable e) {
		this(code) ; 
		this.mThrowable = e ;
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	@Override
	public String getMessage() {
		ReportHelper.report("ac105f0364a96897e8e9d65c476e74ce");
		// An mCode not covered by the cases below leaves the text empty, so code 7 with socket
		// code 12 gives just " (12)".
		String msg = "" ;
		switch(mCode) {		
		case ACCOUNT_PWD_ERROR :	
			msg = "账号密码信息校验失败";
			break ;

		case PARAM_ERROR :			
			msg = "参数错误";
			break ;

		case SERVER_XML_ERROR :
			msg = "服务器地址信息解析错误" ;
			break ;

		case SOCKET_CONN_ERROR :
			msg = "连接服务器错误" ;
			break ;

		case SOCKET_LOGIN_ERROR :
			msg = "登录服务器错误" ;
			break ;

		case SOCKET_USER_QUERY_ERROR :
			msg = "查询当前用户信息错误" ;
			break ;

		case SOCKET_ERROR :
			msg = "Socket在登录过程中异常" ;
			break ;

		}
		// Example: code 3 with socket code 110 gives "连接服务器错误 (110)"; socket code 0 is also
		// appended.
		if (mSocketCode >= 0) {
			msg += " (" + mSocketCode + ")" ;
		}
		return msg ;
	}

	public int getCode() {
		ReportHelper.report("e55e4330bf06427140272c031c8065d5");
		return mCode ;
	}

	public Throwable getThrowable() {
		ReportHelper.report("0da899937e9ca22d39e152ddab019b73");
		return mThrowable ;
	}

	public int getmSocketCode() {
		ReportHelper.report("7522fdffb8d3152641b63d0e471850bd");
		return mSocketCode;
	}

}
