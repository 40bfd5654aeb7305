/*
 * Runs a frame-stepped explosion for a set of letters. The constructor marks each letter as
 * exploding, shows stars and a ring on it, stacks score and combo labels below the first letter,
 * and posts itself to a Handler. run advances the effect on each post, and after the last step
 * bitir removes the labels and letters and settles each column they were in. The first letter's
 * HarfIslem supplies the layout and the board for every letter.
 */
package com.teldevia.uygulama;

import android.content.Context;
import android.os.Handler;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldevia.dvos.CizgiYon;
import com.teldevia.views.CiftlemeField;
import com.teldevia.views.CizgiYonGosterField;
import com.teldevia.views.Harf;
import com.teldevia.views.PuanGosterField;

import java.util.ArrayList;

/**
 * Bulunan kelimenin ya da bombanın harflerini yıldız ve halka ile patlatır; animasyon bitince
 * harfleri tahtadan kaldırır ve üstlerinde oturan harfleri boşalan hücrelere indirir.
 */
public class HarfPatlat implements Runnable {
	/**
	 * Timing: the first run comes 40 ms after construction, the twelve animated runs fall at 40 to
	 * 480 ms, and a thirteenth run at 520 ms calls bitir.
	 */
	private static final int ADIM_SAYISI = 12;
	private static final int ADIM_SURE = 40; // ms

	private Harf[] harfler;
	private HarfIslem harfIslem;
	private RelativeLayout layout;
	private ArrayList<TextView> etiketler = new ArrayList<TextView>();
	private Handler handler = new Handler();
	/**
	 * Number of animation steps done so far; the first half brightens the stars and the second
	 * half fades them.
	 */
	private int adim = 0;

	public HarfPatlat(Harf[] harfler, CizgiYon cizgiYon, int puan, int ciftleme, boolean bonus) {
		this.harfler = harfler;
		harfIslem = harfler[0].getHarfIslem();
		layout = harfIslem.getOyunActivity().getOyunLayoutOrta();

		for (Harf harf : harfler) {
			harf.setPatliyor(true);
			harf.showYildizlar(harfler.length, bonus);
			harf.setYildizlarXYAdim();
			harf.showHalka();
			harf.setHalkaXY();
		}

		Context context = harfIslem.getOyunActivity().getApplicationContext();
		etiketEkle(new PuanGosterField(context, "+" + puan));
		// Any other ciftleme value adds no combo label.
		if (ciftleme == 2) etiketEkle(new CiftlemeField(context, "Çiftleme"));
		else if (ciftleme == 3) etiketEkle(new CiftlemeField(context, "Üçleme"));
		if (cizgiYon.isCapraz()) etiketEkle(new CizgiYonGosterField(context, "Çapraz"));
		if (cizgiYon.isTers()) etiketEkle(new CizgiYonGosterField(context, "Ters"));

		handler.postDelayed(this, ADIM_SURE);
	}

	// Etiketler ilk harfin üstünden başlayıp alt alta dizilir.
	private void etiketEkle(TextView etiket) {
		layout.addView(etiket, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		etiket.setX(harfler[0].getX());
		// Each label sits half a letter height below the previous one; for example, the third
		// label (index 2) is one full letter height below the first letter's top.
		etiket.setY(harfler[0].getY() + etiketler.size() * harfler[0].getHeight() / 2);
		etiketler.add(etiket);
	}

	@Override
	public void run() {
		if (adim < ADIM_SAYISI) {
			for (Harf harf : harfler) {
				harf.yildizlarAdimIlerle();
				// Yıldızlar önce belirginleşir, sonra söner.
				if (adim < ADIM_SAYISI / 2) harf.increaseYildizlarAlpha();
				else harf.decreaseYildizlarAlpha();
				harf.halkaBuyut();
			}
			adim++;
			// The runnable posts itself again until the step count is reached.
			handler.postDelayed(this, ADIM_SURE);
		} else {
			bitir();
		}
	}

	private void bitir() {
		for (TextView etiket : etiketler) layout.removeView(etiket);
		// One flag per column, so a column is settled once even when several removed letters share
		// it, as in a vertical word or a bomb blast.
		boolean[] sutunlar = new boolean[harfIslem.getMaxCol()];
		for (Harf harf : harfler) {
			harf.removeYildizlar();
			harf.removeHalka();
			layout.removeView(harf);
			// The board cell must be freed before the column pass, so that it reads as empty
			// there.
			harf.removeHarfToTablo();
			sutunlar[harf.getCol()] = true;
		}
		for (int col = 0; col < sutunlar.length; col++) {
			if (sutunlar[col]) sutunIndir(col);
		}
	}

	/**
	 * Alttan yukarı tarar: oturmuş harf altındaki en alt boş hücreye iner. Normal olmayan bir
	 * hücre (blok, düşen, patlayan harf ya da bomba) araya girerse üstündekiler onun üstünde kalır.
	 */
	private void sutunIndir(int col) {
		// Example with 10 rows: rows 9 and 8 are empty and row 7 holds a settled letter. bosRow
		// becomes 9 at row 9 and stays 9 at row 8. The letter moves from row 7 to row 9, and
		// bosRow drops to 8.
		int bosRow = -1;
		for (int row = harfIslem.getMaxRow() - 1; row >= 0; row--) {
			Harf harf = harfIslem.getHarfFromTablo(row, col);
			if (harf == null) {
				// Only the lowest empty cell is kept as the target; empty cells higher up do not
				// replace it.
				if (bosRow < 0) bosRow = row;
			} else if (!harfIslem.isHarfNormal(harf)) {
				// A blocking cell resets the target, so nothing above it can fall past it.
				bosRow = -1;
			} else if (bosRow >= 0) {
				harfIslem.removeHarfToTablo(row, col);
				harf.setRow(bosRow);
				harfIslem.addHarfToTablo(harf);
				// The next target is the cell just above the moved letter. That cell is either
				// empty already or is emptied by the next move, because letters are moved
				// bottom-up in order.
				bosRow--;
			}
		}
	}
}
