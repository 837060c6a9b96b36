package com.cysabex.sdk.ui.main;

import android.content.Context;

/**
 * Looks a resource up by type and name ("layout", "id", "drawable", "color", "style", "string", "array")
 * in the app's resource package. Returns 0 when no resource of that name exists.
 */
public class MResource {

	public static int getId(Context ctx, String type, String name) {
		return ctx.getResources().getIdentifier(name, type, ctx.getPackageName());
	}
}
