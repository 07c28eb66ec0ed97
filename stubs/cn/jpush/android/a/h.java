// Stand-in for the JPush client SDK's message handler: holds a message and starts its rich-push download.
package cn.jpush.android.a;

import android.content.Context;
import android.util.Log;

import java.util.List;

public final class h {
   public String c;
   public final a ac = new a();

   // The message's rich content.
   public static final class a {
      public boolean i;
      public String j;
      public List<String> k;
      public String n;
   }

   final boolean f() {
      return this.ac.k != null && !this.ac.k.isEmpty();
   }

   // Starts the download of the message's page; successCode is reported once it is saved.
   public final Thread a(h task, Context context, int successCode) {
      i download = new i(this, task, context, successCode);
      download.start();
      return download;
   }

   static void show(h manager, h task, Context context) {
      Log.i("JPush", "show " + task.c + " " + task.ac.n);
   }
}
