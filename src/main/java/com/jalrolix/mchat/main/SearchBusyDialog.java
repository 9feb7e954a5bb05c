package com.jalrolix.mchat.main;

import calrarel.CalraRel;

/**
 * Cancellable busy dialog for SongSearchScreen. Cancelling stops the request thread's context and then
 * the app state's pending request.
 */
final class SearchBusyDialog extends ProgressDialog {
	private final SongSearchScreen owner;
	private final RequestThread target;

	static {
		CalraRel.classLoaded("com.jalrolix.mchat.main.bm");
	}

	SearchBusyDialog(SongSearchScreen owner, int commandId, AppScreen parent, String title, boolean backSoftkey, RequestThread target) {
		super(1, parent, title, true);
		this.owner = owner;
		this.target = target;
	}

	public final void onCancel() {
		try {
			owner.dismissDialog();
			// Both cancels share one try block, so an exception from this call skips the next one.
			target.context.cancelRequest();
			owner.appState.cancelRequest();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("com.jalrolix.mchat.main.bm");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
