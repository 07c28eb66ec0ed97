// Stand-in for the JPush client SDK: fetches the files that a rich-push page loads beside it.
package cn.jpush.android.a;

import android.content.Context;

import java.util.List;

import cn.jpush.android.c.k;
import cn.jpush.android.c.m;
import cn.jpush.android.c.n;

final class d {
   static boolean a(List<String> files, Context context, String baseUrl, String id, boolean f) {
      if(!f) {
         return true;
      }

      String dir = k.b(context, id);
      for(String name : files) {
         String text = n.a(baseUrl + name, 5, 5000L);
         if(n.a(text) || !m.a(dir + name, text, context)) {
            return false;
         }
      }

      return true;
   }
}
