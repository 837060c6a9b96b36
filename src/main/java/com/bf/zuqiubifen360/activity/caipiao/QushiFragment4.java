/*
 * Shows 58 generated rows in two side-by-side lists, whose title and content horizontal scroll
 * views are paired with each other. findViews wires the views and gives each list an adapter over
 * an empty list. It then starts a background thread that builds the rows from random digits and
 * posts them as a Message to the handler field. handleMessage runs on the thread whose Looper the
 * handler was created with, and appends each row to both adapters, so the two lists grow in step.
 */
package com.bf.zuqiubifen360.activity.caipiao;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bf.zuqiubifen360.R;
import com.bf.zuqiubifen360.activity.fragment.BaseFragment;
import com.bf.zuqiubifen360.bean.Product;
import com.bf.zuqiubifen360.views.cp.LeftAdapter;
import com.bf.zuqiubifen360.views.cp.MyListView;
import com.bf.zuqiubifen360.views.cp.MySyncHorizontalScrollView;
import com.bf.zuqiubifen360.views.cp.RightAdapter4;

import java.util.ArrayList;
import java.util.Random;

public class QushiFragment4 extends BaseFragment {
    private View view;
    MySyncHorizontalScrollView rightTitleHorscrollView = null;
    MySyncHorizontalScrollView rightContentHorscrollView = null;
    MyListView contentListViewLeft = null;
    MyListView contentListViewRight = null;

    LeftAdapter leftAdapter = null;
    RightAdapter4 rightAdapter = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.main4, container, false);
        findViews(view);
        addAction();
        return view;
    }
    @Override
    public void findViews(View root) {
        rightTitleHorscrollView = (MySyncHorizontalScrollView) root.findViewById(R.id.rightTitleHorscrollView);
        rightContentHorscrollView = (MySyncHorizontalScrollView) root.findViewById(R.id.rightContentHorscrollView);
        contentListViewLeft = (MyListView) root.findViewById(R.id.contentListViewLeft);
        contentListViewRight = (MyListView) root.findViewById(R.id.contentListViewRight);

        // Each scroll view is handed the other through setmSyncView, pairing them in both
        // directions.
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);

        leftAdapter = new LeftAdapter(getActivity(), 0, new ArrayList<Product>());
        contentListViewLeft.setAdapter(leftAdapter);

        rightAdapter = new RightAdapter4(getActivity(), 0, new ArrayList<Product>());
        contentListViewRight.setAdapter(rightAdapter);

        // The rows are built off the calling thread and passed over through handler, because in
        // this class the adapters are changed only inside handleMessage.
        new Thread() {
            @Override
            public void run() {
                super.run();
                ArrayList<Product> products = new ArrayList<>();
                Random random = new Random();
                // i runs from 1 to 58, giving 58 rows. Each of n1, n2 and n3 comes from
                // nextInt(10), so it lies in 0 to 9. qishu is i followed by a suffix, for example
                // "1期" for the first row.
                for (int i = 1; i <= 58; i++) {
                    Product product = new Product();
                    product.n1 = random.nextInt(10);
                    product.n2 = random.nextInt(10);
                    product.n3 = random.nextInt(10);
                    product.qishu = i+"期";
                    products.add(product);
                }
                // obtainMessage binds the message to handler, so sendToTarget delivers it to
                // handleMessage with what 0 and the list in obj.
                Message message = handler.obtainMessage();
                message.what = 0;
                message.obj = products;
                message.sendToTarget();
            }
        }.start();
    }

    @Override
    public void addAction() {

    }

    @Override
    public void onClick(View v) {

    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 成功
                case 0:
                    // The unchecked cast relies on what 0 being sent only by the loader thread
                    // above, which always puts an ArrayList<Product> in obj.
                    ArrayList<Product> products = (ArrayList<Product>) msg
                            .obj;

                    // 添加入数据列表
                    for (Product product : products) {
                        // The same Product goes into both adapters, so row i on the left and row i
                        // on the right show the same record.
                        leftAdapter.add(product);
                        rightAdapter.add(product);
                    }
                    break;
            }
        };
    };
}
