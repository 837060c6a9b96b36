/*
 * Pairs a path string with a Bitmap in two public, mutable fields.
 */
package com.bf.zuqiubifen360.bean.play;

import android.graphics.Bitmap;

public class MyPic {
	public String path;
	
	public Bitmap bmp;
}
