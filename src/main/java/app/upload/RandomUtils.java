/*
 * Shares one java.util.Random for the process; nextInt(bound) returns 0 to bound-1 and throws when
 * bound is not positive.
 */
package app.upload;

import java.util.Random;

public final class RandomUtils  {
    private static final Random random = new Random();

    public static Random getRandom(){
        return random;
    }

    public static int nextInt(int bound) {
        return random.nextInt(bound);
    }
}
