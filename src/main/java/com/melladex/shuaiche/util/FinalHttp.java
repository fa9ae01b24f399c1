/*
 * Sends a form-encoded POST on a new thread for each call and posts the outcome to the main
 * Looper, so the callbacks can touch views. A 200 reply posts onSuccess, while other codes and I/O
 * errors post onFailure. The connection is disconnected in finally on every path.
 */
package com.melladex.shuaiche.util;

import android.os.Handler;
import android.os.Looper;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 表单 POST 请求。请求在后台线程执行，结果回调在主线程：HTTP 200 时 onSuccess(回复内容)，
 * 否则 onFailure(异常或 null, HTTP 状态码或 0, 说明)。
 */
public class FinalHttp {

	private static final int TIMEOUT = 30 * 1000;

	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public void post(final String url, final AjaxParams params, final AjaxCallBack<String> callBack) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				HttpURLConnection conn = null;
				try {
					// The body is encoded to bytes first so its exact length can be declared
					// before writing.
					byte[] body = params.getParamString().getBytes("UTF-8");
					conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setRequestMethod("POST");
					conn.setConnectTimeout(TIMEOUT);
					conn.setReadTimeout(TIMEOUT);
					conn.setDoOutput(true);
					conn.setRequestProperty("Content-Type",
							"application/x-www-form-urlencoded; charset=UTF-8");
					// Fixed-length streaming sets Content-Length from body.length and sends the
					// body without buffering it all, so the bytes written must match that length.
					conn.setFixedLengthStreamingMode(body.length);
					OutputStream out = conn.getOutputStream();
					out.write(body);
					out.close();

					// An IOException from this call, or from readAll below, also lands in the
					// catch and becomes onFailure.
					final int code = conn.getResponseCode();
					if (code == HttpURLConnection.HTTP_OK) {
						final String result = readAll(conn.getInputStream());
						mainHandler.post(new Runnable() {

							@Override
							public void run() {
								callBack.onSuccess(result);
							}
						});
					} else {
						final String message = conn.getResponseMessage();
						mainHandler.post(new Runnable() {

							@Override
							public void run() {
								// A null exception marks an HTTP error. A network failure instead
								// passes the exception with code 0.
								callBack.onFailure(null, code, message);
							}
						});
					}
				} catch (final IOException e) {
					mainHandler.post(new Runnable() {

						@Override
						public void run() {
							callBack.onFailure(e, 0, e.toString());
						}
					});
				} finally {
					if (conn != null) {
						conn.disconnect();
					}
				}
			}
		}).start();
	}

	/**
	 * Reads until the end of the stream and decodes the bytes as UTF-8, whatever charset the
	 * server declares.
	 */
	private static String readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int len;
		while ((len = in.read(buf)) != -1) {
			bos.write(buf, 0, len);
		}
		in.close();
		return bos.toString("UTF-8");
	}
}
