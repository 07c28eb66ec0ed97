// Stand-in for the JPush client SDK: describes a failed download for its report.
package cn.jpush.android.c;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class a {
   public static String b(Context context, String url) {
      NetworkInfo info = ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
      return url + " network:" + (info == null ? "none" : info.getTypeName());
   }
}
