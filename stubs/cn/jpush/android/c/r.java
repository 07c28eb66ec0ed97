// Stand-in for the JPush client SDK: told when a download is given up.
package cn.jpush.android.c;

import android.util.Log;

public final class r {
   public static void b() {
      Log.i("JPush", "download given up");
   }
}
