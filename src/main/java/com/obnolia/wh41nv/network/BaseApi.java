/*
 * Retrofit interface for the three server calls. Each call posts a form-encoded map of string
 * fields to a path under the base address and emits one NetWordResult. RetrofitUtil builds the
 * implementation, and no request goes out until the returned Observable is subscribed.
 */
package com.obnolia.wh41nv.network;

import com.obnolia.wh41nv.model.NetWordResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BaseApi {

    @FormUrlEncoded
    @POST("circle/list")
    Observable<NetWordResult> getCircleList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("sms/send")
    Observable<NetWordResult> sendCode(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("sms/check")
    Observable<NetWordResult> checkCode(@FieldMap Map<String, String> map);
}
