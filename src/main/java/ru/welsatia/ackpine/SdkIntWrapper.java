package ru.welsatia.ackpine;

/**
 * Turns a missing SdkInt class into a NoClassDefFoundError that asks for the ackpine-core dependency.
 */
public final class SdkIntWrapper {

    public static final SdkIntWrapper INSTANCE = new SdkIntWrapper();

    private SdkIntWrapper() {
    }

    public final int get() {
        try {
            return SdkInt.INSTANCE.get();
        } catch (NoClassDefFoundError error) {
            throw new NoClassDefFoundError("Class ru.welsatia.ackpine.SdkInt was not found. " +
                    "Make sure you have configured a dependency on ackpine-core module.");
        }
    }
}
