/*
 * Dialog whose content is one of three inflated layouts, chosen by calling bindLayout2,
 * bindLayout3 or bindLayout4. Each bind method sets the title text (bindLayout2 and bindLayout3
 * also set the message and the button text). It then sizes the inner layoutDialog to 90% of
 * Config.scrWidth and adds the inflated view to the dialog's content. The button setters look up
 * views inside the last bound layout, so a bind method must run before them.
 */
package com.alrevik.k3xiaomi.ui.control;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrevik.k3xiaomi.tools.Config;
import com.msftiygiy.utfu.R;

/**
 * 自定义DIALOG
 */
public class CustomDialog extends Dialog {

	private LinearLayout view;
	public TextView btnright;
	public EditText yzpwd;

	public CustomDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.context = context;
	}

	/**
	 * Used by the bind methods to inflate their layouts.
	 */
	private Context context;

	public CustomDialog(Context context) {
		super(context);
		this.context = context;
	}

	public CustomDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	/**
	 * Reads view, so a bind method must be called first; otherwise view is null.
	 */
	public void setLeftButton(String strLeft, View.OnClickListener onClickListener )
	{
		view.findViewById(R.id.diaBtnLeft).setOnClickListener(onClickListener);
		((TextView)view.findViewById(R.id.diaBtnLeft)).setText(strLeft);
	}
	
	public void setRightButton(String strRight, View.OnClickListener onClickListener )
	{
		view.findViewById(R.id.diaBtnRight).setOnClickListener(onClickListener);
		((TextView)view.findViewById(R.id.diaBtnRight)).setText(strRight);
	}

	
	public void bindLayout2(String strTitle, String strMsg, String strBtn) {
		view = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.aicaibf_customdialog2, null);
		((TextView) view.findViewById(R.id.dialogTitle)).setText(strTitle);
		((TextView) view.findViewById(R.id.dialogMsg)).setText(strMsg);
		((TextView) view.findViewById(R.id.dialogBtn)).setText(strBtn);
		// Width is 90% of the screen width truncated to int, e.g. Config.scrWidth 1080 gives 972;
		// height wraps the content.
		view.findViewById(R.id.layoutDialog).setLayoutParams(
				new LinearLayout.LayoutParams((int) (Config.scrWidth * 0.90),
						LinearLayout.LayoutParams.WRAP_CONTENT));
		addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	public void bindLayout3(String strTitle, String strMsg, String strBtn) {
		view = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.aicaibf_customdialog3, null);
		((TextView) view.findViewById(R.id.dialogTitle)).setText(strTitle);
		((TextView) view.findViewById(R.id.dialogMsg)).setText(strMsg);
		((TextView) view.findViewById(R.id.dialogBtn)).setText(strBtn);
		view.findViewById(R.id.layoutDialog).setLayoutParams(
				new LinearLayout.LayoutParams((int) (Config.scrWidth * 0.90),
						LinearLayout.LayoutParams.WRAP_CONTENT));
		addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}
	
	/**
	 * Attaches the listener to dialogBtn, the view that bindLayout2 and bindLayout3 write button
	 * text into.
	 */
	public void setConfirmClickLis(View.OnClickListener onClickListener)
	{
		((TextView)view.findViewById(R.id.dialogBtn)).setOnClickListener(onClickListener);
	}
	
	/**
	 * Sets only the title; no message or dialogBtn text is written.
	 */
	public void bindLayout4(String strTitle) {
		view = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.aicaibf_customdialog4, null);
		((TextView) view.findViewById(R.id.dialogTitle)).setText(strTitle);
		view.findViewById(R.id.layoutDialog).setLayoutParams(
				new LinearLayout.LayoutParams((int) (Config.scrWidth * 0.90),
						LinearLayout.LayoutParams.WRAP_CONTENT));
		addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}
}
