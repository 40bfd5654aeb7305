/*
 * Keeps per-level counts of words by kind: all words, three-, four- and five-letter words,
 * diagonal words, reversed words, and the ciftleme and ucleme counters. Each counter starts at 0
 * and is raised one step at a time by its increase method or replaced through its setter.
 * getBolumSartOzelMetin renders only the counters above zero, in a fixed order, as Turkish display
 * lines.
 */
package com.teldevia.dvos;

import java.util.ArrayList;

public class BolumSartOzelDVO {
	private Integer level = 0;
	private Integer kelime = 0;
	private Integer ucHarf = 0;
	private Integer dortHarf = 0;
	private Integer besHarf = 0;
	private Integer capraz = 0;
	private Integer ters = 0;
	private Integer ciftleme = 0;
	private Integer ucleme = 0;

	public BolumSartOzelDVO(Integer level) {
		this.level = level;
	}

	/**
	 * Lines follow the order kelime, ucHarf, dortHarf, besHarf, capraz, ters, ciftleme, ucleme;
	 * with kelime=5 and ters=2 the result is "Kelime Sayısı : 5" then "Ters Kelime Sayısı : 2".
	 * Zero or negative counts give no line, and a counter set to null throws on unboxing.
	 */
	public ArrayList<String> getBolumSartOzelMetin(int levelNo) {
		ArrayList<String> metinler = new ArrayList<String>();

		if (kelime > 0) {
			metinler.add("Kelime Sayısı : " + kelime);
		}

		if (ucHarf > 0) {
			metinler.add("Üç Harfli Kelime Sayısı : " + ucHarf);
		}

		if (dortHarf > 0) {
			metinler.add("Dört Harfli Kelime Sayısı : " + dortHarf);
		}

		if (besHarf > 0) {
			metinler.add("Beş Harfli Kelime Sayısı : " + besHarf);
		}

		if (capraz > 0) {
			metinler.add("Çapraz Kelime Sayısı : " + capraz);
		}

		if (ters > 0) {
			metinler.add("Ters Kelime Sayısı : " + ters);
		}

		if (ciftleme > 0) {
			metinler.add("Çiftleme : " + ciftleme);
		}

		if (ucleme > 0) {
			metinler.add("Üçleme : " + ucleme);
		}

		return metinler;
	}

	public Integer getLevel() {
		return level;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}

	public Integer getKelime() {
		return kelime;
	}

	public void setKelime(Integer kelime) {
		this.kelime = kelime;
	}

	public Integer getUcHarf() {
		return ucHarf;
	}

	public void setUcHarf(Integer ucHarf) {
		this.ucHarf = ucHarf;
	}

	public Integer getDortHarf() {
		return dortHarf;
	}

	public void setDortHarf(Integer dortHarf) {
		this.dortHarf = dortHarf;
	}

	public Integer getBesHarf() {
		return besHarf;
	}

	public void setBesHarf(Integer besHarf) {
		this.besHarf = besHarf;
	}

	public Integer getCapraz() {
		return capraz;
	}

	public void setCapraz(Integer capraz) {
		this.capraz = capraz;
	}

	public Integer getTers() {
		return ters;
	}

	public void setTers(Integer ters) {
		this.ters = ters;
	}

	public Integer getCiftleme() {
		return ciftleme;
	}

	public void setCiftleme(Integer ciftleme) {
		this.ciftleme = ciftleme;
	}

	public Integer getUcleme() {
		return ucleme;
	}

	public void setUcleme(Integer ucleme) {
		this.ucleme = ucleme;
	}

	/**
	 * Integer ++ unboxes and reboxes the value, so a counter must not have been set to null before
	 * any increase method runs.
	 */
	public void increaseKelime() {
		this.kelime++;
	}

	public void increaseUcHarf() {
		this.ucHarf++;
	}

	public void increaseDortHarf() {
		this.dortHarf++;
	}

	public void increaseBesHarf() {
		this.besHarf++;
	}

	public void increaseCapraz() {
		this.capraz++;
	}

	public void increaseTers() {
		this.ters++;
	}

	public void increaseCiftleme() {
		this.ciftleme++;
	}

	public void increaseUcleme() {
		this.ucleme++;
	}

}
