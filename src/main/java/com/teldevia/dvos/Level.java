package com.teldevia.dvos;

public class Level {
	Integer level = 0;
	boolean gecildi = false;

	public Level() {

	}

	/**
	 * The playable flag is stored as the passed state.
	 */
	public Level(Integer level, boolean oynanabilir) {
		this.level = level;
		this.gecildi = oynanabilir;
	}

	public Integer getLevel() {
		return level;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}

	public boolean isGecildi() {
		return gecildi;
	}

	public void setGecildi(boolean gecildi) {
		this.gecildi = gecildi;
	}

}
