package com.ralvarex.app;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;

/** Fetches a picture from an address. */
public class Loadingpictures {

	/** The picture at url, or null when it can't be had. */
	public static Bitmap getHttpBitmap(String url) {
		try (InputStream in = new URL(url).openStream()) {
			return BitmapFactory.decodeStream(in);
		} catch (Exception e) {
			return null;
		}
	}
}
