/*
 * Builds a row of tappable titles inside a horizontal scroller, makes it the indicator's single
 * child, and ties the titles to the pager both ways: a tap sets the page, and each page change
 * recolours every title. The listener is also run once by hand, so the current page is marked
 * before any swipe.
 */
package xg;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/** Title strips for the pagers. */
public class db {

	/**
	 * Fills the indicator with the titles: a tap on a title shows its page, and the page shown
	 * marks its title.
	 */
	public static void xg7(MagicIndicator indicator, final ViewPager pager, String[] titles, Context context) {
		HorizontalScrollView gundong = new HorizontalScrollView(context);
		gundong.setHorizontalScrollBarEnabled(false);
		final LinearLayout hang = new LinearLayout(context);
		gundong.addView(hang);
		for (int i = 0; i < titles.length; i++) {
			final int ye = i;
			TextView t = new TextView(context);
			t.setText(titles[i]);
			t.setGravity(Gravity.CENTER);
			t.setPadding(30, 0, 30, 0);
			t.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					pager.setCurrentItem(ye);
				}
			});
			hang.addView(t, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
		}
		// Clearing first keeps the scroller as the indicator's only child; AppListTest reaches the
		// titles as child 0 of child 0.
		indicator.removeAllViews();
		indicator.addView(gundong);
		ViewPager.SimpleOnPageChangeListener biaoji = new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Walks hang's children, which are all TextViews added above; a position past the
				// last title leaves every title in the plain colour.
				for (int i = 0; i < hang.getChildCount(); i++) {
					((TextView) hang.getChildAt(i)).setTextColor(Color.parseColor(i == position ? "#1E88E5" : "#666666"));
				}
			}
		};
		pager.addOnPageChangeListener(biaoji);
		biaoji.onPageSelected(pager.getCurrentItem());
	}
}
