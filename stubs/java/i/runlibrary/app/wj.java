/* Stand-in for the runtime's file helper; a path that starts with % lies under external storage. */
package i.runlibrary.app;

import android.os.Environment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class wj {
	private static File wenjian(String path) {
		return path.startsWith("%") ? new File(Environment.getExternalStorageDirectory(), path.substring(1)) : new File(path);
	}

	public boolean cz(String path) {
		return wenjian(path).exists();
	}

	public void xrwb(String path, Object text) {
		File f = wenjian(path);
		f.getParentFile().mkdirs();
		try {
			Files.write(f.toPath(), String.valueOf(text).getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String dqwb(String path) {
		try {
			return new String(Files.readAllBytes(wenjian(path).toPath()), StandardCharsets.UTF_8);
		} catch (Exception e) {
			return null;
		}
	}
}
