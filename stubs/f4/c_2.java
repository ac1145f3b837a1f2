// Stand-in for the Google Mobile Ads SDK's initialisation listener.
package f4;

public interface c_2 {
    void onInitializationComplete(b_2 initializationStatus);
}
