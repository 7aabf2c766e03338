package com.qt.box;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

/** Small app tools: the app's version and QQ's join-group link. */
public class tool {

	private static Application yingyong() throws Exception {
		return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
	}

	/** The app's versionName from its manifest. */
	public static String 获取软件版本号() {
		try {
			Application a = yingyong();
			return a.getPackageManager().getPackageInfo(a.getPackageName(), 0).versionName;
		} catch (Exception e) {
			return "";
		}
	}

	/** Opens QQ's join-group link for the group number. */
	public static void QQ加群(String qun) {
		try {
			yingyong().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqapi://card/show_pslcard?src_type=internal&version=1&uin=" + qun + "&card_type=group&source=qrcode")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
