/* Stand-in for the runtime's network helper: GET and form POST as text, and opening an address outside. */
package i.runlibrary.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class wl {
	private final Activity huodong;

	public wl(Activity huodong) {
		this.huodong = huodong;
	}

	public String hq(String url, String charset) {
		return hq(url, null, charset);
	}

	/** POSTs the k=v pairs as a form when params is not null; a failed request gives "". */
	public String hq(String url, String[] params, String charset) {
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
			c.setConnectTimeout(10000);
			c.setReadTimeout(10000);
			if (params != null) {
				StringBuilder biaodan = new StringBuilder();
				for (String p : params) {
					int d = p.indexOf('=');
					biaodan.append(biaodan.length() == 0 ? "" : "&").append(p, 0, d + 1).append(URLEncoder.encode(p.substring(d + 1), charset));
				}
				c.setDoOutput(true);
				c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				try (OutputStream o = c.getOutputStream()) {
					o.write(biaodan.toString().getBytes(charset));
				}
			}
			try (InputStream in = c.getInputStream()) {
				ByteArrayOutputStream b = new ByteArrayOutputStream();
				byte[] h = new byte[8192];
				for (int n; (n = in.read(h)) > 0; ) {
					b.write(h, 0, n);
				}
				return b.toString(charset);
			}
		} catch (Exception e) {
			return "";
		}
	}

	public void fw(Object url) {
		huodong.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(url))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
}
