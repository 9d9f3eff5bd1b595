package app.upnp;

/** Code 1: the action failed; 2: the service lacks it. */
public interface ActionResultListener {
    void onSuccess();
    void onFailure(int code, String message);
}
