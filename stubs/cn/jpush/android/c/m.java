// Stand-in for the JPush client SDK: saves text to a file.
package cn.jpush.android.c;

import android.content.Context;

import java.io.FileOutputStream;

public final class m {
   public static boolean a(String path, String text, Context context) {
      try(FileOutputStream out = new FileOutputStream(path)) {
         out.write(text.getBytes("UTF-8"));
         return true;
      } catch(Exception e) {
         return false;
      }
   }
}
