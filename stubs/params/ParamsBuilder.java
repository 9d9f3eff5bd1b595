// Stand-in for WorkManager's Data.Builder: the values collected so far.
package params;

public final class ParamsBuilder {
    public final java.util.Map<String, Object> values = new java.util.HashMap<>();
}
