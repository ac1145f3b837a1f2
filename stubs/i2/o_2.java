// Stand-in for the Facebook SDK's result callback.
package i2;

public interface o_2<T> {
    void onCancel();

    void onError(r_2 error);

    void onSuccess(T result);
}
