/*
 * Wraps a non-null Class so that two wrappers of the same class are equal and hash alike.
 */
package unnamed;

public final class ClassReference implements JClassHolder {
    public final Class jClass;

    public ClassReference(Class jClass) {
        Checks.checkNotNullParameter(jClass, "jClass");
        this.jClass = jClass;
    }

    @Override
    public final Class getJClass() {
        return this.jClass;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality rests only on the wrapped class, which matches hashCode using that class's own
        // hash.
        if ((obj instanceof ClassReference) && Checks.areEqual(this.jClass, ((ClassReference) obj).jClass)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.jClass.hashCode();
    }

    @Override
    public final String toString() {
        // For String.class this gives "class java.lang.String" followed by the fixed suffix.
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }
}
