package io.realm;

/**
 * Stand-in for Realm's DynamicRealm, the view of the schema that a migration gets. The in-memory
 * Realm stand-in never migrates, so it never creates one; it exists for RealmMigration's signature.
 */
public final class DynamicRealm {

    private DynamicRealm() {
    }

    public RealmSchema getSchema() {
        return new RealmSchema();
    }
}
