// Stand-in for a library completion callback.
package signal;

public interface CompletionCallback {
    void complete();
}
