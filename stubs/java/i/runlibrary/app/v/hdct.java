/* Stand-in for the runtime's sliding pager: a support ViewPager whose pages are layouts set up by their classes. */
package i.runlibrary.app.v;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import i.app.iActivity;

public class hdct {
	private final Activity huodong;
	public ViewPager st;

	public hdct(Activity huodong, View st) {
		this.huodong = huodong;
		this.st = (ViewPager) st;
	}

	/** Inflates each layout as a page, sets it up with the paired class, and returns the pages in order. */
	public View[] jm(Class[] pages, int[] layouts) {
		final View[] ye = new View[layouts.length];
		for (int i = 0; i < ye.length; i++) {
			ye[i] = huodong.getLayoutInflater().inflate(layouts[i], st, false);
			iActivity.shezhi(pages[i], huodong, ye[i]);
		}
		st.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return ye.length;
			}

			@Override
			public boolean isViewFromObject(View view, Object o) {
				return view == o;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				container.addView(ye[position]);
				return ye[position];
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object o) {
				container.removeView((View) o);
			}
		});
		return ye;
	}
}
