package com.zennorel.serialization.core;

/**
 * Turns objects into bytes and back.
 */
public interface Serializer {
    byte[] serialize(Object t);

    <T> T deserialize(Class<T> javaType, byte[] data);

    <T> T deserialize(String javaType, byte[] data);
}
