/*
 * Turns finger drags across the letter grid into words: ACTION_DOWN starts a selection at the
 * touched cell, ACTION_MOVE appends each adjacent, settled letter whose cell centre is reached,
 * and ACTION_UP trims the selection, looks the word up in the SQLite "kelime" table and, on a
 * match, scores it, hands the letters to HarfPatlat and updates level progress. The grid array,
 * cell size and level are read once from HarfIslem in the constructor, while the selection array,
 * combo timestamps and flags live on the listener across gestures. The word on screen mirrors the
 * selection in the activity's text view.
 */
package com.teldevia.Listeners;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.teldevia.dvos.BolumSart;
import com.teldevia.dvos.BolumSartGenelDVO;
import com.teldevia.dvos.BolumSartOzelDVO;
import com.teldevia.dvos.CizgiYon;
import com.teldevia.dvos.HarflerTR;
import com.teldevia.uygulama.DatabaseIslem;
import com.teldevia.uygulama.HarfIslem;
import com.teldevia.uygulama.HarfPatlat;
import com.teldevia.views.Harf;

import java.util.Calendar;
import java.util.Locale;

public class HarfTouchCizListener implements View.OnTouchListener {
	private Harf[][] ekranTablo;
	private TextView txOyunCizilen = null;
	private int harfWidth = 0;
	private int harfHeight = 0;
	private int col = 0;
	private int row = 0;
	private float X = -1;
	private float Y = -1;
	/**
	 * Holds at most 20 letters; unused slots stay null until secilenHarflerDuzelt shrinks the
	 * array to exactly the selected letters on ACTION_UP.
	 */
	private Harf[] secilenHarfler = new Harf[20];
	/**
	 * Time of the last found word in milliseconds; starting at 0 makes the first word's gap huge,
	 * so it always scores multiplier 1.
	 */
	private Long sonPatlatmaZamani = 0L;
	private boolean ciftleme = false;
	private boolean ucleme = false;
	private int level;
	private HarfIslem harfIslem;
	String kelime = "";

