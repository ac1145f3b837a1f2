// Stand-in for the User Messaging Platform's consent information: a() is the status (0 unknown,
// 1 not required, 2 required, 3 obtained), kept in the app's preferences; 2 until a shown form is dismissed.
package h6;

import android.content.Context;
import android.content.SharedPreferences;

public class b_2 {
    final Context context;

    b_2(Context context) {
        this.context = context;
    }

    static SharedPreferences c(Context context) {
        return context.getSharedPreferences("h6.consent", Context.MODE_PRIVATE);
    }

    public int a() {
        return c(context).getInt("status", 2);
    }
}
