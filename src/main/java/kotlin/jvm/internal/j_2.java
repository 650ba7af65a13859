package kotlin.jvm.internal;

/**
 * A function reference bound to a receiver: the name under which the program's references extend
 * the Kotlin runtime's FunctionReferenceImpl.
 */
public class j_2 extends FunctionReferenceImpl {
    public j_2(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
