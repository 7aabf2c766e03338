/* Stand-in for the runtime's linear layout wrapper: its click event and its height. */
package i.runlibrary.app.v;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

public class xxbj {
	public final View st;
	public final shijian sj = new shijian();

	public xxbj(View st) {
		this.st = st;
	}

	public class shijian {
		public void dj(View.OnClickListener l) {
			st.setOnClickListener(l);
		}
	}

	/** Sets the height, such as "24dp". */
	public void g(String height) {
		ViewGroup.LayoutParams p = st.getLayoutParams();
		p.height = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Float.parseFloat(height.replace("dp", "")), st.getResources().getDisplayMetrics()));
		st.setLayoutParams(p);
	}
}
