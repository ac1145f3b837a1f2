// Stand-in for the Branch SDK's error.
package io.branch.referral;

public class BranchError {
    final String message;

    BranchError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
