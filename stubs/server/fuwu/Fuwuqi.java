/*
 * Stand-in for the app's own servers and the outside hosts it calls (api.sample.example,
 * jx.site.example, q1.qlogo.cn, r.qzone.qq.com), which can't be had here. The JVM resolves those
 * names to this machine through stubs/hosts; this server listens on 127.0.0.1:80 and on :443 with
 * a certificate it makes at start, which the same JVM then trusts. Replies are computed from
 * shuju.json beside this file and from the request. Sign-in stand-in: no account is a member
 * unless a test's own call to huiyuan made it one. Billing stand-in: the pay page shows every
 * order unpaid.
 */
package fuwu;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONArray;
import org.json.JSONObject;

public class Fuwuqi {
	private static final char[] MIMA = "fuwuqi".toCharArray();
	private static final String[] MINGZI = {"api.sample.example", "jx.site.example", "q1.qlogo.cn", "r.qzone.qq.com"};
	private static JSONObject shuju;
	/** The token each account is to show next. */
	private static final Map<String, String> lingpai = new ConcurrentHashMap<>();
	/** Members and the end of their membership, set only by huiyuan. */
	private static final Map<String, String> huiyuan = new ConcurrentHashMap<>();

	/** Starts the server once in this JVM. */
	public static synchronized void qidong() throws Exception {
		if (shuju != null) {
			return;
		}
		shuju = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/fuwu/shuju.json")), StandardCharsets.UTF_8));
		SSLContext ssl = zhengshu();
		HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(ssl));
		for (HttpServer s : new HttpServer[]{HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0), https}) {
			s.createContext("/", Fuwuqi::chuli);
			s.setExecutor(Executors.newCachedThreadPool());
			s.start();
		}
		HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
		SSLContext.setDefault(ssl);
	}

	/** Makes the account a member until the given end. */
	public static void huiyuan(String email, String time) {
		huiyuan.put(email, time);
	}

	private static SSLContext zhengshu() throws Exception {
		File ku = File.createTempFile("fuwuqi", ".p12");
		ku.delete();
		StringBuilder san = new StringBuilder("SAN=");
		for (String m : MINGZI) {
			san.append(san.length() > 4 ? "," : "").append("dns:").append(m);
		}
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keystore", ku.getPath(),
				"-storetype", "PKCS12", "-storepass", "fuwuqi", "-alias", "fuwuqi", "-keyalg", "RSA", "-validity", "2",
				"-dname", "CN=" + MINGZI[0], "-ext", san.toString()).inheritIO().start();
		if (p.waitFor() != 0) {
			throw new IllegalStateException("keytool failed");
		}
		KeyStore ks = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(ku)) {
			ks.load(in, MIMA);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
		kmf.init(ks, MIMA);
		TrustManagerFactory tmf = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
		tmf.init(ks);
		SSLContext c = SSLContext.getInstance("TLS", "SunJSSE");
		c.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
		return c;
	}

	private static void chuli(HttpExchange h) {
		try {
			String host = h.getRequestHeaders().getFirst("Host").replaceAll(":\\d+$", "");
			String lujing = h.getRequestURI().getPath();
			Map<String, String> can = canshu(h);
			if (host.equals("jx.site.example") || host.equals("q1.qlogo.cn")) {
				// Any path on these two hosts gets the same flat 64x64 PNG, one colour per host,
				// whatever account or size the query names, whereas the real q1.qlogo.cn avatar
				// service returns the picture of the account it is asked for.
				huida(h, 200, "image/png", png(host.equals("q1.qlogo.cn") ? new Color(0x1E88E5) : new Color(0xE65100)));
			} else if (host.equals("r.qzone.qq.com") && lujing.equals("/fcg-bin/cgi_get_portrait.fcg")) {
				huida(h, 200, "application/x-javascript; charset=GB2312", nicheng(can.get("uins")).getBytes(Charset.forName("GB2312")));
			} else if (host.equals(MINGZI[0]) && lujing.equals("/pay/") && can.containsKey("value")) {
				String ye = "<html><head><meta charset=\"utf-8\"><title>订单支付</title></head><body><h3>订单</h3><p>套餐：" + can.get("value")
						+ "</p><p>支付方式：" + can.get("type") + "</p><p>账号：" + can.get("email") + "</p><p>状态：未支付</p></body></html>";
				huida(h, 200, "text/html; charset=utf-8", ye.getBytes(StandardCharsets.UTF_8));
			} else {
				JSONObject da = host.equals(MINGZI[0]) ? jiekou(lujing, can) : null;
				if (da == null) {
					huida(h, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
				} else {
					huida(h, 200, "application/json; charset=utf-8", da.toString().getBytes(StandardCharsets.UTF_8));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			try {
				huida(h, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
			} catch (Exception ignored) {
			}
		} finally {
			h.close();
		}
	}

	private static JSONObject jiekou(String lujing, Map<String, String> can) throws Exception {
		switch (lujing) {
			case "/api/update.php":
				return jiu(can.get("edition"), shuju.getString("banben"))
						? new JSONObject(shuju.getJSONObject("gengxin").toString()).put("code", "update")
						: new JSONObject().put("code", "true");
			case "/api/logon.php":
				return denglu(can.get("email"), can.get("password"), can.get("token"));
			case "/api/app.php":
				return yingyong(can.get("type"), Integer.parseInt(can.get("page")));
			case "/api/ex.php":
				return "get".equals(can.get("ktvip")) ? new JSONObject().put("one", shuju.getString("ktvip")) : null;
			case "/pay/index.php":
				return "get".equals(can.get("type")) ? shuju.getJSONObject("jiage")
						: "get".equals(can.get("typee")) ? shuju.getJSONObject("taocan")
						: "get".equals(can.get("yuan")) ? shuju.getJSONObject("yuanjia") : null;
			default:
				return null;
		}
	}

	/** Whether the edition is older than the current version, part by dotted part. */
	private static boolean jiu(String edition, String banben) {
		String[] a = edition.split("\\."), b = banben.split("\\.");
		for (int i = 0; i < Math.max(a.length, b.length); i++) {
			int x = i < a.length ? Integer.parseInt(a[i]) : 0, y = i < b.length ? Integer.parseInt(b[i]) : 0;
			if (x != y) {
				return x < y;
			}
		}
		return false;
	}

	private static JSONObject denglu(String email, String password, String token) throws Exception {
		if (email == null || email.isEmpty() || (password == null || password.isEmpty()) && (token == null || token.isEmpty())) {
			return new JSONObject().put("code", "false").put("msg", "邮箱和密码不能为空");
		}
		String mima = shuju.getJSONObject("zhanghao").optString(email, null);
		boolean dui = mima != null && (password != null ? password.equals(mima) : token.equals(lingpai.get(email)));
		if (!dui) {
			return new JSONObject().put("code", "false").put("msg", password != null ? "邮箱或密码错误" : "登录已失效，请重新登录");
		}
		String xin = UUID.randomUUID().toString().replace("-", "");
		lingpai.put(email, xin);
		String dao = huiyuan.get(email);
		return new JSONObject().put("code", "true").put("email", email).put("token", xin).put("user", dao != null ? "true" : "false")
				.put("time", dao != null ? dao : "").put("notice", shuju.getString("gonggao"));
	}

	/** That type's rows in pages of 10; a page with no rows gives an empty list. */
	private static JSONObject yingyong(String type, int page) throws Exception {
		JSONArray quanbu = shuju.getJSONObject("yingyong").optJSONArray(type);
		JSONArray ye = new JSONArray();
		for (int i = (page - 1) * 10; quanbu != null && i >= 0 && i < Math.min(page * 10, quanbu.length()); i++) {
			ye.put(quanbu.get(i));
		}
		return new JSONObject().put("code", "true").put("list", ye);
	}

	private static String nicheng(String qq) throws Exception {
		String ming = qq == null ? null : shuju.getJSONObject("nicheng").optString(qq, null);
		JSONObject da = new JSONObject();
		if (ming != null) {
			da.put(qq, new JSONArray().put("http://q1.qlogo.cn/g?b=qq&nk=" + qq + "&s=100").put(0).put(ming).put(0));
		}
		return "portraitCallBack(" + da + ")";
	}

	private static byte[] png(Color yanse) throws Exception {
		BufferedImage tu = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 64; x++) {
			for (int y = 0; y < 64; y++) {
				tu.setRGB(x, y, yanse.getRGB());
			}
		}
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		ImageIO.write(tu, "png", b);
		return b.toByteArray();
	}

	private static Map<String, String> canshu(HttpExchange h) throws Exception {
		Map<String, String> can = new HashMap<>();
		String ti = new String(h.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		String cha = h.getRequestURI().getRawQuery();
		for (String p : ((cha == null ? "" : cha) + "&" + ti).split("&")) {
			int d = p.indexOf('=');
			if (d > 0) {
				can.put(URLDecoder.decode(p.substring(0, d), "UTF-8"), URLDecoder.decode(p.substring(d + 1), "UTF-8"));
			}
		}
		return can;
	}

	private static void huida(HttpExchange h, int zhuangtai, String leixing, byte[] ti) throws Exception {
		h.getResponseHeaders().set("Content-Type", leixing);
		h.sendResponseHeaders(zhuangtai, ti.length);
		try (OutputStream o = h.getResponseBody()) {
			o.write(ti);
		}
	}
}
