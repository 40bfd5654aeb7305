/*
 * Records the directions in which a line of letters runs, as seven independent flags that start
 * false and can be read as public fields or through accessors, plus two derived checks.
 */
package com.teldevia.dvos;

public class CizgiYon {
	public boolean saga = false;
	public boolean sola = false;
	public boolean yukari = false;
	public boolean asagi = false;
	public boolean solCapraz = false;
	public boolean sagCapraz = false;
	public boolean ters = false;

	public boolean isSaga() {
		return saga;
	}

	public void setSaga(boolean saga) {
		this.saga = saga;
	}

	public boolean isSola() {
		return sola;
	}

	public void setSola(boolean sola) {
		this.sola = sola;
	}

	public boolean isYukari() {
		return yukari;
	}

	public void setYukari(boolean yukari) {
		this.yukari = yukari;
	}

	public boolean isAsagi() {
		return asagi;
	}

	public void setAsagi(boolean asagi) {
		this.asagi = asagi;
	}

	public boolean isSolCapraz() {
		return solCapraz;
	}

	public void setSolCapraz(boolean solCapraz) {
		this.solCapraz = solCapraz;
	}

	public boolean isSagCapraz() {
		return sagCapraz;
	}

	public void setSagCapraz(boolean sagCapraz) {
		this.sagCapraz = sagCapraz;
	}

	/**
	 * True when either diagonal flag is set.
	 */
	public boolean isCapraz() {
		return this.sagCapraz || this.solCapraz;
	}

	/**
	 * Derived from sola or yukari alone; the public ters field is not read here, so setting only
	 * ters leaves this false.
	 */
	public boolean isTers() {
		return this.sola || this.yukari;
	}
}
