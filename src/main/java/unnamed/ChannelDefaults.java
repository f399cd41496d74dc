package unnamed;

public final class ChannelDefaults {
    public static final int DEFAULT_BUFFER;
    public static final ChannelDefaults INSTANCE = new ChannelDefaults();

    static {
        // Calculate a default buffer size based on system properties
        int calculatedDefaultBuffer = 64;
        // The kotlinx property can replace the default of 64, within the range 1 to
        // Integer.MAX_VALUE - 1.
        calculatedDefaultBuffer = (int) Checks.systemProp(
                calculatedDefaultBuffer,
                1, // Minimum allowed buffer size
                Integer.MAX_VALUE - 1,
                "kotlinx.coroutines.channels.defaultBuffer"
        );

        DEFAULT_BUFFER = calculatedDefaultBuffer;
    }
}
