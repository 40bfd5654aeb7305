/*
 * Exercises exploding letters and scoring through touch input on a level-1 game. A drawn word
 * explodes, its stars move, and the letters above fall into the freed cells. The scoring tests
 * cover word length, doubles and triples, the bonus word and the minimum length. Other tests check
 * that star alpha stays within its bounds and that bombs clear the cells around them and start the
 * fuse sound each time.
 */
package com.teldevia.uygulama;

import static com.teldevia.uygulama.OyunActivityTest.bekle;
import static com.teldevia.uygulama.OyunActivityTest.ciz;
import static com.teldevia.uygulama.OyunActivityTest.yerlestir;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldevia.dvos.BolumSart;
import com.teldevia.views.CiftlemeField;
import com.teldevia.views.Harf;
import com.teldevia.views.PuanGosterField;
import com.teldevia.views.Yildiz;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HarfPatlatTest {

	private static String puan(OyunActivity oyun) {
		return ((TextView) oyun.findViewById(R.id.txPuan)).getText().toString();
	}

	/** Tahtadaki verilen türden etiketin yazısı, yoksa null. */
	private static String etiket(OyunActivity oyun, Class<?> tur) {
		RelativeLayout tahta = oyun.getOyunLayoutOrta();
		for (int i = 0; i < tahta.getChildCount(); i++) {
			View v = tahta.getChildAt(i);
			// Returns the first child of that class, so when several labels share a type only the
			// first is read.
			if (tur.isInstance(v)) return ((TextView) v).getText().toString();
		}
		return null;
	}

	@Test
	public void cizilenKelimePatlarVeUstundekilerIner() throws Exception {
		OyunActivity oyun = OyunActivityTest.oyunuBaslat(1);
		HarfIslem hi = oyun.harfIslem;
		Harf[] yol = yerlestir(oyun, "YOL", 9, 0);
		// K and then E are stacked above the middle letter O, so after the explosion each should
		// drop one row.
		Harf ustte = yerlestir(oyun, "K", 8, 1)[0];
		Harf ustteki = yerlestir(oyun, "E", 7, 1)[0];

		ciz(oyun, 9, 0, 9, 1, 9, 2);
		// Y, O, L ağırlıkları 2 + 2 + 2, artı level 1 x 3 harf
		assertEquals("Puan : 9", puan(oyun));
		// The "+9" label added by HarfPatlat's constructor.
		assertEquals("+9", etiket(oyun, PuanGosterField.class));
		assertTrue(yol[0].isPatliyor());
		assertEquals(1, (int) oyun.getTamamlananSart().getKelime());

		// Yıldızlar her adımda harfin ortasına 3 piksel yaklaşır
		RelativeLayout tahta = oyun.getOyunLayoutOrta();
		ArrayList<View> yildizlar = new ArrayList<View>();
		ArrayList<Float> konumlar = new ArrayList<Float>();
		for (int i = 0; i < tahta.getChildCount(); i++) {
			if (!(tahta.getChildAt(i) instanceof Yildiz)) continue;
			yildizlar.add(tahta.getChildAt(i));
			konumlar.add(tahta.getChildAt(i).getX());
			konumlar.add(tahta.getChildAt(i).getY());
		}
		// 18 stars for a three-letter word, which is 6 per letter.
		assertEquals(18, yildizlar.size());
		// One 40 ms step moves each star by at most 3 px on each axis.
		bekle(40);
		for (int i = 0; i < yildizlar.size(); i++) {
			assertEquals(konumlar.get(2 * i), yildizlar.get(i).getX(), 3f);
			assertEquals(konumlar.get(2 * i + 1), yildizlar.get(i).getY(), 3f);
		}

		// 1000 ms covers the whole animation, which finishes at about 520 ms, and the column pass
		// after it.
		bekle(1000);
		assertEquals(-1, oyun.getOyunLayoutOrta().indexOfChild(yol[1]));
		assertNull(etiket(oyun, PuanGosterField.class));
		assertNull(hi.getHarfFromTablo(9, 0));
		assertNull(hi.getHarfFromTablo(9, 2));
		// Column 1 has settled: K moved from row 8 to row 9, E from row 7 to row 8, and row 7 is
		// now empty.
		assertSame(ustte, hi.getHarfFromTablo(9, 1));
		assertSame(ustteki, hi.getHarfFromTablo(8, 1));
		assertNull(hi.getHarfFromTablo(7, 1));
	}

	@Test
	public void puanKurallari() throws Exception {
		OyunActivity oyun = OyunActivityTest.oyunuBaslat(1);
		// Sets the level's four-letter condition, so four-letter words are counted toward it.
		BolumSart.getBolumSartOzelDVO().setDortHarf(3);

		// (K2 + A4 + L2 + E4 + M2) x (5 - 3) + 1 x 5; beş harfli kelime dört harf şartına sayılır
		yerlestir(oyun, "KALEM", 9, 0);
		ciz(oyun, 9, 0, 9, 1, 9, 2, 9, 3, 9, 4);
		// 14 × 2 = 28, plus 5 = 33.
		assertEquals("Puan : 33", puan(oyun));
		assertEquals(1, (int) oyun.getTamamlananSart().getDortHarf());
		bekle(1000);

		// 3.2 saniye içinde ikinci kelime çiftleme, üçüncüsü üçleme
		yerlestir(oyun, "YOL", 9, 0);
		ciz(oyun, 9, 0, 9, 1, 9, 2);
		// The double adds 15 points, 6 more than a plain YOL earns.
		assertEquals("Puan : 48", puan(oyun));
		assertEquals("Çiftleme", etiket(oyun, CiftlemeField.class));
		bekle(1000);
		yerlestir(oyun, "YOL", 9, 0);
		ciz(oyun, 9, 0, 9, 1, 9, 2);
		// The triple adds 21 points.
		assertEquals("Puan : 69", puan(oyun));
		assertEquals("Üçleme", etiket(oyun, CiftlemeField.class));
		assertEquals(1, (int) oyun.getTamamlananSart().getCiftleme());
		assertEquals(1, (int) oyun.getTamamlananSart().getUcleme());
		// Three-letter words do not add to the four-letter count.
		assertEquals(1, (int) oyun.getTamamlananSart().getDortHarf());
		bekle(1000);

		// Bonus kelime x10
		BolumSart.getBolumSartGenelDVO().setBonusKelime("yol");
		yerlestir(oyun, "YOL", 9, 0);
		ciz(oyun, 9, 0, 9, 1, 9, 2);
		// Adds 210, which is ten times the 21 the previous YOL earned.
		assertEquals("Puan : 279", puan(oyun));
		bekle(1000);

		// En az 3 harf
		yerlestir(oyun, "YO", 9, 0);
		ciz(oyun, 9, 0, 9, 1);
		// Two letters are below the minimum of 3, so the word is refused and the score is
		// unchanged.
		assertEquals("Kelime en az 3 harfli olmalıdır.", ShadowToast.getTextOfLatestToast());
		assertEquals("Puan : 279", puan(oyun));
	}

	@Test
	public void yildizAlphaAdimlariUclardaDaIsler() throws Exception {
		OyunActivity oyun = OyunActivityTest.oyunuBaslat(1);
		Yildiz yildiz = new Yildiz(yerlestir(oyun, "A", 9, 0)[0]);
		yildiz.setAlpha(0.995f);
		// Near 1, increaseAlpha leaves the value unchanged rather than passing 1.
		yildiz.increaseAlpha();
		assertEquals(0.995f, yildiz.getAlpha(), 0.0001f);
		yildiz.setAlpha(0.005f);
		// Near 0, decreaseAlpha clamps the value to exactly 0.
		yildiz.decreaseAlpha();
		assertEquals(0f, yildiz.getAlpha(), 0f);
	}

	@Test
	public void bombaCevresiniTemizler() throws Exception {
		OyunActivity oyun = OyunActivityTest.oyunuBaslat(1);
		HarfIslem hi = oyun.harfIslem;
		Harf[] yol = yerlestir(oyun, "YOL", 9, 0);
		yerlestir(oyun, "ZAM", 8, 0);
		// The current falling letter is taken off the board and out of the layout before being
		// replaced.
		hi.removeHarfToTablo(hi.harf);
		oyun.getOyunLayoutOrta().removeView(hi.harf);
		// A bomb at row 0, column 1; the last constructor flag is the bomb flag, as isBomb
		// confirms later.
		hi.harf = new Harf(99999L, hi, "", 0, 1, false, true);
		oyun.getOyunLayoutOrta().addView(hi.harf);
		bekle(20);

		// The fast drop lands the bomb on ZAM's middle letter at row 7.
		oyun.findViewById(R.id.btnIndir).performClick();
		// Bomba ve altındaki üç harf: 4 - 1 puan
		assertEquals("Puan : 3", puan(oyun));
		bekle(1000);
		// Rows 7 and 8 are cleared across columns 0 to 2, while the YOL row stays in place.
		for (int col = 0; col < 3; col++) {
			assertNull(hi.getHarfFromTablo(7, col));
			assertNull(hi.getHarfFromTablo(8, col));
			assertSame(yol[col], hi.getHarfFromTablo(9, col));
		}
	}

	@Test
	public void ikinciBombaninFitiliDeCalar() throws Exception {
		// Sound is on, so the game's media players are in use.
		OyunActivity oyun = OyunActivityTest.oyunuBaslat(1, true);
		HarfIslem hi = oyun.harfIslem;
		// Android'de olduğu gibi geçersiz durumdaki çağrı oynatıcıyı hataya düşürür
		shadowOf(hi.mpBombaFitil).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		// Two bombs in a row: the second must also get the fuse playing from the player's state
		// left by the first.
		for (int bomba = 0; bomba < 2; bomba++) {
			hi.sonrakiHarf.setBomb(true);
			oyun.findViewById(R.id.btnIndir).performClick();
			bekle(OyunActivityTest.sure(oyun));
			assertTrue(hi.harf.isBomb());
			assertTrue(hi.mpBombaFitil.isPlaying());
		}
	}
}
