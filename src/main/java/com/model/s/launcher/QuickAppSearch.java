/*
 * Implements a full-screen quick app search panel with its own on-screen letter keyboard, in
 * either a QWERTY or an A-Z layout chosen from a stored setting. Key taps are turned into key
 * events on an EditText, and a text listener together with a loader over the launcher's drawer
 * apps feeds results back through onLoadFinished into the grid adapter. The pound, star and recent
 * buttons instead switch the grid to special, all or recent apps. Changing the keyboard style
 * saves the new setting and sends a "quick_search_update" broadcast, which myReceiver handles by
 * inflating the other layout, rebinding every key and resizing the rows.
 */
package com.model.s.launcher;

import android.app.LoaderManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.Loader;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.model.s.launcher.setting.data.SettingData;
import com.model.s10.launcher.R;

import java.util.ArrayList;
import java.util.Iterator;

public class QuickAppSearch
	extends RelativeLayout
	implements View.OnClickListener, LoaderManager.LoaderCallbacks<ArrayList<AppInfo>>, Insettable {
	/**
	 * Set until the first load result arrives, so that result does not replace the recent-apps
	 * list shown when the panel is inflated.
	 */
	private boolean firstShowRecentApps = true;
	private QuickAppSearch$AllappsAdapter mAllappsAdapter;
	private FrameLayout mContent;
	private ImageButton mDelete;
	private GridView mGridView;
	private LinearLayout mKeyBoradFifth;
	private LinearLayout mKeyBoradFirst;
	private LinearLayout mKeyBoradFourth;
	private LinearLayout mKeyBoradSecond;
	private LinearLayout mKeyBoradThird;
	private LinearLayout mKeyboardA;
	private LinearLayout mKeyboardB;
	private Launcher mLauncher;
	private LoaderManager mLoaderManager;
	/**
	 * Copied into each loader when it is created in onCreateLoader; it is changed only through
	 * setQuery.
	 */
	private String mQuery = "";
	private myReceiver mReceiver;
	private ImageButton mRecent;
	private EditText mSearchText;
	private TextView mShowEmpty;
	private TextView mShowText;
	/**
	 * Assigned only through setSpecialApps and read when the pound key is tapped.
	 */
	private ArrayList<AppInfo> mSpecialApps;
	private ImageButton mStar;
	private LinearLayout mChangeLayout;
	private ImageButton mChange;
	private ImageButton mPound;
	private ImageButton keyA;
	private ImageButton keyB;
	private ImageButton keyC;
	private ImageButton keyD;
	private ImageButton keyE;
	private ImageButton keyF;
	private ImageButton keyG;
	private ImageButton keyH;
	private ImageButton keyI;
	private ImageButton keyJ;
	private ImageButton keyK;
	private ImageButton keyL;
	private ImageButton keyM;
	private ImageButton keyN;
	private ImageButton keyO;
	private ImageButton keyP;
	private ImageButton keyQ;
	private ImageButton keyR;
	private ImageButton keyS;
	private ImageButton keyT;
	private ImageButton keyU;
	private ImageButton keyV;
	private ImageButton keyW;
	private ImageButton keyX;
	private ImageButton keyY;
	private ImageButton keyZ;

	public QuickAppSearch(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
		super(paramContext, paramAttributeSet, paramInt);
	}

	public QuickAppSearch(Context paramContext, AttributeSet paramAttributeSet) {
		super(paramContext, paramAttributeSet);
	}

	/**
	 * Must run after the current keyboard layout has been added to mContent, because every key is
	 * looked up by id inside the whole view tree; myReceiver calls it again after each keyboard
	 * swap so the fields point at the new buttons.
	 */
	private void initBindView() {
		keyA = (ImageButton) findViewById(R.id.quick_a);
		keyB = (ImageButton) findViewById(R.id.quick_b);
		keyC = (ImageButton) findViewById(R.id.quick_c);
		keyD = (ImageButton) findViewById(R.id.quick_d);
		keyE = (ImageButton) findViewById(R.id.quick_e);
		keyF = (ImageButton) findViewById(R.id.quick_f);
		keyG = (ImageButton) findViewById(R.id.quick_g);
		keyH = (ImageButton) findViewById(R.id.quick_h);
		keyI = (ImageButton) findViewById(R.id.quick_i);
		keyJ = (ImageButton) findViewById(R.id.quick_j);
		keyK = (ImageButton) findViewById(R.id.quick_k);
		keyL = (ImageButton) findViewById(R.id.quick_l);
		keyM = (ImageButton) findViewById(R.id.quick_m);
		keyN = (ImageButton) findViewById(R.id.quick_n);
		keyO = (ImageButton) findViewById(R.id.quick_o);
		keyP = (ImageButton) findViewById(R.id.quick_p);
		keyQ = (ImageButton) findViewById(R.id.quick_q);
		keyR = (ImageButton) findViewById(R.id.quick_r);
		keyS = (ImageButton) findViewById(R.id.quick_s);
		keyT = (ImageButton) findViewById(R.id.quick_t);
		keyU = (ImageButton) findViewById(R.id.quick_u);
		keyV = (ImageButton) findViewById(R.id.quick_v);
		keyW = (ImageButton) findViewById(R.id.quick_w);
		keyX = (ImageButton) findViewById(R.id.quick_x);
		keyY = (ImageButton) findViewById(R.id.quick_y);
		keyZ = (ImageButton) findViewById(R.id.quick_z);
		mDelete = (ImageButton) findViewById(R.id.quick_delete);
		mChange = (ImageButton) findViewById(R.id.quick_change);
		mPound = (ImageButton) findViewById(R.id.quick_pound);
		mSearchText = (EditText) findViewById(R.id.quick_input_text);
		mShowText = (TextView) findViewById(R.id.quick_show_text);
		mShowEmpty = (TextView) findViewById(R.id.quick_show_empty);
		mGridView = (GridView) findViewById(R.id.quick_gridview);
		mKeyBoradFirst = (LinearLayout) findViewById(R.id.quick_first);
		mKeyBoradSecond = (LinearLayout) findViewById(R.id.quick_second);
		mKeyBoradThird = (LinearLayout) findViewById(R.id.quick_third);
		mKeyBoradFourth = (LinearLayout) findViewById(R.id.quick_fourth);
		mKeyBoradFifth = (LinearLayout) findViewById(R.id.quick_fifth);
		mRecent = (ImageButton) findViewById(R.id.quick_recent);
		mStar = (ImageButton) findViewById(R.id.quick_star);
		mChangeLayout = (LinearLayout) findViewById(R.id.quick_change_layout);

		keyA.setOnClickListener(this);
		keyB.setOnClickListener(this);
		keyC.setOnClickListener(this);
		keyD.setOnClickListener(this);
		keyE.setOnClickListener(this);
		keyF.setOnClickListener(this);
		keyG.setOnClickListener(this);
		keyH.setOnClickListener(this);
		keyI.setOnClickListener(this);
		keyJ.setOnClickListener(this);
		keyK.setOnClickListener(this);
		keyL.setOnClickListener(this);
		keyM.setOnClickListener(this);
		keyN.setOnClickListener(this);
		keyO.setOnClickListener(this);
		keyP.setOnClickListener(this);
		keyQ.setOnClickListener(this);
		keyR.setOnClickListener(this);
		keyS.setOnClickListener(this);
		keyT.setOnClickListener(this);
		keyU.setOnClickListener(this);
		keyV.setOnClickListener(this);
		keyW.setOnClickListener(this);
		keyX.setOnClickListener(this);
		keyY.setOnClickListener(this);
		keyZ.setOnClickListener(this);
		mDelete.setOnClickListener(this);
		mChange.setOnClickListener(this);
		mPound.setOnClickListener(this);
		// findViewById returns null when the inflated keyboard has no such button, so these two
		// listeners are set only when the button exists.
		if ( mRecent != null) {
			mRecent.setOnClickListener(this);
		}
		if ( mStar != null) {
			mStar.setOnClickListener(this);
		}
		mDelete.setOnLongClickListener(new Launcher$45(this, 2));
	}

	private void initKeyboard() {
		// Row heights scale with the display height; any style other than the two known names
		// leaves the rows at their layout sizes.
		int i = ((Launcher) getContext()).getWindowManager().getDefaultDisplay().getHeight();
		String quickSearchKeyboardStyle = SettingData.getQuickSearchKeyboardStyle(getContext());
		if (!quickSearchKeyboardStyle.equals("A-Z keyboard")) {
			if (!quickSearchKeyboardStyle.equals("QWERTY keyboard")) {
				return;
			}
			// The QWERTY layout sizes three rows at 7.5% of the height each, e.g. a 1920 px
			// display gives (int)(1920 * 0.075) = 144 px per row.
			mKeyBoradFirst.getLayoutParams().height = (int) (((float) i) * 0.075f);
			mKeyBoradSecond.getLayoutParams().height = (int) (((float) i) * 0.075f);
			mKeyBoradThird.getLayoutParams().height = (int) (((float) i) * 0.075f);
			return;
		}
		// The A-Z layout sizes five rows at one fifteenth of the height each, e.g. 1920 / 15 = 128
		// px per row.
		mKeyBoradFirst.getLayoutParams().height = i / 15;
		mKeyBoradSecond.getLayoutParams().height = i / 15;
		mKeyBoradThird.getLayoutParams().height = i / 15;
		mKeyBoradFourth.getLayoutParams().height = i / 15;
		mKeyBoradFifth.getLayoutParams().height = i / 15;
	}

	/**
	 * Routes a virtual key tap through the EditText's own key handling, so a letter is inserted
	 * and delete removes text just as a hardware key would, which in turn fires the text listener
	 * that drives the search.
	 */
	private void keyDown(int code) {
		// A visible mode label means the grid is showing special, all or recent apps; the first
		// key hides the label, and a delete at that point empties the field instead of removing
		// one character.
		if (mShowText != null && mShowText.getVisibility() == View.VISIBLE) {
			mShowText.setVisibility(View.GONE);
			if (code == KeyEvent.KEYCODE_DEL) {
				mSearchText.setText("");
			}
		}
		KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, code);
		mSearchText.onKeyDown(code, keyEvent);
		// The layout-change row is shown only while the field is empty and hidden as soon as it
		// holds any text.
		if (mSearchText.getText().toString().equals("")) {
			mChangeLayout.setVisibility(View.VISIBLE);
		} else {
			mChangeLayout.setVisibility(View.GONE);
		}
	}

	public final void clear() {
		if (mSearchText != null) {
			mSearchText.setText("");
		}
	}

	@Override
	public final void onAttachedToWindow() {
		// Listens for the broadcast sent by the keyboard-change button, so the keyboard can be
		// rebuilt while the panel stays attached; mLauncher has already been set in
		// onFinishInflate, and a failed registration is printed and ignored.
		IntentFilter intentFilter = new IntentFilter();
		mReceiver = new myReceiver();
		intentFilter.addAction("quick_search_update");
		try {
			ContextCompat.registerReceiver(mLauncher, mReceiver, intentFilter, 4);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onAttachedToWindow();
	}

	@Override
	public final void onClick(View v) {
		// Each letter id maps to the key code of the same letter; the other ids switch the grid
		// mode, delete text or toggle the keyboard style.
		int i = v.getId();
		if (i == R.id.quick_a) {
			keyDown(KeyEvent.KEYCODE_A);
		} else if (i == R.id.quick_b) {
			keyDown(KeyEvent.KEYCODE_B);
		} else if (i == R.id.quick_c) {
			keyDown(KeyEvent.KEYCODE_C);
		} else if (i == R.id.quick_d) {
			keyDown(KeyEvent.KEYCODE_D);
		} else if (i == R.id.quick_e) {
			keyDown(KeyEvent.KEYCODE_E);
		} else if (i == R.id.quick_f) {
			keyDown(KeyEvent.KEYCODE_F);
		} else if (i == R.id.quick_g) {
			keyDown(KeyEvent.KEYCODE_G);
		} else if (i == R.id.quick_h) {
			keyDown(KeyEvent.KEYCODE_H);
		} else if (i == R.id.quick_i) {
			keyDown(KeyEvent.KEYCODE_I);
		} else if (i == R.id.quick_j) {
			keyDown(KeyEvent.KEYCODE_J);
		} else if (i == R.id.quick_k) {
			keyDown(KeyEvent.KEYCODE_K);
		} else if (i == R.id.quick_l) {
			keyDown(KeyEvent.KEYCODE_L);
		} else if (i == R.id.quick_m) {
			keyDown(KeyEvent.KEYCODE_M);
		} else if (i == R.id.quick_n) {
			keyDown(KeyEvent.KEYCODE_N);
		} else if (i == R.id.quick_o) {
			keyDown(KeyEvent.KEYCODE_O);
		} else if (i == R.id.quick_p) {
			keyDown(KeyEvent.KEYCODE_P);
		} else if (i == R.id.quick_q) {
			keyDown(KeyEvent.KEYCODE_Q);
		} else if (i == R.id.quick_r) {
			keyDown(KeyEvent.KEYCODE_R);
		} else if (i == R.id.quick_s) {
			keyDown(KeyEvent.KEYCODE_S);
		} else if (i == R.id.quick_t) {
			keyDown(KeyEvent.KEYCODE_T);
		} else if (i == R.id.quick_u) {
			keyDown(KeyEvent.KEYCODE_U);
		} else if (i == R.id.quick_v) {
			keyDown(KeyEvent.KEYCODE_V);
		} else if (i == R.id.quick_w) {
			keyDown(KeyEvent.KEYCODE_W);
		} else if (i == R.id.quick_x) {
			keyDown(KeyEvent.KEYCODE_X);
		} else if (i == R.id.quick_y) {
			keyDown(KeyEvent.KEYCODE_Y);
		} else if (i == R.id.quick_z) {
			keyDown(KeyEvent.KEYCODE_Z);
		} else if (i == R.id.quick_pound) {
			if (mShowText != null) {
				mShowText.setVisibility(View.VISIBLE);
				mShowText.setText("Special Apps");
			}
			if (mSearchText != null) {
				mSearchText.setText("");
			}
			// The empty message is set here rather than in the adapter, which only swaps in the
			// special list.
			if (mSpecialApps.size() == 0) {
				mShowEmpty.setVisibility(View.VISIBLE);
				mShowEmpty.setText("No special apps.");
			} else {
				mShowEmpty.setVisibility(View.GONE);
			}
			mAllappsAdapter.showSpecialApps();
		} else if (i == R.id.quick_star) {
			// Showing every app hides the layout-change row and clears any empty message before
			// the grid is refilled.
			mChangeLayout.setVisibility(View.GONE);
			if (mShowText != null) {
				mShowText.setVisibility(View.VISIBLE);
				mShowText.setText("All Apps");
			}
			if (mSearchText != null) {
				mSearchText.setText("");
			}
			if (mShowEmpty != null) {
				mShowEmpty.setVisibility(View.GONE);
			}
			mAllappsAdapter.showAllApp();
		} else if (i == R.id.quick_recent) {
			if (mShowText != null) {
				mShowText.setVisibility(View.VISIBLE);
				mShowText.setText("Recent Apps");
			}
			if (mSearchText != null) {
				mSearchText.setText("");
			}
			// The empty message is left to showRecentApp, which shows or hides it from the match
			// result.
			mAllappsAdapter.showRecentApp();
		} else if (i == R.id.quick_delete) {
			keyDown(KeyEvent.KEYCODE_DEL);
		} else if (i == R.id.quick_change) {
			// Any stored value other than the QWERTY name switches to QWERTY, so an unknown style
			// also ends up as QWERTY.
			if (SettingData.getQuickSearchKeyboardStyle(getContext()).equals("QWERTY keyboard")) {
				SettingData.setQuickSearchKeyboardStyle(getContext(), "A-Z keyboard");
			} else {
				SettingData.setQuickSearchKeyboardStyle(getContext(),"QWERTY keyboard");
			}
			// The broadcast is limited to this package and is handled by myReceiver, which
			// rebuilds the keyboard from the setting just written.
			Intent intent = new Intent();
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setAction("quick_search_update");
			intent.setPackage("com.model.s10.launcher");
			getContext().sendBroadcast(intent);
		}
	}

	@Override
	public final Loader<ArrayList<AppInfo>> onCreateLoader(int id, Bundle bundle) {
        // The loader searches the launcher's drawer app list and takes the query as it stands at
        // creation time.
        Launcher mLauncher = this.mLauncher;
        ArrayList<AppInfo> mDrawerShowApps = mLauncher.mDrawerShowApps;
        QuickAppSearch$QuickSearchLoader loader = new QuickAppSearch$QuickSearchLoader(mLauncher);
        loader.allApps = mDrawerShowApps;
        loader.onContentChanged();
        loader.mQuery = mQuery;
        return loader;
    }

	@Override
	public final void onDetachedFromWindow() {
		// Unregistering a receiver that was never registered throws, which is printed and ignored
		// here.
		try {
			mLauncher.unregisterReceiver(mReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDetachedFromWindow();
	}

	@Override
	public final void onFinishInflate() {
		super.onFinishInflate();
		mLauncher = (Launcher) getContext();
		String quickSearchKeyboardStyle = SettingData.getQuickSearchKeyboardStyle(getContext());
		mContent = (FrameLayout) findViewById(R.id.quick_search_content);
		LayoutInflater layoutInflater = mLauncher.getLayoutInflater();
		// A style matching neither name leaves mContent with its inflated contents.
		if (!quickSearchKeyboardStyle.equals("A-Z keyboard")) {
			if (quickSearchKeyboardStyle.equals("QWERTY keyboard")) {
				mKeyboardB = (LinearLayout) layoutInflater.inflate(R.layout.quick_search_keyboard_b, null).findViewById(R.id.quick_appsearch_keyboard_b);
				mContent.removeAllViews();
				mContent.addView(mKeyboardB);
			}
		} else {
			mKeyboardA = (LinearLayout) layoutInflater.inflate(R.layout.quick_search_keyboard_a, null).findViewById(R.id.quick_appsearch_keyboard_a);
			mContent.removeAllViews();
			mContent.addView(mKeyboardA);
			mRecent = (ImageButton) findViewById(R.id.quick_recent);
			mStar = (ImageButton) findViewById(R.id.quick_star);
			mKeyBoradFourth = (LinearLayout) findViewById(R.id.quick_fourth);
			mKeyBoradFifth = (LinearLayout) findViewById(R.id.quick_fifth);
		}
		setBackgroundColor(getResources().getColor(R.color.quick_search_transparency));
		// Loader id 0 is started at once with forceLoad; its first result is absorbed by
		// firstShowRecentApps.
		mLoaderManager = mLauncher.getLoaderManager();
		mLoaderManager.initLoader(0, null, this).forceLoad();
		initBindView();
		initKeyboard();
		// The text field gets a custom transformation method and a text listener, and the grid
		// gets an item click listener.
		mSearchText.setTransformationMethod(new AppsCustomizePagedView$TransInformation(1));
		mSearchText.addTextChangedListener(new QuickAppSearch$2(this, 0));
		mAllappsAdapter = new QuickAppSearch$AllappsAdapter(this,  mLauncher.mDrawerShowApps, getContext());
		mGridView.setAdapter(mAllappsAdapter);
		mGridView.setOnItemClickListener(new QuickAppSearch$3(this));
		new Thread(new Cling$1(this, 26)).start();
		// The panel opens on the recent-apps view with an empty field.
		if (mShowText != null) {
			mShowText.setVisibility(View.VISIBLE);
			mShowText.setText("Recent Apps");
		}
		if (mSearchText != null) {
			mSearchText.setText("");
		}
		mAllappsAdapter.showRecentApp();
	}

	@Override
	public final void onLoadFinished(Loader<ArrayList<AppInfo>> loader, ArrayList<AppInfo> list) {
		if (mAllappsAdapter != null) {
			// A result that is empty while the field holds text shows the empty-search message;
			// otherwise the message is hidden, except on the first delivery.
			if (list.size() == 0 && !TextUtils.isEmpty(mSearchText.getText())) {
				mShowEmpty.setVisibility(View.VISIBLE);
				mShowEmpty.setText("Search result is empty.");
			} else if (!firstShowRecentApps) {
				mShowEmpty.setVisibility(View.GONE);
			}
			// On the first delivery the result is dropped so the recent-apps view set up in
			// onFinishInflate stays on screen; from then on every result replaces the grid
			// contents, e.g. a query with no matches leaves an empty grid under the message.
			if (!firstShowRecentApps) {
				mAllappsAdapter.setData(list);
				mAllappsAdapter.notifyDataSetChanged();
			}
			if (firstShowRecentApps) {
				firstShowRecentApps = false;
			}
		}
	}

	/**
	 * On reset the adapter drops the loader's data.
	 */
	@Override
	public final void onLoaderReset(Loader<ArrayList<AppInfo>> loader) {
		// A new empty list is handed over rather than clearing the current one, since the adapter
		// holds the list by reference.
		if (mAllappsAdapter != null) {
			mAllappsAdapter.setData(new ArrayList<AppInfo>());
			mAllappsAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public final void setInsets(Rect insets) {
		// Only the bottom inset is applied; the other three paddings keep their current values.
		setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), insets.bottom);
	}

	/**
	 * These static accessors and setters expose private state to the helper classes that work with
	 * this view, such as the adapter and myReceiver.
	 */
	public static FrameLayout getContent(QuickAppSearch search) {
		return search.mContent;
	}

	public static LayoutInflater getInflater(QuickAppSearch search) {
		return search.mLauncher.getLayoutInflater();
	}

	public static LinearLayout getKeyboardA(QuickAppSearch search) {
		return search.mKeyboardA;
	}

	public static LinearLayout getKeyboardB(QuickAppSearch search) {
		return search.mKeyboardB;
	}

	public static Launcher getLauncher(QuickAppSearch search) {
		return search.mLauncher;
	}

	public static LoaderManager getLoaderManager(QuickAppSearch search) {
		return search.mLoaderManager;
	}

	public static EditText getSearchText(QuickAppSearch search) {
		return search.mSearchText;
	}

	public static TextView getShowEmpty(QuickAppSearch search) {
		return search.mShowEmpty;
	}

	public static TextView getShowText(QuickAppSearch search) {
		return search.mShowText;
	}

	public static ArrayList getSpecialApps(QuickAppSearch search) {
		return search.mSpecialApps;
	}

	public static void setKeyboardA(QuickAppSearch search, LinearLayout keyboard) {
		search.mKeyboardA = keyboard;
	}

	public static void setKeyboardB(QuickAppSearch search, LinearLayout keyboard) {
		search.mKeyboardB = keyboard;
	}

	public static void setQuery(QuickAppSearch search, String query) {
		search.mQuery = query;
	}

	public static void setSpecialApps(QuickAppSearch search, ArrayList specialApps) {
		search.mSpecialApps = specialApps;
	}

	public static void bindViews(QuickAppSearch search) {
		search.initBindView();
	}

	public static void refreshKeyboard(QuickAppSearch search) {
		search.initKeyboard();
	}

	// Collects the drawer apps whose title starts with a digit.
	public static ArrayList getDigitApps(QuickAppSearch search) {
		ArrayList arrayList = new ArrayList();
		Iterator<AppInfo> it = search.mLauncher.mDrawerShowApps.iterator();
		while (it.hasNext()) {
			ItemInfo itemInfo = it.next();
			String lowerCase = itemInfo.title.toString().toLowerCase();
			// Both the lowercase title and the trimmed title with spaces removed are tested, so a
			// title like " 9 Apps" fails the first test (" 9 apps") but passes the second
			// ("9apps").
			String withoutSpaces = lowerCase.trim().replaceAll(" ", "");
			for (int i = 0; i < 10; i++) {
				if (lowerCase.startsWith("" + i) || withoutSpaces.startsWith("" + i)) {
					arrayList.add(itemInfo);
					// The break adds each app at most once, even when both forms of its title
					// match.
					break;
				}
			}
		}
		return arrayList;
	}

	/**
	 * Rebuilds the keyboard when the style changes: it inflates the layout named by the stored
	 * setting, swaps it into mContent, then rebinds all keys and resizes the rows.
	 */
	public class myReceiver extends BroadcastReceiver {

		@Override
		public final void onReceive(Context context, Intent intent) {
			String quickSearchKeyboardStyle = SettingData.getQuickSearchKeyboardStyle(context);
			if (!quickSearchKeyboardStyle.equals("A-Z keyboard")) {
				if (quickSearchKeyboardStyle.equals("QWERTY keyboard")) {
					setKeyboardB(QuickAppSearch.this, (LinearLayout) getInflater(QuickAppSearch.this).inflate(R.layout.quick_search_keyboard_b, null).findViewById(R.id.quick_appsearch_keyboard_b));
					// Without a content frame the new keyboard cannot be shown, so the method
					// returns before rebinding.
					if (getContent(QuickAppSearch.this) == null) {
						return;
					}
					getContent(QuickAppSearch.this).removeAllViews();
					getContent(QuickAppSearch.this).addView(getKeyboardB(QuickAppSearch.this));
				}
			} else {
				setKeyboardA(QuickAppSearch.this, (LinearLayout) getInflater(QuickAppSearch.this).inflate(R.layout.quick_search_keyboard_a, null).findViewById(R.id.quick_appsearch_keyboard_a));
				if (getContent(QuickAppSearch.this) == null) {
					return;
				}
				getContent(QuickAppSearch.this).removeAllViews();
				getContent(QuickAppSearch.this).addView(getKeyboardA(QuickAppSearch.this));
			}
			// Also runs when the style matches neither name, rebinding against whatever keyboard
			// is already in mContent.
			bindViews(QuickAppSearch.this);
			refreshKeyboard(QuickAppSearch.this);
		}
	}
}
