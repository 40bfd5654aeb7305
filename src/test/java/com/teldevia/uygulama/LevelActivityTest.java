/*
 * Shared helpers for the other tests: starting the app from its launcher activity, tapping a view
 * with real touch events, and reading text from a dialog. The grid test checks that there are 32
 * levels with only the first open, that a locked level opens nothing, and that the first level's
 * condition dialog closes on its exit button.
 */
package com.teldevia.uygulama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LevelActivityTest {

	/** Uygulamanın başlangıcı: manifestin launcher etkinliği. */
	static LevelActivity baslat() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// commit writes synchronously, so the activity built next already sees sound turned off.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("sesAktif", false).commit();
		// The launcher class is resolved from the manifest instead of being named; the cast then
		// fails if the launcher is not LevelActivity.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> sinif = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return (LevelActivity) Robolectric.buildActivity(sinif, intent).setup().get();
	}

	static void dokun(View view) {
		long t = SystemClock.uptimeMillis();
		// A down and an up at (1, 1) in view coordinates make a tap.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
		// The click is posted rather than run at once, so the main looper is idled to deliver it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String metin(AlertDialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	@Test
	public void levelEkraniVeSartDialogu() throws Exception {
		LevelActivity activity = baslat();
		GridView grid = (GridView) activity.findViewById(R.id.grid_view);
		// 32 levels, with level 0 open and level 1 locked.
		assertEquals(32, grid.getAdapter().getCount());
		assertTrue(activity.getLevelGecildi(0));
		assertFalse(activity.getLevelGecildi(1));

		grid.performItemClick(null, 1, 0);
		// The locked level opens no dialog.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		grid.performItemClick(null, 0, 0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("1. Bölüm", metin(dialog, R.id.txlevelSartBaslik1));
		assertEquals("Kelime Sayısı : 5", metin(dialog, R.id.txLevelSartMetin1));

		dokun(dialog.findViewById(R.id.btnLevelSartCikis));
		assertFalse(dialog.isShowing());
	}
}
