// Stand-in for the JPush client SDK: the folders that rich-push pages are saved in.
package cn.jpush.android.c;

import android.content.Context;

import java.io.File;

public final class k {
   public static String a(Context context, String id) {
      return dir(new File(context.getFilesDir(), "rich"));
   }

   public static String b(Context context, String id) {
      return dir(new File(new File(context.getFilesDir(), "rich"), id));
   }

   private static String dir(File f) {
      f.mkdirs();
      return f.getAbsolutePath() + File.separator;
   }
}
