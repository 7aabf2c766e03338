/*
 * Drives logon through its two fields and its button against the test server: a good login must
 * start zhuye with the reply's five extras, save token.so and email.so, and finish; a refused one
 * must toast the server's message and start nothing.
 */
package com.ralvarex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class LogonTest extends Jichu {

	/**
	 * Each call builds a fresh logon page; the click only starts the request, so callers wait for
	 * its outcome.
	 */
	private static logon tijiao(String email, String password) {
		logon a = Robolectric.buildActivity(logon.class).setup().get();
		((EditText) a.findViewById(R.id.bjk1)).setText(email);
		((EditText) a.findViewById(R.id.bjk2)).setText(password);
		a.findViewById(R.id.an1).performClick();
		return a;
	}

	@Test
	public void 登录成功保存并进入主页() throws Exception {
		logon a = tijiao("demo@example.com", "demo2026");
		// Expected extras; the token is copied from the started intent, since its value isn't
		// known ahead.
		JSONObject da = new JSONObject().put("email", "demo@example.com").put("user", "false").put("time", "")
				.put("notice", "欢迎使用样例工具箱，每周更新资源。");
		android.content.Intent i = dengQidong();
		da.put("token", i.getStringExtra("token"));
		MainTest.tiaozhuan(i, da);
		// token.so must hold the same token that was passed to zhuye.
		assertEquals(da.getString("token"), new String(Files.readAllBytes(wenjian("token.so").toPath())));
		assertEquals("demo@example.com", new String(Files.readAllBytes(wenjian("email.so").toPath())));
		assertTrue(a.isFinishing());
	}

	@Test
	public void 密码错或空着时提示服务器的话() throws Exception {
		logon a = tijiao("demo@example.com", "wrong");
		dengToast("邮箱或密码错误");
		// The empty password uses a second page; a, from the first attempt, must still be open.
		tijiao("demo@example.com", "");
		dengToast("邮箱和密码不能为空");
		assertFalse(a.isFinishing());
		assertEquals(null, xiayige());
	}
}
