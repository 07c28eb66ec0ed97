/*
 * Shows a WebView that posts the DATA extra to the URL extra. onCreate reads both extras, init()
 * sets up the view and a close button, and loadurl() loads a generated page whose form submits
 * itself on load. The extras must be read before loadurl(), because createForm() uses url and
 * data.
 */
package com.valnetro.mmo4.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.Button;

import com.solmetro.cot.dk.R;

//下面代码为了显示webview

public class WindyWebViewActivity extends Activity {
	WebView webView; 
	String url = null;
	String data = null;
	@Override 
	 public void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState); 
		setContentView(R.layout.webview);
		Intent intent = getIntent();
		url = intent.getStringExtra("URL");
		data = intent.getStringExtra("DATA");
		init();
		loadurl(webView);
	}

	public void init()
	{
		webView = (WebView) findViewById(R.id.webView);
		WebSettings webSettings = webView.getSettings();
		// JavaScript must stay enabled, or the page's onload submit never runs and nothing is
		// posted.
		webSettings.setJavaScriptEnabled(true);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		Button btn = new Button(this);
		btn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view) 
			{
				WindyWebViewActivity.this.finish();	
			}
		});
		
		DisplayMetrics dm = new DisplayMetrics();  
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;
		
		// The close button spans the full width, is a tenth of the screen height tall and sits
		// that far from the top; on a 1920-pixel-tall screen it is 192 pixels high at y 192.
		AbsoluteLayout.LayoutParams btParams = new AbsoluteLayout.LayoutParams(
                screenWidth,(int)(screenHeight * 0.1),0,(int)(screenHeight * 0.1));
		btn.setText(R.string.backString);
		addContentView(btn, btParams);
	}
	
	public void loadurl(final WebView view)
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run() 
			{
				view.loadDataWithBaseURL("",createForm(),"text/html","UTF-8","");
			}
		});
	}
	public String createForm()
	{
		String formD = "<html><head><title>Global Payment System</title></head><body onload=\"javascript:form1.submit();\"><form id=\"form1\" name=\"form1\" action=\"%s\" method=\"post\"><input name=\"data\" id=\"data\" type=\"hidden\" value=\"%s\"></form></body></html>";
		// Both values are escaped before they fill the two %s slots; a missing extra makes
		// htmlEncode return null, which String.format writes as the text null.
		String form = String.format(formD,htmlEncode(url),htmlEncode(data));
		return form;
	}

	// Escapes a value for use inside an HTML attribute; null stays null
	private static String htmlEncode(String value)
	{
		return value == null ? null : TextUtils.htmlEncode(value);
	}

	@Override
	protected void onPause()
    {
       super.onPause();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
    }
    
    @Override
    protected void onStop() {
    	super.onStop();
    }
}
