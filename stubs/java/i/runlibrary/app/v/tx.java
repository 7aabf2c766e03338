/* Stand-in for the runtime's image view wrapper. */
package i.runlibrary.app.v;

import android.view.View;
import android.widget.ImageView;

public class tx {
	public ImageView st;

	public tx(View st) {
		this.st = (ImageView) st;
	}

	public void tx(int resId) {
		st.setImageResource(resId);
	}
}
