package io.realm;

/**
 * Stand-in for Realm's RealmSchema. The in-memory Realm stand-in keeps no schema: classes are
 * read by reflection, so this only hands out a RealmObjectSchema for migration code to compile.
 */
public final class RealmSchema {

    RealmSchema() {
    }

    public RealmObjectSchema get(String className) {
        return new RealmObjectSchema();
    }
}
