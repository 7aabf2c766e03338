/* Stand-in for the runtime's system helper: the status bar, the clipboard and the time. */
package i.runlibrary.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

import java.text.SimpleDateFormat;
import java.util.Date;

public class xt {
	private final Activity huodong;

	public xt(Activity huodong) {
		this.huodong = huodong;
	}

	public pm pm() {
		return new pm();
	}

	public class pm {
		/** The status bar's height in px. */
		public int ztl;

		pm() {
			int id = huodong.getResources().getIdentifier("status_bar_height", "dimen", "android");
			ztl = id == 0 ? 0 : huodong.getResources().getDimensionPixelSize(id);
		}

		/** Colours the status bar; mode 1 lets the page draw under it. */
		public void ztl(String colour, int mode) {
			Window w = huodong.getWindow();
			w.setStatusBarColor(Color.parseColor(colour));
			if (mode == 1) {
				w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			}
		}
	}

	public void jqbxr(Object text) {
		ClipboardManager c = (ClipboardManager) huodong.getSystemService(Context.CLIPBOARD_SERVICE);
		c.setPrimaryClip(ClipData.newPlainText("", String.valueOf(text)));
	}

	public String sj(int form) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}
}
