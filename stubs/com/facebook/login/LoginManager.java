// Stand-in for the Facebook SDK's login manager. logInWithReadPermissions opens the login screen for a
// result; the result decides: an "error" extra -> onError; OK -> a new current token for the "user_id" it
// names -> onSuccess; else onCancel. logOut clears the current token.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.UUID;

public class LoginManager {
    public static final int LOGIN_REQUEST_CODE = 64206;
    private static LoginManager instance;

    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(LOGIN_REQUEST_CODE, (resultCode, data) -> {
            if (data != null && data.hasExtra("error")) {
                callback.onError(new FacebookException(data.getStringExtra("error")));
            } else if (resultCode == Activity.RESULT_OK && data != null) {
                AccessToken.setCurrentAccessToken(new AccessToken(UUID.randomUUID().toString(), data.getStringExtra("user_id")));
                callback.onSuccess(new LoginResult());
            } else {
                callback.onCancel();
            }
        });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent("com.facebook.login.LOGIN").putStringArrayListExtra("permissions", new ArrayList<>(permissions));
        activity.startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