	public HarfTouchCizListener(HarfIslem hi) {
		harfIslem = hi;
		this.ekranTablo = harfIslem.getTablo();
		this.harfWidth = harfIslem.getHarfWidth();
		this.harfHeight = harfIslem.getHarfHeight();
		this.txOyunCizilen = harfIslem.getOyunActivity().getTxCol();
		this.level=harfIslem.getOyunActivity().getLevel();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning true here is what makes Android deliver the MOVE and UP events of this gesture
		// to the listener.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			getColRow(event);
			// select first Letter
			Harf secilenHarf = ekranTablo[row][col];
			// Any earlier selection is cleared first, so a DOWN on a block or empty cell leaves
			// nothing selected.
			txOyunCizilenSifirla();
			secilenHarflerTemizle();
			if (secilenHarf != null && !secilenHarf.isBlock()) {
				secilenHarfler[0] = secilenHarf;
				secilenHarf.setTextColor(Color.BLACK);
				txOyunCizilen.setText(secilenHarf.getText());
			}
			return true;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			int x = (int) event.getX();
			int y = (int) event.getY();
			int colWidth = harfIslem.getHarfWidth();
			int rowHeight = harfIslem.getHarfHeight();
			// getColRow clamps to the grid, so a finger outside the grid still maps to an edge
			// cell and then fails the centre test. Example: width 100 and col 2 accept only x from
			// 220 to 280, so grazing a corner while sliding past does not select a letter.
			getColRow(event);
			// only accept the touch near the center of the cell
			if (x < col * colWidth + colWidth / 5
					|| x > ((col + 1) * colWidth) - colWidth / 5
					|| y < row * rowHeight + rowHeight / 5
					|| y > ((row + 1) * rowHeight) - rowHeight / 5)
				return false;
			Harf secilenHarf = ekranTablo[row][col];
			if (secilenHarf != null && !secilenHarf.isBlock()
					&& secilenHarf.isStopped()
					&& !isSecilenHarflerIcerirMi(secilenHarf)) {
				int sira = getSecilenHarflerSira();
				if (sira > 0) {
					Harf oncekiHarf = secilenHarfler[sira - 1];
					// A jump to a non-neighbouring cell (more than one row or column away) drops
					// the whole selection, including the first letter.
					if ((Math.abs(oncekiHarf.getCol() - secilenHarf.getCol()) > 1 || Math
							.abs(oncekiHarf.getRow() - secilenHarf.getRow()) > 1)) {
						secilenHarflerTemizle();
						txOyunCizilenSifirla();
					} else {
						secilenHarf.setTextColor(Color.BLACK);
						secilenHarfler[sira] = secilenHarf;
						txOyunCizilen.setText(txOyunCizilen.getText()
								+ secilenHarf.getText().toString());
					}
				}
			}
			return false;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// After trimming, the array length equals the number of selected letters, which the
			// minimum-length test and the scoring loops below rely on.
			secilenHarflerDuzelt();
			if (secilenHarfler.length >= harfIslem.getOyunActivity().minHarf)
			{
				if (!isSecilenEmpty()) {
					kelime = getKelimeFromSecilen();
					if (kelimeKontrol(kelime)) {
						CizgiYon cizgiYon = getCizgiYonu();
						// This int shadows the boolean field of the same name and holds the combo
						// multiplier 1, 2 or 3.
						int ciftleme = getCiftlemeDurum();
						int puan = puanHesapla(cizgiYon, ciftleme);
						boolean bonusKelime=kelime.toLowerCase(new Locale("tr", "TR"))
								.equals(BolumSart.getBolumSartGenelDVO()
								.getBonusKelime());
						if (bonusKelime)
							puan*=10;
						
						// HarfPatlat gets its own copy of the array, because the field is replaced
						// with a fresh empty array right after.
						new HarfPatlat(secilenHarfler.clone(), cizgiYon, puan,
								ciftleme,bonusKelime);
						if (harfIslem.getOyunActivity().isSound())
							harfIslem.mpHarfPatla.start();
						harfIslem.getOyunActivity().levelPuanArtir(puan);
						harfIslem.increaseCizilenKelimeSay();
										
						// In timed-help mode a found word restarts the 30-second countdown that
						// reveals the help button.
						if (BolumSartGenelDVO.YARDIM_ZAMANLI.equals(BolumSart.getBolumSartGenelDVO().getAddHelp()))
							harfIslem.getOyunActivity().harfCizilmeDinle.setZaman(0);
						
						// Level conditions are only counted for levels above 0.
						if (level>0)
						{
							tamamlananSartDoldur(cizgiYon, ciftleme, secilenHarfler.length);
							harfIslem.bolumGecildiMiKontrol();
						}
						
						txOyunCizilen.setTextColor(Color.WHITE);
					} else {
						Toast.makeText(
								harfIslem.getOyunActivity()
										.getApplicationContext(),
								"Kelime Bulunamadı",
								Toast.LENGTH_SHORT).show();
						txOyunCizilen.setTextColor(Color.RED);
						if (harfIslem.getOyunActivity().isSound())
							harfIslem.mpHarfCizError.start();
					}
					secilenHarflerTemizle();
				}

			} else {
				if (secilenHarfler.length > 1) {
					Toast toast = Toast.makeText(harfIslem.getOyunActivity()
							.getApplicationContext(),
							"Kelime en az "+harfIslem.getOyunActivity().minHarf + " harfli olmalıdır.",
							Toast.LENGTH_SHORT);

					toast.show();
				}
				secilenHarflerTemizle();
				txOyunCizilenSifirla();
			}
		}

