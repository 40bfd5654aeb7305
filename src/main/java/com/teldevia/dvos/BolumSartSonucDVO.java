/*
 * Carries the outcome of checking one level condition: its display text, a pass flag, and the
 * required and completed amounts.
 */
package com.teldevia.dvos;

public class BolumSartSonucDVO {
	private String metin;
	/**
	 * Defaults to true only for the no-argument constructor; the four-argument one stores whatever
	 * it is given, null included.
	 */
	private Boolean durum = true;
	private Integer gereken;
	private Integer tamamlanan;

	public BolumSartSonucDVO() {
	}

	public BolumSartSonucDVO(String metin, Boolean durum, Integer gereken, Integer tamamlanan) {
		this.metin = metin;
		this.durum = durum;
		this.gereken = gereken;
		this.tamamlanan = tamamlanan;
	}

	public String getMetin() {
		return metin;
	}

	public void setMetin(String metin) {
		this.metin = metin;
	}

	public Boolean isDurum() {
		return durum;
	}

	public void setDurum(Boolean durum) {
		this.durum = durum;
	}

	public Integer getGereken() {
		return gereken;
	}

	public void setGereken(Integer gereken) {
		this.gereken = gereken;
	}

	public Integer getTamamlanan() {
		return tamamlanan;
	}

	public void setTamamlanan(Integer tamamlanan) {
		this.tamamlanan = tamamlanan;
	}

}
