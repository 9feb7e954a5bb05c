/*
 * Holds a request's url, content type and request code as public fields, all set by the
 * constructor.
 */
package unnamed;

import calrarel.CalraRel;

public final class LoadRequest {

	public String url;
	public int contentType;
	public int requestCode;

	static {
		CalraRel.classLoaded("j");
	}

	/**
	 * icon is ignored, and kind is always 101.
	 */
	public LoadRequest(String label, int icon, int actionId) {
		// The label argument is stored as the url.
		this.url = label;
		contentType = 101;
		requestCode = actionId;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("j");
	}

	public static void staticSuperCleaningRoutine() {}
}
