/*
 * Builds a plain rectangular dialog from one of three inflated layouts, fills in its title and
 * message text, sizes its inner box from the screen size in Config, and attaches the result as
 * content. One of the bind methods must run first, because each stores the inflated root in view
 * and the button setters look up their buttons inside it. The no-button variant wires its own
 * close control to dismiss the dialog. The two-button variant leaves labels and click handling to
 * setLeftButton and setRightButton.
 */
package com.cysabex.sdk.ui.control.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cysabex.sdk.tool.Config;
import com.cysabex.sdk.ui.main.MResource;

/**
 * 自定义Dialog，形状是默认的长方形,带有标题左右2个按钮
 */
public class CustomDialog extends Dialog {
    public TextView btnright;
    public EditText yzpwd;
    /**
     * Kept from construction and used for every inflation and for every resource id lookup through
     * MResource.
     */
    private Context    context;
    /**
     * Root of the most recently inflated layout; it is null until a bind method runs and is
     * replaced by each later bind call.
     */
    private LinearLayout view;

    public CustomDialog(Context context, boolean cancelable,
                        DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public CustomDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public CustomDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Inflates aicaisdk_customdialog, whose title, message and two buttons are found by id name at
     * runtime.
     */
    public void bindLayout(String strTitle, String strMsg) {
        LayoutInflater inflater = LayoutInflater.from(context);
        view = (LinearLayout) inflater.inflate(MResource.getId(context,
                "layout", "aicaisdk_customdialog"), null);
        ((TextView) view.findViewById(MResource.getId(context, "id",
                "dialogTitle"))).setText(strTitle);
        ((TextView) view.findViewById(MResource.getId(context, "id",
                "dialogMsg"))).setText(strMsg);
        // Fixes the inner box at 90 percent of the screen width, with its height wrapping the
        // text; on a 1080 pixel wide screen that is (int) 972.0 = 972 pixels.
        view.findViewById(MResource.getId(context, "id", "layoutDialog"))
                .setLayoutParams(
                        new LinearLayout.LayoutParams((int) (Config.scrWidth * 0.9),
                                LinearLayout.LayoutParams.WRAP_CONTENT));
        // addContentView adds to any existing content rather than replacing it, so each dialog
        // instance should be bound only once.
        addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Needs a prior bindLayout call, since it searches view for diaBtnLeft. The listener does not
     * dismiss the dialog by itself, so the caller's handler must do that if it is wanted.
     */
    public void setLeftButton(String strLeft, View.OnClickListener onClickListener) {
        view.findViewById(MResource.getId(context, "id", "diaBtnLeft"))
                .setOnClickListener(onClickListener);
        ((TextView) view.findViewById(MResource.getId(context, "id",
                "diaBtnLeft"))).setText(strLeft);
    }

    /**
     * Same contract as setLeftButton, applied to the diaBtnRight control.
     */
    public void setRightButton(String strRight, View.OnClickListener onClickListener) {
        view.findViewById(MResource.getId(context, "id", "diaBtnRight"))
                .setOnClickListener(onClickListener);
        ((TextView) view.findViewById(MResource.getId(context, "id",
                "diaBtnRight"))).setText(strRight);
    }

    // 自定义无按钮提示弹窗
    public void bindnobtnLayout2(String strTitle, String strMsg, float height) {
        LayoutInflater inflater = LayoutInflater.from(context);
        view = (LinearLayout) inflater.inflate(MResource.getId(context,
                "layout", "aicaisdk_customdialog1"), null);
        ((TextView) view.findViewById(MResource.getId(context, "id",
                "dialogTitle"))).setText(strTitle);
        ((TextView) view.findViewById(MResource.getId(context, "id",
                "dialogMsg"))).setText(strMsg);
        TextView closebtn = ((TextView) view.findViewById(MResource.getId(context, "id",
                "dialogclose")));
        // With no buttons handed to the caller, the close control is wired here to dismiss the
        // dialog.
        closebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // height is a fraction of the screen height, not pixels: 0.4 on a 1920 pixel tall screen
        // gives (int) 768.0 = 768 pixels, while the width stays at 90 percent of the screen.
        view.findViewById(MResource.getId(context, "id", "layoutDialog"))
                .setLayoutParams(
                        new LinearLayout.LayoutParams((int) (Config.scrWidth * 0.9),
                                (int) (Config.scrHeight * height)));
        addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }


    /**
     * Sets only the message, with no title, and sizes the box like bindLayout: 90 percent of the
     * width with a wrapped height.
     */
    public void bindNoTitleLayout(String strMsg) {
        LayoutInflater inflater = LayoutInflater.from(context);
        view = (LinearLayout) inflater.inflate(MResource.getId(context,
                "layout", "aicaisdk_customdialog3"), null);
        ((TextView) view.findViewById(MResource.getId(context, "id",
                "dialogMsg"))).setText(strMsg);
        view.findViewById(MResource.getId(context, "id", "layoutDialog"))
                .setLayoutParams(
                        new LinearLayout.LayoutParams((int) (Config.scrWidth * 0.9),
                                LinearLayout.LayoutParams.WRAP_CONTENT));
        addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
