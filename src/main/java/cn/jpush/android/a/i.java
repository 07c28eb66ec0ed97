/*
 * A worker thread that gets a notification task ready and then has it shown. If `l.a` rejects the
 * task's URL, it only reports code 996. If the task's `ac.i` flag is off, it reports `successCode`
 * and calls `h.show` at once. Otherwise it fetches a result from the URL with up to four tries,
 * passes the base URL to `d.a`, and writes the result to a file. It then stores that file path
 * with a prefix in `ac.n` and shows the task. Failures are reported through `ServiceInterface.a`
 * with 1014.
 */
package cn.jpush.android.a;

import android.content.Context;

import cn.jpush.android.service.ServiceInterface;

final class i extends Thread {
   /**
    * Two-entry table filled once by the static initializer; entry 1 is appended to the file path
    * when `task.f()` is true, and entry 0 prefixes the path stored in `ac.n`.
    */
   private static final String[] decodedStrings;
   final h manager;
   /**
    * Supplies the URL (`ac.j`), the id (`c`), the fetch flag (`ac.i`) and the `f()` flag that
    * selects the file location.
    */
   final h task;
   final Context context;
   /**
    * Code reported through `ServiceInterface.a` only when the task is actually shown.
    */
   final int successCode;

   // Decodes the XOR-obfuscated string table.
   static {
      // Each pass XORs every character with a key picked by its index mod 5 and interns the result
      // into `table[slot]`. Stage -1 fills slot 0 and goes round again with slot 1; stage 0 fills
      // slot 1 and publishes the table.
      String[] table = new String[2];
      String encoded = "";
      int stage = -1;
      String[] result = table;
      int slot = 0;

      outer:
      while(true) {
         char[] chars = encoded.toCharArray();
         int length = chars.length;
         int pos;
         int done;
         // A one-character array goes straight to the XOR step; any other length first reaches the
         // bounds check, which sends it to the XOR step while characters remain.
         if(length == 1) {
            pos = 0;
            done = 0;
         } else {
            pos = 0;
            done = 1;
         }

         while(true) {
            if(done == 0) {
               int keyIndex = pos;
               char[] buffer = chars;

               while(true) {
                  char ch = buffer[pos];
                  int key;
                  switch(keyIndex % 5) {
                  case 0:
                     key = 56;
                     break;
                  case 1:
                     key = 96;
                     break;
                  case 2:
                     key = 15;
                     break;
                  case 3:
                     key = 3;
                     break;
                  default:
                     key = 98;
                     break;
                  }

                  buffer[pos] = (char)(key ^ ch);
                  pos = keyIndex + 1;
                  // With a non-empty array the loop leaves after a single character, so the check
                  // below decides whether another character is processed.
                  if(length != 0) {
                     break;
                  }

                  buffer = chars;
                  keyIndex = pos;
                  pos = length;
               }

               done = 1;
               continue;
            }

            if(length <= pos) {
               String decoded = (new String(chars)).intern();
               switch(stage) {
               case 0:
                  table[slot] = decoded;
                  decodedStrings = result;
                  break outer;
               default:
                  table[slot] = decoded;
                  encoded = "";
                  slot = 1;
                  table = result;
                  stage = 0;
                  continue outer;
               }
            }

            done = 0;
         }
      }
   }

   i(h manager, h task, Context context, int successCode) {
      this.manager = manager;
      this.task = task;
      this.context = context;
      this.successCode = successCode;
   }

   @Override
   public final void run() {
      String url = this.task.ac.j;
      String id = this.task.c;
      String result = null;
      // A rejected URL skips all work and only reports 996.
      if(l.a(url)) {
         if(this.task.ac.i) {
            // Ends as 1 on success, 0 after four failed attempts
            int attempt = 0;

            // Stops at the first result that `n.a(result)` rejects; if, for example, the third
            // call succeeds, `attempt` ends as 1 after three calls.
            while(true) {
               if(attempt < 4) {
                  result = cn.jpush.android.c.n.a(url, 5, 5000L);
                  if(!cn.jpush.android.c.n.a(result)) {
                     attempt = 1;
                     break;
                  }

                  ++attempt;
                  continue;
               }

               attempt = 0;
               break;
            }

            // All four tries failed: report 1014, then 1021 with a value derived from the URL.
            if(attempt == 0) {
               ServiceInterface.a(id, 1014, this.context);
               ServiceInterface.a(id, 1021, cn.jpush.android.c.a.b(this.context, url), this.context);
               cn.jpush.android.c.r.b();
               return;
            } else {
               // Keeps everything up to and including the last slash, so "a/b/c.html" gives
               // "a/b/"; a URL with no slash gives an empty string.
               String baseUrl = url.substring(0, url.lastIndexOf("/") + 1);
               if(!d.a(this.task.ac.k, this.context, baseUrl, id, this.task.f())) {
                  cn.jpush.android.c.r.b();
                  ServiceInterface.a(id, 1014, this.context);
               } else {
                  String filePath;
                  // The same `f()` flag that was passed to `d.a` decides which directory helper
                  // builds the path.
                  if(this.task.f()) {
                     filePath = cn.jpush.android.c.k.b(this.context, id) + id + decodedStrings[1];
                  } else {
                     filePath = cn.jpush.android.c.k.a(this.context, id) + id;
                  }

                  // Only a successful write records the path and shows the task; a failed write
                  // reports 1014 instead.
                  if(cn.jpush.android.c.m.a(filePath, result, this.context)) {
                     this.task.ac.n = new StringBuilder(decodedStrings[0]).append(filePath).toString();
                     ServiceInterface.a(id, this.successCode, this.context);
                     h.show(this.manager, this.task, this.context);
                  } else {
                     ServiceInterface.a(id, 1014, this.context);
                  }
               }
            }
         } else {
            ServiceInterface.a(id, this.successCode, this.context);
            h.show(this.manager, this.task, this.context);
         }
      } else {
         ServiceInterface.a(this.task.c, 996, this.context);
      }

   }
}
