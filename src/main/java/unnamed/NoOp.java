package unnamed;

/** Holds a no-op {@code run} method. */
public abstract class NoOp {

    /** Does nothing. */
    public static void run() {}
}
