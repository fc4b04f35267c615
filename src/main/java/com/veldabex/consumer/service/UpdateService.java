/*
 * When started with a downloadUrl extra, it copies that URL's content on a background thread into
 * a cache-directory file named after the URL's last path segment. It deletes the file if anything
 * throws, then stops itself from the main thread.
 */
package com.veldabex.consumer.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载新版本安装包到应用缓存目录，完成后停止
 */
public class UpdateService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, final int startId) {
		final String downloadUrl = intent == null ? null : intent.getStringExtra("downloadUrl");
		if (downloadUrl == null || downloadUrl.equals("")) {
			// There is nothing to download, so this start request stops and asks not to be
			// restarted.
			stopSelf(startId);
			return START_NOT_STICKY;
		}
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				String name = Uri.parse(downloadUrl).getLastPathSegment();
				File file = new File(getCacheDir(), name == null ? "update.apk" : name);
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(downloadUrl).openConnection();
					InputStream in = conn.getInputStream();
					FileOutputStream out = new FileOutputStream(file);
					byte[] buf = new byte[4096];
					for (int n; (n = in.read(buf)) > 0; ) {
						out.write(buf, 0, n);
					}
					out.close();
					in.close();
					conn.disconnect();
				} catch (Exception e) {
					e.printStackTrace();
					file.delete();
				}
				handler.post(new Runnable() {
					@Override
					public void run() {
						// If another start request arrived after this one, stopSelf with this
						// startId leaves the service running for it.
						stopSelf(startId);
					}
				});
			}
		}).start();
		return START_NOT_STICKY;
	}
}
