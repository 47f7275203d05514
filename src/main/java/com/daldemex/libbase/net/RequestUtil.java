/*
 * Sends GET and POST requests through OkGo and reports each stage to a BaseStringCallBack, tagged
 * with the index from UrlBean. The requestGet and requestPost overloads only fill the arguments
 * they lack with null and forward to request. request builds headers, query params and a JSON body
 * from flat key/value arrays and adds the account token. It then wraps the listener in an OkGo
 * StringCallback, which parses each successful body as RootRes so it can intercept code 50001
 * before the listener sees it. The same index is both the callback index and the OkGo tag.
 */
package com.daldemex.libbase.net;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.daldemex.libbase.response.RootRes;
import com.daldemex.libbase.utils.AccountUtil;
import com.daldemex.libbase.view.dialog.OfflineNoticeDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestUtil {

    /**************************************************************************GET**************************************************************************/

    public static void requestGet(UrlBean urlBean, BaseStringCallBack baseStringCallBack) {

        // Every Object[] argument is a flat key/value array: even positions are keys and odd
        // positions are values; null means none.
        request(RequestType.GET, urlBean, null, null, null, null, baseStringCallBack);
    }

    public static void requestGet(UrlBean urlBean, CacheMode cacheMode, BaseStringCallBack baseStringCallBack) {

        request(RequestType.GET, urlBean, null, null, cacheMode, null, baseStringCallBack);
    }

    public static void requestGet(UrlBean urlBean, Object[] paramsHeaders, BaseStringCallBack baseStringCallBack) {

        request(RequestType.GET, urlBean, paramsHeaders, null, null, null, baseStringCallBack);
    }

    public static void requestGet(UrlBean urlBean, Object[] paramsHeaders, Object[] paramsGet, BaseStringCallBack baseStringCallBack) {

        request(RequestType.GET, urlBean, paramsHeaders, paramsGet, null, null, baseStringCallBack);
    }

    /**
     * Unlike the overload taking (UrlBean, Object[], BaseStringCallBack), here the array is query
     * params, not headers; Java chooses the overload by argument types, so adding a CacheMode
     * changes what the array means.
     */
    public static void requestGet(UrlBean urlBean, Object[] paramsGet, CacheMode cacheMode, BaseStringCallBack baseStringCallBack) {

        request(RequestType.GET, urlBean, null, paramsGet, cacheMode, null, baseStringCallBack);
    }

    public static void requestGet(UrlBean urlBean, Object[] paramsHeaders, Object[] paramsGet, CacheMode cacheMode, BaseStringCallBack baseStringCallBack) {

        request(RequestType.GET, urlBean, paramsHeaders, paramsGet, cacheMode, null, baseStringCallBack);
    }


    /**************************************************************************POST**************************************************************************/

    public static void requestPost(UrlBean urlBean, Object[] paramsHeaders, Object[] paramsUpJson,  BaseStringCallBack baseStringCallBack) {

        // The pairs in paramsUpJson become the JSON request body; no query params are added.
        request(RequestType.POST, urlBean, paramsHeaders, null, null, paramsUpJson, baseStringCallBack);
    }

    public static void requestPost(UrlBean urlBean, Object[] paramsHeaders, Object[] paramsGet, Object[] paramsUpJson,  BaseStringCallBack baseStringCallBack) {

        request(RequestType.POST, urlBean, paramsHeaders, paramsGet, null, paramsUpJson, baseStringCallBack);
    }

    public static void requestPost(UrlBean urlBean, Object[] paramsHeaders, Object[] paramsGet, CacheMode cacheMode,  Object[] paramsUpJson, BaseStringCallBack baseStringCallBack) {

        request(RequestType.POST, urlBean, paramsHeaders, paramsGet, cacheMode, paramsUpJson, baseStringCallBack);
    }
    /**************************************************************************主请求**************************************************************************/

    public static void request(RequestType type, UrlBean urlBean, Object[] paramsHeaders, Object[] paramsGet, CacheMode cacheMode, Object[] paramsUpJson, BaseStringCallBack listener) {
        // Read once per call and used both as the Authorization header and as the suffix of the
        // cache key; it must not be null, because String.concat below throws NullPointerException
        // on a null argument.
        String token = AccountUtil.getUserInfo_Token();
        //参数初始化
        RequestType paramsRequestType = RequestType.GET;
        // Captured by the callback below, so every listener call for this request reports this
        // index.
        int Index = urlBean.getIndex();
        String url = urlBean.getUrl();
        // Headers and params are this request's own; OkGo adds its common ones to each request.
        HttpHeaders headers = new HttpHeaders();
        headers.put("Authorization", token);
        HttpParams params = new HttpParams();
        CacheMode paramsCacheMode = CacheMode.NO_CACHE;
        //数据自定义
        JSONObject post_upJson = new JSONObject();

        //传输方式
        if (type != null) {
            // A null type leaves the default, GET.
            paramsRequestType = type;
        }
        //请求头部
        if (paramsHeaders != null) {
            int length = paramsHeaders.length;
            // Pairs are read two at a time; with an odd length the last element has no partner and
            // is ignored, e.g. length 5 reads (0,1) and (2,3) and drops index 4. String.valueOf
            // turns a null key or value into the text "null".
            for (int i = 0; i < length - 1; i = i + 2) {
                headers.put(String.valueOf(paramsHeaders[i]), String.valueOf(paramsHeaders[i + 1]));
            }
        }
        //GET参数
        if (paramsGet != null) {
            int length = paramsGet.length;
            for (int i = 0; i < length - 1; i = i + 2) {
                // getHttpParams keeps numeric types instead of turning them into text, and returns
                // the same params object it was given.
                params = getHttpParams(params, paramsGet[i], paramsGet[i + 1]);
            }
        }
        //POST参数
        if (paramsUpJson != null) {
            int length = paramsUpJson.length;
            for (int i = 0; i < length - 1; i = i + 2) {
                // Same pairing rule; all pairs go into one JSONObject, which only the POST branch
                // sends.
                post_upJson = getUpJson(post_upJson, paramsUpJson[i], paramsUpJson[i + 1]);
            }
        }
        LogUtils.json(LogUtils.E, "OkGo网络请求开始 --    " + urlBean.getIndex() + "   " + urlBean.getUrl());
        if (!NetworkUtils.isConnected()) {
            // The listener gets a null response here with isNoNet true, so onError implementations
            // must check isNoNet before reading the response.
            listener.onError(Index, null, true);
        }
        // Each override passes Index along, so the listener never has to keep track of which
        // request a callback belongs to.
        StringCallback stringCallback = new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                listener.onStart(Index, request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                // The body is parsed as RootRes only to inspect the code; the listener still gets
                // the raw response, also when the body is empty or not JSON.
                RootRes rootRes = rootRes(response.body());
                // Code 50001 diverts the result: an OfflineNoticeDialog is obtained for the top
                // activity with the data as its text, and listener.onSuccess is not called for
                // this response.
                if (rootRes != null && rootRes.getCode() == 50001) {
                    OfflineNoticeDialog.getInstance(ActivityUtils.getTopActivity(), String.valueOf(rootRes.getData()));
                } else {
                    listener.onSuccess(Index, response);
                }
            }

            @Override
            public void onCacheSuccess(Response<String> response) {
                super.onCacheSuccess(response);
                // A cached response goes through the same 50001 check as a network one and also
                // reaches the listener through onSuccess.
                RootRes rootRes = rootRes(response.body());
                if (rootRes != null && rootRes.getCode() == 50001) {
                    OfflineNoticeDialog.getInstance(ActivityUtils.getTopActivity(), String.valueOf(rootRes.getData()));
                } else {
                    listener.onSuccess(Index, response);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Failures that OkGo reports arrive with isNoNet false, which tells them apart
                // from the no-connection case above.
                listener.onError(Index, response, false);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                listener.onFinish(Index);
            }
        };
        String cacheKey = url.concat("/").concat(token);

        // Any type other than GET is sent as POST; both branches share tag, headers, params and
        // cache key, and only POST attaches the JSON body.
        if (paramsRequestType == RequestType.GET) {
            OkGo.<String>get(url)//请求方式和请求url
                    .tag(urlBean.getIndex())       //请求的 tag, 主要用于取消对应的请求
                    .headers(headers)
                    .params(params)
                    .cacheMode(paramsCacheMode)
                    .cacheKey(cacheKey)           //设置当前请求的缓存key
                    .execute(stringCallback);     //调用
        } else {
            OkGo.<String>post(url)//请求方式和请求url
                    .tag(urlBean.getIndex())       //请求的 tag, 主要用于取消对应的请求
                    .headers(headers)
                    .params(params)
                    .cacheMode(paramsCacheMode)        //缓存模式
                    .cacheKey(cacheKey)           //设置当前请求的缓存key
                    .upJson(post_upJson)          //上传自定义参数
                    .execute(stringCallback);     //调用
        }
    }

    /**************************************************************************辅助方法**************************************************************************/

    /** The body as RootRes; null when it is empty or not JSON. */
    private static RootRes rootRes(String body) {
        try {
            return new Gson().fromJson(body, RootRes.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * Stores one pair with a type matched to the value: String, Float, Double, Integer and Long
     * keep their type through a round trip via their text, and anything else is stored as
     * String.valueOf, e.g. Boolean true becomes "true" and null becomes "null".
     */
    private static HttpParams getHttpParams( HttpParams params, Object key, Object value) {

        if (value instanceof String) {
            params.put(String.valueOf(key), String.valueOf(value));
        } else if (value instanceof Float) {
            params.put(String.valueOf(key), Float.valueOf(String.valueOf(value)).floatValue());
        } else if (value instanceof Double) {
            params.put(String.valueOf(key), Double.valueOf(String.valueOf(value)).doubleValue());
        } else if (value instanceof Integer) {
            params.put(String.valueOf(key), Integer.valueOf(String.valueOf(value)).intValue());
        } else if (value instanceof Long) {
            params.put(String.valueOf(key), Long.valueOf(String.valueOf(value)).longValue());
        } else {
            params.put(String.valueOf(key), String.valueOf(value));
        }
        return params;
    }

    /**
     * Same type dispatch as getHttpParams, into a JSONObject. If put throws JSONException, the
     * stack trace is printed and that pair is left out; pairs added earlier stay, and the same
     * object is returned either way.
     */
    private static JSONObject getUpJson( JSONObject json, Object key, Object value) {

        try {
            if (value instanceof String) {
                json.put(String.valueOf(key), String.valueOf(value));
            } else if (value instanceof Float) {
                json.put(String.valueOf(key), Float.valueOf(String.valueOf(value)));
            } else if (value instanceof Double) {
                json.put(String.valueOf(key), Double.valueOf(String.valueOf(value)));
            } else if (value instanceof Integer) {
                json.put(String.valueOf(key), Integer.valueOf(String.valueOf(value)));
            } else if (value instanceof Long) {
                json.put(String.valueOf(key), Long.valueOf(String.valueOf(value)));
            } else {
                json.put(String.valueOf(key), String.valueOf(value));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**************************************************************************方法类型**************************************************************************/

    public enum RequestType {
        /**
         * request() treats a null type as GET and sends any value other than GET as POST.
         */
        GET, POST
    }
}
