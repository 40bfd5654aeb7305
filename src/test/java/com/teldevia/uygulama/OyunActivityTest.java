/*
 * Holds the helpers the game tests share. oyunuBaslat enters a level the way a player does, bekle
 * advances the main looper's clock, sure gives the fall interval, yerlestir places stopped
 * letters, and ciz draws across cells. The two tests check that a letter falls one row per
 * interval and then stops, and that the move, drop, drag, pause and call controls act on the
 * falling letter.
 */
package com.teldevia.uygulama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.teldevia.views.Harf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class OyunActivityTest {
	/**
	 * Grows with every placed letter, so each test letter gets its own id.
	 */
	private static long harfId = 10000;
	/**
	 * Controller of the most recently started game.
	 */
	static ActivityController<OyunActivity> kontrol;

	static OyunActivity oyunuBaslat(int level) throws Exception {
		return oyunuBaslat(level, false);
	}

	/** Bölüm ekranından, level'in şart dialogunda Tamam ile oyuna girer; oyunun sesleri Robolectric'e tanıtılır. */
	static OyunActivity oyunuBaslat(int level, boolean ses) throws Exception {
		// Marks levels 1 to level-1 as passed, so that the chosen level is unlocked.
		for (int i = 1; i < level; i++)
			PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("level" + i, true).commit();
		LevelActivity levelActivity = LevelActivityTest.baslat();
		PreferenceManager.getDefaultSharedPreferences(levelActivity).edit().putBoolean("sesAktif", ses).commit();
		// Each raw sound is registered under its android.resource URI so that Robolectric's
		// MediaPlayer can prepare it.
		for (int raw : new int[] { R.raw.harf_patla, R.raw.harf_with_bomb, R.raw.bulunamadi, R.raw.harf_indi, R.raw.bomba_fitil, R.raw.help_bulundu, R.raw.gizem })
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + levelActivity.getPackageName() + "/" + raw), new ShadowMediaPlayer.MediaInfo());
		((GridView) levelActivity.findViewById(R.id.grid_view)).performItemClick(null, level - 1, 0);
		LevelActivityTest.dokun(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnLevelSartTamam));
		Intent intent = shadowOf(levelActivity).getNextStartedActivity();
		kontrol = Robolectric.buildActivity(OyunActivity.class, intent).setup();
		OyunActivity oyun = kontrol.get();
		oyun.harfIslem.rnd = new Random(1); // bu tohumla ilk harflerde bomba çıkmaz
		// Lets the game's first posted work run before the caller continues.
		bekle(100);
		return oyun;
	}

	/**
	 * Runs every message due within ms of simulated time, without any real waiting.
	 */
	static void bekle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static int sure(OyunActivity oyun) {
		// The interval drops by 18 ms per level: level 1 gives 1432 ms and level 3 gives 1396 ms.
		return 1450 - oyun.getLevel() * 18;
	}

	/** Duran harfleri tahtaya soldan sağa dizer. */
	static Harf[] yerlestir(OyunActivity oyun, String kelime, int row, int col) {
		Harf[] harfler = new Harf[kelime.length()];
		for (int i = 0; i < harfler.length; i++) {
			harfler[i] = new Harf(harfId++, oyun.harfIslem, kelime.substring(i, i + 1), row, col + i, false, false);
			harfler[i].setStopped(true);
			oyun.getOyunLayoutOrta().addView(harfler[i]);
		}
		// The short wait lets posted work run, so the placed letters are on the board before the
		// caller uses them.
		bekle(20);
		return harfler;
	}

	/** Tahtada hücreden hücreye parmakla çizer; hucreler {row, col} çiftleri. */
	static void ciz(OyunActivity oyun, int... hucreler) {
		View tahta = oyun.getOyunLayoutOrta();
		int w = oyun.harfIslem.getHarfWidth(), h = oyun.harfIslem.getHarfHeight();
		float x = 0, y = 0;
		for (int i = 0; i < hucreler.length; i += 2) {
			// Cell centre: for example, cell (9, 2) with 60×60 letters is at x = 150, y = 570.
			x = hucreler[i + 1] * w + w / 2f;
			y = hucreler[i] * h + h / 2f;
			tahta.dispatchTouchEvent(MotionEvent.obtain(0, 0, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
		}
		// The up event at the last cell ends the stroke and submits the word.
		tahta.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	static int resim(View view) {
		// The resource id the view's drawable was created from.
		return shadowOf(((android.widget.ImageView) view).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void oyunBaslarVeHarfDuser() throws Exception {
		OyunActivity oyun = oyunuBaslat(3);
		HarfIslem hi = oyun.harfIslem;
		int cizgi = 0, blok = 0;
		for (int i = 0; i < oyun.getOyunLayoutOrta().getChildCount(); i++) {
			View v = oyun.getOyunLayoutOrta().getChildAt(i);
			if (!(v instanceof Harf)) cizgi++;
			else if (((Harf) v).isBlock()) blok++;
		}
		// Level 3 starts with 6 + 9 views that are not letters, plus 3 blocks.
		assertEquals(6 + 9, cizgi);
		assertEquals(3, blok);
		// The sixth constructor flag set to true gives the block background.
		assertEquals(R.drawable.harf_block, shadowOf(new Harf(-1L, hi, "", 3, 0, true, false).getBackground()).getCreatedFromResId());
		assertEquals(hi.sonrakiHarf.getHarfLetter(), oyun.getTxSonrakiHarf().getText().toString());

		Harf ilk = hi.harf;
		// The falling letter starts at row 0, column 3.
		assertEquals(0, ilk.getRow());
		assertEquals(3, ilk.getCol());
		// The letter drops one row per interval, so it reaches row 9 after nine intervals.
		for (int row = 1; row < 10; row++) {
			bekle(sure(oyun));
			assertEquals(row, ilk.getRow());
		}
		// One more interval stops it at the bottom, and a new letter takes over.
		bekle(sure(oyun));
		assertTrue(ilk.isStopped());
		Harf ikinci = hi.harf;
		assertNotSame(ilk, ikinci);
		bekle(sure(oyun) * 10L);
		assertTrue(ikinci.isStopped());
		// The second letter lands on top of the first, at row 8.
		assertEquals(8, ikinci.getRow());
	}

	@Test
	public void kontrollerHarfiYonetirVeDuraklatmaDurdurur() throws Exception {
		OyunActivity oyun = oyunuBaslat(1);
		HarfIslem hi = oyun.harfIslem;
		Harf harf = hi.harf;
		// An A at (0, 0) blocks the far-left cell.
		yerlestir(oyun, "A", 0, 0);

		oyun.findViewById(R.id.btnSol).performClick();
		assertEquals(2, harf.getCol());
		oyun.findViewById(R.id.btnSag).performClick();
		assertEquals(3, harf.getCol());
		// Uzun basış ilk dolu hücrenin önünde durur
		oyun.findViewById(R.id.btnSol).performLongClick();
		assertEquals(1, harf.getCol());
		// The letter's old cell is freed when it moves.
		assertNull(hi.getHarfFromTablo(0, 3));
		oyun.findViewById(R.id.btnSag).performLongClick();
		// A long press to the right stops at column 6.
		assertEquals(6, harf.getCol());

		// Sürükleme bir hücre sola
		float x = harf.getX(), w = hi.getHarfWidth();
		// Dragging by one letter width to the left moves the letter one column.
		harf.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 0, 0));
		harf.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x - w, 0, 0));
		harf.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x - w, 0, 0));
		assertEquals(5, harf.getCol());
		// Sistemin iptal ettiği sürükleme de harfi tabloya geri koyar
		harf.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x - w, 0, 0));
		harf.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, x - w, 0, 0));
		assertEquals(harf, hi.getHarfFromTablo(0, 5));
		assertTrue(!harf.isDragging());

		// The fast drop lands the letter at row 9 at once.
		oyun.findViewById(R.id.btnIndir).performClick();
		assertTrue(harf.isStopped());
		assertEquals(9, harf.getRow());
		assertEquals(harf, hi.getHarfFromTablo(9, 5));

		bekle(sure(oyun));
		Harf yeni = hi.harf;
		assertNotSame(harf, yeni);
		// Pausing shows the play icon, removes the board's touch listener and releases the wake
		// lock.
		oyun.getBtnPause().performClick();
		assertEquals(R.drawable.play_button, resim(oyun.getBtnPause()));
		assertNull(shadowOf(oyun.getOyunLayoutOrta()).getOnTouchListener());
		assertTrue(!oyun.wakeLock.isHeld());
		// While paused, three intervals pass without the letter falling, and the left button does
		// nothing.
		bekle(sure(oyun) * 3L);
		assertEquals(0, yeni.getRow());
		oyun.findViewById(R.id.btnSol).performClick();
		assertEquals(3, yeni.getCol());

		// Resuming restores the pause icon and the wake lock, and falling continues one row per
		// interval.
		oyun.getBtnPause().performClick();
		assertEquals(R.drawable.pause_button, resim(oyun.getBtnPause()));
		assertTrue(oyun.wakeLock.isHeld());
		bekle(sure(oyun));
		assertEquals(1, yeni.getRow());

		TelephonyManager tm = (TelephonyManager) oyun.getSystemService(Context.TELEPHONY_SERVICE);
		// A ringing call pauses the game.
		shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING);
		assertTrue(hi.isPaused());
	}
}
