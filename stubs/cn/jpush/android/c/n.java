// Stand-in for the JPush client SDK: fetches a page over HTTP.
package cn.jpush.android.c;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class n {
   // The page as text, or null when each of the tries failed.
   public static String a(String url, int tries, long timeout) {
      for(int t = 0; t < tries; ++t) {
         try {
            HttpURLConnection conn = (HttpURLConnection)new URL(url).openConnection();
            conn.setConnectTimeout((int)timeout);
            conn.setReadTimeout((int)timeout);
            try {
               if(conn.getResponseCode() == 200) {
                  InputStream in = conn.getInputStream();
                  ByteArrayOutputStream out = new ByteArrayOutputStream();
                  byte[] buf = new byte[4096];
                  int len;
                  while((len = in.read(buf)) != -1) {
                     out.write(buf, 0, len);
                  }
                  return out.toString("UTF-8");
               }
            } finally {
               conn.disconnect();
            }
         } catch(Exception e) {
         }
      }

      return null;
   }

   public static boolean a(String result) {
      return result == null;
   }
}
