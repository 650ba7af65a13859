package proto;

/** Finds the enum constant that a number stands for in serialized data. */
public interface EnumLookup {
    Object findValueByNumber(int number);
}
