/*
 * Drives a numeric keypad search over installed apps. Each digit or delete button becomes a key
 * press on mSearchText, a QuickAppSearch$2 text watcher is attached to that field, and the grid
 * shows results from a T9SearchLoader registered under loader id 0. The loader reads mQuery only
 * when onCreateLoader builds it, so a new query reaches the search only through a newly created
 * loader. Static accessors expose mLauncher, mLoaderManager and mQuery to other classes, and the
 * view must be inflated inside a Launcher.
 */
package com.model.s.launcher;

import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.model.s10.launcher.R;

import java.util.ArrayList;

public class TNineAppSearch
        extends RelativeLayout
        implements View.OnClickListener, LoaderManager.LoaderCallbacks, Insettable {

    private ImageButton mOne;
    private ImageButton mTwo;
    private ImageButton mThree;
    private ImageButton mFour;
    private ImageButton mFive;
    private ImageButton mSix;
    private ImageButton mSeven;
    private ImageButton mEight;
    private ImageButton mNine;
    private ImageButton mZero;
    private ImageButton mBack;
    private ImageButton mDelete;
    private GridView mGridView;
    /**
     * Empty until setQuery runs; an empty query makes the loader return no apps.
     */
    private String mQuery = "";
    private LoaderManager mLoaderManager;
    private EditText mSearchText;

    private AllAppsAdapter mAllappsAdapter;

    private Launcher mLauncher;

    public TNineAppSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TNineAppSearch(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    /**
     * Sends only a key-down, which is enough for the EditText to insert a digit or, for
     * KEYCODE_DEL, delete the character before the cursor.
     */
    private void keyDown(int key) {
        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, key);
        mSearchText.onKeyDown(key, event);
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tnine_one) {
            keyDown(KeyEvent.KEYCODE_1);
        }else if (id == R.id.tnine_two) {
            keyDown(KeyEvent.KEYCODE_2);
        }else if (id == R.id.tnine_three) {
            keyDown(KeyEvent.KEYCODE_3);
        }else if (id == R.id.tnine_four) {
            keyDown(KeyEvent.KEYCODE_4);
        }else if (id == R.id.tnine_five) {
            keyDown(KeyEvent.KEYCODE_5);
        }else if (id == R.id.tnine_six) {
            keyDown(KeyEvent.KEYCODE_6);
        }else if (id == R.id.tnine_seven) {
            keyDown(KeyEvent.KEYCODE_7);
        }else if (id == R.id.tnine_eight) {
            keyDown(KeyEvent.KEYCODE_8);
        }else if (id == R.id.tnine_nine) {
            keyDown(KeyEvent.KEYCODE_9);
        }else if (id == R.id.tnine_zero) {
            keyDown(KeyEvent.KEYCODE_0);
        }else if (id == R.id.tnine_back) {
            // Clears the typed digits before hiding, so the next opening starts with an empty
            // field.
            mSearchText.setText("");
            mLauncher.hideT9Search();
            return;
        }else if (id == R.id.tnine_delete) {
            keyDown(KeyEvent.KEYCODE_DEL);
        }
    }

    @Override
    public final Loader<ArrayList<AppInfo>> onCreateLoader(
            int id, Bundle bundle) {
        T9SearchLoader t9SearchLoader = new T9SearchLoader(mLauncher);
        t9SearchLoader.mContext = mLauncher;
        // Marking the content changed makes the loader's first onStartLoading force a load.
        t9SearchLoader.onContentChanged();
        t9SearchLoader.mQuery = mQuery;
        return t9SearchLoader;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Throws ClassCastException unless the view was inflated with a Launcher as its context.
        mLauncher = (Launcher) getContext();
        setBackgroundColor(getResources().getColor(R.color.quick_search_transparency));
        mLoaderManager = mLauncher.getLoaderManager();
        // Runs before the adapter is created; a result delivered before then is dropped by the
        // null check in onLoadFinished.
        mLoaderManager.initLoader(0, null, this).forceLoad();

        mOne = ((ImageButton) findViewById(R.id.tnine_one));
        mTwo = ((ImageButton) findViewById(R.id.tnine_two));
        mThree = ((ImageButton) findViewById(R.id.tnine_three));
        mFour = ((ImageButton) findViewById(R.id.tnine_four));
        mFive = ((ImageButton) findViewById(R.id.tnine_five));
        mSix = ((ImageButton) findViewById(R.id.tnine_six));
        mSeven = ((ImageButton) findViewById(R.id.tnine_seven));
        mEight = ((ImageButton) findViewById(R.id.tnine_eight));
        mNine = ((ImageButton) findViewById(R.id.tnine_nine));
        mZero = ((ImageButton) findViewById(R.id.tnine_zero));
        mBack = ((ImageButton) findViewById(R.id.tnine_back));
        mDelete = ((ImageButton) findViewById(R.id.tnine_delete));
        mBack = ((ImageButton) findViewById(R.id.tnine_back));
        mDelete = ((ImageButton) findViewById(R.id.tnine_delete));
        mSearchText = ((EditText) findViewById(R.id.tnine_input_text));
        mGridView = ((GridView) findViewById(R.id.tnine_gridview));

        mOne.setOnClickListener(this);
        mTwo.setOnClickListener(this);
        mThree.setOnClickListener(this);
        mFour.setOnClickListener(this);
        mFive.setOnClickListener(this);
        mSix.setOnClickListener(this);
        mSeven.setOnClickListener(this);
        mEight.setOnClickListener(this);
        mNine.setOnClickListener(this);
        mZero.setOnClickListener(this);
        mDelete.setOnClickListener(this);
        mBack.setOnClickListener(this);

        mSearchText.addTextChangedListener(new QuickAppSearch$2(this, 1));

        mAllappsAdapter = new AllAppsAdapter(this, getContext());
        mGridView.setAdapter(mAllappsAdapter);

        mGridView.setOnItemClickListener(new TNineAppSearch$2(this));
    }

    @Override
    public final void onLoadFinished(
            Loader loader, Object object) {
        // The loader's list replaces the adapter data by reference, then the grid is redrawn.
        ArrayList<AppInfo> apps = (ArrayList<AppInfo>) object;
        if (mAllappsAdapter != null) {
            mAllappsAdapter.setData(apps);
            mAllappsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onLoaderReset(
            Loader loader) {
        // On reset the adapter drops the loader's data.
        if (mAllappsAdapter != null) {
            // An empty list rather than null, so the adapter's getCount keeps working.
            mAllappsAdapter.setData(new ArrayList<AppInfo>());
            mAllappsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void setInsets(Rect rect) {
        // Only the bottom padding follows the insets: a bottom inset of 48 px sets bottom padding
        // to 48 while the other sides keep theirs.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), rect.bottom);
    }

    public static Launcher getLauncher(TNineAppSearch search) {
        return search.mLauncher;
    }

    public static LoaderManager getLoaderManager(TNineAppSearch search) {
        return search.mLoaderManager;
    }

    public static void setQuery(TNineAppSearch search, String query) {
        // Stores the query for the next loader onCreateLoader builds; an existing loader keeps its
        // own copy.
        search.mQuery = query;
    }
}
