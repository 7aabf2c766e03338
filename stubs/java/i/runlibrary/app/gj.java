/* Stand-in for the runtime's task helper: threads, the main thread, logs, toasts and starts. */
package i.runlibrary.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

public class gj {
	private final Activity huodong;
	private final Handler zhuxian = new Handler(Looper.getMainLooper());

	public gj(Activity huodong) {
		this.huodong = huodong;
	}

	public void xc(Thread t) {
		t.start();
	}

	public void jmxc(Runnable r) {
		zhuxian.post(r);
	}

	public void zt(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	public void sc(Object o) {
		Log.i("gj", String.valueOf(o));
	}

	public void ts(Object msg) {
		ts(msg, 0);
	}

	public void ts(Object msg, int n) {
		Toast.makeText(huodong, String.valueOf(msg), Toast.LENGTH_SHORT).show();
	}

	public void tz(String name, String[] keys, Object[] values) {
		Intent i = new Intent().setClassName(huodong, huodong.getPackageName() + "." + name);
		huodong.startActivity(tianchong(i, keys, values));
	}

	public void tz(Class c) {
		huodong.startActivity(new Intent(huodong, c));
	}

	public void tz(Class c, String[] keys, Object[] values) {
		huodong.startActivity(tianchong(new Intent(huodong, c), keys, values));
	}

	private static Intent tianchong(Intent i, String[] keys, Object[] values) {
		for (int n = 0; n < keys.length; n++) {
			i.putExtra(keys[n], values[n] == null ? null : values[n].toString());
		}
		return i;
	}

	public void gb() {
		huodong.finish();
	}
}
