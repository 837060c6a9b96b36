/*
 * Shows a single QushiFragment4 inside the activity_qushi layout. When findViews runs it gets the
 * support FragmentManager and selects tab 3, which places that fragment into R.id.content and
 * shows it. fragmentManager must be set before setTabSelection is called, since the transaction is
 * begun from it.
 */
package com.bf.zuqiubifen360.activity.caipiao;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bf.zuqiubifen360.R;
import com.bf.zuqiubifen360.activity.BaseActivity;

public class QushiActivity extends BaseActivity {
    private LinearLayout qushiLayout, newLayout,guanliLayout,kaijiangLayout,wanfaLayout;
    private TextView ssc,fc3d,k3,x5;
    private QushiFragment4 fragment4 = new QushiFragment4();
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qushi);
    }

    @Override
    public void findViews() {
        fragmentManager = getSupportFragmentManager();
        setTabSelection(3);
    }

    @Override
    public void addAction() {

    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Every call hides the fragment first, then re-shows it in the same transaction. Indexes 1 and
     * 3 both lead to the same fragment, and any other index leaves it hidden. replace runs only
     * when the fragment is not yet added, so a second selection re-shows the existing instance
     * instead of attaching it again.
     */
    private void setTabSelection(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (index) {
            case 1:
            case 3:
                if (!fragment4.isAdded()) {
                    transaction.replace(R.id.content, fragment4);
                }
                transaction.show(fragment4);
                break;
        }
        transaction.commit();
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (fragment4 != null) {
            transaction.hide(fragment4);
        }
    }
}
