package image;

import java.io.EOFException;

/** The image stream ended before the bytes that the reader needed. */
public class EndOfStreamException extends EOFException {
    public EndOfStreamException() {
        super("Unexpectedly reached end of a file");
    }
}
