package com.GicPdlXU.iXbdAAkA69030;

import android.content.Context;

/**
 * Plain stand-in for the Airpush ad SDK, which is not available here: it takes the calls that
 * HowToActivity makes and shows no ads.
 */
public class Airpush {

	public Airpush(Context context) {
	}

	public void startPushNotification(boolean test) {
	}

	public void startIconAd() {
	}

	public void startSmartWallAd() {
	}
}
