/*
 * Holds a level number and whether that level has been passed; the no-argument constructor leaves
 * them at 0 and false.
 */
package com.teldevia.dvos;

public class Level {
	Integer level = 0;
	boolean gecildi = false;

	public Level() {

	}

	public Level(Integer level, boolean gecildi) {
		this.level = level;
		this.gecildi = gecildi;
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
