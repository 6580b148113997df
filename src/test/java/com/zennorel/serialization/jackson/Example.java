/*
 * Builds an order, serializes it with the shared serializer, and reads it back both by class and
 * by class name. It then parses the stored bytes into a JSON tree with the mapper from
 * ObjectMapperFactory. The tree is wrapped as a MigrationNode and edited: a field is renamed, one
 * is dropped and one is added. The node's text is deserialized into the new shape, so the edits
 * must be finished before that last read.
 */
package com.zennorel.serialization.jackson;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.zennorel.serialization.core.MigrationNode;
import com.zennorel.serialization.core.Serializer;
import org.javamoney.moneta.Money;

import javax.money.MonetaryAmount;
import java.nio.charset.StandardCharsets;
import java.time.ZoneId;
import java.time.ZonedDateTime;

/**
 * A caller that stores an order, reads it back and migrates the stored JSON to a new shape.
 */
public class Example {
    /**
     * Public fields, so Jackson binds them directly; total is a javax.money amount and is stored
     * as an object.
     */
    public static class Order {
        public String customer;
        public ZonedDateTime placedAt;
        public MonetaryAmount total;
    }

    /**
     * Matches the migrated document: customer becomes buyer, total is gone and quantity is new.
     */
    public static class OrderV2 {
        public String buyer;
        public ZonedDateTime placedAt;
        public Integer quantity;
    }

    public static void main(String[] args) throws Exception {
        Order order = new Order();
        order.customer = "Ada";
        order.placedAt = ZonedDateTime.of(2026, 12, 17, 9, 30, 0, 0, ZoneId.of("Europe/Paris"));
        order.total = Money.of(29.95, "EUR");

        Serializer serializer = JacksonSerializer.getInstance();
        byte[] json = serializer.serialize(order);
        System.out.println("Stored:    " + new String(json, StandardCharsets.UTF_8));
        Order byClass = serializer.deserialize(Order.class, json);
        Order byName = serializer.deserialize(Order.class.getName(), json);
        System.out.println("Read back: " + byClass.placedAt + " " + byClass.total + ", by name: " + byName.total);

        // The cast holds because an Order serializes to a JSON object; a non-object root would
        // throw ClassCastException here.
        MigrationNode node = new JacksonMigrationNode((ObjectNode) ObjectMapperFactory.instance().readTree(json));
        node.replaceFieldName("customer", "buyer");
        node.remove("total");
        node.put("quantity", 2);
        System.out.println("Migrated:  " + node);
        // The node's toString is its JSON text, re-encoded as UTF-8 bytes because deserialize
        // takes bytes.
        OrderV2 migrated = serializer.deserialize(OrderV2.class, node.toString().getBytes(StandardCharsets.UTF_8));
        System.out.println("New shape: " + migrated.buyer + ", " + migrated.placedAt + ", " + migrated.quantity);
    }
}
