/*
 * Reports device and network facts from Android services: the phone model, a small number for the
 * SIM operator, and whether the active connection is Wi-Fi or mobile. Each call queries the system
 * services again through HeroLegend.getInstance(), and nothing is cached between calls.
 */
package com.valnetro.mmo4.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import org.valnetro.HeroLegend.HeroLegend;

public class MobileState {

	
	public static String getDeviceVersion(){
		return Build.MODEL;
	}

	//返回 1 代表 移动 2 代表 电信 3 代表 联通 4 代表 铁通 0 代表 其他或没有卡
	public static int getNetSP()
	{
		// Operator codes are matched exactly against the listed strings, and a null or unlisted
		// code gives 0; for example, 46001 returns 3.
		TelephonyManager tm = (TelephonyManager)HeroLegend.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
		String strOperator = tm.getSimOperator();
		Log.i("cocos2d-x:",strOperator);
		
		GetNetWorkType();
		if(strOperator!=null)
		{		     
			if (strOperator.equals("46000") 
			|| strOperator.equals("46002")
			|| strOperator.equals("46007"))
			{
				//中国移动
				return 1;
			}else if(strOperator.equals("46001")
					|| strOperator.equals("46006"))
			{
				//中国联通
				return 3;
			}
			else if(strOperator.equals("46003")
					|| strOperator.equals("46005"))
			{
				//中国电信
				return 2;
			}else if(strOperator.equals("46020"))
		    {     
				//中国铁通
				return 4;
		    }
		}
		return 0;
	}

	private static int GetNetWorkType() {
	     // Returns the ConnectivityManager type of the active network, or -1 when there is none,
	     // so both checks below are false when offline.
	     int netWorkType = -1;
	     // 获取手机的连接服务管理器，这里是连接管理器类
	     ConnectivityManager cm = (ConnectivityManager) HeroLegend.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
	     if (cm != null) {
	      NetworkInfo networkInfo = cm.getActiveNetworkInfo();
	      if (networkInfo != null) {
	       netWorkType = networkInfo.getType();
	      } else {
	    	  Log.i("cocos2d-x:", "没有网络连接");
	          
	      }
	     } 
	     else
	     {
	    	 Log.i("cocos2d-x:", "没有网络连接");
	     }
	     return netWorkType;
	 }

	public static boolean isWIFIEnabled()
	{
		return ConnectivityManager.TYPE_WIFI == GetNetWorkType() ;
	}
	public static boolean is3GEnabled()
	{
		return GetNetWorkType() == ConnectivityManager.TYPE_MOBILE; 
	}
}
