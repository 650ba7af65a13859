/*
 * Shows each string from the "list" extra as a ticked checkbox in a scrolling column, and on
 * finish returns the strings whose boxes are still ticked, under the same extra, with RESULT_OK.
 * onCreate fills cards and boxes together, so index i of one always matches index i of the other,
 * and finish relies on that pairing.
 */
package com.example.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

/**
 * The search page's card manager: the cards it was given (extra "list") as boxes; the ones left
 * ticked go back, in order, under the same extra when the screen closes.
 */
public class CardManager extends Activity {
    /**
     * Stays empty when the extra is absent, so the screen is blank and finish returns an empty
     * list.
     */
    public final ArrayList<String> cards = new ArrayList<>();
    public final ArrayList<CheckBox> boxes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> list = getIntent().getStringArrayListExtra("list");
        if (list != null) {
            cards.addAll(list);
        }
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        for (String card : cards) {
            CheckBox box = new CheckBox(this);
            box.setText(card);
            box.setChecked(true);
            boxes.add(box);
            column.addView(box);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(column);
        setContentView(scroll);
    }

    @Override
    public void finish() {
        // setResult must run before super.finish for the caller to receive it. For example, cards
        // [a, b, c] with b unticked gives kept [a, c].
        ArrayList<String> kept = new ArrayList<>();
        for (int i = 0; i < boxes.size(); i++) {
            if (boxes.get(i).isChecked()) {
                kept.add(cards.get(i));
            }
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("list", kept));
        super.finish();
    }
}
