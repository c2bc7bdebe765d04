// Stand-in for the maker's cm.lib SDK: a real form-encoded HTTP POST over HttpURLConnection, run on
// a background thread; the asynchronous callback comes back on the main thread.
package cm.lib.core.im;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cm.lib.core.in.ICMHttp;
import cm.lib.core.in.ICMHttpListener;
import cm.lib.core.in.ICMHttpResult;

public class CMHttp implements ICMHttp {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void requestToBufferByPostAsync(String url, Map<String, String> params, Map<String, String> headers,
                                           Object extra, ICMHttpListener listener) {
        EXECUTOR.execute(() -> {
            ICMHttpResult result = requestToBufferByPostSync(url, params, headers);
            if (listener != null) {
                mainHandler.post(() -> listener.onRequestToBufferByPostAsyncComplete(url, params, extra, result));
            }
        });
    }

    @Override
    public ICMHttpResult requestToBufferByPostSync(String url, Map<String, String> params, Map<String, String> headers) {
        HttpURLConnection connection = null;
        try {
            StringBuilder body = new StringBuilder();
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    if (body.length() > 0) body.append('&');
                    body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
                }
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            if (headers != null) {
                for (Map.Entry<String, String> e : headers.entrySet()) {
                    connection.setRequestProperty(e.getKey(), e.getValue());
                }
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    stream.transferTo(buffer);
                }
            }
            return new Result(code >= 200 && code < 300, code, buffer.toByteArray(), null);
        } catch (Exception e) {
            return new Result(false, -1, null, e);
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    static class Result implements ICMHttpResult {
        private final boolean success;
        private final int code;
        private final byte[] buffer;
        private final Exception exception;

        Result(boolean success, int code, byte[] buffer, Exception exception) {
            this.success = success;
            this.code = code;
            this.buffer = buffer;
            this.exception = exception;
        }

        @Override
        public boolean isSuccess() {
            return success;
        }

        @Override
        public int getResponseCode() {
            return code;
        }

        @Override
        public byte[] getBuffer() {
            return buffer;
        }

        @Override
        public Exception getException() {
            return exception;
        }
    }
}
