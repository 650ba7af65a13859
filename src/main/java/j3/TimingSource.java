package j3;

/** The clock that a kept entry's age is measured with. */
public class TimingSource {
}
