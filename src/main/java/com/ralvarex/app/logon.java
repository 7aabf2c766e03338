/*
 * Reads the email and password when an1 is tapped, posts them to logon.php inside the Thread given
 * to gj.xc, and reads the reply in the Runnable given to gj.jmxc. The saved files and the five
 * extras must match what the splash pages produce, because LogonTest checks them with the same
 * helper MainTest uses.
 */
package com.ralvarex.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import i.app.iActivity;

import org.json.JSONObject;

/**
 * Login page that both splash pages open: logon.php with the email and password; accepted, it
 * saves email.so and token.so as main does and opens zhuye; refused, it shows the server's msg.
 */
public class logon extends iActivity {
	public final logon lei = this;
	public final logon 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logon);
		// Must follow setContentView, since the wiring looks up an1 in the layout just set.
		_$_viewAutomaticSettingEvent(this, null);
	}

	private void onLogonClick(View v) {
		// Both fields are read here, before the Thread starts, so the network code never touches
		// views.
		final String email = ((EditText) findViewById(R.id.bjk1)).getText().toString();
		final String password = ((EditText) findViewById(R.id.bjk2)).getText().toString();
		gj.xc(new Thread() {
			@Override
			public void run() {
				final String edwz = wl.hq(main.url + "logon.php", new String[]{"email=" + email, "password=" + password}, "utf-8");
				gj.jmxc(new Runnable() {
					@Override
					public void run() {
						i.runlibrary.app.zf.json ed = zf.json(edwz);
						JSONObject ejo = ed.json;
						if (zf.dy(ed.hq(ejo, "code"), "true")) {
							wj.xrwb(main.file + "token.so", ed.hq(ejo, "token"));
							wj.xrwb(main.file + "email.so", ed.hq(ejo, "email"));
							// Keys and values pair by index, in the order MainTest.tiaozhuan
							// checks them.
							String[] keys = new String[]{"email", "token", "user", "time", "notice"};
							Object[] values = new Object[]{ed.hq(ejo, "email"), ed.hq(ejo, "token"), ed.hq(ejo, "user"), ed.hq(ejo, "time"), ed.hq(ejo, "notice")};
							gj.tz("zhuye", keys, values);
							gj.gb();
						} else {
							gj.ts(ed.hq(ejo, "msg"));
						}
					}
				});
			}
		});
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
		findViewById(activity, view, R.id.an1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onLogonClick(v);
			}
		});
		__layoutIsLoaded(activity, view);
	}
}
