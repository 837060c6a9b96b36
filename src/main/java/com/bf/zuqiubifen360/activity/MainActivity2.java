/*
 * Subclasses CenterUI without adding or overriding anything, so it behaves exactly like it.
 */
package com.bf.zuqiubifen360.activity;

import com.alrevik.k3xiaomi.ui.CenterUI;

public class MainActivity2 extends CenterUI {
}
