/*
 * Holds the general conditions of one level: a minimum word length, a block count, a full-row
 * setting with a vowel/consonant filter, an optional bonus word and a help mode.
 * getBolumSartGenelMetin turns only the non-default conditions into display lines, so an object
 * left at its defaults yields an empty list.
 */
package com.teldevia.dvos;

import java.util.ArrayList;

public class BolumSartGenelDVO {
	/**
	 * Values for addHelp, which starts as YARDIM_KAPALI.
	 */
	public static final Integer YARDIM_KAPALI = 0;
	public static final Integer YARDIM_ACIK = 1;
	public static final Integer YARDIM_ZAMANLI = 2;

	/**
	 * Values for doluSatirSesliSessiz; TUMU is the default and is what the one-argument
	 * setDoluSatir restores.
	 */
	public static final Integer SESSIZ = 1;
	public static final Integer SESLI = 0;
	public static final Integer TUMU = -1;

	/**
	 * Stays null until one of the setDoluSatir overloads is called.
	 */
	private Integer doluSatir;

	private Integer level = 0;
	private Integer minHarfAdet = 3;
	private Integer blockHarfAdet = 0;

	private Integer doluSatirSesliSessiz = TUMU;

	private String bonusKelime = null;
	private Integer addHelp = YARDIM_KAPALI;

	public BolumSartGenelDVO(Integer level) {
		this.level = level;
	}

	public ArrayList<String> getBolumSartGenelMetin(int level) {
		ArrayList<String> sartlar = new ArrayList<String>();

		// Unboxes minHarfAdet, so it must not be null; the default 3 adds no line, while 5 adds
		// "En kısa kelime : 5 harfli".
		if (minHarfAdet > 3) {
			sartlar.add("En kısa kelime : " + minHarfAdet + " harfli");
		}

		// Both null and the empty string are skipped.
		if (bonusKelime != null && bonusKelime.length() > 0) {
			sartlar.add("Bonus kelime (x10) : " + bonusKelime);
		}

		return sartlar;
	}

	public Integer getLevel() {
		return level;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}

	public Integer getMinHarfAdet() {
		return minHarfAdet;
	}

	public void setMinHarfAdet(Integer minHarfAdet) {
		this.minHarfAdet = minHarfAdet;
	}

	public Integer getBlockHarfAdet() {
		return blockHarfAdet;
	}

	public void setBlockHarfAdet(Integer blockHarfAdet) {
		this.blockHarfAdet = blockHarfAdet;
	}

	public Integer getDoluSatir() {
		return doluSatir;
	}

	public void setDoluSatir(Integer doluSatir, Integer sesliSessiz) {
		this.doluSatir = doluSatir;
		doluSatirSesliSessiz = sesliSessiz;
	}

	/**
	 * Resets the filter to TUMU, so calling this after setDoluSatirSesliSessiz discards the filter
	 * set there.
	 */
	public void setDoluSatir(Integer doluSatir) {
		this.doluSatir = doluSatir;
		doluSatirSesliSessiz = TUMU;
	}

	public String getBonusKelime() {
		return bonusKelime;
	}

	public void setBonusKelime(String bonusKelime) {
		this.bonusKelime = bonusKelime;
	}

	public Integer getAddHelp() {
		return addHelp;
	}

	public void setAddHelp(Integer addHelp) {
		this.addHelp = addHelp;
	}

	public Integer getDoluSatirSesliSessiz() {
		return doluSatirSesliSessiz;
	}

	public void setDoluSatirSesliSessiz(Integer doluSatirSesliSessiz) {
		this.doluSatirSesliSessiz = doluSatirSesliSessiz;
	}

}
