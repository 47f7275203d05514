/*
 * Receives the stages of a request started by RequestUtil; every call carries that request's
 * index, so one listener can tell several requests apart.
 */
package com.daldemex.libbase.net;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface BaseStringCallBack {

     void onStart(int index, Request<String, ? extends Request> request);

     void onSuccess(int index,Response<String> response);

     void onCacheSuccess(int index,Response<String> response);

     /**
      * isNoNet is true when RequestUtil found no connection, and then response is null.
      */
     void onError(int index,Response<String> response,boolean isNoNet);

     void onFinish(int index);
}
