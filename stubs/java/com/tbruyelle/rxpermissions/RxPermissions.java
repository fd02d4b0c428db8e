// Stand-in for RxPermissions (RxJava 1 flavour; the library isn't available here): asks the
// framework whether the permissions are granted and, if not, asks the user once via the Activity.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import rx.Observable;

public class RxPermissions {
    private final Context context;

    private RxPermissions(Context context) {
        this.context = context;
    }

    public static RxPermissions getInstance(Context context) {
        return new RxPermissions(context);
    }

    // Emits true when all are granted; otherwise requests them (once) and emits false, so the
    // user taps again after granting.
    public Observable<Boolean> request(final String... permissions) {
        return Observable.fromCallable(() -> {
            for (String p : permissions) {
                if (context.checkPermission(p, Process.myPid(), Process.myUid())
                        != PackageManager.PERMISSION_GRANTED) {
                    if (context instanceof Activity && Build.VERSION.SDK_INT >= 23) {
                        ((Activity) context).requestPermissions(permissions, 0);
                    }
                    return false;
                }
            }
            return true;
        });
    }
}
