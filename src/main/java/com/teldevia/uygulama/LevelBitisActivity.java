/*
 * Shows the activity_level_bitis layout and does nothing else.
 */
package com.teldevia.uygulama;

import android.app.Activity;
import android.os.Bundle;

public class LevelBitisActivity extends Activity
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_level_bitis);
	}

}
