package com.lib.request.interceptor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import app.pager.RealInterceptorChain;

import validate.HeaderValidator;

import headers.HeadersBuilder;

import app.http.Builder;
import app.http.Chain;
import http.HttpResponse;
import app.http.Interceptor;
import http.RequestBuilder;

/**
 * 处理网络请求的拦截器
 */
public class NetInterceptor implements Interceptor {
    public Context context;

    @Override
    public final HttpResponse intercept(Chain chain) {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        RequestBuilder requestBuilder = realChain.request.newBuilder();
        requestBuilder.header("platform", "android");
        requestBuilder.header("device_model", Build.MODEL);
        HttpResponse response = realChain.proceed(requestBuilder.build());

        // The connectivity check happens after proceed. When there is no active or available
        // network, the response keeps the server's headers as they arrived.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isAvailable()) {
            Builder newResp = response.newBuilder();
            newResp.headers.removeAll("Pragma");
            // 替换Cache-Control头
            HeadersBuilder headers = newResp.headers;
            // The fixed name and value are validated before removeAll, so an invalid pair would
            // throw before any existing Cache-Control header is removed.
            HeaderValidator.checkName("Cache-Control");
            HeaderValidator.checkValue("public,max-age=0", "Cache-Control");
            headers.removeAll("Cache-Control");
            headers.addLenient("Cache-Control", "public,max-age=0");
            response = newResp.build();
        }
        return response;
    }
}
