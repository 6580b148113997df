package com.zennorel.serialization.core;

/**
 * A stored document that a migration edits in place.
 */
public interface MigrationNode {
    void remove(String fieldName);

    void putNull(String fieldName);

    void put(String fieldName, String value);

    void put(String fieldName, Integer value);

    void replaceFieldName(String oldFieldName, String newFieldName);
}
