package io.realm;

/**
 * Stand-in for Realm's RealmObjectSchema. The in-memory Realm stand-in has no stored schema, so
 * removeField records nothing; it is only reached from a migration, which never runs here.
 */
public final class RealmObjectSchema {

    RealmObjectSchema() {
    }

    public RealmObjectSchema removeField(String fieldName) {
        return this;
    }
}
