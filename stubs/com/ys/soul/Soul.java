package com.ys.soul;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ys.soul.callback.StringCallback;
import com.ys.soul.model.Response;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Replacement for the Soul HTTP client: loopGet(url).execute(callback) sends a real GET off the
 * main thread and hands the body to the callback on the main thread. A failed request is logged.
 */
public class Soul {
    private static final String TAG = "Soul";

    public static GetRequest loopGet(String url) {
        return new GetRequest(url);
    }

    public static class GetRequest {
        private final String url;

        GetRequest(String url) {
            this.url = url;
        }

        public void execute(final StringCallback callback) {
            Log.d(TAG, "GET " + url);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final String body = get();
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(new Response<>(body));
                            }
                        });
                    } catch (IOException e) {
                        Log.w(TAG, "no answer from " + url, e);
                    }
                }
            }).start();
        }

        private String get() throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                return body.toString("UTF-8");
            } finally {
                connection.disconnect();
            }
        }
    }
}
