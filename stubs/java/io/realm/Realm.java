// Stand-in for Realm Java, whose native libraries and bytecode transformer can't run on the JVM:
// keeps the objects in one in-memory list for the whole process, in insertion order.
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Realm {
    private static final List<RealmObject> STORE = new ArrayList<>();
    private static boolean inTransaction;

    private Realm() {
    }

    public static void init(Context context) {
        synchronized (STORE) {
            STORE.clear();
            inTransaction = false;
        }
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        synchronized (STORE) {
            if (!inTransaction) {
                throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
            }
            E object;
            try {
                object = clazz.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot create " + clazz.getName(), e);
            }
            STORE.add(object);
            return object;
        }
    }

    public void beginTransaction() {
        synchronized (STORE) {
            inTransaction = true;
        }
    }

    public void commitTransaction() {
        synchronized (STORE) {
            inTransaction = false;
        }
    }

    public void close() {
    }

    // A snapshot of the stored objects of exactly this class, in insertion order.
    static <E extends RealmObject> List<E> objectsOf(Class<E> clazz) {
        List<E> list = new ArrayList<>();
        synchronized (STORE) {
            for (RealmObject object : STORE) {
                if (object.getClass() == clazz) {
                    list.add(clazz.cast(object));
                }
            }
        }
        return list;
    }
}
