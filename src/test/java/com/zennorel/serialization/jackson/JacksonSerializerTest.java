/*
 * Checks the shared serializer on one sample order. The ZonedDateTime must keep its zone id, and
 * money must be written as amount and currency. Null must survive in both directions, and bad
 * input must fail with a useful message. The serializer's bytes must also equal those of the
 * mapper from ObjectMapperFactory.
 */
package com.zennorel.serialization.jackson;

import com.zennorel.serialization.core.Serializer;
import com.zennorel.serialization.jackson.Example.Order;
import org.javamoney.moneta.Money;
import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.time.ZonedDateTime;

import static org.junit.Assert.*;

public class JacksonSerializerTest {
    private final Serializer serializer = JacksonSerializer.getInstance();

    /**
     * Builds a new order on each call, so the asserts compare equal values, not the same instance.
     */
    private static Order order() {
        Order order = new Order();
        order.customer = "Ada";
        order.placedAt = ZonedDateTime.parse("2026-12-17T09:30:00+01:00[Europe/Paris]");
        order.total = Money.of(1500, "JPY");
        return order;
    }

    private String json(Object value) {
        return new String(serializer.serialize(value), StandardCharsets.UTF_8);
    }

    @Test
    public void serializeWritesZoneIdEmptyObjectsAndNull() {
        // Offset and bracketed zone id are both written, which is why the ZonedDateTime equality
        // in the by-class test holds after a round trip.
        assertTrue(json(order()).contains("\"placedAt\":\"2026-12-17T09:30:00+01:00[Europe/Paris]\""));
        assertEquals("{}", json(new Object()));
        // Null becomes zero bytes, and those zero bytes read back as null.
        assertEquals(0, serializer.serialize(null).length);
    }

    @Test
    public void deserializeByClass() {
        Order read = serializer.deserialize(Order.class, serializer.serialize(order()));
        assertEquals("Ada", read.customer);
        assertEquals(order().placedAt, read.placedAt);
        assertNull(serializer.deserialize(Order.class, null));
        assertNull(serializer.deserialize(Order.class, serializer.serialize(null)));
        try {
            // Truncated JSON must raise a RuntimeException whose message names the target class.
            serializer.deserialize(Order.class, "{\"customer\":".getBytes(StandardCharsets.UTF_8));
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getMessage().contains(Order.class.getName()));
        }
    }

    @Test
    public void deserializeByClassName() {
        Order read = serializer.deserialize(Order.class.getName(), serializer.serialize(order()));
        assertEquals(order().placedAt, read.placedAt);
        assertNull(serializer.deserialize(Order.class.getName(), serializer.serialize(null)));
        try {
            // Empty bytes would otherwise read as null, as the line above shows, so this failure
            // proves the class lookup runs before the data is read.
            serializer.deserialize("com.zennorel.Missing", new byte[0]);
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getMessage().startsWith("Failed finding type com.zennorel.Missing"));
        }
    }

    @Test
    public void moneyRoundTrips() {
        // The JPY amount of 1500 is written as the plain number 1500, not as a decimal or string.
        assertTrue(json(order()).contains("\"total\":{\"amount\":1500,\"currency\":\"JPY\"}"));
        assertEquals(order().total, serializer.deserialize(Order.class, serializer.serialize(order())).total);
    }

    @Test
    public void instanceIsTheMapperTheSerializerShares() throws Exception {
        // Equal bytes show the serializer writes with the same configuration as the factory's
        // mapper, money module included.
        assertArrayEquals(ObjectMapperFactory.instance().writeValueAsBytes(order()), serializer.serialize(order()));
        assertTrue(ObjectMapperFactory.instance().getRegisteredModuleIds()
                .contains(com.zennorel.sugar.jackson.money.MoneyModule.class.getName()));
    }
}
