// Stand-in for Realm Java's RealmQuery (Realm's native libraries can't run on the JVM): filters the
// in-memory store by reading the named private fields with reflection; equalTo calls are ANDed.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmObject> {
    private final Class<E> clazz;
    private final List<String> names = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return add(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, value);
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    public RealmResults<E> findAll() {
        // Collects the matches once, at call time, so objects stored or changed later never show
        // up here, unlike Realm's RealmResults, which stays live and auto-updates.
        RealmResults<E> results = new RealmResults<>();
        for (E object : Realm.objectsOf(clazz)) {
            if (matches(object)) {
                results.add(object);
            }
        }
        return results;
    }

    private RealmQuery<E> add(String fieldName, Object value) {
        findField(fieldName);
        names.add(fieldName);
        values.add(value);
        return this;
    }

    private boolean matches(E object) {
        for (int i = 0; i < names.size(); i++) {
            Object actual;
            try {
                actual = findField(names.get(i)).get(object);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            Object wanted = values.get(i);
            if (wanted == null || actual == null) {
                if (wanted != actual) {
                    return false;
                }
            } else if (wanted instanceof Number && actual instanceof Number) {
                if (((Number) wanted).longValue() != ((Number) actual).longValue()) {
                    return false;
                }
            } else if (!wanted.equals(actual)) {
                return false;
            }
        }
        return true;
    }

    private Field findField(String name) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in " + clazz.getSimpleName());
    }
}
