/*
 * Holds the single HttpManager whose client other code shares.
 */
package http;

public class HttpManagerHolder {
    public static final HttpManager INSTANCE = new HttpManager();
}
