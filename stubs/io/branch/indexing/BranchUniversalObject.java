// Stand-in for the Branch SDK's universal object.
package io.branch.indexing;

import io.branch.referral.util.ContentMetadata;

public class BranchUniversalObject {
    final String title;
    final String canonicalId;
    final ContentMetadata metadata;

    /**
     * The Branch library instead builds this object empty and fills it through setters.
     */
    public BranchUniversalObject(String title, String canonicalId, ContentMetadata metadata) {
        this.title = title;
        this.canonicalId = canonicalId;
        this.metadata = metadata;
    }

    public String getTitle() {
        return title;
    }

    public String getCanonicalIdentifier() {
        return canonicalId;
    }

    public ContentMetadata getContentMetadata() {
        return metadata;
    }
}
