package scopes;

/** Marks a type that stands for one scope of colour values (a palette); it adds no members. */
public interface Scope {
}
