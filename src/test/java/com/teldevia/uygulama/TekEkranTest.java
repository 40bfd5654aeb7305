/*
 * Checks under Robolectric that three activities each show their own layout. Each activity is
 * created and started, and one view id from that screen's layout must then be found.
 */
package com.teldevia.uygulama;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TekEkranTest {

	@Test
	public void herEkranKendiLayoutunuGosterir() {
		assertNotNull(Robolectric.setupActivity(LevelBitisActivity.class).findViewById(R.id.txLevelBitisToplam));
		assertNotNull(Robolectric.setupActivity(LevelSartActivity.class).findViewById(R.id.btnLevelSartTamam));
		assertNotNull(Robolectric.setupActivity(SartGosterActivity.class).findViewById(R.id.imgSart1));
	}
}
