/*
 * Wraps a Class as a serializable, sortable key. Equality is identity of the wrapped Class,
 * ordering compares class names, and the name's hash is computed once in the constructor and
 * reused by hashCode.
 */
package unnamed;

import java.io.Serializable;

public final class ClassKey implements Comparable, Serializable {
    public final String className;
    public final int hash;
    public final Class<?> type;

    public ClassKey(Class<?> cls) {
        this.type = cls;
        String name = cls.getName();
        this.className = name;
        this.hash = name.hashCode();
    }

    @Override
    public final int compareTo(Object obj) {
        ClassKey classKey = (ClassKey) obj;
        return this.className.compareTo(classKey.className);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires an exact class match, so no other type is ever equal to a key.
        if (obj.getClass() != ClassKey.class) {
            return false;
        }
        // Compares the Class objects by reference, so keys for two classes with the same name from
        // different loaders are unequal even though compareTo returns 0.
        if (((ClassKey) obj).type == this.type) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        return this.className;
    }
}
