// Stand-in for Realm Java's RealmResults (Realm's native libraries can't run on the JVM): a plain
// list holding the query's matches in insertion order.
package io.realm;

import java.util.ArrayList;

public class RealmResults<E> extends ArrayList<E> {
}
