package unnamed;

/**
 * Receives a reply: the request code it was sent with (or -1 on a transport error) and its data.
 */
public interface ResponseListener {
	void onResult(int code, Object data);
}
