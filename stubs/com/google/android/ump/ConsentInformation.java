// Stand-in for the User Messaging Platform's consent information: the status is kept in the app's
// preferences; REQUIRED until a shown form is dismissed.
package com.google.android.ump;

import android.content.Context;
import android.content.SharedPreferences;

public class ConsentInformation {
    final Context context;

    ConsentInformation(Context context) {
        this.context = context;
    }

    static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    public int getConsentStatus() {
        return preferences(context).getInt("status", ConsentStatus.REQUIRED);
    }

    public @interface ConsentStatus {
        int REQUIRED = 2;
        int OBTAINED = 3;
    }
}
