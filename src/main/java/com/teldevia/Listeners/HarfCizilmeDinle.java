package com.teldevia.Listeners;

import android.os.Handler;

import com.teldevia.uygulama.HarfIslem;

/**
 * Ticks once a second on the thread that built it; each tick while not paused counts one second
 * since the last word.
 */
public class HarfCizilmeDinle implements Runnable {
	private Handler handler;
	private HarfIslem harfIslem;
	private Integer zaman=0;
	private boolean paused=false;
	
	public HarfCizilmeDinle(HarfIslem hi){
		harfIslem=hi;
		handler = new Handler();
		// A zero delay runs the first tick on the next message-loop pass; every tick reposts
		// itself until durdur removes it.
		handler.postDelayed(this, 0);		
	}
	@Override
	public void run() {
		// Paused ticks keep rescheduling but leave the counter unchanged, so paused time is not
		// counted.
		if (!paused)
		{									
			// after 30 seconds without a word, show the help button
			if (zaman>=30 && harfIslem.getEkranTabloHarfSayisi() > 10)
			{
				harfIslem.getOyunActivity().setHelpVisible(true);
				zaman = 0;
			}
			else
				zaman++;
		}
		// Rescheduled even when paused, so unpausing resumes counting without a new post.
		handler.postDelayed(this, 1000);	
	}
	public void setZaman(int i)
	{
		zaman=i;
	}
	public void setPaused(boolean b)
	{
		paused=b;
	}
	public void durdur()
	{
		handler.removeCallbacks(this);
	}
	
}
