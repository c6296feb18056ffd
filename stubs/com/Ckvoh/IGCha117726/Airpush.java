/*
 * Each call only writes one info line; the context is ignored.
 */
package com.Ckvoh.IGCha117726;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Airpush ad SDK, an ad service that is not rebuilt here. It shows no ads; it only
 * logs each ad the app asks for, so a run shows them.
 */
public class Airpush {
	private static final String TAG = "Airpush";

	public Airpush(Context context) {
	}

	public void startSmartWallAd() {
		Log.i(TAG, "smart wall ad");
	}

	public void startPushNotification(boolean test) {
		Log.i(TAG, "push notification, test=" + test);
	}

	public void startIconAd() {
		Log.i(TAG, "icon ad");
	}
}
