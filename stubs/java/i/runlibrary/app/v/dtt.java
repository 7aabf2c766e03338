/* Stand-in for the runtime's picture view wrapper, an image view like tx. */
package i.runlibrary.app.v;

import android.view.View;

public class dtt extends tx {
	public dtt(View st) {
		super(st);
	}
}
