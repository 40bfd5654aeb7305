/*
 * Shows the activity_sart_goster layout and does nothing else.
 */
package com.teldevia.uygulama;

import android.app.Activity;
import android.os.Bundle;

public class SartGosterActivity extends Activity
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sart_goster);
	}

}
