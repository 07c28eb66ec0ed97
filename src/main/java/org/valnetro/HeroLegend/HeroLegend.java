/*
 * Game Activity that, when created, publishes itself through getInstance and then starts the
 * local-push service.
 */
package org.valnetro.HeroLegend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralvotro.localpush.WDLocalPushService;

// The game's start; the cocos2d-x engine view that it hosts is not part of this project.
public class HeroLegend extends Activity {
	/**
	 * Null until onCreate first runs; each later creation replaces it, so it holds the latest
	 * Activity.
	 */
	private static HeroLegend instance = null;

	public static Context getInstance() {
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		startService(new Intent(this, WDLocalPushService.class));
	}
}
