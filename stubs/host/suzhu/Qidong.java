/*
 * The start: stands in for the phone that hosts the app, under Robolectric. It starts the server
 * stand-in and the launcher activity main (or the one the property qidong names, such as main1),
 * runs the main looper for about ten seconds, starts each activity the app asks its host to start
 * and hands other addresses "outside", prints each screen's visible text, its dialogs and toasts,
 * and saves a PNG of each screen under target/. Run by the README's start command, not by the tests.
 */
package suzhu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fuwu.Fuwuqi;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Qidong {
	private final List<Activity> pingmu = new ArrayList<>();
	private int dialogs;
	private int toasts;

	@Test
	public void qidong() throws Exception {
		Fuwuqi.qidong();
		qidong(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.ralvarex.app." + System.getProperty("qidong", "main")));
		List<String> caozuo = new ArrayList<>(List.of(System.getProperty("caozuo", "").split(",")));
		caozuo.remove("");
		long jieshu = System.currentTimeMillis() + 1000L * Integer.getInteger("miao", 10);
		for (long xiabu = System.currentTimeMillis() + 1000; System.currentTimeMillis() < jieshu; ) {
			if (!caozuo.isEmpty() && System.currentTimeMillis() > xiabu && zuo(caozuo.get(0))) {
				System.out.println("[操作] " + caozuo.remove(0));
				xiabu = System.currentTimeMillis() + 1000;
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			Thread.sleep(20);
			for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
				if (i.getComponent() != null) {
					qidong(i);
				} else {
					System.out.println("[外部打开] " + i.getData());
				}
			}
			List<Dialog> d = ShadowDialog.getShownDialogs();
			for (; dialogs < d.size(); dialogs++) {
				System.out.println("[对话框] " + wenzi(d.get(dialogs).getWindow().getDecorView(), new StringBuilder()));
			}
			for (; toasts < ShadowToast.shownToastCount(); toasts++) {
				System.out.println("[提示] " + ShadowToast.getTextOfLatestToast());
			}
		}
		for (int n = 0; n < pingmu.size(); n++) {
			Activity a = pingmu.get(n);
			View v = a.getWindow().getDecorView();
			Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
			v.draw(new Canvas(b));
			System.out.println("[屏幕 " + (n + 1) + "] " + a.getClass().getSimpleName() + (a.isFinishing() ? "（已关闭）" : "") + ": " + wenzi(v, new StringBuilder()));
			try (FileOutputStream o = new FileOutputStream("target/pingmu-" + (n + 1) + "-" + a.getClass().getSimpleName() + ".png")) {
				b.compress(Bitmap.CompressFormat.PNG, 100, o);
			}
		}
	}

	/** Types or taps on the shown view of that id name, in the newest dialog or screen; false when there is none yet. */
	private boolean zuo(String bu) {
		String[] b = bu.split("=", 2);
		int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(b[0], "id", "com.ralvarex.app");
		List<View> genji = new ArrayList<>();
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d.isShowing()) {
				genji.add(0, d.getWindow().getDecorView());
			}
		}
		for (int n = pingmu.size() - 1; n >= 0; n--) {
			if (!pingmu.get(n).isFinishing()) {
				genji.add(pingmu.get(n).getWindow().getDecorView());
			}
		}
		for (View g : genji) {
			View v = zhao(g, id);
			if (v != null) {
				if (b.length > 1) {
					((TextView) v).setText(b[1]);
				} else {
					v.performClick();
				}
				return true;
			}
		}
		return false;
	}

	private static View zhao(View v, int id) {
		if (!v.isShown()) {
			return null;
		}
		if (v.getId() == id) {
			return v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View r = zhao(((ViewGroup) v).getChildAt(i), id);
			if (r != null) {
				return r;
			}
		}
		return null;
	}

	private void qidong(Intent i) throws Exception {
		System.out.println("[启动] " + i.getComponent().getShortClassName() + " " + (i.getExtras() == null ? "" : i.getExtras()));
		pingmu.add(Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get());
	}

	private static String wenzi(View v, StringBuilder b) {
		if (v.isShown() && v.getGlobalVisibleRect(new Rect()) && v instanceof TextView && ((TextView) v).getText().length() > 0) {
			b.append(b.length() > 0 ? " | " : "").append(((TextView) v).getText());
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			wenzi(((ViewGroup) v).getChildAt(i), b);
		}
		return b.toString();
	}
}
