/*
 * A sticky Android service that loads a daily list of local notifications from XML and posts them
 * from one background thread at their time of day. Items move from `notifications` to
 * `eldnotifications` once posted, or when they are more than a minute overdue. After the next
 * midnight passes, `checkNext` moves them all back and a new round begins. Both lists and the
 * instance reference are static, so they are shared with callers of `getInstance` and
 * `addNotificationItem`. Posting is suppressed while `isHide` (from the start intent or
 * `setHideServer`) or `mstop` (from WDNotification.txt) is set.
 */
package com.ralvotro.localpush;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class WDLocalPushService extends Service {
	/**
	 * Makes `startPush` run only once per instance; starting the same Thread a second time would
	 * throw.
	 */
	private boolean isBegin=false;
	private boolean isHide=false;
	/**
	 * Activity opened when a notification is tapped; it stays null if the class lookup fails.
	 */
	private Class launcher=null;
	
	
	private Date curDay = getCurDay();
	
	/**
	 * Midnight after which the posted items are queued again; refreshed whenever a round starts.
	 */
	private Date nextDay = getNextDay();
	/**
	 * True while the thread is posting items; false makes it sleep and then poll `checkNext`.
	 */
	private boolean inRound=false;
	private boolean mstop=false;
	
	/**
	 * Only the time of day is parsed, so every `when` falls on the epoch day and only its hours,
	 * minutes and seconds are used later.
	 */
	private SimpleDateFormat simple = new SimpleDateFormat("HH:mm:ss");
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null) {
			isHide = intent.getBooleanExtra("isHide", false);
			Log.i("push_service",String.valueOf(isHide));
		}
		int sta = super.onStartCommand(intent, START_STICKY, startId);
		try {
			launcher=Class.forName("org.valnetro.HeroLegend.HeroLegend");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		if(!isBegin){
			isBegin=true;
			startPush();
		}
		
		return sta;
	}
	/**
	 * 获取明天的Date
	 */
	private Date getNextDay(){
		Calendar cal = Calendar.getInstance();
		// Briefly sets the field to now; callers then overwrite it with the returned value.
		nextDay = new Date();
		cal.setTime(nextDay);
		cal.set(Calendar.HOUR_OF_DAY, 0);
	    cal.set(Calendar.MINUTE, 0);
	    cal.set(Calendar.SECOND, 0);
	    cal.set(Calendar.MILLISECOND, 0);
	    
		// Midnight today plus one day; at 15:30 this returns 00:00 of the following day, and
		// Calendar rolls over month and year ends.
		cal.add(Calendar.DATE, 1);
		return cal.getTime();
	}
	
	/**
	 * 获取今天的Date
	 */
	private Date getCurDay(){
		Calendar cal = Calendar.getInstance();
		curDay = new Date();
		cal.setTime(curDay);
		cal.set(Calendar.HOUR_OF_DAY, 0);
	    cal.set(Calendar.MINUTE, 0);
	    cal.set(Calendar.SECOND, 0);
	    cal.set(Calendar.MILLISECOND, 0);
		return cal.getTime();
	}
	@Override
	public IBinder onBind(Intent intent) {

		return null;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		// Lets `getInstance` return this service until `onDestroy` clears it.
		ser=this;
	}
	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);

	}
	@Override
	public void onDestroy() {
		Log.i("push_service","onDestroy");
		// The thread only exits through InterruptedException; if it is not sleeping, its next
		// sleep throws at once because the interrupt flag is set.
		mThread.interrupt();
		notifications.clear();
		eldnotifications.clear();
		ser=null;
		super.onDestroy();
	}

	public static WDLocalPushService getInstance(){
		return ser;
	}
	/**存放所有即将发出的Notification*/
	private static ArrayList<NotificationItem> notifications = new ArrayList<NotificationItem>();
	/**存放所有以前发送过的Notification*/
	private static ArrayList<NotificationItem> eldnotifications = new ArrayList<NotificationItem>();
	/**定时1分钟*/
	private static long sleep_fix=1*60*1000;
	/**本类引用*/
	private static WDLocalPushService ser = null;
	
	/**
	 * 启动推送线程，并从配置文件读取数据
	 */
	private void startPush() {
		// The thread starts with `inRound` false, so it sleeps a minute before its first
		// `checkNext`, after `readXML` has filled the list.
		mThread.start();
		readXML();
		readSign();
	}
	
	/**
	 * 设置是否隐藏推送通知的标志
	 * @param flag
	 */
	public void setHideServer(boolean flag){
		isHide=flag;
	}
	/**
	 * 新加入一个通知
	 * 
	 * @param item
	 */
	public void addNotificationItem(NotificationItem item){
		// A new item is picked up when the idle thread next calls `checkNext`, or when the running
		// round reaches it.
		notifications.add(item);
	}

	public void addNotificationItems(ArrayList<NotificationItem> items)
	{
		notifications.addAll(items);
	}
	
	/** 推送线程：按时间依次发出通知 */
	private Thread mThread = new Thread(new Runnable() {
		@Override
		public void run() {
			// `index` stays 0, so the check below is true exactly when one item is left.
			int index=0;
			int num=0;
			long sleep=sleep_fix;
			try {
				while(true){
					if(inRound){
						if(!notifications.isEmpty()){
							NotificationItem itemm=notifications.get(0);
							NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
							int icon = itemm.getApp_icon();
							
							long when = System.currentTimeMillis();
							
							// Target = today's date at the item's time of day; for an item at
							// 08:30 and a current time of 07:00, the thread sleeps 90 minutes.
							Calendar cal = Calendar.getInstance();
							cal.setTime(new Date());
							Date dd = new Date(itemm.getWhen());
							cal.set(Calendar.HOUR_OF_DAY, dd.getHours());
						    cal.set(Calendar.MINUTE, dd.getMinutes());
						    cal.set(Calendar.SECOND, dd.getSeconds());
						    cal.set(Calendar.MILLISECOND, 0);
							
						    Calendar now = Calendar.getInstance();
							now.setTime(new Date(when));
							
							
						    if (cal.before(now)) {
								// More than a minute late: archived without posting, and the loop
								// moves on to the next item at once.
								if (now.getTimeInMillis() - cal.getTimeInMillis() > 60 * 1000) {
									// 过期一分钟的推送消息，直接放到过期列表里面
									eldnotifications.add(itemm);
									notifications.remove(itemm);
									continue;
								}
							}
						    
							// `Math.abs` also covers items up to a minute late: 20 s late still
							// sleeps 20 s before posting.
							Thread.sleep(Math.abs(now.getTimeInMillis() - cal.getTimeInMillis()));
							when = cal.getTimeInMillis();
						
							Notification notification = new Notification(icon, itemm.getContent(),when);
							notification.defaults = Notification.DEFAULT_ALL;//发出默认通知。
							
							
							Intent notificationIntent = new Intent(getApplicationContext(),launcher);         
						    PendingIntent intent = PendingIntent.getActivity(getApplicationContext(), 0,
						      notificationIntent, 0);
						    notification.setLatestEventInfo(getApplicationContext(), itemm.getTitle(), itemm.getContent() , intent);
						    
						    // Suppressed items are still archived below; ids 1000+num keep each
						    // posted notification separate.
						    if(notification!=null&&isHide==false&&mstop==false){
						    	///推送
						    	mNotificationManager.notify(1000+num, notification);
						    	num++;
						    }
						    if(index==notifications.size()-1){
						    	inRound=false;
						    	sleep=sleep_fix;
						    }
						    else{
						    	// `sleep` only matters in the idle branch; while the round
						    	// continues, the next item's own wait above sets the timing.
						    	sleep=notifications.get(1).getWhen()-itemm.getWhen();
						    }
							eldnotifications.add(itemm);
							notifications.remove(itemm);
						}else{
							inRound=false;
						}
					}else{
						// 等待后检查是否开始新一轮推送
						Thread.sleep(sleep);
						checkNext();
					}
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	});
	
	
	/**
	 * 获取一次消息条目
	 */
	public NotificationItem getItem(){
		NotificationItem notificationItem = new NotificationItem();

		return notificationItem;
	}

	private void readXML() {
		try {
			String filename = "notifications.xml";

			// A copy in the public external directory HeroLegend/<package> overrides the bundled
			// asset.
			String path = Environment.getExternalStoragePublicDirectory("HeroLegend/"
					+ getApplicationInfo().packageName)
					.getAbsolutePath() + "/" + filename;

			InputStream in=null;

			File file = new File(path);
			if (file.exists()) {
				in = new FileInputStream(file);
			} else {
				in = getAssets().open(filename);
			}

			parseXml(in);
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	


	private void readSign() {
		FileService fileService = new FileService(getApplicationContext());
		try {
			String content1=fileService.readDateFile("WDNotification.txt");
			// Only the exact text "true" sets `mstop`; any exception, such as a missing file,
			// leaves it false.
			if (content1.compareTo("true") == 0) {
				mstop = true;
			} else {
				mstop = false;
			}
		} catch (Exception e) {
			mstop = false;
		}
	}
	
	/**
	 * Pending items start a round at once. Otherwise, after 22:00's last item, idle polls each
	 * minute until `nextDay` passes, and then every archived item is queued again.
	 */
	protected void checkNext() {
		if(notifications.isEmpty()){
			Date ddd=new Date();
			try {
				
				if(nextDay==null){
					nextDay=getNextDay();
				}
				/**隔天 将失效的全部加入，并开始新的一轮push*/
				if(ddd.getTime()>=nextDay.getTime()){
					/**将已发送的通知重新加入*/
					notifications.addAll(eldnotifications);
					eldnotifications.clear();
					inRound=true;
				}
			} catch (Exception e) {
			}
		}else{
			inRound=true;
		}
		/**刷新隔日时间*/
		if(inRound){
			// Pushes the recycle point to the next midnight, so archived items return at most once
			// a day.
			nextDay=getNextDay();
		}
	}
	/**
	 * Each `notification` start tag stores the previous item and starts a new one; child tags fill
	 * in its fields, and the last item is stored after the loop. Any exception, such as a bad
	 * `when` or a child tag before the first `notification`, stops parsing, but items already
	 * added stay in the list.
	 */
	private void parseXml(InputStream xml) {
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XmlPullParser xpp = factory.newPullParser();
			xpp.setInput(xml, "UTF-8");
			// 状态码
			int eventType = xpp.getEventType();
			NotificationItem item = null;
			// 结束标志
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				// 开始
				case XmlPullParser.START_TAG:
					String nodeName = xpp.getName();
					if (nodeName.compareTo("notification") == 0) {
						if (item != null) {
							notifications.add(item);
						}
						item = new NotificationItem();
						// Every parsed item gets the same icon, whatever the XML holds.
						item.setApp_icon(R.drawable.icon);
					} else if (nodeName.compareTo("content") == 0) {
						String content = xpp.nextText();
						item.setContent(content);
					} else if (nodeName.compareTo("subTitle") == 0) {
						String subTitle = xpp.nextText();
						item.setSubTitle(subTitle);
					} else if (nodeName.compareTo("title") == 0) {
						String title = xpp.nextText();
						item.setTitle(title);
					} else if (nodeName.compareTo("when") == 0) {
						String when = xpp.nextText();
						Date dd = simple.parse(when);

						item.setWhen(dd.getTime());
					}
					break;
				// 结束
				case XmlPullParser.END_TAG:
					break;
				}
				eventType = xpp.next();
			}
			if (item != null) {
				notifications.add(item);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	

}
