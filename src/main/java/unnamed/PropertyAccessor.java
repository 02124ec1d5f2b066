/*
 * A mutable property made with no bound receiver, so get and set take the receiver explicitly and
 * pass it through to the getter and setter calls.
 */
package unnamed;

public class PropertyAccessor extends MutablePropertyBase {
    public PropertyAccessor(Class owner, String name, String signature, int flags) {
        super(CallableBase.NO_RECEIVER, owner, name, signature, flags);
    }

    @Override
    public Object get(Object receiver) {
        // The receiver is the only argument. set passes the receiver first, then the value.
        return getGetter().call(new Object[]{receiver});
    }

    @Override
    public void set(Object receiver, Object value) {
        getSetter().call(new Object[]{receiver, value});
    }
}
