/*
 * A ring image tied to one Harf that starts at 1x1 pixels; sekilBuyut grows it toward the letter's
 * width and decreaseAlpha fades it out.
 */
package com.teldevia.views;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.teldevia.uygulama.R;

public class Halka extends ImageView{
 
	private int size = 1;
	private Harf harf;
	private RelativeLayout.LayoutParams halkaParams;
	
	public Halka(Harf harf)
	{
		super( harf.getHarfIslem().getOyunActivity().getApplicationContext() );
		
		this.harf = harf;
		
		halkaParams = new RelativeLayout.LayoutParams(size, size);
		this.setAlpha(1f);
		this.setLayoutParams(halkaParams);
		this.setImageResource(R.drawable.halka);
	}
	
	public void sekilBuyut(){		
		
		// Each step adds harfWidth/6 and moves x and y back by harfWidth/12, keeping the ring
		// centred, with y moved one more pixel. With a width of 60 the size goes 1, 11, ..., 71
		// and then stops, because 71 is not below 70.
		if(size < harf.getHarfIslem().getHarfWidth() + 10 )
		{
			size+= ( harf.getHarfIslem().getHarfWidth() / 6);
			halkaParams.width = size;
			halkaParams.height = size;
			
			this.setLayoutParams(halkaParams);
			this.setX(this.getX() - (harf.getHarfIslem().getHarfWidth() / 12));
			this.setY(this.getY() - (harf.getHarfIslem().getHarfWidth() / 12) - 1);
		}
	}
        
    public void decreaseAlpha(){
        // From full opacity, four calls bring alpha to zero or below; after that, calls do
        // nothing.
        if(this.getAlpha() > 0 ){
            this.setAlpha( this.getAlpha() - 0.3f  );
        }
    }
}
