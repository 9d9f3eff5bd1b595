// Stand-in for the measurement SDK's log dispatcher.
package metrics;

public class LogDispatcher {
    public final ServiceContext host;
    public LogDispatcher(ServiceContext host) { this.host = host; }
}
