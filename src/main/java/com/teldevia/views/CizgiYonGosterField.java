/*
 * A TextView built in code that shows the given text centred, bold, green and fully opaque at 17
 * dip. It has only a (Context, String) constructor, so it cannot be inflated from layout XML.
 */
package com.teldevia.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class CizgiYonGosterField extends TextView{

	public CizgiYonGosterField(Context context, String text) {
		super(context);
    	setGravity(Gravity.CENTER);
        setTextColor(Color.GREEN);
        this.setText(text);
        this.setAlpha(1f);
        this.setTypeface(null,Typeface.BOLD);
        this.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
	}

}
