// Stand-in for the JPush client SDK: which URLs may be fetched.
package cn.jpush.android.a;

final class l {
   static boolean a(String url) {
      return url != null && (url.startsWith("http://") || url.startsWith("https://"));
   }
}
