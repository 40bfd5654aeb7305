/*
 * Pauses the game when an incoming call starts ringing, through the activity's pause-button
 * handler. It skips this when HarfIslem already reports the game paused, and ignores every other
 * call state.
 */
package com.teldevia.Listeners;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.teldevia.uygulama.OyunActivity;

public class PhoneListener extends PhoneStateListener {
	private boolean isPhoneCalling = false;
	OyunActivity oyunActivity = null;
	String TAG = "PhoneCallListener";

	public PhoneListener(OyunActivity oa) {
		oyunActivity = oa;
	}

	@Override
	public void onCallStateChanged(int state, String incomingNumber) {

		// pause the game when the phone rings
		if (TelephonyManager.CALL_STATE_RINGING == state && !oyunActivity.harfIslem.isPaused()) {
			oyunActivity.pauseButtonBasildi();
		}
	}
}
