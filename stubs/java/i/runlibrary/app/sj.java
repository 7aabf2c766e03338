/* Stand-in for the runtime's data helper: the activity's extras and px to dp. */
package i.runlibrary.app;

import android.app.Activity;

public class sj {
	private final Activity huodong;

	public sj(Activity huodong) {
		this.huodong = huodong;
	}

	public String hqtz(String key) {
		return huodong.getIntent().getStringExtra(key);
	}

	public zh zh(int px) {
		return new zh(px);
	}

	public class zh {
		private final int px;

		zh(int px) {
			this.px = px;
		}

		public int pxzdp() {
			return Math.round(px / huodong.getResources().getDisplayMetrics().density);
		}
	}
}
