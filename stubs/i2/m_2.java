// Stand-in for the Facebook SDK's callback manager: hands an activity result to whoever registered
// for its request code.
package i2;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

public class m_2 {
    public final Map<Integer, BiConsumer<Integer, Intent>> b = new HashMap<>();

    public boolean a(int requestCode, int resultCode, Intent data) {
        BiConsumer<Integer, Intent> handler = b.get(requestCode);
        if (handler == null) {
            return false;
        }
        handler.accept(resultCode, data);
        return true;
    }

    public static class a_2 {
        public static m_2 a() {
            return new m_2();
        }
    }
}
