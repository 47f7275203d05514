/* Stand-in for OkGo's request builder (see com.lzy.okgo.OkGo). */
package com.lzy.okgo.request.base;

import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;

/**
 * Builds one OkHttp call from the url, the common and own headers and the params, and runs it:
 * onStart, then onSuccess with the converted body or onError, then onFinish, all on the main
 * thread. HTTP 404 and 5xx count as errors, as in OkGo; other answers are converted.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class Request<T, R extends Request> {

    protected final String url;
    protected final HttpHeaders headers = new HttpHeaders();
    protected final HttpParams params = new HttpParams();
    protected Object tag;

    protected Request(String url) {
        this.url = url;
        headers.put(OkGo.getInstance().getCommonHeaders());
        params.put(OkGo.getInstance().getCommonParams());
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(HttpHeaders headers) {
        this.headers.put(headers);
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        return (R) this;
    }

    /** Sets the method and body of the call. */
    protected abstract okhttp3.Request.Builder method(okhttp3.Request.Builder builder);

    /** The url with the params; a GET sends them in its query. */
    protected HttpUrl httpUrl() {
        return HttpUrl.get(url);
    }

    public <C> void execute(AbsCallback<C> callback) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(httpUrl()).tag(tag);
        for (Map.Entry<String, String> header : headers.headersMap.entrySet()) {
            if (header.getValue() != null) builder.header(header.getKey(), header.getValue());
        }
        onMain(() -> ((AbsCallback) callback).onStart(this));
        OkGo.getInstance().getOkHttpClient().newCall(method(builder).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(callback, Response.error(), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (response.code() == 404 || response.code() >= 500) {
                        throw new IOException("HTTP " + response.code() + " " + response.request().url());
                    }
                    finish(callback, Response.success(callback.convertResponse(response)), true);
                } catch (Throwable e) {
                    finish(callback, Response.error(), false);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static <C> void finish(AbsCallback<C> callback, Response<C> response, boolean success) {
        onMain(() -> {
            if (success) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
            callback.onFinish();
        });
    }

    protected static void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            OkGo.getInstance().getDelivery().post(runnable);
        }
    }
}
