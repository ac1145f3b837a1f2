// Stand-in for the Branch SDK's universal object: e() title, b() canonical id, c() metadata.
package ab;

public class a_2 {
    final String title;
    final String canonicalId;
    final b_2 metadata;

    public a_2(String title, String canonicalId, b_2 metadata) {
        this.title = title;
        this.canonicalId = canonicalId;
        this.metadata = metadata;
    }

    public String e() {
        return title;
    }

    public String b() {
        return canonicalId;
    }

    public b_2 c() {
        return metadata;
    }
}
