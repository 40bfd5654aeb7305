/*
 * Pairs a candidate word's text with the Harf it starts from and a found flag that begins false.
 */
package com.teldevia.dvos;

import com.teldevia.views.Harf;

public class KelimeAraDVO {

	private boolean bulundu = false;

	private String metin;
	private Harf baslangicHarf;

	public KelimeAraDVO(String metin, Harf baslangicHarf) {
		this.metin = metin;
		this.baslangicHarf = baslangicHarf;
	}

	@Override
	public String toString() {
		// Joins the text, a dash and the start Harf's getHarfLetter value; baslangicHarf must not
		// be null here.
		return this.metin + "-" + this.baslangicHarf.getHarfLetter();
	}

	public String getMetin() {
		return metin;
	}

	public void setMetin(String metin) {
		this.metin = metin;
	}

	public Harf getBaslangicHarf() {
		return baslangicHarf;
	}

	public void setBaslangicHarf(Harf baslangicHarf) {
		this.baslangicHarf = baslangicHarf;
	}

	public boolean isBulundu() {
		return bulundu;
	}

	public void setBulundu(boolean bulundu) {
		this.bulundu = bulundu;
	}

}
