/*
 * Describes a type by display name, optional label and numeric id, and renders as name<id> or
 * name<id>: (label). of derives the name from a Class and takes ids from a shared AtomicLong, so
 * ids handed out by of are unique within the process and start at 1.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.concurrent.atomic.AtomicLong;

public final class TypeDescriptor {
    public static final AtomicLong nextId = new AtomicLong();
    public final String typeName;
    public final String label;
    public final long id;

    public TypeDescriptor(String typeName, String label, long id) {
        Preconditions.checkNotNull(typeName, "typeName");
        // Only the name is checked; label may be null, and an id passed directly is not checked
        // for uniqueness.
        Preconditions.checkArgument(!typeName.isEmpty(), "empty type");
        this.typeName = typeName;
        this.label = label;
        this.id = id;
    }

    public static TypeDescriptor of(Class<?> cls, String str) {
        String simpleName = Preconditions.checkNotNull(cls, "type").getSimpleName();
        if (simpleName.isEmpty()) {
            // Anonymous classes have an empty simple name, so the binary name minus the package
            // and its dot is used instead, e.g. com.x.Outer$1 becomes Outer$1.
            simpleName = cls.getName().substring(cls.getPackage().getName().length() + 1);
        }
        return new TypeDescriptor(simpleName, str, nextId.incrementAndGet());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.typeName + "<" + this.id + ">");
        if (this.label != null) {
            sb.append(": (");
            sb.append(this.label);
            sb.append(')');
        }
        return sb.toString();
    }
}
