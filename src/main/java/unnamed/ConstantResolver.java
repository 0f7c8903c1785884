/*
 * ValueResolver that returns DefaultValue.INSTANCE whatever context it is given. Any two
 * ConstantResolver instances compare equal and share that value's hash code.
 */
package unnamed;

public final class ConstantResolver implements ValueResolver {
    @Override
    public final Object getValue(ResolveContext resolveContext) {
        return DefaultValue.INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ConstantResolver) {
                DefaultValue value = DefaultValue.INSTANCE;
                if (!value.equals(value)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return DefaultValue.INSTANCE.hashCode();
    }
}
