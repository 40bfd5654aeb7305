/*
 * Builds and holds the win conditions for each numbered level of a word game in two shared static
 * objects, one for level-specific targets (BolumSartOzelDVO) and one for general board settings
 * (BolumSartGenelDVO). bolumSart records the level and calls bolumSartSetle, which replaces both
 * objects and fills them from a hard-coded table of levels 1 to 32, pulling a random bonus word
 * from the word database for most levels. The text getters and isBolumSartOzelTamam then read
 * those static objects, so bolumSart must run before them. isBolumSartOzelTamam compares a
 * player's counts with the stored targets and returns up to three progress results with display
 * text.
 */
package com.teldevia.dvos;

import android.database.Cursor;

import com.teldevia.uygulama.DatabaseIslem;

import java.util.ArrayList;

public class BolumSart {

	/**
	 * Current level, written only by bolumSart; the text getters read it, so a direct call to
	 * bolumSartSetle leaves this field at the earlier level.
	 */
	private static int level = 0;
	
	// Son level
	public static Integer lastLevel = 32;
	
	// Level şartını set eder
	public static void bolumSart(int newLevel) {
		
		// The field is set before the objects are rebuilt, so getLevel and the text getters agree
		// with the level just built.
		level = newLevel ;

		bolumSartSetle(level);
	}

	
	// Gelen level a göre şartların nesnelere aktarımı
	public static void bolumSartSetle(int level) {

		// Both objects are replaced on every call, so no target from an earlier level carries
		// over; fields a branch does not set keep whatever the constructors give, and a level
		// outside 1 to 32 matches no branch and keeps only those defaults.
		bolumSartOzelDVO = new BolumSartOzelDVO(level);
		bolumSartGenelDVO = new BolumSartGenelDVO(level);
		
		// Level şartları
		if (level == 1) {
			
			// Level 1 sets no bonus word, so that field keeps its constructor value.
			bolumSartOzelDVO.setKelime(5);
			bolumSartGenelDVO.setAddHelp(BolumSartGenelDVO.YARDIM_ACIK);
			
		}else if(level == 2) {
			
			bolumSartOzelDVO.setKelime(8);
			// Levels 2 to 10 never call setMinHarfAdet, so the bonus word length here comes from
			// the constructor's minimum plus one.
			bolumSartGenelDVO.setBonusKelime(getBonusKelime(bolumSartGenelDVO.getMinHarfAdet()));
			bolumSartGenelDVO.setAddHelp(BolumSartGenelDVO.YARDIM_ACIK);
			
		}else if(level == 3) {
			
			bolumSartOzelDVO.setKelime(10);
			bolumSartOzelDVO.setDortHarf(3);
			bolumSartGenelDVO.setBlockHarfAdet(3);
			bolumSartGenelDVO.setBonusKelime(getBonusKelime(bolumSartGenelDVO.getMinHarfAdet()));
			bolumSartGenelDVO.setAddHelp(BolumSartGenelDVO.YARDIM_ZAMANLI);
			
		}else if(level == 4) {

			 bolumSartOzelDVO.setKelime(10);
			 bolumSartOzelDVO.setTers(5);
			 // Two-argument form passes a row count and a letter kind (SESSIZ or SESLI); level 6
			 // uses the one-argument form instead.
			 bolumSartGenelDVO.setDoluSatir(2, BolumSartGenelDVO.SESSIZ);
			 bolumSartGenelDVO.setBlockHarfAdet(2);
			 bolumSartGenelDVO.setBonusKelime(getBonusKelime(bolumSartGenelDVO.getMinHarfAdet()));
			
		}else if(level == 5) {

			bolumSartOzelDVO.setKelime(10);
			bolumSartOzelDVO.setTers(5);
			bolumSartOzelDVO.setCapraz(3);
			bolumSartGenelDVO.setBonusKelime(getBonusKelime(bolumSartGenelDVO.getMinHarfAdet()));
			bolumSartGenelDVO.setAddHelp(BolumSartGenelDVO.YARDIM_ZAMANLI);
			
		}else if(level == 6) {

			bolumSartGenelDVO.setDoluSatir(3);
			bolumSartOzelDVO.setKelime(25);
			bolumSartOzelDVO.setCapraz(3);
			bolumSartGenelDVO.setBonusKelime(getBonusKelime(bolumSartGenelDVO.getMinHarfAdet()));
			bolumSartGenelDVO.setAddHelp(BolumSartGenelDVO.YARDIM_ZAMANLI);
			
		}else if(level == 7) {

			bolumSartOzelDVO.setDortHarf(10);
			bolumSartOzelDVO.setTers(5);
			bolumSartGenelDVO.setBonusKelime(getBonusKelime(bolumSartGenelDVO.getMinHarfAdet()));
			
		}else if(level == 8) {

			bolumSartGenelDVO.setBlockHarfAdet(3);
			bolumSartOzelDVO.setDortHarf(10);
			bolumSartOzelDVO.setCapraz(5);
			bolumSartOzelDVO.setCiftleme(3);
			bolumSartGenelDVO.setBonusKelime(getBonusKelime(bolumSartGenelDVO.getMinHarfAdet()));
			bolumSartGenelDVO.setAddHelp(BolumSartGenelDVO.YARDIM_ZAMANLI);
		
		}else if(level == 9) {

			// Level 9 sets only the Ucleme target: no bonus word and no help mode.
			bolumSartOzelDVO.setUcleme(3);
			
		}else if(level == 10) {

			bolumSartGenelDVO.setDoluSatir(4, BolumSartGenelDVO.SESLI);
			bolumSartOzelDVO.setUcHarf(15);
			bolumSartGenelDVO.setBonusKelime(getBonusKelime(bolumSartGenelDVO.getMinHarfAdet()));
			bolumSartGenelDVO.setAddHelp(BolumSartGenelDVO.YARDIM_ZAMANLI);
			
		}else if(level == 11) {

			// From level 11 on, setMinHarfAdet runs before getBonusKelime, so the bonus word
			// follows the new minimum: a minimum of 4 asks the query for a five-letter word.
			bolumSartGenelDVO.setMinHarfAdet(4);
			bolumSartGenelDVO.setBlockHarfAdet(4);
			bolumSartOzelDVO.setDortHarf(10);
			bolumSartOzelDVO.setCiftleme(2);
			bolumSartGenelDVO.setBonusKelime(getBonusKelime(bolumSartGenelDVO.getMinHarfAdet()));
			
		}else if(level == 12) {

			bolumSartGenelDVO.setMinHarfAdet(4);
			bolumSartGenelDVO.setBlockHarfAdet(4);
			bolumSartOzelDVO.setCapraz(10);
			bolumSartGenelDVO.setBonusKelime(getBonusKelime(bolumSartGenelDVO.getMinHarfAdet()));
			bolumSartGenelDVO.setAddHelp(BolumSartGenelDVO.YARDIM_ZAMANLI);
			
		}else if(level == 13) {

			bolumSartGenelDVO.setMinHarfAdet(4);
			bolumSartOzelDVO.setUcleme(4);
			bolumSartGenelDVO.setBonusKelime(getBonusKelime(bolumSartGenelDVO.getMinHarfAdet()));
			bolumSartGenelDVO.setAddHelp(BolumSartGenelDVO.YARDIM_ZAMANLI);
			
		}else if(level == 14) {

			bolumSartGenelDVO.setMinHarfAdet(4);
			bolumSartGenelDVO.setDoluSatir(3, BolumSartGenelDVO.SESSIZ);
			bolumSartGenelDVO.setBlockHarfAdet(3);
			bolumSartOzelDVO.setBesHarf(3);
			bolumSartGenelDVO.setBonusKelime(getBonusKelime(bolumSartGenelDVO.getMinHarfAdet()));

		}else if(level == 15) {

			bolumSartGenelDVO.setMinHarfAdet(4);
			bolumSartOzelDVO.setDortHarf(10);
			bolumSartOzelDVO.setTers(5);
			bolumSartGenelDVO.setBonusKelime(getBonusKelime(bolumSartGenelDVO.getMinHarfAdet()));
			bolumSartGenelDVO.setAddHelp(BolumSartGenelDVO.YARDIM_ZAMANLI);
			
		}else if(level == 16) {

			bolumSartGenelDVO.setMinHarfAdet(4);
			bolumSartOzelDVO.setBesHarf(3);
			bolumSartOzelDVO.setTers(5);
			bolumSartOzelDVO.setCapraz(5);
			bolumSartGenelDVO.setBonusKelime(getBonusKelime(bolumSartGenelDVO.getMinHarfAdet()));
		
		}else if(level == 17) {

			bolumSartGenelDVO.setMinHarfAdet(4);
			bolumSartGenelDVO.setBlockHarfAdet(3);
			bolumSartOzelDVO.setCiftleme(5);
			bolumSartGenelDVO.setBonusKelime(getBonusKelime(bolumSartGenelDVO.getMinHarfAdet()));
			bolumSartGenelDVO.setAddHelp(BolumSartGenelDVO.YARDIM_ZAMANLI);
			
		}else if(level == 18) {

			bolumSartGenelDVO.setMinHarfAdet(4);
			bolumSartGenelDVO.setDoluSatir(3, BolumSartGenelDVO.SESLI);
			bolumSartOzelDVO.setDortHarf(10);
			bolumSartOzelDVO.setTers(5);
			bolumSartGenelDVO.setBonusKelime(getBonusKelime(bolumSartGenelDVO.getMinHarfAdet()));

		}else if(level == 19) {

			bolumSartGenelDVO.setMinHarfAdet(4);
			bolumSartGenelDVO.setBlockHarfAdet(3);
			bolumSartOzelDVO.setBesHarf(10);
			bolumSartOzelDVO.setCapraz(5);
			bolumSartOzelDVO.setCiftleme(2);
			bolumSartGenelDVO.setBonusKelime(getBonusKelime(bolumSartGenelDVO.getMinHarfAdet()));
			bolumSartGenelDVO.setAddHelp(BolumSartGenelDVO.YARDIM_ZAMANLI);
			
		}else if(level == 20) {

			// Minimum 5 here, so the bonus query looks for six-letter words.
			bolumSartGenelDVO.setMinHarfAdet(5);
			bolumSartGenelDVO.setDoluSatir(3, BolumSartGenelDVO.SESSIZ);
			bolumSartOzelDVO.setBesHarf(5);
			bolumSartGenelDVO.setBonusKelime(getBonusKelime(bolumSartGenelDVO.getMinHarfAdet()));

		}else if(level == 21) {

			bolumSartGenelDVO.setMinHarfAdet(4);
			bolumSartOzelDVO.setCiftleme(3);
			bolumSartGenelDVO.setBonusKelime(getBonusKelime(bolumSartGenelDVO.getMinHarfAdet()));

		}else if(level == 22) {
			
			bolumSartGenelDVO.setMinHarfAdet(5);
			bolumSartGenelDVO.setDoluSatir(4, BolumSartGenelDVO.SESSIZ);
			bolumSartOzelDVO.setBesHarf(5);
			bolumSartOzelDVO.setCapraz(2);
			bolumSartGenelDVO.setBonusKelime(getBonusKelime(bolumSartGenelDVO.getMinHarfAdet()));
			bolumSartGenelDVO.setAddHelp(BolumSartGenelDVO.YARDIM_ZAMANLI);

		}else if(level == 23) {

			// Level 23 sets no bonus word, unlike its neighbours.
			bolumSartGenelDVO.setMinHarfAdet(4);
			bolumSartGenelDVO.setBlockHarfAdet(3);
			bolumSartOzelDVO.setUcleme(2);
			bolumSartGenelDVO.setAddHelp(BolumSartGenelDVO.YARDIM_ZAMANLI);

		}else if(level == 24) {

			bolumSartGenelDVO.setMinHarfAdet(5);
			bolumSartGenelDVO.setDoluSatir(3, BolumSartGenelDVO.SESLI);
			bolumSartOzelDVO.setBesHarf(10);
			bolumSartGenelDVO.setBonusKelime(getBonusKelime(bolumSartGenelDVO.getMinHarfAdet()));
			bolumSartGenelDVO.setAddHelp(BolumSartGenelDVO.YARDIM_ZAMANLI);
			
		}else if(level == 25) {

			bolumSartGenelDVO.setMinHarfAdet(5);
			bolumSartGenelDVO.setBlockHarfAdet(4);
			bolumSartOzelDVO.setTers(10);
			bolumSartGenelDVO.setBonusKelime(getBonusKelime(bolumSartGenelDVO.getMinHarfAdet()));
			bolumSartGenelDVO.setAddHelp(BolumSartGenelDVO.YARDIM_ZAMANLI);

		}else if(level == 26) {

			bolumSartGenelDVO.setMinHarfAdet(5);
			bolumSartGenelDVO.setDoluSatir(4, BolumSartGenelDVO.SESSIZ);
			bolumSartOzelDVO.setCapraz(5);
			bolumSartOzelDVO.setTers(5);
			bolumSartGenelDVO.setBonusKelime(getBonusKelime(bolumSartGenelDVO.getMinHarfAdet()));
			bolumSartGenelDVO.setAddHelp(BolumSartGenelDVO.YARDIM_ZAMANLI);
			
		}else if(level == 27) {

			bolumSartGenelDVO.setMinHarfAdet(5);
			bolumSartGenelDVO.setBlockHarfAdet(5);
			bolumSartOzelDVO.setBesHarf(10);
			bolumSartGenelDVO.setBonusKelime(getBonusKelime(bolumSartGenelDVO.getMinHarfAdet()));
			
		}else if(level == 28) {

			bolumSartGenelDVO.setMinHarfAdet(5);
			bolumSartGenelDVO.setBlockHarfAdet(4);
			bolumSartGenelDVO.setDoluSatir(3, BolumSartGenelDVO.SESLI);
			bolumSartOzelDVO.setBesHarf(10);
			bolumSartOzelDVO.setTers(5);
			bolumSartOzelDVO.setCiftleme(2);
			bolumSartGenelDVO.setBonusKelime(getBonusKelime(bolumSartGenelDVO.getMinHarfAdet()));

		}else if(level == 29) {

			bolumSartGenelDVO.setMinHarfAdet(4);
			bolumSartOzelDVO.setCapraz(10);
			bolumSartGenelDVO.setBonusKelime(getBonusKelime(bolumSartGenelDVO.getMinHarfAdet()));
			bolumSartGenelDVO.setAddHelp(BolumSartGenelDVO.YARDIM_ZAMANLI);

		}else if(level == 30) {
			
			bolumSartGenelDVO.setMinHarfAdet(4);
			bolumSartGenelDVO.setDoluSatir(3, BolumSartGenelDVO.SESSIZ);
			bolumSartOzelDVO.setTers(10);
			bolumSartGenelDVO.setBonusKelime(getBonusKelime(bolumSartGenelDVO.getMinHarfAdet()));
			bolumSartGenelDVO.setAddHelp(BolumSartGenelDVO.YARDIM_ZAMANLI);

		}else if(level == 31) {

			bolumSartGenelDVO.setMinHarfAdet(4);
			bolumSartGenelDVO.setBlockHarfAdet(6);
			bolumSartOzelDVO.setDortHarf(10);
			bolumSartGenelDVO.setBonusKelime(getBonusKelime(bolumSartGenelDVO.getMinHarfAdet()));
			bolumSartGenelDVO.setAddHelp(BolumSartGenelDVO.YARDIM_ZAMANLI);
			
		}else if(level == 32) {

			// Minimum drops back to 3 on the last level, so its bonus word has four letters.
			bolumSartGenelDVO.setMinHarfAdet(3);
			bolumSartOzelDVO.setCapraz(15);
			bolumSartGenelDVO.setBonusKelime(getBonusKelime(bolumSartGenelDVO.getMinHarfAdet()));
			bolumSartGenelDVO.setAddHelp(BolumSartGenelDVO.YARDIM_ZAMANLI);
		}
	}

