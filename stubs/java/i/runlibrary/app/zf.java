/* Stand-in for the runtime's text and JSON helper. */
package i.runlibrary.app;

import org.json.JSONArray;
import org.json.JSONObject;

public class zf {
	public json json(String s) {
		return new json(s);
	}

	public static class json {
		/** The parsed object, or null when the text is not one. */
		public JSONObject json;

		public json(String s) {
			try {
				json = new JSONObject(s);
			} catch (Exception e) {
				json = null;
			}
		}

		public Object hq(JSONObject o, String key) {
			return o == null ? null : o.opt(key);
		}

		public JSONArray dxlb(JSONObject o, String key) {
			return o == null ? null : o.optJSONArray(key);
		}

		/** The length, or -1 when there is no array. */
		public int cd(JSONArray a) {
			return a == null ? -1 : a.length();
		}

		public JSONObject dx(JSONArray a, int i) {
			return a.optJSONObject(i);
		}
	}

	public boolean dy(Object a, Object b) {
		return a == null ? b == null : b != null && a.toString().equals(b.toString());
	}

	public String th(Object s, String from, String to) {
		return String.valueOf(s).replace(from, to);
	}

	/** The text between start (null: the beginning) and end; "" when either is not found. */
	public String qc(Object s, String start, String end) {
		String t = String.valueOf(s);
		int a = start == null ? 0 : t.indexOf(start);
		if (a < 0) {
			return "";
		}
		a += start == null ? 0 : start.length();
		int b = t.indexOf(end, a);
		return b < 0 ? "" : t.substring(a, b);
	}
}
