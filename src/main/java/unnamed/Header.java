/*
 * Holds a header name and value in final fields, with equality, hashing and a string form based on
 * both values.
 */
package unnamed;

import android.text.TextUtils;

public final class Header {
    public final String name;
    public final String value;

    public Header(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public final String getName() {
        return this.name;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // Only an object of exactly the Header class can match, and TextUtils.equals counts
            // two nulls as equal, so headers with null fields still compare by value.
            return other != null && Header.class == other.getClass() ? TextUtils.equals(this.name, ((Header) other).name) && TextUtils.equals(this.value, ((Header) other).value) : false;
        }
    }

    @Override
    public int hashCode() {
        // A null field hashes as 0 to agree with equals, so a header with a null name and a null
        // value hashes to 0.
        int hash = this.name == null ? 0 : this.name.hashCode();
        hash = 31 * hash + (this.value == null ? 0 : this.value.hashCode());
        return hash;
    }

    @Override
    public String toString() {
        return "Header[name=" + this.name + ",value=" + this.value + ']';
    }
}
