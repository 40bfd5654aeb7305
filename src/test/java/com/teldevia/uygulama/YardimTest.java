/*
 * Tests the game screen's help button. Helpers from OyunActivityTest start a level, advance the
 * main looper's clock and place letters on the board. One test follows the button's timed
 * appearance and checks that nothing stays scheduled after the screen closes. The other checks the
 * toast and the letter colours that a click on help produces.
 */
package com.teldevia.uygulama;

import static com.teldevia.uygulama.OyunActivityTest.bekle;
import static com.teldevia.uygulama.OyunActivityTest.yerlestir;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.teldevia.views.Harf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class YardimTest {

	@Test
	public void zamanliYardimOtuzSaniyeSonraGorunur() throws Exception {
		OyunActivity oyun = OyunActivityTest.oyunuBaslat(6);
		View yardim = oyun.findViewById(R.id.btnYardim);
		// At 29 s the button is still hidden. Two more seconds, 31 s in all, pass the 30 s mark
		// and it appears.
		bekle(29000);
		assertEquals(View.INVISIBLE, yardim.getVisibility());
		bekle(2000);
		assertEquals(View.VISIBLE, yardim.getVisibility());
		yardim.performClick();
		assertEquals(View.INVISIBLE, yardim.getVisibility());
		// Kapanan ekranda saat ve oyun döngüsü kendini yeniden kurmaz
		OyunActivityTest.kontrol.pause().stop().destroy();
		bekle(2000);
		// A next-task time of zero means the main looper holds no pending task after destroy.
		assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());

		oyun = OyunActivityTest.oyunuBaslat(4);
		bekle(31000);
		assertNull(oyun.harfCizilmeDinle);
		assertEquals(View.INVISIBLE, oyun.findViewById(R.id.btnYardim).getVisibility());
	}

	@Test
	public void yardimKelimeyiIsaretlerYoksaSoyler() throws Exception {
		OyunActivity oyun = OyunActivityTest.oyunuBaslat(1);
		View yardim = oyun.findViewById(R.id.btnYardim);
		assertEquals(View.VISIBLE, yardim.getVisibility());

		yardim.performClick();
		assertEquals("Kelime Bulamadım. Çapraz veya ters kelimelere bakın.", ShadowToast.getTextOfLatestToast());

		// The letters go in from cell 9,0. A help click leaves the first letter, Ğ, white and
		// turns only the last three yellow.
		Harf[] harfler = yerlestir(oyun, "ĞYOL", 9, 0);
		yardim.performClick();
		assertEquals(Color.WHITE, harfler[0].getCurrentTextColor());
		for (int i = 1; i < 4; i++) assertEquals(Color.YELLOW, harfler[i].getCurrentTextColor());
		assertEquals(View.VISIBLE, yardim.getVisibility());
	}
}
