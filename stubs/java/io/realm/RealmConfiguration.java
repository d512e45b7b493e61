package io.realm;

import android.content.Context;

/**
 * Stand-in for Realm's RealmConfiguration. The in-memory Realm stand-in starts an empty store for
 * each new default configuration, so there is no file whose schema version or migration would
 * matter: the builder takes them and keeps nothing.
 */
public final class RealmConfiguration {

    private RealmConfiguration() {
    }

    public static class Builder {

        public Builder(Context context) {
        }

        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder migration(RealmMigration migration) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
