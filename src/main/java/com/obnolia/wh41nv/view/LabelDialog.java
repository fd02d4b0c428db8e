/*
 * Inflates dialog_label and fills its labelGl grid with one padded TextView for each entry of
 * labels, in array order. Tapping a label passes that label's text to the listener set through
 * onClickListener. Taps made before a listener is set are ignored. This view only reports the
 * choice; closing or hiding anything is up to the listener.
 */
package com.obnolia.wh41nv.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.TextView;

import com.obnolia.wh41nv.R;

/**
 * Lists every label to pick for a mood; a tap hands the label to the listener.
 */
public class LabelDialog extends FrameLayout {
    private static final String[] labels = {"干杯", "追剧", "电影", "看书", "加班", "出差", "生病", "失眠", "做饭", "躺尸", "健身", "出去浪", "学习", "单恋", "堵车", "吐槽", "追星", "做白日梦", "充电", "撸猫", "吃货"};

    private onItemClickListener listener;

    public LabelDialog(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.dialog_label, this);
        GridLayout labelGl = findViewById(R.id.labelGl);
        // 12 dp in pixels, truncated rather than rounded: at density 2.75 this gives 33.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (final String label : labels) {
            TextView labelTv = new TextView(context);
            labelTv.setText(label);
            labelTv.setPadding(padding, padding, padding, padding);
            labelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(label);
                    }
                }
            });
            labelGl.addView(labelTv);
        }
    }

    /**
     * Replaces any earlier listener. Passing null makes taps do nothing again.
     */
    public void onClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public interface onItemClickListener {
        void onClick(String s);
    }
}
