// Stand-in for the Google Mobile Ads SDK's reward listener.
package z3;

public interface s_2 {
    void onUserEarnedReward(r4.b_2 rewardItem);
}
