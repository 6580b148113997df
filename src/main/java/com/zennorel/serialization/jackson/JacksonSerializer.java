/*
 * Turns objects into UTF-8 JSON bytes and back through one static instance that uses the shared
 * mapper from ObjectMapperFactory. Null and zero-length byte arrays stand for null in both
 * directions. The string-typed deserialize resolves the class by name and then hands off to the
 * Class-typed one, and Jackson failures are rethrown unchecked.
 */
package com.zennorel.serialization.jackson;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.zennorel.serialization.core.Serializer;

import java.io.IOException;
import java.nio.charset.Charset;

/**
 * A {@link Serializer} implementation for Jackson library
 */
public class JacksonSerializer implements Serializer {
    /**
     * This comes from the factory's static mapper, so every serializer shares its configuration.
     */
    private ObjectMapper objectMapper = ObjectMapperFactory.instance();
    private static final JacksonSerializer JACKSON_SERIALIZER = new JacksonSerializer();

    public static JacksonSerializer getInstance() {
        return JACKSON_SERIALIZER;
    }

    @Override
    public byte[] serialize(Object t) {
        try {
            // deserialize maps this empty array back to null.
            if (t == null) {
                return new byte[0];
            }
            return objectMapper.writeValueAsString(t).getBytes(Charset.forName("UTF-8"));
        } catch (JsonProcessingException e) {
            // t cannot be null here, because null returns early above.
            throw new RuntimeException(String.format("Failed to serialize type %s to JSON using the Jackson library", t.getClass().getName()), e);
        }
    }

    @Override
    public <T> T deserialize(Class<T> javaType, byte[] data) {
        try {
            // The zero-length check matches the empty array that serialize produces for null.
            if (data == null || data.length == 0) {
                return null;
            }
            return objectMapper.readValue(data, javaType);
        } catch (IOException e) {
            throw new RuntimeException(String.format("Failed to deserialize type %s to Java using the Jackson library", javaType), e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T deserialize(String javaType, byte[] data) {
        try {
            // An empty array passes this check and reaches the Class overload, which returns null
            // only after Class.forName succeeds, so an unknown type name still throws even with no
            // data.
            if (data == null) {
                return null;
            }
            return (T) deserialize(Class.forName(javaType), data);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(String.format("Failed finding type %s and converting it to Java using the " +
                    "Jackson library", javaType), e);
        }
    }
}
