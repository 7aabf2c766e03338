package com.ralvarex.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import fuwu.Fuwuqi;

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
