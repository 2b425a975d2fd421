// Stand-in for the Realm Java database library, written for this project: the real library
// (with its native part) cannot be had here, so this replacement keeps the app's data store.
package io.realm;

public enum FieldAttribute {
    INDEXED, PRIMARY_KEY, REQUIRED
}