	// Gelen uzunluğa göre bonus kelime  değerini üretir.
	private static String getBonusKelime(int minHarf) {
		
		// Returned as is when the query finds no word of the wanted length.
		String bonus = "";

		// Picks one random word whose length is one more than minHarf, e.g. minHarf 5 matches only
		// six-character words; LIMIT 0,1 keeps a single row.
		Cursor crs = DatabaseIslem.getDatabaseHelper().getDatabase().rawQuery("select kelime from kelime where Length(kelime) = " + (minHarf + 1) + " order by Random() LIMIT 0,1 ", null);

		// Only reads a row if one exists; moveToFirst is needed because a new cursor sits before
		// the first row.
		if (crs.getCount() > 0) {
			crs.moveToFirst();
			
			bonus = crs.getString(0);
		}

		// Closed on both the found and not-found paths before returning.
		crs.close();
		
		return bonus;
	}
	
	//////////////////////// SART NESNELERİ ////////////////////////////////
	private static BolumSartGenelDVO bolumSartGenelDVO;
	private static BolumSartOzelDVO bolumSartOzelDVO;
	
	/**
	 * Index 0 holds the specific targets and index 1 the general settings; these are the shared
	 * instances, typed as Object, so callers cast.
	 */
	public static Object[] getBolumSartDVOs(){
		
		return new Object[] {bolumSartOzelDVO,bolumSartGenelDVO};
	}
	
