/*
 * Picks a random center id and machine id, each from 0 to 31.
 */
package com.zenronix.inner.dyc.oc.repository.util;

import java.util.Random;

public class RandomUtil {

    private static final int MAX_CENTER_ID = 32;
    private static final int MAX_MACHINE_ID = 32;

    public static long randomCenterId() {
        // Each call seeds a fresh Random from another, so calls share no generator.
        Random r = new Random(new Random().nextLong());
        return r.nextInt(MAX_CENTER_ID);
    }

    public static long randomMachineId() {
        Random r = new Random(new Random().nextLong());
        return r.nextInt(MAX_MACHINE_ID);
    }
}
