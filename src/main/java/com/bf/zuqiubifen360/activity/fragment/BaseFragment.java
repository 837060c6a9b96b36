/*
 * Abstract base for fragments that supply findViews, addAction and onClick. It also forwards
 * loading-dialog calls to the hosting activity and shows short toasts.
 */
package com.bf.zuqiubifen360.activity.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import com.bf.zuqiubifen360.activity.BaseActivity;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 查找控件
     */
    public abstract void findViews(View root);

    public abstract void addAction();

    @Override
    public abstract void onClick(View v);

    public void refresh() {

    }

    /**
     * Casts the host to BaseActivity, so this throws if the fragment is hosted by another activity
     * type or is not attached.
     */
    public void showLoading(String text) {
        ((BaseActivity) this.getActivity()).showLoading(text);
    }

    public void closeDialog() {
        ((BaseActivity) this.getActivity()).closeDialog();
    }

    public void showToastText(String str) {
        Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
    }
}