	/**
	 * Both objects are null until bolumSartSetle has run, and the text is built for the level
	 * stored by bolumSart.
	 */
	public static ArrayList<String> getBolumSartOzelMetin(){
		
		return bolumSartOzelDVO.getBolumSartOzelMetin(level);
	}
	
	public static ArrayList<String> getBolumSartGenelMetin(){
		return bolumSartGenelDVO.getBolumSartGenelMetin(level);
	}
	
	/**
	 * Fills result slots in a fixed order (Kelime, UcHarf, DortHarf, BesHarf, Capraz, Ters,
	 * Ciftleme, Ucleme), skipping every target that is zero for the current level.
	 */
	public static BolumSartSonucDVO[] isBolumSartOzelTamam(BolumSartOzelDVO bolumSartOzelGelen){
		
		// Three slots; no level in bolumSartSetle sets more than three specific targets (levels 5,
		// 8, 16, 19 and 28 set exactly three).
		BolumSartSonucDVO[] sonucDVOs = new BolumSartSonucDVO[3];
		
		for(int i = 0 ; i < sonucDVOs.length ; i++){
			sonucDVOs[i] = new BolumSartSonucDVO();
		}
		
		// Index of the next free slot; it moves on only when a target is active, so results are
		// packed from slot 0.
		int sart = 0;
		// Each block also needs the slot's current isDurum() to be true, a value set by the
		// BolumSartSonucDVO constructor since the slot is fresh.
		if(bolumSartOzelDVO.getKelime() != 0 && sonucDVOs[sart].isDurum()){
			
			// Met only when the player's count is non-null and at least the target; a null count
			// counts as not met.
			sonucDVOs[sart].setDurum(sonucDVOs[sart].isDurum() && bolumSartOzelGelen.getKelime() != null && bolumSartOzelGelen.getKelime() >= bolumSartOzelDVO.getKelime());
			sonucDVOs[sart].setGereken(bolumSartOzelDVO.getKelime());
			sonucDVOs[sart].setTamamlanan(bolumSartOzelGelen.getKelime());
			// Text shows completed over required, e.g. 7 words against a target of 10 gives
			// "Toplam Kelime Sayısı : 7 / 10" with durum false.
			sonucDVOs[sart].setMetin("Toplam Kelime Say\u0131s\u0131 : " + sonucDVOs[sart].getTamamlanan() + " / " + sonucDVOs[sart].getGereken());
			sart++;
		}
		
		if(bolumSartOzelDVO.getUcHarf() != 0 && sonucDVOs[sart].isDurum()){
			
			sonucDVOs[sart].setDurum(sonucDVOs[sart].isDurum() && bolumSartOzelGelen.getUcHarf() != null && bolumSartOzelGelen.getUcHarf() >= bolumSartOzelDVO.getUcHarf());
			sonucDVOs[sart].setGereken(bolumSartOzelDVO.getUcHarf());
			sonucDVOs[sart].setTamamlanan(bolumSartOzelGelen.getUcHarf());
			sonucDVOs[sart].setMetin("\u00dc\u00e7 Harfli Kelime Say\u0131s\u0131 : " + sonucDVOs[sart].getTamamlanan() + " / " + sonucDVOs[sart].getGereken());
			sart++;
		}
		
		if(bolumSartOzelDVO.getDortHarf() != 0 && sonucDVOs[sart].isDurum()){
			
			sonucDVOs[sart].setDurum(sonucDVOs[sart].isDurum() && bolumSartOzelGelen.getDortHarf() != null && bolumSartOzelGelen.getDortHarf() >= bolumSartOzelDVO.getDortHarf());
			sonucDVOs[sart].setGereken(bolumSartOzelDVO.getDortHarf());
			sonucDVOs[sart].setTamamlanan(bolumSartOzelGelen.getDortHarf());
			sonucDVOs[sart].setMetin("D\u00f6rt Harfli Kelime Say\u0131s\u0131 : " + sonucDVOs[sart].getTamamlanan() + " / " + sonucDVOs[sart].getGereken());
			sart++;
		}
		
		if(bolumSartOzelDVO.getBesHarf() != 0 && sonucDVOs[sart].isDurum()){
			
			sonucDVOs[sart].setDurum(sonucDVOs[sart].isDurum() && bolumSartOzelGelen.getBesHarf() != null && bolumSartOzelGelen.getBesHarf() >= bolumSartOzelDVO.getBesHarf());
			sonucDVOs[sart].setGereken(bolumSartOzelDVO.getBesHarf());
			sonucDVOs[sart].setTamamlanan(bolumSartOzelGelen.getBesHarf());
			sonucDVOs[sart].setMetin("Be\u015f Harfli Kelime Say\u0131s\u0131 : " + sonucDVOs[sart].getTamamlanan() + " / " + sonucDVOs[sart].getGereken());
			sart++;
		}
		
		// On level 5 the Capraz result takes slot 1 and Ters slot 2, because this check comes
		// before Ters even though the level sets Ters first.
		if(bolumSartOzelDVO.getCapraz() != 0 && sonucDVOs[sart].isDurum()){
			
			sonucDVOs[sart].setDurum(sonucDVOs[sart].isDurum() && bolumSartOzelGelen.getCapraz() != null && bolumSartOzelGelen.getCapraz() >= bolumSartOzelDVO.getCapraz());
			sonucDVOs[sart].setGereken(bolumSartOzelDVO.getCapraz());
			sonucDVOs[sart].setTamamlanan(bolumSartOzelGelen.getCapraz());
			sonucDVOs[sart].setMetin("\u00c7apraz Kelime Say\u0131s\u0131 : " + sonucDVOs[sart].getTamamlanan() + " / " + sonucDVOs[sart].getGereken());
			sart++;
		}
		
		if(bolumSartOzelDVO.getTers() != 0 && sonucDVOs[sart].isDurum()){
			
			sonucDVOs[sart].setDurum(sonucDVOs[sart].isDurum() && bolumSartOzelGelen.getTers() != null && bolumSartOzelGelen.getTers() >= bolumSartOzelDVO.getTers());
			sonucDVOs[sart].setGereken(bolumSartOzelDVO.getTers());
			sonucDVOs[sart].setTamamlanan(bolumSartOzelGelen.getTers());
			sonucDVOs[sart].setMetin("Ters Kelime Say\u0131s\u0131 : " + sonucDVOs[sart].getTamamlanan() + " / " + sonucDVOs[sart].getGereken());
			sart++;
		}
		
		if(bolumSartOzelDVO.getCiftleme() != 0 && sonucDVOs[sart].isDurum()){
			
			sonucDVOs[sart].setDurum(sonucDVOs[sart].isDurum() && bolumSartOzelGelen.getCiftleme() != null && bolumSartOzelGelen.getCiftleme() >= bolumSartOzelDVO.getCiftleme());
			sonucDVOs[sart].setGereken(bolumSartOzelDVO.getCiftleme());
			sonucDVOs[sart].setTamamlanan(bolumSartOzelGelen.getCiftleme());
			sonucDVOs[sart].setMetin("\u00c7iftleme Say\u0131s\u0131 : " + sonucDVOs[sart].getTamamlanan() + " / " + sonucDVOs[sart].getGereken());
			sart++;
		}
		
		if(bolumSartOzelDVO.getUcleme() != 0 && sonucDVOs[sart].isDurum()){
			
			sonucDVOs[sart].setDurum(sonucDVOs[sart].isDurum() && bolumSartOzelGelen.getUcleme() != null && bolumSartOzelGelen.getUcleme() >= bolumSartOzelDVO.getUcleme());
			sonucDVOs[sart].setGereken(bolumSartOzelDVO.getUcleme());
			sonucDVOs[sart].setTamamlanan(bolumSartOzelGelen.getUcleme());
			sonucDVOs[sart].setMetin("\u00dc\u00e7leme Say\u0131s\u0131 : " + sonucDVOs[sart].getTamamlanan() + " / " + sonucDVOs[sart].getGereken());
			sart++;
		}
		
		// Slots after the last active target are returned as freshly constructed objects.
		return sonucDVOs;
	}

	/**
	 * Returns the level last given to bolumSart, or 0 before any call.
	 */
	public static Integer getLevel() {
		return level;
	}

	/**
	 * Returns the shared instance, so changes made through it are seen by every later check and
	 * text call.
	 */
	public static BolumSartOzelDVO getBolumSartOzelDVO() {
		return bolumSartOzelDVO;
	}
	/**
	 * Replaces the shared object without touching level, so the text getters keep using the stored
	 * level with the new object.
	 */
	public static void setBolumSartOzelDVO(BolumSartOzelDVO yeniOzelDVO) {
		bolumSartOzelDVO = yeniOzelDVO;
	}

	public static BolumSartGenelDVO getBolumSartGenelDVO() {
		return bolumSartGenelDVO;
	}
	/**
	 * Replaces the general settings object; getBolumSartDVOs and getBolumSartGenelMetin use it
	 * from the next call on.
	 */
	public static void setBolumSartGenelDVO(BolumSartGenelDVO yeniGenelDVO) {
		bolumSartGenelDVO = yeniGenelDVO;
	}
}
