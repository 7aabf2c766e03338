/*
 * Checks the Browser activity opened with a pay page address in the lj extra: its toolbar title
 * through a page load, the back key, the three menu items, and where links and downloads go.
 * WebView events are raised by calling the shadow's client and listener directly, not by real
 * loading.
 */
package com.ralvarex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.Toolbar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

public class BrowserTest extends Jichu {
	/**
	 * Passed as the lj extra; the loaded, copied and opened addresses are all expected to equal it
	 * unchanged.
	 */
	private static final String LJ = "https://api.sample.example/pay/?email=demo@example.com&token=t&value=two&type=wxpay";

	private static Browser kai() {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), Browser.class).putExtra("lj", LJ);
		return Robolectric.buildActivity(Browser.class, i).setup().get();
	}

	@Test
	public void 标题随加载变化_箭头关闭() {
		Browser a = kai();
		Toolbar t = a.findViewById(R.id.gjlbj1);
		WebView w = a.findViewById(R.id.llq1);
		ShadowWebView s = shadowOf(w);
		// Building the page loads the extra at once; before any page event the title is 浏览器.
		assertEquals(LJ, s.getLastLoadedUrl());
		assertEquals("浏览器", t.getTitle().toString());
		// Calling the client by hand stands for a page starting and finishing; the title goes to
		// 加载中, then to the page's own title.
		s.getWebViewClient().onPageStarted(w, LJ, null);
		assertEquals("加载中", t.getTitle().toString());
		s.getWebViewClient().onPageFinished(w, LJ);
		// String.valueOf on both sides compares a null title as the text null instead of throwing.
		assertEquals(String.valueOf(w.getTitle()), String.valueOf(t.getTitle()));
		// The navigation arrow is the toolbar's ImageButton child; tapping it must finish the
		// activity.
		for (int i = 0; i < t.getChildCount(); i++) {
			if (t.getChildAt(i) instanceof ImageButton) {
				t.getChildAt(i).performClick();
			}
		}
		assertTrue(a.isFinishing());
	}

	@Test
	public void 返回先退网页历史再关闭() {
		Browser a = kai();
		WebView w = a.findViewById(R.id.llq1);
		// With history, back steps back once and the page stays open; without it, back finishes.
		shadowOf(w).setCanGoBack(true);
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(1, shadowOf(w).getGoBackInvocations());
		assertFalse(a.isFinishing());
		shadowOf(w).setCanGoBack(false);
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(a.isFinishing());
	}

	@Test
	public void 菜单复制刷新打开() {
		Browser a = kai();
		// The copy item must exist on the toolbar's own menu; the clicks below go through the
		// activity's menu handling.
		assertTrue(((Toolbar) a.findViewById(R.id.gjlbj1)).getMenu().findItem(R.id.复制) != null);
		shadowOf(a).clickMenuItem(R.id.复制);
		ClipboardManager c = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(LJ, c.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("已复制", ShadowToast.getTextOfLatestToast());
		shadowOf(a).clickMenuItem(R.id.刷新);
		// Exactly one reload, from the single 刷新 click.
		assertEquals(1, shadowOf((WebView) a.findViewById(R.id.llq1)).getReloadInvocations());
		shadowOf(a).clickMenuItem(R.id.打开);
		assertEquals(LJ, xiayige().getDataString());
	}

	@Test
	public void 非网页链接交给应用_下载在外面打开() {
		Browser a = kai();
		WebView w = a.findViewById(R.id.llq1);
		// An https link returns false, so the WebView loads it itself.
		assertFalse(shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, "https://api.sample.example/pay/"));
		// With checkActivities on, Robolectric refuses to start an intent no app resolves; the
		// link is still consumed and 没有安装该软件 is shown.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		assertTrue(shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, "weixin://wap/pay?prepayid=1"));
		assertEquals("没有安装该软件", ShadowToast.getTextOfLatestToast());
		// With checking off the start goes through, and the scheme link becomes the next started
		// intent's data.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
		assertTrue(shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, "alipays://platformapi/startapp"));
		assertEquals("alipays://platformapi/startapp", xiayige().getDataString());
		// A download is opened outside: the next started intent's data is the download URL.
		shadowOf(w).getDownloadListener().onDownloadStart("https://downloads.example/app.apk", "", "", "application/vnd.android.package-archive", 1);
		assertEquals("https://downloads.example/app.apk", xiayige().getDataString());
	}
}
