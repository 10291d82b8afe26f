package com.ohaotian.plugin;

import com.ohaotian.plugin.cache.CacheClient;
import com.ohaotian.plugin.db.PageInterceptor;

import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.boot.autoconfigure.data.redis.RedisAutoConfiguration;
import org.springframework.context.annotation.Bean;
import org.springframework.data.redis.core.StringRedisTemplate;

/**
 * Stand-in for the plugins' starter: registers the cache client and the paging interceptor.
 */
@AutoConfiguration(after = RedisAutoConfiguration.class)
public class PluginAutoConfiguration {

    @Bean
    public CacheClient cacheClient(StringRedisTemplate stringRedisTemplate) {
        return new CacheClient(stringRedisTemplate);
    }

    @Bean
    public PageInterceptor pageInterceptor() {
        return new PageInterceptor();
    }
}
