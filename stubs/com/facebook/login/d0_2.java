// Stand-in for the Facebook SDK's login manager. l() opens the login screen for a result; the result
// decides: an "error" extra -> onError; OK -> a new current token for the "user_id" it names -> onSuccess;
// else onCancel. m() clears the current token.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import i2.a_2;
import i2.m_2;
import i2.o_2;
import i2.r_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.UUID;

public class d0_2 {
    public static final int LOGIN_REQUEST_CODE = 64206;
    private static d0_2 instance;

    public static d0_2 i() {
        if (instance == null) {
            instance = new d0_2();
        }
        return instance;
    }

    public void q(m_2 callbackManager, o_2<f0_2> callback) {
        callbackManager.b.put(LOGIN_REQUEST_CODE, (resultCode, data) -> {
            if (data != null && data.hasExtra("error")) {
                callback.onError(new r_2(data.getStringExtra("error")));
            } else if (resultCode == Activity.RESULT_OK && data != null) {
                a_2.c = new a_2(UUID.randomUUID().toString(), data.getStringExtra("user_id"));
                callback.onSuccess(new f0_2());
            } else {
                callback.onCancel();
            }
        });
    }

    public void l(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent("com.facebook.login.LOGIN").putStringArrayListExtra("permissions", new ArrayList<>(permissions));
        activity.startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }

    public void m() {
        a_2.c = null;
    }
}
