/*
 * Popup holding a grid of strings in which one cell may be highlighted in red or blue. bindLayout2
 * must run first. It stores the column count, the selected position and the color, computes the
 * row count, and builds the grid with its adapter. It then sets the popup's content, size and
 * transparent background. setOnItemClickLis needs the grid that bindLayout2 created. The adapter
 * reads columns, rowNum, selectedNum and randomColor from the popup while drawing each cell, so
 * these values decide which overlay and which divider spans show.
 */
package com.alrevik.k3xiaomi.ui.control;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.msftiygiy.utfu.R;

/**
 * 自定义PopupWindow
 *
 */
public class CustomSZCRandom extends PopupWindow {

    private Context context;

    /**
     * Values for randomColor; any other value leaves every overlay hidden.
     */
    public static int RANDOM_RED = 0;
    public static int RANDOM_BLUE = 1;

    private int randomColor = 0;
    /**
     * Position drawn with the colored overlay; a position outside the array highlights no cell.
     */
    public int selectedNum = 0;

    private GridView gridView;
    private LayoutInflater inflater;
    private int columns;
    private int rowNum;

    public CustomSZCRandom(Context context) {
        super(context);
        this.context = context;
    }

    public CustomSZCRandom(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CustomSZCRandom(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public void bindLayout2(String[] roundInfos, int columns, int selectedNum,
                            int randomColor, String type) {
        this.columns = columns;
        this.selectedNum = selectedNum;
        this.randomColor = randomColor;
        // Rows are rounded up, e.g. 10 items in 4 columns give ceil(2.5) = 3; getView compares
        // against this value to find the last row.
        rowNum = (int) Math.ceil((double) roundInfos.length / columns);
        inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.aicaibf_szcrandom, null);
        gridView = (GridView) view.findViewById(R.id.szcRandomGrid);
        gridView.setNumColumns(this.columns);
        gridView.setAdapter(new SZCRandomAdapter(roundInfos));

        // The type string travels on the grid's tag, where an item-click listener can read it from
        // the parent view.
        gridView.setTag(type);

        setContentView(view);
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
    }

    public void setOnItemClickLis(AdapterView.OnItemClickListener itemClickListener) {
        gridView.setOnItemClickListener(itemClickListener);
    }

    class SZCRandomAdapter extends BaseAdapter {

        String[] roundInfos;

        public SZCRandomAdapter(String[] roundInfos) {
            super();
            this.roundInfos = roundInfos;
        }

        @Override
        public int getCount() {
            return roundInfos.length;
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the string.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater
                        .inflate(R.layout.aicaibf_szcrandom_item, null);
            }
            TextView textView = (TextView) convertView
                    .findViewById(R.id.szcRandomItem);
            TextView textView_red = (TextView) convertView
                    .findViewById(R.id.szcRandomItem_red);
            TextView textView_blue = (TextView) convertView
                    .findViewById(R.id.szcRandomItem_blue);
            textView.setText(roundInfos[position]);
            textView_red.setText(roundInfos[position]);
            textView_blue.setText(roundInfos[position]);

            // A recycled cell may carry another position's overlay or hidden spans.
            textView_red.setVisibility(View.GONE);
            textView_blue.setVisibility(View.GONE);
            convertView.findViewById(R.id.gridSpanRight).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.gridSpanRight2).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.gridSpanBottom).setVisibility(View.VISIBLE);

            // Only the overlay that matches randomColor is shown on the selected cell; the plain
            // textView is never hidden.
            if (position == selectedNum) {
                if (randomColor == RANDOM_RED) {
                    convertView.findViewById(R.id.szcRandomItem_red)
                            .setVisibility(View.VISIBLE);
                } else if (randomColor == RANDOM_BLUE) {
                    convertView.findViewById(R.id.szcRandomItem_blue)
                            .setVisibility(View.VISIBLE);
                }
            }

            // Cells at positions 0, columns, 2*columns and so on lose both right spans; with 4
            // columns these are positions 0, 4 and 8.
            if (position % columns == 0) {//除去一边的
                convertView.findViewById(R.id.gridSpanRight).setVisibility(
                        View.GONE);
                convertView.findViewById(R.id.gridSpanRight2).setVisibility(
                        View.GONE);
            }
            // Position 8 with 4 columns is in row 8/4+1 = 3, which equals rowNum 3, so its bottom
            // span and first right span are hidden.
            if (((position / columns) + 1) == rowNum) {//最下边的没有Down
                convertView.findViewById(R.id.gridSpanBottom).setVisibility(
                        View.GONE);
                convertView.findViewById(R.id.gridSpanRight).setVisibility(
                        View.GONE);
            }
            if (position > roundInfos.length) {
                textView.setText("");
            }

            return convertView;
        }

    }
}
