/*
 * Defines the Turkish letters, each with a selection weight, a score, a vowel flag and a database
 * position, plus static lookups by letter text. getToplamAgirlik and getHarfLetter work together
 * for weighted selection: a number drawn up to the total picks the letter whose cumulative weight
 * range contains it. The setters change the shared enum constants, so a weight changed anywhere
 * alters every later total and pick.
 */
package com.teldevia.dvos;

/**
 * TR harfleri icin olusturulmus harf mapi. <b>agirlik</b> degeri harfin secilme sikligini temsil eder.
 */
public enum HarflerTR {

  A("A", 4, 1, 1, 1),
  B("B", 2, 2, 0, 6085),
  C("C", 2, 2, 0, 12262),
  Ç("Ç", 2, 2, 0, 13488),
  D("D", 2, 2, 0, 16590),
  E("E", 4, 1, 1, 21684),
  F("F", 2, 4, 0, 24416),
  G("G", 2, 2, 0, 25947),
  Ğ("Ğ", 1, 4, 0, 29131),
  H("H", 2, 2, 0, 29132),
  I("I", 3, 2, 1, 32000),
  İ("İ", 3, 1, 1, 32411),
  J("J", 1, 5, 0, 35263),
  K("K", 2, 2, 0, 35393),
  L("L", 2, 2, 0, 44339),
  M("M", 2, 2, 0, 45190),
  N("N", 2, 2, 0, 49548),
  O("O", 2, 2, 1, 50713),
  Ö("Ö", 2, 3, 1, 52135),
  P("P", 4, 2, 0, 53268),
  R("R", 2, 2, 0, 55726),
  S("S", 2, 2, 0, 56735),
  Ş("Ş", 2, 2, 0, 62829),
  T("T", 2, 2, 0, 64050),
  U("U", 2, 2, 1, 68950),
  Ü("Ü", 2, 2, 1, 69967),
  V("V", 2, 2, 0, 70499),
  Y("Y", 2, 2, 0, 71424),
  Z("Z", 2, 2, 0, 75376);

  /**
   * Must equal the counts of constants flagged 1 (eight) and 0 (twenty-one), because getSesliler
   * and getSessizler size their arrays from these.
   */
  private static final int SESLIHARFADET = 8;
  private static final int SESSIZHARFADET = 21;
  private String letter;
  private int agirlik;
  private int puan;
  private int sessizSesli;
  private int dbYer;

  /**
   * @param letter isim
   * @param agirlik basilma sikligi
   * @param puan skor degeri
   * @param sessizSesli 0=sessiz, 1=sesli,
   * @param dbYer veritabanindaki yeri
   */
  private HarflerTR(final String letter, final int agirlik, final int puan, final int sessizSesli, final int dbYer) {
    this.letter = letter;
    this.agirlik = agirlik;
    this.puan = puan;
    this.sessizSesli = sessizSesli;
    this.dbYer = dbYer;
  }

  public static int getToplamAgirlik() {
    // Starts at 1 rather than 0, so with the declared weights, which sum to 64, the result is 65.
    int toplam = 1;
    for (HarflerTR harf : HarflerTR.values()) {
      toplam += harf.getAgirlik();
    }
    return toplam;
  }

  /**
    * Verilen agirliga gore harf
   */
  public static String getHarfLetter(final int sayi) {
    // Adds weights in declaration order: sayi 1 to 4 gives A, 5 and 6 give B, 7 and 8 give C, and
    // zero or a negative value also gives A.
    int yer = 0;
    for (HarflerTR harf : HarflerTR.values()) {
      yer += harf.getAgirlik();
      if (sayi <= yer) {
        return harf.getLetter();
      }
    }

    // Reached only when sayi exceeds the sum of all weights, 64 with the declared values.
    return "X";
  }

  /**
   * Verilen harfin enum karsiligi
   */
  public static HarflerTR getHarf(final String letter) {
    // Matching is exact and case-sensitive, so "a" or a null letter matches nothing and null is
    // returned.
    for (HarflerTR harf : HarflerTR.values()) {
      if (harf.getLetter().equals(letter)) {
        return harf;
      }
    }

    return null;
  }

  /**
   * Verilen harfin agirligi
   */
  public static int getHarfAgirlik(final String letter) {
    // An unknown letter yields 0 here, and also in getHarfPuan and getHarfDBYer, rather than null.
    int i = 0;
    for (HarflerTR harf : HarflerTR.values()) {
      if (harf.getLetter().equals(letter)) {
        i = harf.getAgirlik();
        break;
      }
    }

    return i;
  }

  public static int getHarfPuan(final String letter) {
    int i = 0;
    for (HarflerTR harf : HarflerTR.values()) {
      if (harf.getLetter().equals(letter)) {
        i = harf.getPuan();
        break;
      }
    }

    return i;
  }

  public static Integer getHarfDBYer(final String letter) {
    for (HarflerTR harf : HarflerTR.values()) {
      if (harf.getLetter().equals(letter)) {
        return harf.getDbYer();
      }
    }

    return 0;
  }

  public static String[] getSesliler() {
    String[] sesliler = new String[SESLIHARFADET];
    int index = 0;
    for (HarflerTR harf : HarflerTR.values()) {
      if (harf.sessizSesli == 1) {
        sesliler[index] = harf.getLetter();
        index++;
      }
    }
    return sesliler;
  }

  public static String[] getSessizler() {
    String[] sessizler = new String[SESSIZHARFADET];
    int index = 0;
    for (HarflerTR harf : HarflerTR.values()) {
      if (harf.sessizSesli == 0) {
        sessizler[index] = harf.getLetter();
        index++;
      }
    }
    return sessizler;
  }

  public int getAgirlik() {
    return agirlik;
  }

  public void setAgirlik(final int agirlik) {
    this.agirlik = agirlik;
  }

  public int getPuan() {
    return puan;
  }

  public void setPuan(final int puan) {
    this.puan = puan;
  }

  public String getLetter() {
    return letter;
  }

  public void setLetter(final String letter) {
    this.letter = letter;
  }

	public int getDbYer() {
		return dbYer;
	}

	public void setDbYer(int dbYer) {
		this.dbYer = dbYer;
	}

}
