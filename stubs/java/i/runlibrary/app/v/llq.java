/* Stand-in for the runtime's browser view: a WebView. */
package i.runlibrary.app.v;

import android.view.View;
import android.webkit.WebView;

public class llq {
	public WebView st;

	public llq(View st) {
		this.st = (WebView) st;
	}

	public void csh() {
		st.getSettings().setJavaScriptEnabled(true);
		st.getSettings().setDomStorageEnabled(true);
	}

	public void zrwz(String url) {
		st.loadUrl(url);
	}

	public String wz() {
		return st.getUrl();
	}

	public String bt() {
		return st.getTitle();
	}

	public boolean kht() {
		return st.canGoBack();
	}

	public void kzqjht(int n) {
		st.goBackOrForward(n);
	}
}
