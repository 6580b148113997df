/*
 * Builds, once at class load, one shared ObjectMapper with Java time and money support that writes
 * dates as text with their zone id rather than timestamps, keeps parsed dates in their own zone
 * and serializes property-less beans instead of failing.
 */
package com.zennorel.serialization.jackson;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;
import com.zennorel.sugar.jackson.money.MoneyModule;

public class ObjectMapperFactory {
    private static ObjectMapper objectMapper;

    static {
        objectMapper =  new ObjectMapper();
        objectMapper.registerModule(new JavaTimeModule());
        objectMapper.registerModule(new MoneyModule());
        objectMapper.disable(DeserializationFeature.ADJUST_DATES_TO_CONTEXT_TIME_ZONE);
        objectMapper.enable(SerializationFeature.WRITE_DATES_WITH_ZONE_ID);
        objectMapper.disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);
        objectMapper.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);
    }

    /**
     * Every call returns the same mapper, so changing its settings affects all callers.
     */
    public static ObjectMapper instance () {
        return objectMapper;
    }

}
