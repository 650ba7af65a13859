package proto;

/** Makes a new instance of the same kind as itself. */
public interface InstanceFactory {
    InstanceFactory newInstance();
}
