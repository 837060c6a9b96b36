// Stand-in for Fresco's com.facebook.drawee.view.SimpleDraweeView (com.facebook.fresco:drawee, served
// only as an AAR with native code): an ImageView that shows what it is given. setImageURI loads the
// image from the URI (http(s), file, content, android.resource) on a background thread and shows it.
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class SimpleDraweeView extends ImageView {

    private Uri current;

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setImageResource(int resId) {
        current = null;
        super.setImageResource(resId);
    }

    public void setImageURI(String uriString) {
        setImageURI(uriString == null ? null : Uri.parse(uriString));
    }

    @Override
    public void setImageURI(final Uri uri) {
        current = uri;
        if (uri == null) {
            setImageDrawable(null);
            return;
        }
        new Thread() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                InputStream in = null;
                try {
                    String scheme = uri.getScheme();
                    if ("http".equals(scheme) || "https".equals(scheme)) {
                        in = new URL(uri.toString()).openStream();
                    } else {
                        in = getContext().getContentResolver().openInputStream(uri);
                    }
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
                final Bitmap result = bitmap;
                post(new Runnable() {
                    public void run() {
                        // A later setImageURI wins over a slower earlier load.
                        if (uri.equals(current) && result != null) {
                            setImageBitmap(result);
                        }
                    }
                });
            }
        }.start();
    }
}
