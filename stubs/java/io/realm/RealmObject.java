// Stand-in for Realm Java's RealmObject (Realm's native libraries and bytecode transformer can't
// run on the JVM): only the base class the app's models extend.
package io.realm;

public abstract class RealmObject {
}
