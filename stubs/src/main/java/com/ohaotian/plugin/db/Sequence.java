package com.ohaotian.plugin.db;

import cn.hutool.core.lang.Snowflake;

/**
 * Stand-in for the database plugin's id sequence: unique long ids from hutool's Snowflake.
 */
public final class Sequence {

    private static final Sequence INSTANCE = new Sequence();

    private final Snowflake snowflake = new Snowflake();

    private Sequence() {
    }

    public static Sequence getInstance() {
        return INSTANCE;
    }

    public long nextId() {
        return snowflake.nextId();
    }
}
