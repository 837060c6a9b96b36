/*
 * Steps through an array of strings with two arrow buttons, shows the current string in
 * date_textSwitcher and reports each new index to a PopOnClick observer. Calls must come in order.
 * addStringAdapter runs first, because it clears the observer and the text view. addObserver and
 * initView follow: initView picks the button roles from afterDate, and formatIndex reads
 * dateArray. preindex records whether index is at the last entry (1), the first (-1) or in between
 * (0). The click listeners consult it, and formatIndex keeps it and the button backgrounds in
 * step.
 */
package com.alrevik.k3xiaomi.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.msftiygiy.utfu.R;

public class DateControl extends LinearLayout {

    private Context context;
    private ImageButton date_previous_btn, date_next_btn;
    public TextView date_textSwitcher;
    private int index = 0;
    /**
     * 1 at the last entry, -1 at the first and 0 in between; for a one-entry array the last-entry
     * case is checked first, giving 1.
     */
    private int preindex = 0;
    private String[] dateArray;
    // false swaps the previous/next buttons and their drawables
    private boolean afterDate = true;
    private PopOnClick observer;

    public DateControl(Context context) {
        super(context);
        this.context = context;
    }

    public DateControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Needs initView to have run, since formatIndex sets button backgrounds and the text view is
     * written.
     */
    public void setIndex(int index) {
        this.index = index;
        formatIndex();
        date_textSwitcher.setText(dateArray[this.index]);

    }

    public void addObserver(PopOnClick observer) {
        this.observer = observer;
    }

    public void addStringAdapter(String[] dateArray, boolean afterDate) {
        removeAll();
        this.afterDate = afterDate;
        int activityCount = dateArray.length;
        this.dateArray = dateArray;
        index = 0;
    }

    public void initView() {
        View mainLayout = LayoutInflater.from(context).inflate(
                R.layout.aicaibf_choosedate, null);
        // With afterDate false the two ids swap, so the previous button is the layout's next
        // button and the reverse.
        if (afterDate) {
            date_previous_btn = (ImageButton) mainLayout
                    .findViewById(R.id.date_previous_btn);
            date_next_btn = (ImageButton) mainLayout
                    .findViewById(R.id.date_next_btn);
        } else {
            date_previous_btn = (ImageButton) mainLayout
                    .findViewById(R.id.date_next_btn);
            date_next_btn = (ImageButton) mainLayout
                    .findViewById(R.id.date_previous_btn);
        }
        date_textSwitcher = (TextView) mainLayout
                .findViewById(R.id.date_textSwitcher);
        initSwitcher();
        initLinstener();
        formatIndex();
        this.addView(mainLayout, new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
    }

    private void removeAll() {
        if (this.dateArray != null)
            this.dateArray = null;
        if (observer != null)
            observer = null;
        index = 0;
        if (date_textSwitcher != null)
            date_textSwitcher = null;
    }

    private void initLinstener() {
        date_previous_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stepping back is skipped only at the first entry (preindex -1); handleClick is
                // called before the move and must already be set.
                if (preindex >= 0) {
                    handleClick.dateControlClick();
                    shownextText(true);
                }
            }
        });
        date_next_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipped only at the last entry (preindex 1); e.g. with 3 entries at index 2 this
                // click does nothing.
                if (preindex <= 0) {
                    handleClick.dateControlClick();
                    shownextText(false);
                }
            }
        });
    }

    HandleClick handleClick;

    public interface HandleClick {
        public void dateControlClick();
    }

    public void setHandleClick(HandleClick handleClick) {
        this.handleClick = handleClick;
    }

    /**
     * isReduce true moves back one entry; formatIndex then clamps the index into range before the
     * text and the observer are updated.
     */
    protected void shownextText(boolean isReduce) {
        if (dateArray != null && dateArray.length > 0) {

            if (isReduce) {
                index--;
            } else {
                index++;
            }
            formatIndex();
            date_textSwitcher.setText(dateArray[index]);
            observer.popItemClick(index);
        }
    }

    /**
     * Clamps index into 0..length-1, e.g. 5 in a 3-entry array becomes 2. At an edge only that
     * edge's button gets the enable drawable. A middle index resets both buttons to the normal
     * drawables.
     */
    private void formatIndex() {
        if (index >= dateArray.length - 1) {
            index = dateArray.length - 1;
            preindex = 1;
            date_next_btn
                    .setBackgroundResource(afterDate ? R.drawable.aicaibf_date_right_enable
                            : R.drawable.aicaibf_date_left_enable);
        } else if (index <= 0) {

            index = 0;
            preindex = -1;
            date_previous_btn
                    .setBackgroundResource(afterDate ? R.drawable.aicaibf_date_left_enable
                            : R.drawable.aicaibf_date_right_enable);

        } else {
            preindex = 0;
            date_next_btn
                    .setBackgroundResource(afterDate ? R.drawable.aicaibf_date_right_btn
                            : R.drawable.aicaibf_date_left_btn);
            date_previous_btn
                    .setBackgroundResource(afterDate ? R.drawable.aicaibf_date_left_btn
                            : R.drawable.aicaibf_date_right_btn);
        }
    }

    private void initSwitcher() {
        if (dateArray != null && dateArray.length > 0) {
            formatIndex();
            date_textSwitcher.setText(dateArray[index]);
        }
    }

    public View.OnTouchListener dateTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    // Each touch-down advances one entry and wraps past the end, e.g. index 2 of 3
                    // goes to 0; returning true consumes the gesture.
                    index++;
                    if (index >= dateArray.length) {
                        index = 0;
                    }
                    setIndex(index);
                    observer.popItemClick(index);
                    return true;
            }
            return false;
        }
    };

}
