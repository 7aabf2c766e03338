/* Stand-in for the runtime's title bar: a Toolbar set as the activity's action bar, so it carries the options menu. */
package i.runlibrary.app.v;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.Toolbar;

public class gjlbj {
	private final Toolbar st;
	private final ActionBar lan;

	public gjlbj(Activity huodong, View st) {
		this.st = (Toolbar) st;
		huodong.setActionBar(this.st);
		lan = huodong.getActionBar();
	}

	public gjl gjl() {
		return new gjl();
	}

	public class gjl {
		public void zanxs(boolean show) {
			st.setVisibility(show ? View.VISIBLE : View.GONE);
		}

		public void zanxjt(boolean show) {
			lan.setDisplayHomeAsUpEnabled(show);
		}

		public void zanky(boolean enabled) {
			lan.setHomeButtonEnabled(enabled);
		}

		public void zanjtsj(View.OnClickListener l) {
			st.setNavigationOnClickListener(l);
		}
	}

	public void btys(String colour) {
		st.setTitleTextColor(Color.parseColor(colour));
	}

	public void bt(String title) {
		lan.setTitle(title);
	}
}
