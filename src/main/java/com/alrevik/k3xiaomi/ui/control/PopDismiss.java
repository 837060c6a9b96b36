/*
 * Callback that PopWindow runs after any of its popups is dismissed.
 */
package com.alrevik.k3xiaomi.ui.control;

public interface PopDismiss {

	public void popDismiss();
	
}
