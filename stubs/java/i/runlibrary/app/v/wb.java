/* Stand-in for the runtime's text view wrapper. */
package i.runlibrary.app.v;

import android.view.View;
import android.widget.TextView;

public class wb {
	public TextView v;

	public wb(View v) {
		this.v = (TextView) v;
	}

	public void zf(Object text) {
		v.setText(text == null ? "" : text.toString());
	}
}
