/*
 * Drives the app tab's category lists as a user would: opens zhuye from a real sign-in reply,
 * finds the outer pager page whose inner pager holds fifteen categories, waits for the shown
 * page's list, and draws fake finger drags over its refresh layout to load more or refresh. Row
 * counts and texts are those the server started by Jichu returns.
 */
package com.ralvarex.app;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class AppListTest extends Jichu {

	/** The app tab's pager of categories, reached as a user does: the app tab at the bottom. */
	private static View ruanjian() throws Exception {
		zhuye a = kaiZhuye(denglu("demo@example.com", "demo2026"));
		a.findViewById(R.id.xxbj3).performClick();
		// The outer pager hdct1 holds pages that contain their own hdct1; the wanted page is the
		// one whose inner pager has 15 categories.
		return ye(a.findViewById(R.id.hdct1), v -> v.findViewById(R.id.hdct1) != null && ((ViewPager) v.findViewById(R.id.hdct1)).getAdapter().getCount() == 15);
	}

	/** The list of the page the pager shows. */
	private static RecyclerView liebiao(ViewPager vp) throws Exception {
		// The pager must finish scrolling first, because yeXianshi finds the shown page by its
		// left edge.
		gundong(vp);
		View[] ye = new View[1];
		// Polls until some child sits at the current item's offset, then reads its list.
		deng(() -> (ye[0] = yeXianshi(vp)) != null);
		return ye[0].findViewById(R.id.v7lb1);
	}

	private static View yeXianshi(ViewPager vp) {
		for (int i = 0; i < vp.getChildCount(); i++) {
			// A page's left edge is its index times the pager width; item 2 on a 1080-wide pager
			// sits at 2160.
			if (vp.getChildAt(i).getLeft() == vp.getCurrentItem() * vp.getWidth()) {
				return vp.getChildAt(i);
			}
		}
		return null;
	}

	private static void dengHang(RecyclerView rv, int shu) throws Exception {
		deng(() -> rv.getAdapter().getItemCount() == shu);
	}

	/** A finger drawn from one height to another over the list's refresh layout. */
	private static void la(RecyclerView rv, float cong, float dao) throws Exception {
		// An upward drag (cong > dao) first scrolls to the last row and a downward one to the
		// first, so the gesture reaches the load-more or refresh edge.
		rv.scrollToPosition(cong > dao ? rv.getAdapter().getItemCount() - 1 : 0);
		// Until the list can't scroll further that way, it would take the drag itself.
		deng(() -> !rv.canScrollVertically(cong > dao ? 1 : -1));
		SmartRefreshLayout s = (SmartRefreshLayout) rv.getParent();
		long t = SystemClock.uptimeMillis();
		// Touches go to the refresh layout, the list's parent, at x 100; from 300 to 50 the four
		// moves pass 237.5, 175, 112.5 and 50.
		s.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, cong, 0));
		for (int i = 1; i <= 4; i++) {
			s.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, cong + (dao - cong) * i / 4, 0));
		}
		// The up comes 50 ms after the down, 10 ms after the last move.
		s.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, dao, 0));
	}

	@Test
	public void 分类显示第一页各字段各就其位() throws Exception {
		RecyclerView rv = liebiao(ruanjian().findViewById(R.id.hdct1));
		dengHang(rv, 10);
		RecyclerView.ViewHolder[] h = new RecyclerView.ViewHolder[1];
		// Row 1 is checked; a holder exists only once that row is laid out, hence the wait.
		deng(() -> (h[0] = rv.findViewHolderForAdapterPosition(1)) != null);
		View hang = h[0].itemView;
		assertEquals("快传", wenzi(hang, R.id.标题));
		assertEquals("快传更新于第2版", wenzi(hang, R.id.内容));
		assertEquals("6M/34次下载", wenzi(hang, R.id.大小浏览));
		assertEquals("免费", wenzi(hang, R.id.会员));
		assertEquals("2026-12-02", wenzi(hang, R.id.时间));
		assertEquals("2", wenzi(hang, R.id.ID));
		// The picture arrives later than the texts, so it is waited for rather than asserted at
		// once.
		deng(() -> ((ImageView) hang.findViewById(R.id.图片)).getDrawable() != null);
	}

	@Test
	public void 上拉追加第二页再上拉到底_下拉只剩第一页() throws Exception {
		RecyclerView rv = liebiao(ruanjian().findViewById(R.id.hdct1));
		dengHang(rv, 10);
		// One pull up appends three rows, 10 to 13; a second finds nothing more and shows 到底了; a
		// pull down reloads just the first page.
		la(rv, 300, 50);
		dengHang(rv, 13);
		la(rv, 300, 50);
		dengToast("到底了");
		la(rv, 50, 300);
		dengHang(rv, 10);
		deng(() -> rv.findViewHolderForAdapterPosition(0) != null);
		assertEquals("样例", wenzi(rv.findViewHolderForAdapterPosition(0).itemView, R.id.标题));
	}

	@Test
	public void 点标题显示并标记那一类_没有数据的提示暂无数据() throws Exception {
		View ye = ruanjian();
		// Child 0 of the indicator is the scroller db.xg7 adds and its child 0 the title row, so
		// index 5 is the sixth title.
		ViewGroup biaoti = (ViewGroup) ((ViewGroup) ((MagicIndicator) ye.findViewById(R.id.v1)).getChildAt(0)).getChildAt(0);
		biaoti.getChildAt(5).performClick();
		RecyclerView rv = liebiao(ye.findViewById(R.id.hdct1));
		dengToast("暂无数据");
		assertEquals(0, rv.getAdapter().getItemCount());
		assertEquals(Color.parseColor("#1E88E5"), ((TextView) biaoti.getChildAt(5)).getCurrentTextColor());
		assertEquals(Color.parseColor("#666666"), ((TextView) biaoti.getChildAt(0)).getCurrentTextColor());
	}

	@Test
	public void 十五类单独打开_空页结束刷新与上拉() throws Exception {
		// Opens each of app_1 to app_15 on its own and pulls up until a toast appears; with no
		// rows at all the toast must be 暂无数据, after any pull it must be 到底了.
		for (int k = 1; k <= 15; k++) {
			// Counting toasts before opening means only this activity's toasts end the loop.
			int qian = ShadowToast.shownToastCount();
			Activity a = Robolectric.buildActivity(Class.forName("com.ralvarex.app.app_" + k).asSubclass(Activity.class)).setup().get();
			RecyclerView rv = a.findViewById(R.id.v7lb1);
			deng(() -> rv.getAdapter().getItemCount() > 0 || ShadowToast.shownToastCount() > qian);
			String tishi = "暂无数据";
			while (ShadowToast.shownToastCount() == qian) {
				tishi = "到底了";
				int hang = rv.getAdapter().getItemCount();
				la(rv, 300, 50);
				// hang freezes the row count before the pull, so growth or a new toast can be told
				// apart.
				deng(() -> rv.getAdapter().getItemCount() > hang || ShadowToast.shownToastCount() > qian);
			}
			assertEquals("app_" + k, tishi, ShadowToast.getTextOfLatestToast());
		}
	}
}
