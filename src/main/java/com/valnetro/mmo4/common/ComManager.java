/*
 * Bridges the game's native code and Android: static helpers read the device id and open a page
 * that posts data, while the native methods have their bodies in native code reached through JNI.
 * Both helpers need HeroLegend.getInstance() to return a live context.
 */
package com.valnetro.mmo4.common;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import org.valnetro.HeroLegend.HeroLegend;

public class ComManager {

	// 设备ID
	public static String getIMEI() {
		TelephonyManager tm = (TelephonyManager) HeroLegend.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
		String imei = tm.getDeviceId();
		return imei;
	}

	public static void openUrlWithPost(String urlString, String data) {
		Intent intent = new Intent();  
        intent.setClass(HeroLegend.getInstance(),  WindyWebViewActivity.class);  
        // WindyWebViewActivity reads these URL and DATA extras under the same keys and builds a
        // self-submitting POST form from them.
        intent.putExtra("URL", urlString);
        intent.putExtra("DATA", data);
      
        HeroLegend.getInstance().startActivity(intent);
	}
	public native void pushToCPP(String testMsg);
	public native void addOrder();
	public native void doPaySuccess();
	public native void onLoginSuccess(String appId,String openId,String openKey,String pfKey,String session,int[] version);
	public native boolean doGoogleCheck(String googlenumbers,String devicetype);
	public native void onLoginWithOutLogin(String deviceid,String os);
	public native void setChannal(int[] version);
}
