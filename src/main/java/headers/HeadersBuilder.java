package headers;

import java.util.ArrayList;
import java.util.List;

import validate.HeaderValidator;

/**
 * Mutable header list of a request or response being rebuilt. Names compare without case.
 * {@link #i} is removeAll and {@link #e} is addLenient.
 */
public final class HeadersBuilder {
    public final List<String> namesAndValues = new ArrayList<>();

    public HeadersBuilder() {
    }

    public HeadersBuilder(okhttp3.Headers headers) {
        for (int i = 0; i < headers.size(); i++) {
            namesAndValues.add(headers.name(i));
            namesAndValues.add(headers.value(i));
        }
    }

    public HeadersBuilder add(String name, String value) {
        HeaderValidator.checkName(name);
        HeaderValidator.checkValue(value, name);
        return addLenient(name, value);
    }

    /** Adds without validating, as for values already received. */
    public HeadersBuilder addLenient(String name, String value) {
        namesAndValues.add(name);
        namesAndValues.add(value.trim());
        return this;
    }

    public HeadersBuilder e(String name, String value) {
        return addLenient(name, value);
    }

    public HeadersBuilder removeAll(String name) {
        for (int i = 0; i < namesAndValues.size(); i += 2) {
            if (name.equalsIgnoreCase(namesAndValues.get(i))) {
                namesAndValues.remove(i);
                namesAndValues.remove(i);
                i -= 2;
            }
        }
        return this;
    }

    public HeadersBuilder i(String name) {
        return removeAll(name);
    }

    /** Replaces every value of name with value. */
    public HeadersBuilder set(String name, String value) {
        HeaderValidator.checkName(name);
        HeaderValidator.checkValue(value, name);
        removeAll(name);
        return addLenient(name, value);
    }

    /** The last value of name, or null. */
    public String get(String name) {
        for (int i = namesAndValues.size() - 2; i >= 0; i -= 2) {
            if (name.equalsIgnoreCase(namesAndValues.get(i))) {
                return namesAndValues.get(i + 1);
            }
        }
        return null;
    }

    public okhttp3.Headers build() {
        okhttp3.Headers.Builder builder = new okhttp3.Headers.Builder();
        for (int i = 0; i < namesAndValues.size(); i += 2) {
            builder.addUnsafeNonAscii(namesAndValues.get(i), namesAndValues.get(i + 1));
        }
        return builder.build();
    }
}
