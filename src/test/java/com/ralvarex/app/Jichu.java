package com.ralvarex.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import android.os.Environment;
import android.support.v4.view.ViewPager;

import fuwu.Fuwuqi;

import i.runlibrary.app.wl;

import java.io.File;
import java.util.function.Predicate;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Shared steps of the tests: the server stand-in, waiting for the app's threads, and looking at views. */
@RunWith(RobolectricTestRunner.class)
public abstract class Jichu {

	@Before
	public void qidongFuwuqi() throws Exception {
		Fuwuqi.qidong();
	}

	/** Runs the main looper until the condition holds, for 15 seconds at most. */
	static void deng(BooleanSupplier tiaojian) throws InterruptedException {
		long jieshu = System.currentTimeMillis() + 15000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			if (tiaojian.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > jieshu) {
				throw new AssertionError("timed out");
			}
			Thread.sleep(20);
		}
	}

	static void dengToast(String wenzi) throws InterruptedException {
		deng(() -> wenzi.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Signs in at the server stand-in as the splash and login pages do, and gives its reply. */
	static JSONObject denglu(String email, String password) throws Exception {
		return new JSONObject(new wl(null).hq(main.url + "logon.php", new String[]{"email=" + email, "password=" + password}, "utf-8"));
	}

	/** Opens zhuye with the five extras of a sign-in reply, as the splash and login pages do. */
	static zhuye kaiZhuye(JSONObject da) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), zhuye.class);
		for (String k : new String[]{"email", "token", "user", "time", "notice"}) {
			i.putExtra(k, da.optString(k));
		}
		return Robolectric.buildActivity(zhuye.class, i).setup().get();
	}

	/** A file of the app's folder under external storage. */
	static File wenjian(String ming) {
		return new File(Environment.getExternalStorageDirectory(), "Android/data/midirjk/files/" + ming);
	}

	/** Waits until the pager has scrolled to the page it shows; it scrolls as it draws, which is left to the test here. */
	static void gundong(ViewPager vp) throws InterruptedException {
		deng(() -> {
			vp.computeScroll();
			return vp.getScrollX() == vp.getCurrentItem() * vp.getWidth();
		});
	}

	/** The page of the pager that passes the check. */
	static View ye(ViewPager vp, Predicate<View> shi) {
		for (int i = 0; i < vp.getChildCount(); i++) {
			if (shi.test(vp.getChildAt(i))) {
				return vp.getChildAt(i);
			}
		}
		throw new AssertionError("no such page");
	}

	static String wenzi(View genji, int id) {
		return ((TextView) genji.findViewById(id)).getText().toString();
	}

	static Intent xiayige() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	static Intent dengQidong() throws InterruptedException {
		Intent[] i = new Intent[1];
		deng(() -> (i[0] = xiayige()) != null);
		return i[0];
	}
}
