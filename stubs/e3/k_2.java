// Stand-in for Glide's com.bumptech.glide.load.Option.CacheKeyUpdater under its R8 name "e3.k_2"
// (b = update); a k_2 is a real CacheKeyUpdater.
package e3;

import com.bumptech.glide.load.Option;

import java.security.MessageDigest;

public interface k_2 extends Option.CacheKeyUpdater<Object> {
    void b(byte[] keyBytes, Object value, MessageDigest messageDigest);

    @Override
    default void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        b(keyBytes, value, messageDigest);
    }
}
