/*
 * Covers the main splash page: with no saved login it goes to logon; an old versionName brings the
 * update dialog; a non-numeric one ends in 检测更新失败; a saved login that is accepted is renewed and
 * can skip to zhuye, while a refused one goes to logon. baocun, banben and tiaozhuan are shared
 * with the other tests.
 */
package com.ralvarex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ImageView;

import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class MainTest extends Jichu {

	/**
	 * Writes the two files that make a saved login, creating the app folder first.
	 */
	static void baocun(String email, String token) throws Exception {
		wenjian("email.so").getParentFile().mkdirs();
		Files.write(wenjian("email.so").toPath(), email.getBytes());
		Files.write(wenjian("token.so").toPath(), token.getBytes());
	}

	/**
	 * Sets the versionName the package manager reports, which is what tool.获取软件版本号 reads.
	 */
	static void banben(String versionName) {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = versionName;
	}

	/**
	 * A key missing from da expects an empty extra, since optString gives empty text there and a
	 * null extra would fail.
	 */
	static void tiaozhuan(Intent i, JSONObject da) {
		assertEquals(zhuye.class.getName(), i.getComponent().getClassName());
		for (String k : new String[]{"email", "token", "user", "time", "notice"}) {
			assertEquals(da.optString(k), i.getStringExtra(k));
		}
	}

	@Test
	public void 启动页随布局建成_无登录信息去登录页() throws Exception {
		main a = Robolectric.buildActivity(main.class).setup().get();
		// Building the page writes downurl.so at once, before the login check resolves.
		assertEquals("内部存储/样例工具箱/", new String(Files.readAllBytes(wenjian("downurl.so").toPath()), "UTF-8"));
		dengToast("暂无登录信息");
		assertEquals(logon.class.getName(), dengQidong().getComponent().getClassName());
		assertTrue(a.isFinishing());
		// tx1 gets its image later, so it is waited for; tapping it starts an intent carrying the
		// png.php address.
		deng(() -> ((ImageView) a.findViewById(R.id.tx1)).getDrawable() != null);
		a.findViewById(R.id.tx1).performClick();
		assertEquals("https://api.sample.example/png.php?type=get", xiayige().getDataString());
	}

	@Test
	public void 旧版本弹出更新() throws Exception {
		banben("6.8");
		Robolectric.buildActivity(main.class).setup();
		deng(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("本次更新", shadowOf(d).getTitle().toString());
		assertEquals("修复已知问题\n优化列表加载", shadowOf(d).getMessage().toString());
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals("https://downloads.example/app", dengQidong().getDataString());
	}

	@Test
	public void 读不懂的回复提示检测更新失败() throws Exception {
		// A non-numeric versionName ends in 检测更新失败, and the page stays open.
		banben("六点九");
		main a = Robolectric.buildActivity(main.class).setup().get();
		dengToast("检测更新失败");
		assertFalse(a.isFinishing());
	}

	@Test
	public void 保存的登录被接受后倒数并可跳过() throws Exception {
		// Signs in directly to get a token, then stores it as the saved login.
		String jiu = denglu("12345@qq.com", "123456").getString("token");
		baocun("12345@qq.com", jiu);
		main a = Robolectric.buildActivity(main.class).setup().get();
		// The skip label wb1 at 4 shows the saved login was accepted and the countdown began.
		deng(() -> "4  |  跳过".equals(wenzi(a.getWindow().getDecorView(), R.id.wb1)));
		String xin = new String(Files.readAllBytes(wenjian("token.so").toPath()));
		// Acceptance replaces token.so with a new token, which must also be the one passed to
		// zhuye.
		assertNotEquals(jiu, xin);
		// xxbj2 skips the countdown and starts zhuye at once.
		a.findViewById(R.id.xxbj2).performClick();
		Intent i = xiayige();
		assertNotNull(i);
		tiaozhuan(i, new JSONObject().put("email", "12345@qq.com").put("token", xin).put("user", "false").put("time", "")
				.put("notice", "欢迎使用样例工具箱，每周更新资源。"));
		assertTrue(a.isFinishing());
	}

	@Test
	public void 保存的登录被拒绝去登录页() throws Exception {
		// A token the server never issued is refused.
		baocun("12345@qq.com", "过期的令牌");
		Robolectric.buildActivity(main.class).setup();
		dengToast("登录已失效，请重新登录");
		assertEquals(logon.class.getName(), dengQidong().getComponent().getClassName());
	}

	@Test
	public void 没有隧道网卡时不算VPN() {
		assertFalse(VPN.isVpnUsed());
	}
}
