package com.google.crypto.tink.streamingaead;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;

/**
 * Reaches the served Tink's private proto (de)serialization steps of the streaming AEAD key types
 * by their names there (parseParameters, parseKey, serializeParameters, serializeKey), which the
 * copied parser and serializer functions call.
 */
final class ProtoSteps {
    private ProtoSteps() {
    }

    static <T> T run(Class<?> owner, String name, Class<?>[] types, Object... args) throws GeneralSecurityException {
        try {
            Method step = owner.getDeclaredMethod(name, types);
            step.setAccessible(true);
            @SuppressWarnings("unchecked")
            T result = (T) step.invoke(null, args);
            return result;
        } catch (InvocationTargetException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof GeneralSecurityException) {
                throw (GeneralSecurityException) cause;
            }
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
