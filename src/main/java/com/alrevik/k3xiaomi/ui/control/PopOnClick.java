/*
 * Callback receiving the zero-based index of the tapped popup button or item.
 */
package com.alrevik.k3xiaomi.ui.control;

public interface PopOnClick
{
	public void popItemClick(int btnPosition);
}
