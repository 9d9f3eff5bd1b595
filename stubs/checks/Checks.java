// Stand-in for androidx Preconditions.
package checks;

public final class Checks {
    public static <T> T checkNotNull(T value, String message) { return java.util.Objects.requireNonNull(value, message); }
}
