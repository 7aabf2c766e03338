/*
 * Runs the main1 splash page with a saved login the server accepts: its skip label counts down
 * from 3, it shows a fixed mipmap picture, and at the end it starts zhuye with the five extras and
 * finishes.
 */
package com.ralvarex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class Main1Test extends Jichu {

	@Test
	public void 三秒倒数结束进入主页() throws Exception {
		// Saves a token the server has just issued, so the stored login is a valid one.
		MainTest.baocun("demo@example.com", denglu("demo@example.com", "demo2026").getString("token"));
		main1 a = Robolectric.buildActivity(main1.class).setup().get();
		deng(() -> "3  |  跳过".equals(wenzi(a.getWindow().getDecorView(), R.id.wb3)));
		assertEquals(R.mipmap.FssgFhVT_mwPYilKDaqFQcoS73Ql, shadowOf(((ImageView) a.findViewById(R.id.dtt1)).getDrawable()).getCreatedFromResId());
		// token.so is read at this point, so the check follows whatever token the page has saved.
		JSONObject da = new JSONObject().put("email", "demo@example.com").put("token", new String(Files.readAllBytes(wenjian("token.so").toPath())))
				.put("user", "false").put("time", "").put("notice", "欢迎使用样例工具箱，每周更新资源。");
		MainTest.tiaozhuan(dengQidong(), da);
		// By the time zhuye starts, the label has reached 0.
		assertEquals("0  |  跳过", wenzi(a.getWindow().getDecorView(), R.id.wb3));
		assertTrue(a.isFinishing());
	}
}
