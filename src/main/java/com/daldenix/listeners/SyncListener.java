/*
 * Reports a finished sync with its SyncMain result, or an error message.
 */
package com.daldenix.listeners;

import com.daldenix.model.sync.SyncMain;

public interface SyncListener {

	void syncCompleted(SyncMain syncMain);

	void syncError(String errorMessage);
}
