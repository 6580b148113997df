/*
 * Adapts a Jackson ObjectNode to the MigrationNode interface, so removals, nulls, string and
 * integer writes and field renames are applied in place to the wrapped JSON object.
 */
package com.zennorel.serialization.jackson;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.zennorel.serialization.core.MigrationNode;

public class JacksonMigrationNode implements MigrationNode {
    private ObjectNode objectNode;

    public JacksonMigrationNode (ObjectNode objectNode) {
        // The node is stored by reference, so every edit below changes the caller's ObjectNode
        // directly.
        this.objectNode = objectNode;
    }

    public void remove(String fieldName) {
        objectNode.remove(fieldName);
    }

    public void putNull(String fieldName) {
        objectNode.putNull(fieldName);
    }

    public void put(String fieldName, String value) {
        objectNode.put(fieldName, value);
    }

    public void put(String fieldName, Integer value) {
        objectNode.put(fieldName, value);
    }

    public void replaceFieldName (String oldFieldName, String newFieldName) {
        // The value is read before removal so it can be reattached under the new name; any field
        // already holding the new name is overwritten.
        JsonNode jsonNode = objectNode.get(oldFieldName);
        objectNode.remove(oldFieldName);
        objectNode.set(newFieldName, jsonNode);
    }

    @Override
    public String toString() {
        // Yields the wrapped node's JSON text, including all edits made so far.
        return objectNode.toString();
    }
}
