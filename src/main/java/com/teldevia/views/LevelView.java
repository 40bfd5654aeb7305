/*
 * Grid cell image for one level. It picks the unlocked or locked picture once, in the constructor,
 * and draws the 1-based level number over playable cells only.
 */
package com.teldevia.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.ImageView;

import com.teldevia.dvos.Level;
import com.teldevia.uygulama.R;

public class LevelView extends ImageView
{
	private Level[] levels;
	private int position;
	private boolean oynanabilir;
	
	public LevelView(Context context, Level[] levels, int position)
	{
		super(context);		
		this.levels = levels;
		this.position = position;
		// Same test as LevelActivity.getLevelGecildi: the first position, or any position whose
		// own flag or previous level's flag is set.
		oynanabilir = levels[position].isGecildi() || (position > 0 && levels[position-1].isGecildi()) || position == 0;
		
		if(oynanabilir)
		{
			this.setImageResource(R.drawable.level_gecildi);
		}	
		else
		{
			this.setImageResource(R.drawable.level_locked);
		}

		
		this.setScaleType(ScaleType.CENTER_INSIDE);
		this.setAdjustViewBounds(true);		
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Rect rect = canvas.getClipBounds();
		
		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setStyle(Style.FILL);
		paint.setTextAlign(Align.CENTER);
		paint.setShadowLayer(4f, 1, 1, Color.DKGRAY);
		// 19 sp converted to pixels with the display metrics, so the number follows the user's
		// font scale.
		float pixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 19, getResources().getDisplayMetrics());
		paint.setTextSize(pixels);
		paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
		
		if(oynanabilir)
		canvas.drawText(""+(position+1), rect.width() / 2, rect.height() / 2 + 12, paint);
	}
	
	

}
