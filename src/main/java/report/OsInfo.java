/*
 * Immutable operating-system fields for a crash report; the boxed types let any field be null.
 */
package report;

// The crash report's operating-system part.
public class OsInfo {
    public final String version, buildVersion;
    public final Integer platform;
    public final Boolean jailbroken;
    /**
     * The argument order differs from the field order: platform comes second and buildVersion
     * third.
     */
    public OsInfo(String version, Integer platform, String buildVersion, Boolean jailbroken) {
        this.version = version;
        this.platform = platform;
        this.buildVersion = buildVersion;
        this.jailbroken = jailbroken;
    }
}
