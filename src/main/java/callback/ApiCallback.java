package callback;

/**
 * How a repository answers a server call: onSuccess with the result values, onError with the
 * message that the screen shows.
 */
public interface ApiCallback {
    void onSuccess(Object... data);

    void onError(Object... data);
}
