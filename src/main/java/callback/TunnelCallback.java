/*
 * Receives the tunnel start result: a status code and whether it succeeded.
 */
package callback;

public interface TunnelCallback {
    void onResult(int code, boolean ok);
}
