/*
 * Stand-in for the i.app runtime's base activity (the runtime is not served by any registry).
 * It binds the runtime helpers gj, wj, wl, zf, st, sj and xt to an activity: to itself when it is
 * started as an activity, or to its host when st.hdct(...).jm or a list adapter makes it as a page.
 */
package i.app;

import android.app.Activity;
import android.view.View;

import i.runlibrary.app.gj;
import i.runlibrary.app.sj;
import i.runlibrary.app.st;
import i.runlibrary.app.wj;
import i.runlibrary.app.wl;
import i.runlibrary.app.xt;
import i.runlibrary.app.zf;

public class iActivity extends Activity {
	public gj gj;
	public wj wj;
	public wl wl;
	public zf zf;
	public st st;
	public sj sj;
	public xt xt;

	public iActivity() {
		bangding(this);
	}

	/** Binds the helpers to the activity that shows this page. */
	public void bangding(Activity huodong) {
		gj = new gj(huodong);
		wj = new wj();
		wl = new wl(huodong);
		zf = new zf();
		st = new st(huodong);
		sj = new sj(huodong);
		xt = new xt(huodong);
	}

	/** Makes a page class, binds it to the host activity and sets it up on its view. */
	public static iActivity shezhi(Class ye, Activity huodong, View view) {
		try {
			iActivity a = (iActivity) ye.newInstance();
			a.bangding(huodong);
			a._$_viewAutomaticSettingEvent(huodong, view);
			return a;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	public View findViewById(Activity activity, View layout, int id) {
		return layout != null ? layout.findViewById(id) : activity.findViewById(id);
	}

	public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
	}

	public void __layoutIsLoaded(Activity activity, View view) {
	}
}
