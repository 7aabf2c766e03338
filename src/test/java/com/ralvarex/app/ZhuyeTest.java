/*
 * Tests zhuye after a real sign-in: bottom bar marking by tap and swipe, the notice dialog's three
 * closing buttons and its gg.so time stamp, the two-press back exit, and the my tab's labels,
 * download switch and entries. Outer pager pages are found by a view they hold, since the pager
 * keeps several pages as children.
 */
package com.ralvarex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import fuwu.Fuwuqi;

import java.nio.file.Files;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ZhuyeTest extends Jichu {
	/**
	 * Text and animation ids of the four bars in page order; index i is page i.
	 */
	private static final int[] WENZI = {R.id.wb1, R.id.wb2, R.id.wb3, R.id.wb4};
	private static final int[] DONGHUA = {R.id.v1, R.id.v2, R.id.v3, R.id.v4};

	/** The bar of the page shown is highlighted and its animation played, the other three plain and at rest. */
	private static void biaoji(zhuye a, int ye) throws Exception {
		// The bars' ids are looked up inside the bar row, because ids such as wb2 to wb5 recur in
		// the pages.
		View lan = (View) a.findViewById(R.id.xxbj2).getParent();
		// Auxiliary plays only the shown page's animation and resets the rest to 0, so progress
		// above 0 marks the shown bar.
		deng(() -> ((LottieAnimationView) lan.findViewById(DONGHUA[ye])).getProgress() > 0);
		assertEquals(ye, ((ViewPager) a.findViewById(R.id.hdct1)).getCurrentItem());
		for (int i = 0; i < 4; i++) {
			assertEquals(Color.parseColor(i == ye ? "#1E88E5" : "#888888"), ((TextView) lan.findViewById(WENZI[i])).getCurrentTextColor());
			assertEquals(i == ye, ((LottieAnimationView) lan.findViewById(DONGHUA[i])).getProgress() > 0);
		}
	}

	@Test
	public void 点底栏与滑动都显示并标记那一页() throws Exception {
		zhuye a = kaiZhuye(denglu("demo@example.com", "demo2026"));
		biaoji(a, 0);
		a.findViewById(R.id.xxbj4).performClick();
		biaoji(a, 2);
		ViewPager vp = a.findViewById(R.id.hdct1);
		// The pager must be settled first, or the fake drag starts from a mid-scroll offset.
		gundong(vp);
		vp.beginFakeDrag();
		// Dragging left by 80% of the width moves on one page, 2 to 3.
		vp.fakeDragBy(-vp.getWidth() * 0.8f);
		vp.endFakeDrag();
		biaoji(a, 3);
	}

	@Test
	public void 公告弹窗的三个按钮都关闭并记下时间() throws Exception {
		zhuye a = kaiZhuye(denglu("demo@example.com", "demo2026"));
		// gg.so is deleted each round, so the stamp checked comes from this click.
		for (int id : new int[]{R.id.xxbj5, R.id.xxbj4, R.id.xxbj2}) {
			wenjian("gg.so").delete();
			Dialog d = ShadowDialog.getLatestDialog();
			assertTrue(d.isShowing());
			assertEquals("欢迎使用样例工具箱，每周更新资源。", wenzi(d.getWindow().getDecorView(), R.id.wb2));
			d.getWindow().getDecorView().findViewById(id).performClick();
			assertFalse(d.isShowing());
			// Expects a time of the form yyyy-MM-dd HH:mm:ss.
			assertTrue(new String(Files.readAllBytes(wenjian("gg.so").toPath())).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
			if (id == R.id.xxbj5) {
				// Only xxbj5 also opens the join-group link for main.官方群聊.
				assertTrue(xiayige().getData().toString().contains("uin=" + main.官方群聊 + "&card_type=group"));
			}
			a.findViewById(R.id.wb5).performClick();
		}
	}

	@Test
	public void 两秒内按两次返回才退出() throws Exception {
		zhuye a = kaiZhuye(denglu("demo@example.com", "demo2026"));
		// The first back press only toasts; the second, within two seconds, finishes.
		a.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		dengToast("再按一次退出软件");
		assertFalse(a.isFinishing());
		a.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		deng(a::isFinishing);
	}

	/**
	 * xxbj5 is the fourth bar; the my page is the child holding tx8.
	 */
	private static View wode(zhuye a) throws Exception {
		a.findViewById(R.id.xxbj5).performClick();
		ViewPager vp = a.findViewById(R.id.hdct1);
		deng(() -> vp.getCurrentItem() == 3);
		return ye(vp, v -> v.findViewById(R.id.tx8) != null);
	}

	@Test
	public void 会员与普通用户的标签() throws Exception {
		Fuwuqi.huiyuan("12345@qq.com", "2027-06-30");
		View wo = wode(kaiZhuye(denglu("12345@qq.com", "123456")));
		assertEquals("12345@qq.com", wenzi(wo, R.id.wb2));
		assertEquals("高级用户", wenzi(wo, R.id.wb3));
		assertEquals("续费会员", wenzi(wo, R.id.wb4));
		assertEquals("续费会员", wenzi(wo, R.id.wb6));
		assertEquals("2027-06-30,会员到期", wenzi(wo, R.id.wb5));
		wo = wode(kaiZhuye(denglu("demo@example.com", "demo2026")));
		assertEquals("普通用户", wenzi(wo, R.id.wb3));
		assertEquals("", wenzi(wo, R.id.wb5));
	}

	private static int tubiao(View wo) {
		return shadowOf(((ImageView) wo.findViewById(R.id.tx8)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void 开关在down_so里翻转() throws Exception {
		wenjian("down.so").getParentFile().mkdirs();
		// down.so starting at true shows kaiguanguan; as in my's handler, each tap writes the
		// opposite text and swaps the icon.
		Files.write(wenjian("down.so").toPath(), "true".getBytes());
		View wo = wode(kaiZhuye(denglu("demo@example.com", "demo2026")));
		assertEquals(R.mipmap.kaiguanguan, tubiao(wo));
		wo.findViewById(R.id.tx8).performClick();
		assertEquals("false", new String(Files.readAllBytes(wenjian("down.so").toPath())));
		assertEquals(R.mipmap.kaiguankai, tubiao(wo));
		wo.findViewById(R.id.tx8).performClick();
		assertEquals("true", new String(Files.readAllBytes(wenjian("down.so").toPath())));
		assertEquals(R.mipmap.kaiguanguan, tubiao(wo));
	}

	@Test
	public void QQ昵称与会员赞助入口() throws Exception {
		View wo = wode(kaiZhuye(denglu("12345@qq.com", "123456")));
		// wb16 is filled later by a lookup, hence the wait; the other account gets 获取失败.
		deng(() -> "小鱼".equals(wenzi(wo, R.id.wb16)));
		wo.findViewById(R.id.wb4).performClick();
		assertEquals(Open.class.getName(), xiayige().getComponent().getClassName());
		wo.findViewById(R.id.wb7).performClick();
		assertEquals(Sponsor.class.getName(), xiayige().getComponent().getClassName());
		View qita = wode(kaiZhuye(denglu("demo@example.com", "demo2026")));
		deng(() -> "获取失败".equals(wenzi(qita, R.id.wb16)));
		JSONObject da = denglu("12345@qq.com", "123456");
		// A default socket factory from a fresh TLS context makes the lookup fail, so even the
		// member account shows 获取失败.
		SSLContext buxin = SSLContext.getInstance("TLS");
		buxin.init(null, null, null);
		HttpsURLConnection.setDefaultSSLSocketFactory(buxin.getSocketFactory());
		try {
			View duanwang = wode(kaiZhuye(da));
			deng(() -> "获取失败".equals(wenzi(duanwang, R.id.wb16)));
		} finally {
			// Restored in finally, so a failed wait doesn't leave later tests with the replaced
			// factory.
			HttpsURLConnection.setDefaultSSLSocketFactory(SSLContext.getDefault().getSocketFactory());
		}
	}
}
