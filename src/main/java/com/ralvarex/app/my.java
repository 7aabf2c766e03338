package com.ralvarex.app;

import android.app.Activity;
import android.view.View;

import i.app.iActivity;
import i.runlibrary.app.v.tx;

/**
 * The my tab. zhuye fills its labels; this page flips the download switch kept in down.so and
 * starts the membership page Open and the sponsor page.
 */
public class my extends iActivity {

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
		final tx kgg = st.tx(view, R.id.tx8);
		kgg.st.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String lj = main.file + "down.so";
				boolean kai = zf.dy(wj.dqwb(lj), "true");
				wj.xrwb(lj, kai ? "false" : "true");
				kgg.tx(kai ? R.mipmap.kaiguankai : R.mipmap.kaiguanguan);
			}
		});
		findViewById(activity, view, R.id.wb4).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gj.tz(Open.class);
			}
		});
		findViewById(activity, view, R.id.wb7).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gj.tz(Sponsor.class);
			}
		});
		__layoutIsLoaded(activity, view);
	}
}
