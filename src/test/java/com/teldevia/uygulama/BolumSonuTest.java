/*
 * Drives level 1 to its end in two ways under Robolectric: by meeting the word-count condition,
 * and by stacking a column until falling letters have no room. The passing case checks the result
 * dialog, the saved pass flag and score, and that a rebuilt level list shows level 1 passed and
 * level 2 still locked. The failing case checks that the conditions are shown as unmet and that
 * nothing is saved.
 */
package com.teldevia.uygulama;

import static com.teldevia.uygulama.OyunActivityTest.bekle;
import static com.teldevia.uygulama.OyunActivityTest.resim;
import static com.teldevia.uygulama.OyunActivityTest.yerlestir;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BolumSonuTest {

	@Test
	public void gecilenBolumKaydedilirVeSonrakiAcilir() throws Exception {
		OyunActivity oyun = OyunActivityTest.oyunuBaslat(1);
		// Four words are counted directly, so the drawn YOL is the fifth of five and the dialog
		// reads "5 / 5".
		for (int i = 0; i < 4; i++) oyun.getTamamlananSart().increaseKelime();
		yerlestir(oyun, "YOL", 9, 0);
		OyunActivityTest.ciz(oyun, 9, 0, 9, 1, 9, 2);

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Toplam Kelime Sayısı : 5 / 5", LevelActivityTest.metin(dialog, R.id.txLevelSartMetin1));
		assertEquals(R.drawable.sart_ok, resim(dialog.findViewById(R.id.imgSart1)));
		assertEquals(View.GONE, dialog.findViewById(R.id.layoutSart2).getVisibility());
		// 9 points: the letter weights 2 + 2 + 2, plus level 1 times 3 letters.
		assertEquals("Bölüm Puanı : 9", LevelActivityTest.metin(dialog, R.id.txLevelBitisToplam));
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(oyun);
		assertTrue(prefs.getBoolean("level1", false));
		assertEquals(9, prefs.getInt("level1puan", 0));

		dialog.findViewById(R.id.btnLevelSartTamam).performClick();
		assertTrue(oyun.isFinishing());
		Intent intent = shadowOf(oyun).getNextStartedActivity();
		// The intent that the OK button started builds the next LevelActivity, which reads the
		// saved flags.
		LevelActivity levelActivity = Robolectric.buildActivity(LevelActivity.class, intent).setup().get();
		assertTrue(levelActivity.getLevelGecildi(1));
		assertFalse(levelActivity.getLevelGecildi(2));
		((GridView) levelActivity.findViewById(R.id.grid_view)).performItemClick(null, 0, 0);
		// Opening the passed level's dialog from the list shows the stored score of 9.
		assertEquals("Bölüm Puanı : 9", LevelActivityTest.metin(ShadowAlertDialog.getLatestAlertDialog(), R.id.txLevelBitisToplam));
	}

	@Test
	public void oyunBitinceSartlarGosterilirKayitYapilmaz() throws Exception {
		OyunActivity oyun = OyunActivityTest.oyunuBaslat(1);
		// New letters appear at row 0 in column 3, and filling rows 2 to 9 there leaves one free
		// row. Within three fall intervals play ends and the dialog appears.
		for (int row = 2; row < 10; row++) yerlestir(oyun, "A", row, 3);
		bekle(OyunActivityTest.sure(oyun) * 3L);

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Toplam Kelime Sayısı : 0 / 5", LevelActivityTest.metin(dialog, R.id.txLevelSartMetin1));
		assertEquals(R.drawable.sart_no, resim(dialog.findViewById(R.id.imgSart1)));
		assertFalse(PreferenceManager.getDefaultSharedPreferences(oyun).contains("level1"));
	}
}
