package com.zenronix.inner.repository.util;

import com.alibaba.fastjson.JSON;

/**
 * Bean copy by JSON property name.
 */
public class InnerRu {

    /**
     * Copies source into a new instance of type; properties that type lacks are dropped.
     */
    public static <T> T js(Object source, Class<T> type) {
        // Goes through JSON text, so nested objects come out new, never shared with source.
        return JSON.parseObject(JSON.toJSONString(source), type);
    }
}
