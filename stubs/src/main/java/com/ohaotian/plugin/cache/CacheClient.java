package com.ohaotian.plugin.cache;

import org.springframework.data.redis.core.StringRedisTemplate;

/**
 * Stand-in for the cache plugin's client: counters and values kept in Redis through
 * spring-data-redis.
 */
public class CacheClient {

    private final StringRedisTemplate redisTemplate;

    public CacheClient(StringRedisTemplate redisTemplate) {
        this.redisTemplate = redisTemplate;
    }

    /**
     * Adds delta to the key's number, starting from 0 where the key is absent, and returns the
     * new number.
     */
    public Long incrBy(String key, long delta) {
        return redisTemplate.opsForValue().increment(key, delta);
    }

    /**
     * The key's number, or null where the key is absent.
     */
    public Long getIncr(String key) {
        String value = redisTemplate.opsForValue().get(key);
        return value == null ? null : Long.valueOf(value);
    }

    public void set(String key, String value) {
        redisTemplate.opsForValue().set(key, value);
    }

    public void delete(String key) {
        redisTemplate.delete(key);
    }
}
