/*
 * Builds the signed form for the two SMS requests and runs them off the main thread. send and
 * check both start from params, which adds the phone, a fresh time and random string, their MD5
 * signature and the device fields. check then adds the typed code. Each method returns an
 * Observable that makes the call on the io scheduler and delivers the NetWordResult on the main
 * thread. Nothing is sent until the caller subscribes.
 */
package com.obnolia.wh41nv.verificationCode;

import android.content.Context;
import android.content.pm.PackageManager;

import com.obnolia.wh41nv.model.NetWordResult;
import com.obnolia.wh41nv.network.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Sends the SMS code to a phone and checks the code typed in, by signed requests to the server.
 */
public class VerificationCode {

    /**
     * The manifest's versionName.
     */
    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Builds new params on every call, so each send carries its own time, randStr and signature.
     */
    public static Observable<NetWordResult> send(Context context, String phone) {
        return RetrofitUtil.getInstance().getBaseApi().sendCode(params(context, phone))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<NetWordResult> check(Context context, String phone, String code) {
        Map<String, String> map = params(context, phone);
        // Added after signing, so the code itself is not covered by the signature.
        map.put("code", code);
        return RetrofitUtil.getInstance().getBaseApi().checkCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The phone, its signature and the common fields every request carries.
     */
    private static Map<String, String> params(Context context, String phone) {
        long time = System.currentTimeMillis();
        // A random UUID with its dashes removed: 32 hex characters, new for each request.
        String randStr = UUID.randomUUID().toString().replaceAll("-", "");
        // Signs the same phone, time and randStr that are sent below, as upper-case hex. The 86
        // passed here matches the areaCode field, and changing one without the other changes what
        // is signed.
        String sign = MD5.getMessageDigest(MD5.getSign(phone, randStr, time, 86).getBytes()).toUpperCase();
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("areaCode", "86");
        map.put("time", "" + time);
        map.put("randStr", randStr);
        map.put("sign", sign);
        // Concatenating with "" turns a null result into the text null instead of failing. The
        // fields below use the same pattern.
        map.put("channel", "" + SystemUtil.getAppMetaData(context));
        map.put("os", "" + OsEnum.ANDROID.getType());
        map.put("osVersion", "" + SystemUtil.getOSVersion());
        map.put("appVersion", getAppVersion(context));
        map.put("udid", "" + SystemUtil.getUDID(context));
        map.put("mac", "" + SystemUtil.getMacAddress(context));
        map.put("imei", "" + SystemUtil.getIMEI(context));
        return map;
    }
}
