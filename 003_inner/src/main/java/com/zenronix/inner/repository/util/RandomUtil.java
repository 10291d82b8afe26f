/*
 * Draws random center and machine ids; each call builds a new Random seeded from another new
 * Random.
 */
package com.zenronix.inner.repository.util;

import java.util.Random;

public class RandomUtil {
    
    private static final int MAX_CENTER_ID = 32;
    private static final int MAX_MACHINE_ID = 32;
    
    public static long randomCenterId() {
        Random random = new Random(new Random().nextLong());
        // The nextInt bound is exclusive, so the result runs from 0 to 31.
        return random.nextInt(MAX_CENTER_ID);
    }
    
    public static long randomMachineId() {
        Random random = new Random(new Random().nextLong());
        return random.nextInt(MAX_MACHINE_ID);
    }
}
