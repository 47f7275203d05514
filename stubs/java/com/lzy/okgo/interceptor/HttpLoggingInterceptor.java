/* Stand-in for OkGo's logging interceptor (see com.lzy.okgo.OkGo). */
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * Logs each request and answer at the chosen java.util.logging level: the lines (BASIC), the
 * headers too (HEADERS) and the bodies too (BODY; of answers, only text and JSON, up to 2000 bytes).
 */
public class HttpLoggingInterceptor implements Interceptor {

    public enum Level {NONE, BASIC, HEADERS, BODY}

    private final Logger logger;
    private Level printLevel = Level.NONE;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel == Level.NONE) {
            return chain.proceed(request);
        }
        StringBuilder log = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url());
        if (printLevel.compareTo(Level.HEADERS) >= 0) log.append('\n').append(request.headers());
        if (printLevel == Level.BODY && request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            log.append('\n').append(buffer.readUtf8());
        }
        logger.log(colorLevel, log.toString());
        Response response = chain.proceed(request);
        log = new StringBuilder("<-- ").append(response.code()).append(' ').append(request.url());
        if (printLevel.compareTo(Level.HEADERS) >= 0) log.append('\n').append(response.headers());
        okhttp3.MediaType type = response.body() == null ? null : response.body().contentType();
        if (printLevel == Level.BODY && type != null && ("text".equals(type.type()) || "json".equals(type.subtype()))) {
            // Answer bodies are cut at 2000 bytes here and shown only for text types or a json
            // subtype; OkGo's interceptor prints the whole body and also treats xml and html as
            // text.
            log.append('\n').append(response.peekBody(2000).string());
        }
        logger.log(colorLevel, log.toString());
        return response;
    }
}
