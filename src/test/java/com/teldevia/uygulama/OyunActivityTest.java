package com.teldevia.uygulama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.GridView;

import com.teldevia.views.Harf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class OyunActivityTest {

	/** Bölüm ekranından level'in şart dialogu ve Tamam ile oyuna girer. */
	static OyunActivity oyunuBaslat(int level) throws Exception {
		for (int i = 1; i < level; i++)
			PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("level" + i, true).commit();
		LevelActivity levelActivity = LevelActivityTest.baslat();
		((GridView) levelActivity.findViewById(R.id.grid_view)).performItemClick(null, level - 1, 0);
		LevelActivityTest.dokun(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnLevelSartTamam));
		Intent intent = shadowOf(levelActivity).getNextStartedActivity();
		OyunActivity oyun = Robolectric.buildActivity(OyunActivity.class, intent).setup().get();
		oyun.harfIslem.rnd = new Random(1);
		bekle(100);
		return oyun;
	}

	static void bekle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	@Test
	public void oyunBaslarVeHarfDuser() throws Exception {
		OyunActivity oyun = oyunuBaslat(3);
		HarfIslem hi = oyun.harfIslem;
		System.out.println("w=" + hi.getHarfWidth() + " h=" + hi.getHarfHeight() + " children=" + oyun.getOyunLayoutOrta().getChildCount());
		assertNotNull(hi.harf);
		assertEquals(0, hi.harf.getRow());
		assertEquals(3, hi.harf.getCol());
		bekle(1400);
		assertEquals(1, hi.harf.getRow());
	}
}
