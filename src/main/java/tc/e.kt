/*
 * Three-argument function reference named onLockRegFunction, shared as the instance b. invoke
 * either calls select.b(h.b) when a non-null owner already holds the lock, or wraps both in d_2
 * and completes it with Unit once a positive count is taken.
 */
package tc

import kotlin.jvm.internal.FunctionReferenceImpl

class e(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(receiver: Any?, selectArg: Any?, ownerArg: Any?): Any? {
        val mutex = receiver as g
        val select = selectArg as sc.g
        if (ownerArg != null) {
            if (mutex.holdsLock(ownerArg)) {
                select.b(h.b)
                return Unit
            }
        }
        val selectWithOwner = d_2(mutex, select, ownerArg)
        // retry until a permit is taken or g.a accepts the request
        do {
            var permits: Int
            // Keeps decrementing while the value read before each decrement is above mutex.a.
            do {
                permits = l_2.g.getAndDecrement(mutex)
            } while (permits > mutex.a)
            if (permits > 0) {
                selectWithOwner.b(Unit)
                break
            }
        } while (!mutex.a(selectWithOwner))
        return Unit
    }

    companion object {
        @JvmField
        val b = e(3, g::class.java, "onLockRegFunction", "onLockRegFunction(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0)
    }
}
