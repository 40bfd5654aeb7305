/*
 * Checks the word data from the outside. The bonus word picked for a level must come from the
 * bundled list and have the level's length. Drawn words must be found whatever their first letter,
 * and a non-word must be rejected and stay on the board.
 */
package com.teldevia.uygulama;

import static com.teldevia.uygulama.OyunActivityTest.bekle;
import static com.teldevia.uygulama.OyunActivityTest.ciz;
import static com.teldevia.uygulama.OyunActivityTest.yerlestir;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.preference.PreferenceManager;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class DatabaseIslemTest {

	/**
	 * Unlocks the level by marking the previous one passed, opens the level's condition dialog,
	 * and cuts out the bonus word that follows the fixed "Bonus kelime (x10) : " label.
	 */
	private static String bonusKelime(int level) throws Exception {
		// commit writes synchronously, so the LevelActivity built next already sees the unlocked
		// level.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("level" + (level - 1), true).commit();
		LevelActivity activity = LevelActivityTest.baslat();
		((GridView) activity.findViewById(R.id.grid_view)).performItemClick(null, level - 1, 0);
		String metin = LevelActivityTest.metin(ShadowAlertDialog.getLatestAlertDialog(), R.id.txLevelSartMetinG);
		int yer = metin.indexOf("Bonus kelime (x10) : ");
		assertTrue(metin, yer >= 0);
		return metin.substring(yer + "Bonus kelime (x10) : ".length());
	}

	@Test
	public void bonusKelimeListedenVeBolumunUzunlugunda() throws Exception {
		List<String> liste = new BufferedReader(new InputStreamReader(
				RuntimeEnvironment.getApplication().getAssets().open("kelimeler.txt"), "UTF-8")).lines().collect(Collectors.toList());
		String bonus = bonusKelime(2);
		// Level 2 asks for a four-letter bonus word and level 14 for a five-letter one.
		assertEquals(4, bonus.length());
		assertTrue(liste.contains(bonus));
		bonus = bonusKelime(14);
		assertEquals(5, bonus.length());
		assertTrue(liste.contains(bonus));
	}

	@Test
	public void cizilenKelimeHerIlkHarfteAranir() throws Exception {
		OyunActivity oyun = OyunActivityTest.oyunuBaslat(1);
		// Words with different first letters, one of them the Turkish 'Ş', must both be found.
		yerlestir(oyun, "ŞAH", 9, 0);
		ciz(oyun, 9, 0, 9, 1, 9, 2);
		assertEquals(1, (int) oyun.getTamamlananSart().getKelime());
		// Waits past the explosion so the bottom row is empty before the next word is placed.
		bekle(1000);

		yerlestir(oyun, "ZAM", 9, 4);
		ciz(oyun, 9, 4, 9, 5, 9, 6);
		assertEquals(2, (int) oyun.getTamamlananSart().getKelime());
		bekle(1000);

		// ZAZ is rejected: the count stays at 2, a toast appears, the column label turns red and
		// the letters stay on the board.
		yerlestir(oyun, "ZAZ", 9, 0);
		ciz(oyun, 9, 0, 9, 1, 9, 2);
		assertEquals(2, (int) oyun.getTamamlananSart().getKelime());
		assertEquals("Kelime Bulunamadı", ShadowToast.getTextOfLatestToast());
		assertEquals(Color.RED, ((TextView) oyun.getTxCol()).getCurrentTextColor());
		assertNotNull(oyun.harfIslem.getHarfFromTablo(9, 0));
	}
}
