package ads.parsing;

/** Gives an instance of what it provides. */
public interface InstanceProvider {
    Object get();
}