		return false;
	}

	private void txOyunCizilenSifirla() {
		txOyunCizilen.setText("");
		txOyunCizilen.setTextColor(Color.GRAY);
	}

	/**
	 * Adds this word to the completed-condition counters. A word of five or more letters counts
	 * toward the longest length category that the level's condition object still has above 0,
	 * falling back to shorter ones. Example: with five-letter count 0 and four-letter count 2, a
	 * six-letter word increments the four-letter counter.
	 */
	private void tamamlananSartDoldur(CizgiYon cy, int ciftleme, int harfSayisi) {
		BolumSartOzelDVO gerekenSart=BolumSart.getBolumSartOzelDVO();
		BolumSartOzelDVO tamamlananSart=harfIslem.getOyunActivity().getTamamlananSart();

		if (cy.isCapraz())
			tamamlananSart.increaseCapraz();
		if (cy.isTers())
			tamamlananSart.increaseTers();
		if (ciftleme == 2)
			tamamlananSart.increaseCiftleme();
		if (ciftleme==3)
			tamamlananSart.increaseUcleme();

		if (harfSayisi > 4)
		{ 
			if (gerekenSart.getBesHarf()>0)
				tamamlananSart.increaseBesHarf();
			else if (gerekenSart.getDortHarf()>0)				
				tamamlananSart.increaseDortHarf();
			else if (gerekenSart.getUcHarf()>0)				
				tamamlananSart.increaseUcHarf();
		}
		else if (harfSayisi == 4)
		{
			if (gerekenSart.getDortHarf()>0)				
				tamamlananSart.increaseDortHarf();
			else if (gerekenSart.getUcHarf()>0)				
				tamamlananSart.increaseUcHarf();
		}
		else if (harfSayisi == 3)
			if (gerekenSart.getUcHarf()>0)				
				tamamlananSart.increaseUcHarf();
		if (gerekenSart.getKelime()>0)
			tamamlananSart.increaseKelime();		
	}

	// words found within 3.2 seconds of each other count as double, then triple
	private int getCiftlemeDurum() {
		int res = 1;
		// Example: words at t, t+2000 and t+4000 score 1, 2 and 3, since each gap is under 3200
		// ms; a later word 5000 ms after that resets both flags and scores 1.
		Long yeniZaman = Calendar.getInstance().getTimeInMillis();
		Long fark = (yeniZaman - sonPatlatmaZamani);
		if (fark > 0 && fark < 3200) {
			if (!ciftleme && !ucleme) {
				ciftleme = true;
				res = 2;
			} else {
				ucleme = true;
				res = 3;
			}
		} else {
			ciftleme = false;
			ucleme = false;
		}

		sonPatlatmaZamani = yeniZaman;
		return res;
	}

	private boolean kelimeKontrol(String kelime) {
		boolean res = false;
		// The lookup is limited to rows whose id is at least the position HarflerTR gives for the
		// first letter.
		String start = HarflerTR.getHarfDBYer(secilenHarfler[0].getHarfLetter()).toString();
		try {
			SQLiteDatabase db = DatabaseIslem.getDatabaseHelper()
					.getDatabase();
			Cursor crs = db.query("kelime", new String[] { "kelime" },
					"kelime = ? and id>=?", new String[] { kelime.toLowerCase(new Locale("tr","TR")),
							start }, null, null, null);
			int sayi = crs.getCount();
			crs.close();
			if (sayi > 0) {
				res = true;
			}
		} catch (Exception e) {
			// Any database failure counts as "word not found" instead of crashing the touch
			// handler.
			e.printStackTrace();
			res = false;
		}

		return res;
	}

	private int puanHesapla(CizgiYon cy, int ciftleme) {
		// Example: five letters whose weights sum to 10 give 10 × (5 − 3) = 20, doubled to 40 for
		// a diagonal, 80 with multiplier 2, plus level 3 × 5 letters = 95; onTouch multiplies a
		// bonus word by 10 afterwards.
		int puan = 0;
		for (int i = 0; i < secilenHarfler.length; i++) {
			puan += HarflerTR.getHarfAgirlik(secilenHarfler[i].getText()
					.toString());
		}
		if (secilenHarfler.length > 3)
			puan *= (secilenHarfler.length - 3);
		if (cy.isCapraz())
			puan *= 2;
		puan *= ciftleme;
		puan+=(harfIslem.getOyunActivity().getLevel()*secilenHarfler.length);
		return puan;
	}

	private CizgiYon getCizgiYonu() {
		CizgiYon cizgiYon = new CizgiYon();
		// Each letter except the last is marked with the direction to its successor, and the
		// returned CizgiYon collects every direction seen. The column is tested before the row, so
		// a diagonal is detected when the row also changes after a sideways flag is already set on
		// h1.
		for (int i = 1; i < secilenHarfler.length; i++) {
			Harf h1 = secilenHarfler[i - 1];
			Harf h2 = secilenHarfler[i];
			if (h2.getCol() > h1.getCol()) {
				h1.setSaga(true);
				cizgiYon.setSaga(true);
			} else if (h2.getCol() < h1.getCol()) {
				h1.setSola(true);
				cizgiYon.setSola(true);
			}

			if (h2.getRow() > h1.getRow()) {
				cizgiYon.setAsagi(true);
				h1.setAsagi(true);
				if (h1.isSola()) {
					h1.setSolCapraz(true);
					cizgiYon.setSolCapraz(true);
				} else if (h1.isSaga()) {
					h1.setSagCapraz(true);
					cizgiYon.setSagCapraz(true);
				}
			} else if (h2.getRow() < h1.getRow()) {
				cizgiYon.setYukari(true);
				h1.setYukari(true);
				if (h1.isSola()) {
					h1.setSolCapraz(true);
					cizgiYon.setSolCapraz(true);
				} else if (h1.isSaga()) {
					h1.setSagCapraz(true);
					cizgiYon.setSagCapraz(true);
				}
			}
		}
		return cizgiYon;
	}

	private void getColRow(MotionEvent event) {
		X = event.getX();
		Y = event.getY();
		// Example: with harfWidth 80, X = 250 gives col 3; a negative X floors to −1 and is raised
		// to 0, and anything past the last column is held at maxCol − 1.
		col = (int) Math.floor(X / harfWidth);
		row = (int) Math.floor(Y / harfHeight);
		if (col >= harfIslem.getMaxCol()) {
			col = harfIslem.getMaxCol() - 1;
		}
		if (row >= harfIslem.getMaxRow()) {
			row = harfIslem.getMaxRow() - 1;
		}
		if (col < 0)
			col = 0;
		if (row < 0)
			row = 0;
	}

	private boolean isSecilenHarflerIcerirMi(Harf harf) {
		boolean isContain = false;
		for (int i = 0; i < secilenHarfler.length; i++) {
			if (secilenHarfler[i] != null && secilenHarfler[i].equals(harf)) {
				isContain = true;
				break;
			}
		}
		return isContain;
	}

	private void secilenHarflerDuzelt() {
		// Stops at the first null or block slot, so only the unbroken run from index 0 is kept.
		int boy = 0;
		for (int i = 0; i < secilenHarfler.length; i++) {
			if (secilenHarfler[i] != null && !secilenHarfler[i].isBlock())
				boy++;
			else
				break;
		}
		Harf[] harfler = new Harf[boy];
		for (int i = 0; i < boy; i++) {
			harfler[i] = secilenHarfler[i];
		}
		secilenHarfler = harfler;
	}

	private boolean isSecilenEmpty() {
		boolean isEmpty = true;
		for (int i = 0; i < secilenHarfler.length; i++) {
			if (secilenHarfler[i] != null && !secilenHarfler[i].isBlock()) {
				isEmpty = false;
				break;
			}
		}
		return isEmpty;
	}

	private String getKelimeFromSecilen() {
		String kel = "";
		for (int i = 0; i < secilenHarfler.length; i++) {
			kel += secilenHarfler[i].getHarfLetter();
		}
		return kel;

	}

	/**
	 * Restores white on the selected, non-block letters before the array is replaced, so no letter
	 * stays highlighted.
	 */
	public void secilenHarflerTemizle() {
		for (Harf h : secilenHarfler) {
			if (h != null && !h.isBlock()) {
				h.setTextColor(Color.WHITE);
			}
		}
		secilenHarfler = new Harf[20];
	}

	/**
	 * The first null slot is where the next letter goes; 0 means either an empty selection or all
	 * 20 slots full, and in both cases onTouch appends nothing.
	 */
	private int getSecilenHarflerSira() {
		for (int i = 0; i < secilenHarfler.length; i++) {
			if (secilenHarfler[i] == null)
				return i;
		}
		return 0;
	}
}
