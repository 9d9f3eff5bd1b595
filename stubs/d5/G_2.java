// Stand-in for a call's pending result: completes with the response or the failure.
package d5;

import okhttp3.Response;

public class G_2 extends java.util.concurrent.CompletableFuture<Response> {
    public void m(java.io.IOException e) { completeExceptionally(e); }

    public void l(Response r) { complete(r); }
}
