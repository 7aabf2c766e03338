package com.ralvarex.app;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.List;

/**
 * Joins zhuye's bottom bars to its pager: a tap on a bar shows its page, and the page shown marks
 * its bar (text highlighted, animation played) while the other bars stay plain and still.
 */
public class Auxiliary {
	private final List<TextView> wenzi;
	private final List<LottieAnimationView> donghua;

	public Auxiliary(Activity lei, List<LinearLayout> lan, List<TextView> wenzi, List<LottieAnimationView> donghua, final ViewPager vp) {
		this.wenzi = wenzi;
		this.donghua = donghua;
		for (int i = 0; i < lan.size(); i++) {
			final int ye = i;
			lan.get(i).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					vp.setCurrentItem(ye);
				}
			});
		}
		vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				biaoji(position);
			}
		});
		vp.post(new Runnable() {
			@Override
			public void run() {
				biaoji(vp.getCurrentItem());
			}
		});
	}

	private void biaoji(int ye) {
		for (int i = 0; i < wenzi.size(); i++) {
			wenzi.get(i).setTextColor(Color.parseColor(i == ye ? "#1E88E5" : "#888888"));
			if (i == ye) {
				donghua.get(i).playAnimation();
			} else {
				donghua.get(i).cancelAnimation();
				donghua.get(i).setProgress(0);
			}
		}
	}
}
