// Stand-in for Crashlytics' settings transform.
package y5;

public interface b_2 {
    a_2 f(d0.b_2 source, org.json.JSONObject json) throws org.json.JSONException;
}
