package io.realm;

/**
 * Stand-in for Realm's RealmMigration. The in-memory Realm stand-in always starts empty, so it
 * never has an older schema to migrate and never calls this.
 */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
