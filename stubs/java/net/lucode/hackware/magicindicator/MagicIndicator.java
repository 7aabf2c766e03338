/* Stand-in for MagicIndicator (not served): a plain view group that the app fills with its titles. */
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MagicIndicator extends FrameLayout {
	public MagicIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
