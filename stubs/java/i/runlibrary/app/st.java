/* Stand-in for the runtime's view helper: wraps the views of the activity (or of a given layout). */
package i.runlibrary.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;

import i.runlibrary.app.v.dtt;
import i.runlibrary.app.v.gjlbj;
import i.runlibrary.app.v.hdct;
import i.runlibrary.app.v.llq;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;

public class st {
	private final Activity huodong;

	public st(Activity huodong) {
		this.huodong = huodong;
	}

	private View zhao(View in, int id) {
		return in == null ? huodong.findViewById(id) : in.findViewById(id);
	}

	public wb wb(int id) {
		return wb(null, id);
	}

	public wb wb(View in, int id) {
		return new wb(zhao(in, id));
	}

	public xxbj xxbj(int id) {
		return xxbj(null, id);
	}

	public xxbj xxbj(View in, int id) {
		return new xxbj(zhao(in, id));
	}

	public tx tx(int id) {
		return tx(null, id);
	}

	public tx tx(View in, int id) {
		return new tx(zhao(in, id));
	}

	public dtt dtt(int id) {
		return new dtt(zhao(null, id));
	}

	public hdct hdct(int id) {
		return hdct(null, id);
	}

	public hdct hdct(View in, int id) {
		return new hdct(huodong, zhao(in, id));
	}

	public v7lb v7lb(View in, int id) {
		return new v7lb(huodong, zhao(in, id));
	}

	public llq llq(int id) {
		return new llq(zhao(null, id));
	}

	public gjlbj gjlbj(int id) {
		return new gjlbj(huodong, zhao(null, id));
	}

	public AlertDialog tc(Object icon, String title, String text, String button, DialogInterface.OnClickListener l) {
		return tubiao(new AlertDialog.Builder(huodong), icon).setTitle(title).setMessage(text).setPositiveButton(button, l).show();
	}

	public AlertDialog tc(Object icon, View content) {
		return tubiao(new AlertDialog.Builder(huodong), icon).setView(content).show();
	}

	private static AlertDialog.Builder tubiao(AlertDialog.Builder b, Object icon) {
		if (icon instanceof Integer) {
			b.setIcon((Integer) icon);
		} else if (icon instanceof Drawable) {
			b.setIcon((Drawable) icon);
		}
		return b;
	}
}
