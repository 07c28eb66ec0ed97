// Stand-in for the JPush client SDK: status reports to the push server, which can't be had here, are logged.
package cn.jpush.android.service;

import android.content.Context;
import android.util.Log;

public final class ServiceInterface {
   public static void a(String id, int code, Context context) {
      Log.i("JPush", "report " + id + " " + code);
   }

   public static void a(String id, int code, String detail, Context context) {
      Log.i("JPush", "report " + id + " " + code + " " + detail);
   }
}
