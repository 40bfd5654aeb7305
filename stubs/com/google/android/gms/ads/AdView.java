/*
 * Stand-in for the ad service's banner view (com.google.android.gms.ads.AdView); no ad library is
 * served here. It is inflated from the layout and shows a plain placeholder where the banner goes.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView here; the real AdView is a ViewGroup.
 */
public class AdView extends TextView {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// No ad is fetched: the placeholder only says that an ad was asked for.
	public void loadAd(AdRequest adRequest) {
		setText("Reklam");
	}
}
