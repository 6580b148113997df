/*
 * Runs each MigrationNode edit on a parsed object and compares the exact JSON text, so field order
 * is part of the check.
 */
package com.zennorel.serialization.jackson;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.zennorel.serialization.core.MigrationNode;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class JacksonMigrationNodeTest {
    @Test
    public void editsChangeTheStoredJson() throws Exception {
        MigrationNode node = new JacksonMigrationNode((ObjectNode) ObjectMapperFactory.instance()
                .readTree("{\"customer\":\"Ada\",\"total\":1,\"placedAt\":\"x\"}"));
        node.put("customer", "Bo");
        node.putNull("placedAt");
        node.remove("total");
        node.put("quantity", 2);
        // The rename puts buyer last, after quantity, while the overwritten value "Bo" is kept.
        node.replaceFieldName("customer", "buyer");
        assertEquals("{\"placedAt\":null,\"quantity\":2,\"buyer\":\"Bo\"}", node.toString());
    }
}
