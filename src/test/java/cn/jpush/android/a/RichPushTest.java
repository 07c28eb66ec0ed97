/*
 * Runs the rich-push download of one message, id m1, against a local HTTP server that counts every
 * request in hits, and checks the lines logged under the JPush tag. run fills the message, starts
 * the download, joins its thread and returns those lines in order for each test to compare.
 */
package cn.jpush.android.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

// Rich pages served on 127.0.0.1: /msg/page.html and /msg/style.css; any other path is 404.
@RunWith(RobolectricTestRunner.class)
public class RichPushTest {
   private HttpServer server;
   private final AtomicInteger hits = new AtomicInteger();
   private final Context context = RuntimeEnvironment.getApplication();

   @Before
   public void serve() throws Exception {
      // Port 0 lets the system pick a free port; run reads the real one back from getAddress.
      server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
      server.createContext("/", exchange -> {
         hits.incrementAndGet();
         String path = exchange.getRequestURI().getPath();
         byte[] body = ("served " + path).getBytes("UTF-8");
         boolean found = path.equals("/msg/page.html") || path.equals("/msg/style.css");
         // Length -1 sends the 404 with no body; the two known paths return "served " plus the
         // path, which is the text that saved files are compared with.
         exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
         if(found) {
            OutputStream out = exchange.getResponseBody();
            out.write(body);
         }
         exchange.close();
      });
      server.start();
   }

   @After
   public void stop() {
      server.stop(0);
   }

   private List<String> run(String path, boolean fetch, String... files) throws Exception {
      ShadowLog.clear();
      h task = new h();
      task.c = "m1";
      task.ac.i = fetch;
      // A path holding a colon is used as a whole URL, which lets the ftp test pass a non-HTTP
      // address.
      task.ac.j = path.contains(":") ? path : "http://127.0.0.1:" + server.getAddress().getPort() + path;
      task.ac.k = Arrays.asList(files);
      Thread download = new h().a(task, context, 1000);
      // The wait is capped at 30 seconds; a download still running then would leave its later
      // lines out.
      download.join(30000);
      List<String> log = new ArrayList<String>();
      for(ShadowLog.LogItem item : ShadowLog.getLogsForTag("JPush")) {
         log.add(item.msg);
      }
      // Whenever success code 1000 is reported, the last line must show m1 with task.ac.n as the
      // download left it.
      if(log.contains("report m1 1000")) {
         assertEquals("show m1 " + task.ac.n, log.get(log.size() - 1));
      }
      return log;
   }

   @Test
   public void savesThePage() throws Exception {
      List<String> log = run("/msg/page.html", true);
      assertEquals(Arrays.asList("report m1 1000", "show m1 " + context.getFilesDir() + "/rich/m1"), log);
      assertEquals("served /msg/page.html", new String(Files.readAllBytes(Paths.get(context.getFilesDir() + "/rich/m1")), "UTF-8"));
   }

   @Test
   public void fetchesThePageFilesBesideIt() throws Exception {
      // With a side file, rich/m1 becomes a folder holding the page, also named m1, and style.css,
      // whose URL is taken relative to /msg/.
      List<String> log = run("/msg/page.html", true, "style.css");
      String dir = context.getFilesDir() + "/rich/m1/";
      assertEquals(Arrays.asList("report m1 1000", "show m1 " + dir + "m1"), log);
      assertEquals("served /msg/style.css", new String(Files.readAllBytes(Paths.get(dir + "style.css")), "UTF-8"));
   }

   @Test
   public void reportsAPageThatCannotBeFetched() throws Exception {
      List<String> log = run("/msg/gone.html", true);
      // Exactly 20 requests must reach the server before the download gives up.
      assertEquals(20, hits.get());
      assertEquals("report m1 1014", log.get(0));
      assertTrue(log.get(1), log.get(1).startsWith("report m1 1021 http://127.0.0.1:"));
      assertEquals("download given up", log.get(2));
      assertEquals(3, log.size());
   }

   @Test
   public void reportsFilesThatCannotBeFetched() throws Exception {
      // Here the give-up line comes before 1014, the reverse of the failed-page order, and 1000 is
      // never logged.
      assertEquals(Arrays.asList("download given up", "report m1 1014"), run("/msg/page.html", true, "gone.png"));
   }

   @Test
   public void refusesAUrlThatIsNotHttp() throws Exception {
      assertEquals(Arrays.asList("report m1 996"), run("ftp://127.0.0.1/msg/page.html", true));
      assertEquals(0, hits.get());
   }

   @Test
   public void handsOnAMessageWithoutAPageToFetch() throws Exception {
      assertEquals(Arrays.asList("report m1 1000", "show m1 null"), run("/msg/page.html", false));
      assertEquals(0, hits.get());
   }
}
