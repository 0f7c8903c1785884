/*
 * Contract for keys that write themselves into a MessageDigest and must define equals and
 * hashCode; it carries a shared UTF-8 charset.
 */
package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface DigestWritable {
    Charset utf8Charset = Charset.forName("UTF-8");

    @Override
    boolean equals(Object obj);

    @Override
    int hashCode();

    void updateDigest(MessageDigest messageDigest);
}
