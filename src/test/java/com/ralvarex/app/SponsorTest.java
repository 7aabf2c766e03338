/*
 * Each of the buttons xxbj5, xxbj6 and xxbj7 swaps the image tx5 to its own mipmap, paired by
 * index in anniu and ma; xxbj3 finishes the page.
 */
package com.ralvarex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SponsorTest extends Jichu {

	@Test
	public void 三个按钮换收款码_返回关闭() {
		Sponsor a = Robolectric.buildActivity(Sponsor.class).setup().get();
		int[] anniu = {R.id.xxbj5, R.id.xxbj6, R.id.xxbj7};
		int[] ma = {R.mipmap.zf_wx, R.mipmap.zf_qq, R.mipmap.zf_zfb};
		for (int i = 0; i < 3; i++) {
			a.findViewById(anniu[i]).performClick();
			assertEquals(ma[i], shadowOf(((ImageView) a.findViewById(R.id.tx5)).getDrawable()).getCreatedFromResId());
		}
		a.findViewById(R.id.xxbj3).performClick();
		assertTrue(a.isFinishing());
	}
}
