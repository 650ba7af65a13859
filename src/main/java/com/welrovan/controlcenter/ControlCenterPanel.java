/*
 * Builds a full-screen control-center view: it inflates its layout, wires the quick-setting
 * switches, volume and brightness bars, up to eight shortcut icons and two music views, and shows
 * or hides itself with animations. The two-argument constructor inflates the layout and calls
 * initViews, which binds each switch to a tile and registers that tile's receiver or observer.
 * onAttachedToWindow starts a one-second Timer, calls refreshState and registers the panel-wide
 * receiver and brightness-mode observer, and onDetachedFromWindow releases them again. Music
 * metadata and playback state arrive through the RemoteController callbacks and update both the
 * compact music view and the expanded music panel, while clicks go through onClick, which often
 * ends in dismiss.
 */
package com.welrovan.controlcenter;

import app.task.MultiActionReceiver;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataEditor;
import android.media.MediaMetadataRetriever;
import android.media.RemoteControlClient;
import android.media.RemoteController;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.preference.PreferenceManager;
import android.provider.AlarmClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import app.util.DeviceUtils;
import app.task.AppUtils2;
import app.ralrorel.Analytics;
import app.dispatch.ClickDispatcher;
import app.background.BackgroundTask;
import app.callbacks2.ModeReceiver;
import app.callbacks2.StateChangeReceiver;
import app.callbacks2.SettingsObserver;
import app.strings.StringHelper;
import app.ui.listeners.SwitchAnimatorListener;
import app.controls.MusicServiceConnection;
import app.controlcenter.tile.AirplaneModeTile;
import app.controlcenter.tile.MobileDataTile;
import app.controlcenter.tile.WifiTile;
import app.controlcenter.tile.BluetoothTile;
import app.controlcenter.tile.RotationLockTile;
import app.controlcenter.tile.PanelRefreshTask;
import app.controlcenter.tile.PanelLevelHandler;
import app.controlcenter.tile.PanelBrightnessHandler;
import app.controlcenter.tile.PanelTouchListener;
import app.controlcenter.tile.PanelCheckListener;
import app.controlcenter.tile.PanelHideAnimListener;
import app.controlcenter.tile.AnimatorCallbackListener;
import app.controlcenter.tile.PanelTranslateAnimListener;
import app.controlcenter.tile.PanelFadeAnimListener;
import app.controlcenter.tile.MusicSeekBarListener;
import app.controlcenter.tile.MusicCallbackHandler;
import app.controlcenter.tile.PanelDelayedTask;
import event.AppUtils;
import com.liveeffectlib.colorpicker.IndexedListener;
import com.welrovan.theme.store.util.WallpaperUtils;
import com.model.s.launcher.LauncherApplication;
import com.model.s.launcher.PathUtils;
import com.model.s10.launcher.R;

import musiclisteners.MusicLongClickListener;
import musiclisteners.MusicClickListener;
import musiclisteners.MusicViewClickListener;

import controlbar.BrightnessControlView;
import controlbar.BrightnessTotalView;
import controlbar.ControlBarComponentArea;
import controlbar.VolumeAlarmView;
import controlbar.VolumeControlView;
import controlbar.VolumeMediaView;
import controlbar.VolumeRingtoneView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;
import java.util.Timer;

import model.AppInfo2;

import musicplayer.MusicControlView;
import musicplayer.MusicPlayComponentView;

import appstate.AppStateListener;

import brightness.BrightnessHelper;
import brightness.XiaomiBrightnessHelper;

import prefs.AnalyticsHelper;

import services.MusicNotificationListenerService;

import settings.AllSupportAudioAppActivity;

import switchbutton.SwitchViewImageView;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class ControlCenterPanel
        extends FrameLayout
        implements View.OnClickListener, RemoteController.OnClientUpdateListener {

    /**
     * Exactly one of the two helpers is non-null once initViews has run; useXiaomiBrightness
     * records which one, so code that adjusts brightness must branch on that flag rather than test
     * the fields for null.
     */
    public BrightnessHelper brightnessHelper;
    public XiaomiBrightnessHelper xiaomiBrightnessHelper;
    public boolean useXiaomiBrightness;

    /**
     * quaveTroBox is the eye-protection toggle, mirrored from the pref_eye_protection preference
     * in initViews and again on every refreshState.
     */
    public CheckBox quaveTroBox, darkModeBox, brightnessAutoBox, notDisturbBox;
    /**
     * Each switch gets a tile bound to it in initViews, and each is unbound in
     * onDetachedFromWindow.
     */
    public SwitchViewImageView airplaneSwitch, wifiSwitch, dataSwitch, rotateSwitch, bluetoothSwitch;
    /**
     * totalLayout is the main page; volumeLayout, brightnessLayout and musicPanel are sub-pages
     * that onAttachedToWindow hides and collapseSubPanels hides again, so only one of the two
     * states is visible at a time.
     */
    public ConstraintLayout centerLayer, contentLayout, totalLayout, volumeLayout, brightnessLayout, musicPanel, screenButton;
    public BrightnessControlView brightnessControlBar;
    public VolumeControlView volumeControlBar;
    public MusicControlView musicControl;
    public ControlBarComponentArea controlBarArea;
    public TextView eyesSettingText;
    public View eyesSettingTextLine;

    /**
     * Created and registered anew on every attach and unregistered on detach, so it is only live
     * while the panel is in a window.
     */
    public MultiActionReceiver screenReceiver;
    /**
     * Created in the two-argument constructor and registered for the screen_brightness_mode
     * setting on each attach; onDetachedFromWindow unregisters it.
     */
    public com.android.customization.model.color.BrightnessModeObserver brightnessObserver;

    public ImageView settingIcon, ringtoneIcon, mediaIcon, alarmIcon, brightnessIcon;
    public VolumeRingtoneView ringtoneVolume;
    public VolumeMediaView mediaVolume;
    public VolumeAlarmView alarmVolume;
    public BrightnessTotalView brightnessTotalBar;
    public ConstraintLayout appGroupOne, appGroupTwo;
    public ImageView appIconOne, appIconTwo, appIconThree, appIconFour, appIconFive,
                      appIconSix, appIconSeven, appIconEight, musicPanelAlbum, musicPanelPrevious, musicPanelPlay, musicPanelNext;
    /**
     * Both seek bars run from 0 to 255 once initViews has set their maximum.
     */
    public SeekBar musicPanelSeekBarVolume, musicPanelSeekBarSong;
    public TextView musicPanelPhone, musicPanelTitle, musicPanelArtist, musicPanelCurrent, musicPanelEnd;

    /**
     * A new Timer is created on each attach because a cancelled java.util.Timer cannot accept new
     * tasks.
     */
    public Timer timer;
    public WindowManager windowManager;
    public RemoteController remoteController;
    public MusicNotificationListenerService musicService;
    /**
     * serviceIntent and serviceConnection are replaced on every refreshState that finds the
     * notification listener enabled; onDetachedFromWindow unbinds whatever connection the field
     * holds at that time.
     */
    public Intent serviceIntent = null;
    public MusicServiceConnection serviceConnection = null;
    /**
     * True after a PLAYSTATE_PLAYING update, false after PLAYSTATE_PAUSED or a clearing client
     * change.
     */
    public boolean musicPanelPlaying;

    /**
     * When non-null, refreshState binds to this class instead of MusicNotificationListenerService.
     */
    public static Class musicServiceClass;//音乐服务的类
    /**
     * Raw screen Y of the last ACTION_DOWN, used by onTouchEvent to work out how far the panel has
     * been dragged.
     */
    public float touchStartY;
    public Context context;
    public MusicCallbackHandler musicCallback;

    /**
     * refreshAppList replaces this with a copy of the application's list plus the four built-in
     * entries, and looks up saved shortcuts in it.
     */
    public ArrayList allApps = new ArrayList(); // all installed apps
    /**
     * Index i here matches the i-th shortcut icon; onClick reads entry 0 for app_one through entry
     * 7 for app_eight.
     */
    public ArrayList selectedApps = new ArrayList(); // selected apps that edited by user
    public ImageView[] appIcons;  // default app icons
    /**
     * Track length in milliseconds from the last metadata update, or -1 when the metadata has no
     * duration.
     */
    public Long musicDuration;
    /**
     * The one animation startAnimator lets run at a time; starting another cancels it first.
     */
    public Animator currentAnimator;
    /**
     * When true at detach, a package-prefixed change_dark_mode broadcast is sent.
     */
    public boolean darkModeChanged = false;
    public Animation rotateAnimation;

    /**
     * isOverlay selects the system-overlay window type, horizontal slide animations and the
     * blurred background; slideToDismiss makes touch drags move the panel and dismiss slide it up,
     * and it starts out false.
     */
    public boolean isOverlay = false, slideToDismiss = false;
    /**
     * Set true when the enter animation is started and false as soon as an exit animator is
     * created, not when either animation ends.
     */
    public boolean isShowing = false;

    /**
     * Only this constructor builds the panel; the observer needs the Handler to be created on a
     * thread with a Looper, and the layout must be inflated into this view before initViews looks
     * up its children.
     */
    public ControlCenterPanel(Context context, boolean isOverlay) {
        super(context);
        this.brightnessObserver = new com.android.customization.model.color.BrightnessModeObserver(this, new Handler(), 1);
        this.isOverlay = isOverlay;
        this.context = context;

        // Inflating with this view as root attaches the layout's children directly to the panel,
        // so every findViewById in initViews searches them.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.control_center_panel, this);
        initViews();
    }

    /**
     * Leaves the layout uninflated and every view field null, so a panel built this way must not
     * be attached, because onAttachedToWindow and refreshState use the layouts directly.
     */
    public ControlCenterPanel(Context context) {
        super(context);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        totalLayout.setVisibility(View.VISIBLE);
        volumeLayout.setVisibility(View.GONE);
        brightnessLayout.setVisibility(GONE);
        musicPanel.setVisibility(GONE);

        timer = new Timer();
        // The first run is immediate and later runs follow every 1000 ms on the Timer's own
        // thread, not the UI thread.
        timer.schedule(new PanelRefreshTask(this), 0L, 1000L);

        // Runs before the receivers below are registered, so the first sync does not race with
        // their callbacks.
        refreshState();

        // The receiver gets a reference to this panel and the selector 2, which decides how it
        // reacts to the actions listed below.
        screenReceiver = new MultiActionReceiver(this, 2);
        // Two of the actions are prefixed with this app's package name, so only broadcasts built
        // with the same prefix match them.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("VOLUME_CHANGE");
        intentFilter.addAction("android.media.RINGER_MODE_CHANGED");
        intentFilter.addAction(context.getPackageName() + ".close_control_center_panel");
        intentFilter.addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        intentFilter.addAction(context.getPackageName() + ".state_change");
        intentFilter.addAction("action_change_control_center_background");

        // Registered as not exported, so other apps cannot deliver these actions to the panel.
        ContextCompat.registerReceiver(this.getContext(), this.screenReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // The true argument also reports changes to URIs below the brightness-mode setting.
        this.getContext().getContentResolver().registerContentObserver(
                Settings.System.getUriFor("screen_brightness_mode"),
                true,
                this.brightnessObserver);
    }

    /**
     *  初始化 UI控件
     */
    @SuppressLint("ClickableViewAccessibility") // if this view has an OnTouchListener it must also implement performClick.
    public final void initViews() {
        // Kept in a field for callers that add or remove the panel; initViews itself only builds
        // layout parameters.
        this.windowManager = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);

        WindowManager.LayoutParams localLayoutParams;
        // Overlay panels fill the screen as their own window; the window type differs by SDK
        // because from Android O apps must use TYPE_APPLICATION_OVERLAY instead of
        // TYPE_SYSTEM_ALERT, and both need the draw-over-apps permission.
        if (this.isOverlay) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                localLayoutParams = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
            } else {
                localLayoutParams = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
            }

            // Lets the panel extend into display cutouts on the short edges from Android P onward,
            // so the background covers the whole screen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                localLayoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }

            // These flags lay the content out behind the navigation and status bars; refreshState
            // then pads contentLayout by the navigation-bar height so controls are not hidden.
            this.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // Only overlay panels get these window parameters; an embedded panel keeps whatever
            // its parent assigns.
            this.setLayoutParams(localLayoutParams);
        }

        this.centerLayer = (ConstraintLayout) this.findViewById(R.id.control_center);// 控制中心 主要面板
        this.contentLayout = (ConstraintLayout) this.findViewById(R.id.control_center_content);// 内容面板
        this.totalLayout = (ConstraintLayout) this.findViewById(R.id.control_center_total);// 总面板
        this.settingIcon = this.findViewById(R.id.control_center_setting);// 设置按钮

        this.volumeLayout = this.findViewById(R.id.control_center_volume);// 全局音量面板
        this.brightnessLayout = this.findViewById(R.id.control_center_brightness);// 全局亮度面板

        this.airplaneSwitch = (SwitchViewImageView) this.findViewById(R.id.control_air);// 飞行模式开关按钮
        this.dataSwitch = (SwitchViewImageView) this.findViewById(R.id.control_data);// 蜂窝数据开关按钮
        this.wifiSwitch = (SwitchViewImageView) this.findViewById(R.id.control_wifi);//  WiFi开关按钮
        this.bluetoothSwitch = (SwitchViewImageView) this.findViewById(R.id.control_bluetooth);// 蓝牙开关按钮
        this.rotateSwitch = (SwitchViewImageView) this.findViewById(R.id.control_rotate);// 屏幕旋转锁定按钮

        this.notDisturbBox = (CheckBox) this.findViewById(R.id.not_disturb);// 勿扰模式

        // 截屏按钮
        this.screenButton = (ConstraintLayout) this.findViewById(R.id.control_screen);
        // 默认App图标组合
        this.appGroupOne = (ConstraintLayout) this.findViewById(R.id.group_5);// 第一行App图标组合
        this.appGroupTwo = (ConstraintLayout) this.findViewById(R.id.group_6);// 第二行App图标组合
        this.appIconOne = (ImageView) this.findViewById(R.id.app_one);
        this.appIconTwo = (ImageView) this.findViewById(R.id.app_two);
        this.appIconThree = (ImageView) this.findViewById(R.id.app_three);
        this.appIconFour = (ImageView) this.findViewById(R.id.app_four);
        this.appIconFive = (ImageView) this.findViewById(R.id.app_five);
        this.appIconSix = (ImageView) this.findViewById(R.id.app_six);
        this.appIconSeven = (ImageView) this.findViewById(R.id.app_seven);
        this.appIconEight = (ImageView) this.findViewById(R.id.app_eight);

        // The settings icon, screenshot button, music panel buttons and shortcut icons all share
        // onClick, which tells them apart by view id.
        this.settingIcon.setOnClickListener(this); // handled in onClick()

        // music control 音乐控制
        // 加载 layout_musiccontrol：音乐图片、播放器名、标题、作者、上一首/播放/下一首按钮
        this.musicControl = (MusicControlView) this.findViewById(R.id.musicPlayComponent);
        // The compact music view reports back through this handler with selector 1.
        PanelBrightnessHandler musicControlCallback = new PanelBrightnessHandler(this, 1);
        MusicControlView musicView = this.musicControl;
        // The compact music view's children are inflated and looked up here rather than by the
        // view itself, so its fields stay null until this block has run; all lookups go through
        // music_total.
        musicView.context = musicView.getContext();
        LayoutInflater.from(musicView.context).inflate(R.layout.layout_musiccontrol, musicView);
        musicView.musicTotalLayout = (RelativeLayout) musicView.findViewById(R.id.music_total);
        musicView.coverImage = (ImageView) musicView.musicTotalLayout.findViewById(R.id.musicCoverIv);
        musicView.playerLabel = (TextView) musicView.musicTotalLayout.findViewById(R.id.musicPlayerTv);
        musicView.titleView = (TextView) musicView.musicTotalLayout.findViewById(R.id.musicTitleTv);
        musicView.artistView = (TextView) musicView.musicTotalLayout.findViewById(R.id.musicArtistTv);
        musicView.playPauseButton = (ImageButton) musicView.musicTotalLayout.findViewById(R.id.playPauseIb);
        musicView.previousButton = (ImageButton) musicView.musicTotalLayout.findViewById(R.id.previousIb);
        musicView.nextButton = (ImageButton) musicView.musicTotalLayout.findViewById(R.id.nextIb);
        musicView.callback = musicControlCallback;
        // Each listener class gets a selector that names the button it serves: 0 for the whole
        // area or cover, 1 for previous or play/pause, 2 for next.
        musicView.musicTotalLayout.setOnLongClickListener(new MusicLongClickListener(musicView));
        musicView.musicTotalLayout.setOnClickListener(new MusicClickListener(musicView, 0));
        musicView.coverImage.setOnClickListener(new MusicViewClickListener(musicView, 0));
        musicView.previousButton.setOnClickListener(new MusicClickListener(musicView, 1));
        musicView.playPauseButton.setOnClickListener(new MusicViewClickListener(musicView, 1));
        musicView.nextButton.setOnClickListener(new MusicClickListener(musicView, 2));
        // 查找 R.id.playPauseIb
        ImageButton musicPlay = (ImageButton) this.musicControl.findViewById(R.id.playPauseIb);

        this.rotateAnimation = AnimationUtils.loadAnimation(this.context, R.anim.rotate_anim);
        this.screenButton.setOnClickListener(this);


        // ControlBar 控制栏：音量，亮度
        this.controlBarArea = this.findViewById(R.id.controlBarComponentArea);// ControlBar Area of View （控制栏 视图面积）
        // Volume bar changes and track-length changes go to different handlers, both with selector
        // 2; the touch listener's selector 0 marks it as the volume bar.
        this.volumeControlBar = this.controlBarArea.findViewById(R.id.volumeControlBar);
        this.volumeControlBar.changeListener = new PanelLevelHandler(this, 2);
        this.volumeControlBar.trackLengthChangeListener = new PanelBrightnessHandler(this, 2);
        this.volumeControlBar.setOnTouchListener(new PanelTouchListener(this, 0));

        // BRIGHTNESS 控制栏 亮度
        this.brightnessControlBar = this.controlBarArea.findViewById(R.id.brightnessControlBar);
        this.brightnessControlBar.trackLengthChangeListener = new PanelBrightnessHandler(this, 3);
        this.brightnessControlBar.changeListener = new PanelBrightnessHandler(this, 4);
        this.brightnessControlBar.setOnTouchListener(new PanelTouchListener(this, 1));

        // NOT_DISTURB 勿扰模式
        NotificationManager notificationManager = (NotificationManager) this.context.getSystemService(
                Context.NOTIFICATION_SERVICE);
        // The saved setting is shown only from Android N and with policy access granted; otherwise
        // the box keeps its layout default, and short-circuiting skips the access check on older
        // SDKs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && notificationManager.isNotificationPolicyAccessGranted()) {
            boolean enabledNotDisturbIOS = this.context.getSharedPreferences(
                    "pref_control_center_prefernce",
                    Context.MODE_PRIVATE).getBoolean("pref_not_disturb_ios", false);
            this.notDisturbBox.setChecked(enabledNotDisturbIOS);
        }
        // The stored state is applied before the listener is attached, so the initial setChecked
        // does not fire PanelCheckListener; the dark-mode, eye and auto-brightness boxes below
        // follow the same order.
        this.notDisturbBox.setOnCheckedChangeListener(new PanelCheckListener(this, 0));

        // AIRPLANE 飞行模式
        SwitchViewImageView airplaneView = this.airplaneSwitch;
        AirplaneModeTile airplaneTile = new AirplaneModeTile(this, this.context);
        airplaneView.unbind();
        airplaneView.tile = airplaneTile;
        airplaneTile.switchView = airplaneView;
        // readState returns the index into icons, so it must stay within the array's bounds.
        airplaneView.setImageResource(airplaneTile.icons[airplaneTile.readState()]);
        IntentFilter airplaneFilter = new IntentFilter();
        airplaneFilter.addAction("android.intent.action.AIRPLANE_MODE");
        ModeReceiver airplaneReceiver = new ModeReceiver(0);
        airplaneReceiver.tileRef = new WeakReference<>(airplaneTile);
        airplaneTile.stateReceiver = airplaneReceiver;
        // The tile's source is cast to Context for registration; the receiver is registered as
        // exported so the airplane-mode broadcast from outside the app reaches it.
        ContextCompat.registerReceiver((Context) airplaneTile.source, airplaneReceiver, airplaneFilter,
                ContextCompat.RECEIVER_EXPORTED);

        // DATA 蜂窝数据
        SwitchViewImageView dataView = this.dataSwitch;
        MobileDataTile dataTile = new MobileDataTile(this, this.context);
        dataView.unbind();
        dataView.tile = dataTile;
        dataTile.switchView = dataView;
        // Starts at 0 so that any failure in the lookup below leaves the off icon.
        int dataState = 0;
        try {
            // On devices without mobile data the lookup fails, and the catch leaves the icon in
            // state 0.
            dataState = dataTile.connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnected() ? 1 : 0;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Selector 0 on StateChangeReceiver is the mobile-data case, selector 1 the Bluetooth case
        // below.
        StateChangeReceiver dataReceiver = new StateChangeReceiver(0);
        dataReceiver.contextRef = new WeakReference<>(dataTile);
        dataTile.stateListener = dataReceiver;
        dataView.setImageResource(dataTile.icons[dataState]);
        IntentFilter dataFilter = new IntentFilter();
        dataFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        ContextCompat.registerReceiver((Context) dataTile.source, dataTile.stateListener, dataFilter,
                ContextCompat.RECEIVER_EXPORTED);

        // WIFI
        SwitchViewImageView wifiView = this.wifiSwitch;
        WifiTile wifiTile = new WifiTile(this, this.context);
        wifiView.unbind();
        wifiView.tile = wifiTile;
        wifiTile.switchView = wifiView;
        // Only WIFI_STATE_ENABLED counts as on; enabling, disabling and unknown all show the off
        // icon.
        int wifiState = wifiTile.wifiManager.getWifiState() != WifiManager.WIFI_STATE_ENABLED ? 0 : 1;
        wifiView.setImageResource(wifiTile.icons[wifiState]);
        ModeReceiver wifiReceiver = new ModeReceiver(1);
        wifiReceiver.tileRef = new WeakReference<>(wifiTile);
        // stateReceiver is a static field on WifiTile, so each new panel's initViews replaces the
        // receiver held there.
        WifiTile.stateReceiver = wifiReceiver;
        IntentFilter wifiFilter = new IntentFilter();
        wifiFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        ContextCompat.registerReceiver((Context) wifiTile.source, WifiTile.stateReceiver, wifiFilter,
                ContextCompat.RECEIVER_EXPORTED);

        // BLUETOOTH 蓝牙
        SwitchViewImageView bluetoothView = this.bluetoothSwitch;
        BluetoothTile bluetoothTile = new BluetoothTile(this, this.context);
        bluetoothView.unbind();
        bluetoothView.tile = bluetoothTile;
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        // A null adapter, on devices without Bluetooth, is shown as off, e.g. adapter null gives 0
        // and an enabled adapter gives 1.
        int bluetoothState = defaultAdapter == null ? 0 : defaultAdapter.isEnabled() ? 1 : 0;
        bluetoothTile.switchView = bluetoothView;
        bluetoothView.setImageResource(bluetoothTile.icons[bluetoothState]);
        StateChangeReceiver bluetoothReceiver = new StateChangeReceiver(1);
        bluetoothReceiver.contextRef = new WeakReference<>(bluetoothTile);
        bluetoothTile.stateListener = bluetoothReceiver;
        IntentFilter bluetoothFilter = new IntentFilter();
        bluetoothFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        // Any exception from registering the Bluetooth receiver is swallowed, leaving the switch
        // with its initial icon only.
        try {
            ContextCompat.registerReceiver((Context) bluetoothTile.context, bluetoothTile.stateListener, bluetoothFilter,
                    ContextCompat.RECEIVER_EXPORTED);
        } catch (Exception ex) {
            // registration failure is ignored
        }


        // ROTATION LOCK 旋转锁定
        SwitchViewImageView rotateView = this.rotateSwitch;
        RotationLockTile rotationTile = new RotationLockTile(this, this.context);
        rotateView.unbind();
        rotateView.tile = rotationTile;
        rotationTile.switchView = rotateView;
        int rotationState = rotationTile.readState();
        rotateView.setImageResource(rotationTile.icons[rotationState]);
        // The observer's Handler belongs to the constructing thread, so change callbacks are
        // delivered on it; the observer is kept in a static field of RotationLockTile.
        SettingsObserver rotationObserver = new SettingsObserver(new Handler());
        rotationObserver.target = new WeakReference<>(rotationTile);
        RotationLockTile.observer = rotationObserver;
        // Watches accelerometer_rotation, the system auto-rotate setting, including URIs below it.
        rotationTile.context.getContentResolver().registerContentObserver(
                Settings.System.getUriFor("accelerometer_rotation"), true, RotationLockTile.observer);
        // When called from the constructor, slideToDismiss still holds its default false, so the
        // content layout always gets touch selector 2 there.
        if (!this.slideToDismiss) {
            this.contentLayout.setOnTouchListener(new PanelTouchListener(this, 2));
        }


        // 音量 on findViewById
        this.ringtoneVolume = (VolumeRingtoneView) this.findViewById(R.id.volume_ringtone);  //铃声
        this.mediaVolume = (VolumeMediaView) this.findViewById(R.id.volume_media);  //media
        this.alarmVolume = (VolumeAlarmView) this.findViewById(R.id.volume_alarm);  //闹钟

        ////音量图标 on findViewById
        this.ringtoneIcon = (ImageView) this.findViewById(R.id.img_ringtone); //铃声
        this.mediaIcon = (ImageView) this.findViewById(R.id.img_media);  //media
        this.alarmIcon = (ImageView) this.findViewById(R.id.img_alarm); //闹钟

        // 音量图标
        int ringSystemLevel = AppUtils2.getVolume(this.context, 3);
        int ringRatioLevel = ringSystemLevel * 100 / 255;
        this.updateVolumeIcon(this.ringtoneIcon, ringRatioLevel);

        int mediaSystemLevel = AppUtils2.getVolume(this.context, 4);
        int mediaRatioLevel = mediaSystemLevel * 100 / 255;
        this.updateVolumeIcon(this.mediaIcon, mediaRatioLevel);

        int alarmSystemLevel = AppUtils2.getVolume(this.context, 5);
        int alarmRatioLevel = alarmSystemLevel * 100 / 255;
        this.updateVolumeIcon(this.alarmIcon, alarmRatioLevel);

        // 音量调节
        this.ringtoneVolume.changeListener = new PanelLevelHandler(this, 0);
        this.mediaVolume.changeListener = new PanelBrightnessHandler(this, 0);
        this.alarmVolume.changeListener = new PanelLevelHandler(this, 1);

        // 亮度调节 系统与小米系统区别实现接口
        boolean isXiaomi = Build.BRAND.equals("Xiaomi");
        if (isXiaomi && DeviceUtils.getMiuiVersion() == 8 && Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            // Android SDK 24.
            this.xiaomiBrightnessHelper = XiaomiBrightnessHelper.getInstance(this.context);
            brightnessHelper = null;
            useXiaomiBrightness = true;
        } else {
            brightnessHelper = BrightnessHelper.getInstance(this.context);
            xiaomiBrightnessHelper = null;
            useXiaomiBrightness = false;
        }

        // on findViewById 的 亮度图标
        this.brightnessIcon = (ImageView) this.findViewById(R.id.img_brightness);
        // on findViewById 的 亮度条
        this.brightnessTotalBar = (BrightnessTotalView) this.findViewById(R.id.bar_brightness);
        // 亮度图标控制
        this.updateBrightnessIcon(AppUtils2.getScreenBrightness(this.context) * 100 / 255);

        // 黑暗模式
        this.darkModeBox = (CheckBox) this.findViewById(R.id.control_dark_mode);
        // Read from the default shared preferences, unlike the do-not-disturb flag, which lives in
        // pref_control_center_prefernce.
        boolean enabledDarkMode = PreferenceManager.getDefaultSharedPreferences(this.context).getBoolean("pref_night_mode_enable", false);
        this.darkModeBox.setChecked(enabledDarkMode);
        this.darkModeBox.setOnCheckedChangeListener(new PanelCheckListener(this, 1));

        // eye protection 护眼
        this.quaveTroBox = (CheckBox) this.findViewById(R.id.control_eyes);
        this.quaveTroBox.setChecked(PreferenceManager.getDefaultSharedPreferences(this.context).getBoolean("pref_eye_protection", false));
        // Attached after setChecked, so restoring the saved value does not trigger the listener.
        this.quaveTroBox.setOnCheckedChangeListener(new com.android.customization.model.color.EyeProtectionCheckListener(this, 1));

        // Auto. brightness 自动亮度
        this.brightnessAutoBox = (CheckBox) this.findViewById(R.id.control_brightness_auto);
        try {
            // A missing setting is treated as manual.
            if (Settings.System.getInt(this.getContext().getContentResolver(), "screen_brightness_mode") == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                this.brightnessAutoBox.setChecked(true);
            } else {
                this.brightnessAutoBox.setChecked(false);
            }
        } catch (Settings.SettingNotFoundException ex) {
            ex.printStackTrace();
            this.brightnessAutoBox.setChecked(false);
        }
        this.brightnessAutoBox.setOnCheckedChangeListener(new PanelCheckListener(this, 2));
        // Changes on the full brightness page's bar go through PanelLevelHandler with selector 3.
        this.brightnessTotalBar.changeListener = new PanelLevelHandler(this, 3);

        // Eye Protection Setting 护眼设置
        RelativeLayout eyesSettingLayout = findViewById(R.id.control_eyes_setting);
        // ClickDispatcher selector 8 decides what tapping the eye-protection settings row does.
        eyesSettingLayout.setOnClickListener(new ClickDispatcher(this, 8));
        this.eyesSettingText = this.findViewById(R.id.control_eyes_setting_text);
        this.eyesSettingTextLine = this.findViewById(R.id.control_eyes_setting_text_line);
        // View.post queues PanelDelayedTask 0 until the view is attached and its message queue is
        // running, so the task runs after this setup has finished.
        this.eyesSettingText.post(new PanelDelayedTask(this, 0));

        // MUSIC CONTROL 音乐控制面板   (phone, title, artist, seekbar, song)
        this.musicPanel = (ConstraintLayout) this.findViewById(R.id.control_center_music_panel);
        this.musicPanelAlbum = this.findViewById(R.id.music_panel_album);
        this.musicPanelPhone = this.findViewById(R.id.music_panel_phone);
        this.musicPanelTitle = this.findViewById(R.id.music_panel_title);
        this.musicPanelArtist = this.findViewById(R.id.music_panel_artist);
        this.musicPanelSeekBarSong = this.findViewById(R.id.music_panel_seekbar_song);
        this.musicPanelSeekBarVolume = this.findViewById(R.id.music_panel_seekbar_volume);
        this.musicPanelCurrent = this.findViewById(R.id.music_panel_current);
        this.musicPanelEnd = this.findViewById(R.id.music_panel_end);
        this.musicPanelPrevious = this.findViewById(R.id.music_panel_previous);
        this.musicPanelPlay = this.findViewById(R.id.music_panel_play);
        this.musicPanelNext = this.findViewById(R.id.music_panel_next);

        // The music panel's device line shows the device model string from Build.MODEL.
        this.musicPanelPhone.setText(Build.MODEL);

        // IndexedListener 1 handles taps on the panel background, so those taps never reach the
        // buttons' onClick.
        this.musicPanel.setOnClickListener(new IndexedListener(1));

        // MUSIC CONTROL 音乐控制按钮
        this.musicPanelAlbum.setOnClickListener(this);
        this.musicPanelPrevious.setOnClickListener(this);
        this.musicPanelPlay.setOnClickListener(this);
        this.musicPanelNext.setOnClickListener(this);

        // 音量进度条
        this.musicPanelSeekBarVolume.setMax(255);
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_music_bar_thumb);
        BitmapDrawable drawable = new BitmapDrawable(scaleBitmap(bitmap));
        this.musicPanelSeekBarVolume.setThumb(drawable);
        // Initial progress comes from getMusicVolume; MusicSeekBarListener selector 0 handles the
        // user's changes.
        int volume = AppUtils2.getMusicVolume(this.context);
        this.musicPanelSeekBarVolume.setProgress(volume);
        this.musicPanelSeekBarVolume.setOnSeekBarChangeListener(new MusicSeekBarListener(this, 0));

        // 音乐进度调节 调整歌曲
        this.musicPanelSeekBarSong.setMax(255);
        Bitmap bitmapSong = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_music_bar_thumb);
        BitmapDrawable drawableSong = new BitmapDrawable(scaleBitmap(bitmapSong));
        this.musicPanelSeekBarSong.setThumb(drawableSong);
        this.musicPanelSeekBarSong.setOnSeekBarChangeListener(new MusicSeekBarListener(this, 1));

        this.musicCallback = new MusicCallbackHandler(this, 0);

        // The shortcut list is filled before the background is set; updateBlurBackground does
        // nothing for embedded panels.
        this.refreshAppList();
        this.updateBlurBackground();
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    collapseSubPanels();
                }
                break;
            case KeyEvent.KEYCODE_MENU:
                dismiss();
                break;
            case KeyEvent.KEYCODE_HOME:
                dismiss();
                break;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Passing the animator already running is ignored; otherwise the running one is cancelled,
     * which fires its own listeners, before the new one gets a SwitchAnimatorListener and starts.
     */
    public final void startAnimator(Animator animator) {
        if (this.currentAnimator == animator) {
            return;
        }

        if (this.currentAnimator != null) {
            this.currentAnimator.cancel();
            this.currentAnimator = null;
        }
        this.currentAnimator = animator;
        this.currentAnimator.addListener(new SwitchAnimatorListener(this, 1));
        this.currentAnimator.start();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!this.slideToDismiss) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.touchStartY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float touchMoveY = event.getRawY() - this.touchStartY;
                this.setTranslationY(touchMoveY > 0 ? 0 : touchMoveY);
                break;
            case MotionEvent.ACTION_UP:
                this.animatePanel(false);
                break;
        }
        return true;
    }

    /**
     * 关闭子面板，回到初始状态面板；没有子面板时关闭控制中心
     */
    public final void collapseSubPanels() {
        // A sub-page counts as open when any of the three is visible; in that case this resets to
        // the main page and the panel stays, so a second BACK then dismisses.
        if (brightnessLayout.getVisibility() == View.VISIBLE ||
                volumeLayout.getVisibility() == View.VISIBLE ||
        musicPanel.getVisibility() == View.VISIBLE) {
            totalLayout.setVisibility(View.VISIBLE);
            volumeLayout.setVisibility(View.GONE);
            brightnessLayout.setVisibility(View.GONE);
            musicPanel.setVisibility(View.GONE);
        } else {
            dismiss();
        }
    }

    /**
     * Marks the panel as showing before the animation runs. Overlay panels slide contentLayout in
     * from the right edge and fade centerLayer from 0 to 1 at the same time, since two separate
     * play calls on an AnimatorSet start together; embedded panels slide up from the bottom. Both
     * paths last 400 ms, use hardware layers during the motion and go through startAnimator.
     */
    public final void startEnterAnimation() {
        this.isShowing = true;
        if (this.isOverlay) {
            int screenWidth = this.getContext().getResources().getDisplayMetrics().widthPixels;
            this.contentLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            this.centerLayer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            // Starts one screen width to the right (translation = widthPixels) and ends at 0, e.g.
            // 1080 px to 0.
            ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(this.contentLayout,
                    View.TRANSLATION_X, screenWidth, 0);
            translateAnimator.setDuration(400L);
            translateAnimator.setInterpolator(new LinearOutSlowInInterpolator());
            ObjectAnimator fadeinAnimator = ObjectAnimator.ofFloat(this.centerLayer, View.ALPHA, 0f, 1f);
            fadeinAnimator.setDuration(400L);
            fadeinAnimator.setInterpolator(new LinearOutSlowInInterpolator());
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(translateAnimator);
            animatorSet.play(fadeinAnimator);
            animatorSet.addListener(new PanelTranslateAnimListener(this, screenWidth, 0));
            startAnimator(animatorSet);
        } else {
            int screenHeight = this.getContext().getResources().getDisplayMetrics().heightPixels;
            this.contentLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(this.contentLayout,
                    View.TRANSLATION_Y, screenHeight, 0);
            translateAnimator.setDuration(400L);
            translateAnimator.setInterpolator(new LinearOutSlowInInterpolator());
            translateAnimator.addListener(new PanelFadeAnimListener(this, screenHeight, 0));
            startAnimator(translateAnimator);
        }
    }

    /**
     * Mirrors startEnterAnimation but only builds the animator; the caller has to start it,
     * usually through startAnimator, while isShowing is already false on return.
     */
    public final Animator createExitAnimator() {
        this.isShowing = false;
        if (this.isOverlay) {
            int screenWidth = this.getContext().getResources().getDisplayMetrics().widthPixels;
            this.contentLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            this.centerLayer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(this.contentLayout,
                    View.TRANSLATION_X, 0, screenWidth);
            translateAnimator.setDuration(400L);
            translateAnimator.setInterpolator(new LinearOutSlowInInterpolator());
            ObjectAnimator fadeoutAnimator = ObjectAnimator.ofFloat(this.centerLayer, View.ALPHA, 1f, 0f);
            fadeoutAnimator.setDuration(400L);
            fadeoutAnimator.setInterpolator(new LinearOutSlowInInterpolator());
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(translateAnimator);
            animatorSet.play(fadeoutAnimator);
            animatorSet.addListener(new PanelFadeAnimListener(this ,screenWidth, 1));
            return animatorSet;
        } else {
            int screenHeight = this.getContext().getResources().getDisplayMetrics().heightPixels;
            this.contentLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(this.contentLayout,
                    View.TRANSLATION_Y, 0, screenHeight);
            translateAnimator.setDuration(400L);
            translateAnimator.setInterpolator(new LinearOutSlowInInterpolator());
            translateAnimator.addListener(new PanelTranslateAnimListener(this ,screenHeight, 1));
            return translateAnimator;
        }
    }

    /**
     * 判断所选App是否为控制中心内置的特殊项，点击时打开对应功能
     * @param appIndex  所选App的位置
     * @param isClicked 是否执行点击动作
     * @return          是否为特殊项
     */
    public final boolean handleSpecialApp(int appIndex, boolean isClicked) {
        // Decides by component name whether entry appIndex is a built-in action; appIndex must be
        // below selectedApps.size() and the entry's intent must have a component, because
        // getComponent is dereferenced. The built-ins use this app's package with a placeholder
        // class name such as controlCenterGallery, matching the entries refreshAppList adds. With
        // isClicked false it only classifies, which refreshAppList uses to style icons.
        Intent appIntent = ((AppInfo2) this.selectedApps.get(appIndex)).intent;
        ComponentName name = appIntent.getComponent();

        // gallery 相册
        if (name.equals(new ComponentName(this.getContext().getPackageName(), "controlCenterGallery"))) {
            if (isClicked) {
                // makeMainSelectorActivity lets the platform pick whatever app handles the gallery
                // category.
                Intent galleryIntent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_GALLERY);
                AppUtils.startActivitySafely(this.getContext(), galleryIntent);
                this.dismiss();
            }
            return true;
        }

        // alarm clock 闹钟
        if (name.equals(new ComponentName(this.getContext().getPackageName(), "controlCenterClock"))) {
            if (isClicked) {
                Intent clockIntent = new Intent(AlarmClock.ACTION_SHOW_ALARMS);
                clockIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppUtils.startActivitySafely(this.getContext(), clockIntent);
                this.dismiss();
            }
            return true;
        }


        // Picks the first installed package whose lowercased name contains "calcul" and has a
        // launch intent, e.g. a package named com.example.calculator; the order of
        // getInstalledPackages decides among several matches, and the panel is dismissed even if
        // none is found.
        if (name.equals(new ComponentName(this.getContext().getPackageName(), "controlCenterCalculator"))) {
            if (isClicked) {
                PackageManager packageManager = this.getContext().getPackageManager();
                Intent calculator = null;
                for (PackageInfo packageInfo : packageManager.getInstalledPackages(0)) {
                    if (packageInfo.packageName.toString().toLowerCase(Locale.ENGLISH).contains("calcul")) {
                        calculator = packageManager.getLaunchIntentForPackage(packageInfo.packageName.toString());
                        if (calculator != null) {
                            calculator.addCategory(Intent.CATEGORY_LAUNCHER);
                            calculator.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        }

                        if (calculator != null) {
                            break;
                        }
                    }
                }
                if (calculator != null) {
                    // setFlags replaces the flags set in the loop, so the launch uses only
                    // FLAG_ACTIVITY_NEW_TASK.
                    calculator.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppUtils.startActivitySafely(this.getContext(), calculator);
                }
                this.dismiss();
            }
            return true;
        }

        if (name.equals(new ComponentName(this.getContext().getPackageName(), "controlCenterCamera"))) {
            if (isClicked) {
                Intent cameraIntent = new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA);
                cameraIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppUtils.startActivitySafely(this.getContext(), cameraIntent);
                this.dismiss();
            }
            return true;
        }

        // screen capture service 截屏服务
        if (name.equals(new ComponentName(this.getContext().getPackageName(), "controlCenterScreenShots"))) {
            // The screenshot request is a broadcast restricted to this package, and unlike the
            // other built-ins it leaves the panel open.
            if (isClicked) {
                Intent screenCaptureIntent = new Intent(this.getContext().getPackageName() + ".open_screen_capture_service");
                screenCaptureIntent.setPackage(this.context.getPackageName());
                this.getContext().sendBroadcast(screenCaptureIntent);
            }
            return true;
        }
        // False tells the caller to start the entry's own intent.
        return false;
    }

    /**
     * With slideToDismiss the panel just slides away. Otherwise it asks its owner to close it by
     * broadcast: an overlay panel with pref_enable_control_center on (default false) sends
     * service_close_control_center, and every other case sends remove_control_center_panel;
     * setPackage keeps both broadcasts inside this app.
     */
    public final void dismiss() {
        if (slideToDismiss) {
            animatePanel(false);
        } else {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            boolean isShowCC = sp.getBoolean("pref_enable_control_center", false);
            if (this.isOverlay && isShowCC) {
                String action = StringHelper.appendPackageName(this.context, new StringBuilder(), ".service_close_control_center");
                Intent intent = new Intent(action);
                intent.setPackage(this.context.getPackageName());
                this.context.sendBroadcast(intent);
            } else {
                String action = StringHelper.appendPackageName(this.context, new StringBuilder(), ".remove_control_center_panel");
                Intent intent = new Intent(action);
                intent.setPackage(this.context.getPackageName());
                this.context.sendBroadcast(intent);
            }
        }
    }

    /**
     * 点击处理：打开设置、截图提示、启动应用或控制音乐
     * @param v 点击的组件
     */
    @Override
    public final void onClick(View v) {
        // On MIUI above 10 the app-op mode is read through reflection. Any reflection failure
        // leaves the flag false. This check only decides whether to show a toast; the click is
        // handled below either way.
        if (Build.BRAND.equals("Xiaomi") && DeviceUtils.getMiuiVersion() > 10) {
            // check whether app has the permission of background start
            AppOpsManager appOpsManager = (AppOpsManager) this.getContext().getSystemService(Context.APP_OPS_SERVICE);
            boolean hasBackgroundStartPermission = false;
            try {
                Class<?> appOpsClass = appOpsManager.getClass();
                Method miuiSetGetOpMode = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
                // checkOpNoThrow is looked up by name with two int parameters and a String, and
                // called with the op number, this process's uid and package; only a result equal
                // to MODE_ALLOWED sets the flag.
                Object miuiRetObj = miuiSetGetOpMode.invoke(appOpsManager, 10021, Process.myUid(), this.getContext().getPackageName());
                int miuiOpMode = (Integer) miuiRetObj;
                hasBackgroundStartPermission = miuiOpMode == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                Log.e("controlCenterPanel", "not support");
            }
            if (!hasBackgroundStartPermission) {// 没有权限且当前不在本应用内时提示
                // The toast appears only when the top task's activity belongs to another package;
                // newer platforms limit getRunningTasks to the caller's own tasks.
                ActivityManager am = (ActivityManager) this.getContext().getSystemService(Context.ACTIVITY_SERVICE);
                String runningActivity = am.getRunningTasks(1).get(0).topActivity.getPackageName();
                String ownPackageName = this.getContext().getPackageName();
                boolean isInActivity = !TextUtils.isEmpty(runningActivity) && runningActivity.equals(ownPackageName);

                if (!isInActivity) {
                    Toast.makeText(this.getContext(), R.string.background_start_permission, Toast.LENGTH_LONG).show();
                }
            }
        }

        // The first switch handles the settings and screenshot buttons; an exception there returns
        // at once and skips the shortcut and music handling below, while any other id falls
        // through to the second switch.
        Intent intent;
        try {
            switch (v.getId()) {
                case R.id.control_center_setting:// 打开控制中心设置
                    intent = new Intent();
                    Uri.Builder builder = new Uri.Builder();
                    // Builds a URI of the form "<package>://launcher_setting" and restricts the
                    // intent to this package, with extras that ask the settings screen to open the
                    // control-center section.
                    builder.authority("launcher_setting").scheme(this.getContext().getPackageName());
                    intent.setData(builder.build());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setPackage(this.getContext().getPackageName());
                    intent.putExtra("extra_goto_key", "pref_control_center");
                    intent.putExtra("extra_is_control_setting", true);
                    DeviceUtils.startIntentOrToast(this.getContext(), intent);
                    // commit writes synchronously, so the setting hint is cleared before dismiss
                    // runs.
                    this.context.getSharedPreferences("pref_control_center_prefernce", Context.MODE_PRIVATE)
                            .edit()
                            .putBoolean("pref_is_show_setting_text", false)
                            .commit();
                    dismiss();
                    break;

                case R.id.control_screen:// 点击截图按钮
                    this.showToast(R.string.screen_toast, false);
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {
            return;
        }

        // Each app icon maps to a fixed index, app_one to 0 through app_eight to 7; the entry must
        // exist, and an out-of-range index throws into the catch below. Built-ins handle their own
        // launch and dismiss, other entries are started and then the panel is dismissed.
        ArrayList appInfos = this.selectedApps;
        try {
            // ID Section
            switch (v.getId()) {
                case R.id.app_one:
                    if (!this.handleSpecialApp(0, true)) {
                        DeviceUtils.startIntentOrToast(this.getContext(), ((AppInfo2) appInfos.get(0)).intent);
                        this.dismiss();
                    }
                    break;

                case R.id.app_two:
                    if (!this.handleSpecialApp(1, true)) {
                        DeviceUtils.startIntentOrToast(this.getContext(), ((AppInfo2) appInfos.get(1)).intent);
                        this.dismiss();
                    }
                    break;

                case R.id.app_three:
                    if (!this.handleSpecialApp(2, true)) {
                        DeviceUtils.startIntentOrToast(this.getContext(), ((AppInfo2) appInfos.get(2)).intent);
                        this.dismiss();
                    }
                    break;

                case R.id.app_four:
                    if (!this.handleSpecialApp(3, true)) {
                        DeviceUtils.startIntentOrToast(this.getContext(), ((AppInfo2) appInfos.get(3)).intent);
                        this.dismiss();
                    }
                    break;

                case R.id.app_five:
                    if (!this.handleSpecialApp(4, true)) {
                        DeviceUtils.startIntentOrToast(this.getContext(), ((AppInfo2) appInfos.get(4)).intent);
                        this.dismiss();
                    }
                    break;

                case R.id.app_six:
                    if (!this.handleSpecialApp(5, true)) {
                        DeviceUtils.startIntentOrToast(this.getContext(), ((AppInfo2) appInfos.get(5)).intent);
                        this.dismiss();
                    }
                    break;

                case R.id.app_seven:
                    if (!this.handleSpecialApp(6, true)) {
                        DeviceUtils.startIntentOrToast(this.getContext(), ((AppInfo2) appInfos.get(6)).intent);
                        this.dismiss();
                    }
                    break;

                case R.id.app_eight:
                    if (!this.handleSpecialApp(7, true)) {
                        DeviceUtils.startIntentOrToast(this.getContext(), ((AppInfo2) appInfos.get(7)).intent);
                        this.dismiss();
                    }
                    break;

                case R.id.music_panel_previous:
                    // With no music package chosen, previous, play and next open the audio-app
                    // picker and dismiss the panel; once one is set they only send the matching
                    // media key and the panel stays open.
                    if (Analytics.getMusicPackage(this.context) == null) {
                        Intent musicIntent = new Intent(this.context, AllSupportAudioAppActivity.class);
                        musicIntent.putExtra("isOpenByCenter", true);
                        musicIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        this.context.startActivity(musicIntent);
                        this.dismiss();
                    } else {
                        MusicPlayComponentView.sendMediaKey(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
                    }
                    break;
                case R.id.music_panel_play:
                    if (Analytics.getMusicPackage(this.context) == null) {
                        Intent musicIntent = new Intent(this.context, AllSupportAudioAppActivity.class);
                        musicIntent.putExtra("isOpenByCenter", true);
                        musicIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        this.context.startActivity(musicIntent);
                        this.dismiss();
                    } else {
                        MusicPlayComponentView.sendMediaKey(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
                    }
                    break;
                case R.id.music_panel_next:
                    if (Analytics.getMusicPackage(this.context) == null) {
                        Intent musicIntent = new Intent(this.context, AllSupportAudioAppActivity.class);
                        musicIntent.putExtra("isOpenByCenter", true);
                        musicIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        this.context.startActivity(musicIntent);
                        this.dismiss();
                    } else {
                        MusicPlayComponentView.sendMediaKey(KeyEvent.KEYCODE_MEDIA_NEXT);
                    }
                    break;

                case R.id.music_panel_album:
                    // The album art opens the chosen music app, or the picker when none is chosen.
                    String packageName = Analytics.getMusicPackage(this.context);
                    if (packageName != null) {
                        this.launchMusicApp(packageName);
                    } else {
                        Intent musicIntent = new Intent(this.context, AllSupportAudioAppActivity.class);
                        musicIntent.putExtra("isOpenByCenter", true);
                        musicIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        this.context.startActivity(musicIntent);
                        this.dismiss();
                    }
                    break;
            }

        } catch (Exception e) {
            // failures while launching are ignored
        }
    }


    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.musicService != null) {
            this.musicService.removeExternalClientUpdateListener(this);
        }

        if (this.darkModeChanged) {
            String action = StringHelper.appendPackageName(this.context, new StringBuilder(), ".control_center_change_dark_mode");
            Intent intent2 = new Intent(action);
            this.context.sendBroadcast(intent2);
        }

        // Receiver and service are released in one try block, so if unregistering the receiver
        // throws, the service is not unbound on that detach.
        try {
            if (this.screenReceiver != null) {
                this.getContext().unregisterReceiver(this.screenReceiver);
            }

            if (this.serviceConnection != null) {
                this.context.unbindService(this.serviceConnection);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Cancelling stops PanelRefreshTask; a later attach creates a new Timer.
        if (this.timer != null) {
            this.timer.cancel();
        }

        if (this.airplaneSwitch != null) {
            this.airplaneSwitch.unbind();
        }

        if (this.wifiSwitch != null) {
            this.wifiSwitch.unbind();
        }

        if (this.dataSwitch != null) {
            this.dataSwitch.unbind();
        }

        if (this.bluetoothSwitch != null) {
            this.bluetoothSwitch.unbind();
        }

        if (this.rotateSwitch != null) {
            this.rotateSwitch.unbind();
        }

        ContentResolver contentResolver = this.getContext().getContentResolver();
        contentResolver.unregisterContentObserver(this.brightnessObserver);
    }

    /**
     * Brings the panel in line with the current device state; called on each attach.
     */
    public final void refreshState() {

        // navigation bar 导航栏
        if (DeviceUtils.hasNavigationBar(this.getResources())) {
            //获取NavigationBar的高度
            Resources res = this.getResources();
            // height stays 0 when the brand is excluded, the dimension is missing or the lookup
            // throws, which leaves no padding.
            int height = 0;
            try {
                //Meizu 不添加偏移量
                if (!TextUtils.equals("Meizu", Build.BRAND)) {
                    // getIdentifier returns 0 when the platform has no navigation_bar_height
                    // dimension, so the check above skips the lookup.
                    int statusBarHeightResourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
                    if (statusBarHeightResourceId > 0) {
                        if (DeviceUtils.hasNavigationBar(res)) {
                            height = res.getDimensionPixelSize(statusBarHeightResourceId);
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            //当水平横向的时候，就需要在右侧添加一个偏移量
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                this.contentLayout.setPadding(0, 0, height, 0);
            } else {
                this.contentLayout.setPadding(0, 0, 0, height);
            }
        } else {
            this.contentLayout.setPadding(0, 0, 0, 0);
        }

        // 绑定音乐通知监听服务
        if (isNotificationListenerEnabled(this.context)) {
            if (musicServiceClass != null) {
                this.serviceIntent = new Intent(this.context, musicServiceClass);
            } else {
                this.serviceIntent = new Intent(this.context, MusicNotificationListenerService.class);
            }

            this.serviceConnection = new MusicServiceConnection(this, 1);
            this.context.bindService(this.serviceIntent, this.serviceConnection,
                    Context.BIND_AUTO_CREATE);
        }

        // Music control 音乐控制
        String musicPkg = Analytics.getMusicPackage(this.context);
        // An empty or null package clears the compact music view; a package that is no longer
        // installed only logs, leaving the view as it was.
        if (TextUtils.isEmpty(musicPkg)) {
            this.musicControl.clear();
        } else {
            try {
                ApplicationInfo appInfo = this.context.getPackageManager().getApplicationInfo(
                        musicPkg, 0);
                this.musicControl.setAppInfo(appInfo);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        // Brightness is read and scaled twice, e.g. 64 gives 25 for both the bar and the icon,
        // which maps to ic_brightness_0.
        this.brightnessControlBar.setTrackLength(AppUtils2.getScreenBrightness(this.getContext()) * 100 / 255);
        this.updateBrightnessIcon(AppUtils2.getScreenBrightness(this.getContext()) * 100 / 255);
        // The listener is attached by now, so if the stored value differs from the box, setChecked
        // fires the eye-protection listener.
        this.quaveTroBox.setChecked(PreferenceManager.getDefaultSharedPreferences(this.context).getBoolean("pref_eye_protection", false));
    }

    /**
     *  刷新默认 App 列表
     */
    public final void refreshAppList() {
        // Rebuilds selectedApps from the saved shortcut string and updates the two icon rows to
        // match.
        ArrayList apps = this.selectedApps;
        apps.clear();

        // system app
        if (this.getContext().getApplicationContext() instanceof AppStateListener) {
            if (!this.allApps.isEmpty()) {
                this.allApps.clear();
            }

            // Cast to LauncherApplication after checking only for AppStateListener, so the
            // application object must be a LauncherApplication whenever it implements that
            // interface.
            LauncherApplication application = (LauncherApplication) ((AppStateListener) this.getContext().getApplicationContext());
            // Works on a copy, so inserting the built-ins does not change the application's own
            // list.
            this.allApps = (ArrayList) application.getAllApps().clone();
            AppInfo2 app = new AppInfo2();
            app.intent = new Intent();
            app.intent.setComponent(new ComponentName(this.getContext().getPackageName(), "controlCenterGallery"));
            app.title = this.getResources().getString(R.string.controls_setting_gallery);
            app.icon = this.getResources().getDrawable(R.drawable.ic_gallery);
            // Each built-in goes in at a fixed position (gallery 0, calculator 1, camera 2, clock
            // 3) unless contains, using AppInfo2's equality, already finds it.
            if (!this.allApps.contains(app)) {
                this.allApps.add(0, app);
            }

            app = new AppInfo2();
            app.intent = new Intent();
            app.intent.setComponent(new ComponentName(this.getContext().getPackageName(), "controlCenterCalculator"));
            app.title = this.getResources().getString(R.string.controls_setting_calculator);
            app.icon = this.getResources().getDrawable(R.drawable.ic_calculator);
            if (!this.allApps.contains(app)) {
                this.allApps.add(1, app);
            }

            app = new AppInfo2();
            app.intent = new Intent();
            app.intent.setComponent(new ComponentName(this.getContext().getPackageName(), "controlCenterCamera"));
            app.title = this.getResources().getString(R.string.controls_setting_camera);
            app.icon = this.getResources().getDrawable(R.drawable.ic_camera);
            if (!this.allApps.contains(app)) {
                this.allApps.add(2, app);
            }

            app = new AppInfo2();
            app.intent = new Intent();
            app.intent.setComponent(new ComponentName(this.getContext().getPackageName(), "controlCenterClock"));
            app.title = this.getResources().getString(R.string.controls_setting_clock);
            app.icon = this.getResources().getDrawable(R.drawable.ic_clock);
            if (!this.allApps.contains(app)) {
                this.allApps.add(3, app);
            }
        }

        // 系统默认App 第一行4个 + 第二行4个
        String allDefApps = AnalyticsHelper.getControlCenterApps(this.getContext());

        // Entries are compared with ComponentName.toString(), which has the form
        // ComponentInfo{package/class}. Results follow the saved order: "A;B" with only B found
        // gives [B], and an entry listed twice is added twice.
        String[] defApps = allDefApps.split(";");
        for (String defApp : defApps) {
            ArrayList allApps = this.allApps;
            for (int i = 0; i < allApps.size(); ++i) {
                AppInfo2 appInfo = (AppInfo2) allApps.get(i);
                if (appInfo.intent.getComponent().toString().equals(defApp)) {
                    apps.add(appInfo);
                }
            }
        }

        // (selectedApps != 0) 显示第一行， (selectedApps > 4) 显示第二行
        if (apps.size() <= 0) {
            this.appGroupOne.setVisibility(GONE);
            this.appGroupTwo.setVisibility(GONE);
        } else if (apps.size() <= 4) {
            this.appGroupOne.setVisibility(View.VISIBLE);
            this.appGroupTwo.setVisibility(GONE);
        } else {
            int i = apps.size();
            this.appGroupOne.setVisibility(View.VISIBLE);
            this.appGroupTwo.setVisibility(View.VISIBLE);
        }

        this.appIcons = new ImageView[] {
                this.appIconOne,
                this.appIconTwo,
                this.appIconThree,
                this.appIconFour,
                this.appIconFive,
                this.appIconSix,
                this.appIconSeven,
                this.appIconEight};

        // At most eight icons are filled; extra entries are ignored, and icons past the list's
        // size keep whatever drawable and listener they had.
        for (int iconIndex = 0; iconIndex < this.selectedApps.size(); iconIndex++) {
            if (iconIndex > 7) {
                return;
            }

            this.appIcons[iconIndex].setOnClickListener(this);
            // Built-in icons are used as the whole background, while other apps' icons are drawn
            // on top of the shared group_bg background.
            boolean isSpecialApp = this.handleSpecialApp(iconIndex, false);
            if (isSpecialApp) {
                this.appIcons[iconIndex].setBackgroundDrawable(((AppInfo2) this.selectedApps.get(iconIndex)).icon);
            } else {
                this.appIcons[iconIndex].setImageDrawable(((AppInfo2) this.selectedApps.get(iconIndex)).icon);
                this.appIcons[iconIndex].setBackgroundDrawable(this.getResources().getDrawable(R.drawable.group_bg));
            }
        }
    }

    /**
     * 显示土司消息框
     * @param resId 消息框内容
     * @param appBased true 固定宽度并在顶部显示，false 在底部显示
     */
    public final void showToast(int resId, boolean appBased) {
        // Shows a short message in a PopupWindow anchored to the screenshot button: appBased fixes
        // the width at 200 dp and places it 100 px from the top, otherwise it sits 100 px from the
        // bottom. BackgroundTask 8 is posted to close it after 2000 ms, and any exception while
        // building or showing it is ignored.
        try {
            PopupWindow popupWindow = new PopupWindow(this.context);
            // Inflating with screenButton as parent but not attaching gives the TextView that
            // parent's layout parameters without adding it there.
            TextView toastView = (TextView) LayoutInflater.from(this.context).inflate(R.layout.control_custom_toast_layout, this.screenButton, false);
            if (appBased) {
                toastView.setWidth(DeviceUtils.dpToPx(200, this.getResources().getDisplayMetrics()));
            }
            toastView.setText(resId);
            toastView.setTextColor(Color.WHITE);
            popupWindow.setContentView(toastView);
            if (appBased) {
                popupWindow.showAtLocation(this.screenButton, Gravity.TOP, 0, 100);
            } else {
                popupWindow.showAtLocation(this.screenButton, Gravity.BOTTOM, 0, 100);
            }
            this.screenButton.postDelayed(new BackgroundTask(popupWindow, 8), 2000L);
        } catch (Exception e) {
            // failures while showing the toast are ignored
        }
    }

    /**
     * 更新背景图窗口视图
     */
    public final void updateBlurBackground() {
        // Only overlay panels draw their own blurred background; the blur call's exceptions are
        // logged and the old background is kept.
        if (!this.isOverlay) {
            return;
        }
        try {
            this.centerLayer.setBackgroundDrawable(new BitmapDrawable(WallpaperUtils.getScreenBitmapBlur(this.context, 0, -1)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks this app's package against those with an enabled notification listener, as reported
     * by NotificationManagerCompat.
     */
    public static boolean isNotificationListenerEnabled(Context context) {
        Set<String> packageNames = NotificationManagerCompat.getEnabledListenerPackages(context);
        return packageNames.contains(context.getPackageName());
    }

    /**
     * Does nothing when access is already granted; otherwise it opens the listener settings,
     * dismisses the panel and shows a hint toast.
     */
    public static void openNotificationSettings(ControlCenterPanel controlCenterPanel) {
        if (!isNotificationListenerEnabled(controlCenterPanel.context)) {
            Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            DeviceUtils.startIntentOrToast(controlCenterPanel.context, intent);
            controlCenterPanel.dismiss();
            Toast toast = Toast.makeText(controlCenterPanel.context, R.string.notification_permission_toast,
                    Toast.LENGTH_LONG);
            toast.show();
        }
    }

    /**
     * Returns true only when, on Android M or later, this app may not write system settings and a
     * request was started; before M the permission is granted at install, so the result is false.
     * When the settings page is missing, devices of the checked brand get the app-details page
     * instead, and the result is still true.
     */
    public static boolean requestWriteSettings(ControlCenterPanel controlCenterPanel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean hasPermission = Settings.System.canWrite(controlCenterPanel.getContext());
            if (hasPermission) {
                return false;
            } else {
                boolean result = true;
                try {
                    Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                    intent.setData(Uri.parse("package:" + controlCenterPanel.getContext().getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Toast toast = Toast.makeText(controlCenterPanel.getContext(), R.string.write_setting_toast,
                            Toast.LENGTH_LONG);
                    toast.show();
                    DeviceUtils.startIntentOrToast(controlCenterPanel.getContext(), intent);
                } catch (ActivityNotFoundException ex) {
                    if(android.text.TextUtils.equals("Meizu", android.os.Build.BRAND)) {
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", controlCenterPanel.getContext().getPackageName(), null));
                        DeviceUtils.startIntentOrToast(controlCenterPanel.getContext(), intent);
                    }
                    ex.printStackTrace();
                }
                controlCenterPanel.dismiss();
                return result;
            }
        }
        return false;
    }

    /**
     * Maps a 0–100 level to an icon: 76–100 full, 51–75 ic_volume_2, 26–50 ic_volume_1, 1–25
     * ic_volume_0, and 0 or below the vibrate icon, e.g. 25 gives ic_volume_0. The first branch
     * requires value at most 100.
     */
    public final void updateVolumeIcon(ImageView icon, int value) {
        if (value <= 100 & value > 75) {
            icon.setImageDrawable(this.getResources().getDrawable(R.drawable.ic_volume));
        } else if (value > 50) {
            icon.setImageDrawable(this.getResources().getDrawable(R.drawable.ic_volume_2));
        } else if (value > 25) {
            icon.setImageDrawable(this.getResources().getDrawable(R.drawable.ic_volume_1));
        } else if (value > 0) {
            icon.setImageDrawable(this.getResources().getDrawable(R.drawable.ic_volume_0));
        } else {
            icon.setImageDrawable(this.getResources().getDrawable(R.drawable.ic_vibrate));
        }
    }

    /**
     * Same bands as the volume icon, except that 25 and anything lower, including 0, share
     * ic_brightness_0.
     */
    public final void updateBrightnessIcon(int value) {
        if (value <= 100 & value > 75) {
            this.brightnessIcon.setImageDrawable(this.getResources().getDrawable(R.drawable.ic_brightness));
        } else if (value > 50) {
            this.brightnessIcon.setImageDrawable(this.getResources().getDrawable(R.drawable.ic_brightness_2));
        } else if (value > 25) {
            this.brightnessIcon.setImageDrawable(this.getResources().getDrawable(R.drawable.ic_brightness_1));
        } else {
            this.brightnessIcon.setImageDrawable(this.getResources().getDrawable(R.drawable.ic_brightness_0));
        }
    }

    // 当播放状态变化时，切换 play/pause 图标.
    @Override
    public final void onClientPlaybackStateUpdate(int state, long stateChangeTimeMs, long currentPosMs, float speed) {
        // Any playback update marks the compact view as state 3 before the icons are chosen.
        this.musicControl.state = 3;


        // Only paused and playing change the compact button; other states such as buffering leave
        // its icon unchanged.
        switch (state) {
            case RemoteControlClient.PLAYSTATE_PAUSED:  //播放状态图标切换
                this.musicControl.playPauseButton.setBackgroundResource(R.drawable.ic_music_play);
                break;
            case RemoteControlClient.PLAYSTATE_PLAYING:
                this.musicControl.playPauseButton.setBackgroundResource(R.drawable.ic_music_pause);
                break;
            default:
                break;
        }


        // playing
        switch (state) {
            case RemoteControlClient.PLAYSTATE_PAUSED:   //播放状态图标切换
                this.musicPanelPlay.setBackgroundResource(R.mipmap.play);
                this.musicPanelPlaying = false;  //修改标记状态  false
                // Shrinks the button to 0.9 over 200 ms, and PanelDelayedTask 1 is posted after
                // 180 ms, before the shrink has finished; the Handler uses the thread delivering
                // this callback, which therefore needs a Looper.
                this.musicControl.playPauseButton.animate().
                        scaleX(0.9f). // 缩放
                        scaleY(0.9f).
                        setDuration(200L).
                        start();
                (new Handler()).postDelayed(new PanelDelayedTask(this, 1), 180L);
                break;
            case RemoteControlClient.PLAYSTATE_PLAYING:
                this.musicPanelPlay.setBackgroundResource(R.drawable.ic_music_panel_pause);
                this.musicPanelPlaying = true;  //修改标记状态  true
                this.musicControl.playPauseButton.animate().
                        scaleX(0.9f).
                        scaleY(0.9f).
                        setDuration(200L).
                        start();
                (new Handler()).postDelayed(new PanelDelayedTask(this, 2), 180L);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onClientPlaybackStateUpdate(int state) {
    }

    @Override
    public final void onClientMetadataUpdate(RemoteController.MetadataEditor metadataEditor) {
        // Missing artist or title strings fall back to the literal text "null", which is then
        // shown as is; the album value is read but not used.
        String artist = metadataEditor.getString(MediaMetadataRetriever.METADATA_KEY_ARTIST, "null");  //作者
        metadataEditor.getString(MediaMetadataRetriever.METADATA_KEY_ALBUM, "null");  //专辑标题
        String title = metadataEditor.getString(MediaMetadataRetriever.METADATA_KEY_TITLE, "null");  //标题
        long duration = metadataEditor.getLong(MediaMetadataRetriever.METADATA_KEY_DURATION, -1L);
        this.musicDuration = metadataEditor.getLong(MediaMetadataRetriever.METADATA_KEY_DURATION, -1L);

        Bitmap defBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon_music);// default picture  默认图片
        Bitmap bitmap = null;
        try {
            // Uses the default music icon when no artwork is supplied or when reading it throws.
            bitmap = metadataEditor.getBitmap(
                            MediaMetadataEditor.BITMAP_KEY_ARTWORK,
                            defBitmap);
        } catch (Exception ex) {
            bitmap = defBitmap;
        }

        // show music information 显示音乐信息
        this.musicControl.coverImage.setImageBitmap(bitmap);
        // Hides the player name and shows title and artist instead, marking the compact view as
        // state 3.
        this.musicControl.playerLabel.setVisibility(GONE);
        this.musicControl.titleView.setVisibility(View.VISIBLE);
        this.musicControl.artistView.setVisibility(View.VISIBLE);
        this.musicControl.titleView.setText(title);  //音乐标题
        this.musicControl.artistView.setText(artist);  //作者名字
        this.musicControl.state = 3;

        if (bitmap != null) {
            this.musicPanelAlbum.setImageBitmap(bitmap);
        } else {
            this.musicPanelAlbum.setImageBitmap(defBitmap);
        }

        // music length 音乐长度
        String info = duration > 0L ? formatTime(duration) : "--:--";
        this.musicPanelEnd.setText(info);
        this.musicPanelTitle.setText(title);
        this.musicPanelArtist.setText(artist);
    }

    /**
     * Formats a millisecond duration as minutes and seconds, padding each to two characters when
     * its text has one character. Minutes do not roll over into hours, e.g. 3725000 ms is 3725 s,
     * giving 62 minutes and 5 seconds, shown as "62:05".
     */
    public static String formatTime(long duration) {
        StringBuilder secondsBuilder = new StringBuilder();
        long totalSeconds = duration / 1000L;
        int remainingSeconds = (int) (totalSeconds % 60L);
        String secondsText = PathUtils.buildString(secondsBuilder,
                "",
                remainingSeconds);
        StringBuilder minutesBuilder = new StringBuilder();
        int minutes = (int) (totalSeconds / 60L);
        String minuteText = PathUtils.buildString(minutesBuilder,
                "",
                minutes);
        if (minuteText.length() == 1) {
            minuteText = "0" + minuteText;
        }

        if (secondsText.length() == 1) {
            secondsText = "0" + secondsText;
        }
        return PathUtils.concat(minuteText,":",secondsText);
    }

    @Override
    public final void onClientTransportControlUpdate(int transportControlFlags) {
    }

    @Override
    public final void onClientChange(boolean clearing) {
        // Only a clearing change is handled: the compact view goes to state 2 and shows the chosen
        // app or nothing, as in refreshState, and the expanded panel returns to its placeholder
        // art, text, zero progress and play icon.
        if (clearing) {
            this.musicControl.state = 2;
            String musicPkg = Analytics.getMusicPackage(this.context);
            if (TextUtils.isEmpty(musicPkg)) {
                this.musicControl.clear();
            } else {
                try {
                    ApplicationInfo appInfo = this.context.getPackageManager().getApplicationInfo(
                            musicPkg, 0);
                    this.musicControl.setAppInfo(appInfo);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }

            this.musicPanelAlbum.setImageDrawable(this.getResources().getDrawable(R.drawable.ic_no_album));
            this.musicPanelEnd.setText("--:--");
            this.musicPanelTitle.setText("Music Title");
            this.musicPanelArtist.setText("Artist");
            this.musicPanelSeekBarSong.setProgress(0);
            this.musicPanelPlay.setBackgroundResource(R.mipmap.play);
            this.musicPanelPlaying = false;
        }
    }

    /**
     * 启动app，失败土司通知
     * @param packageName 需要启动的app包名
     */
    public final void launchMusicApp(String packageName) {
            // getLaunchIntentForPackage returns null when the package has no launcher activity;
            // the toast appears only if something in this block throws, and in that case the panel
            // stays open.
            try {
                Intent launchIntent = this.context.getPackageManager().getLaunchIntentForPackage(packageName);
                AppUtils.startActivitySafely(this.context, launchIntent);
                this.dismiss();
            } catch (Exception e) {
                Toast.makeText(this.context, "App not installed, failed to start", Toast.LENGTH_LONG).show();
            }
    }

    /**
     * Showing logs an analytics event and animates back to translation 0, but only in portrait.
     * Hiding slides the view up by its own height unless it is already INVISIBLE, and
     * AnimatorCallbackListener 0 runs when it ends. setListener on the view's animator stays in
     * place for later animations until it is replaced.
     */
    public final void animatePanel(boolean visible) {
        if (visible) {
            Analytics.logEvent(this.getContext(), "open_control_center_from_status_right");
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                this.animate().translationY(0f).setListener(new PanelHideAnimListener()).start();
            }
        } else if (this.getVisibility() != View.INVISIBLE) {
            this.animate().translationY((float) (-this.getHeight())).setListener(new AnimatorCallbackListener(this, 0)).start();
        }
    }

    /**
     * Returns a filtered copy enlarged 1.5 times on both axes, e.g. a 40×40 bitmap becomes 60×60.
     */
    public static Bitmap scaleBitmap(Bitmap origin) {
        Matrix matrix = new Matrix();
        float scale = 1.5f;
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), matrix, true);
    }

    /**
     * True only when the second time is strictly later on the same day, e.g. (8,30) then (9,0) is
     * true, (8,30) then (8,45) is true, and equal times or (9,0) then (8,59) are false.
     */
    public static boolean isAfter(int oneHour, int oneMinute, int twoHour, int twoMinute) {
        if (twoHour > oneHour) {//1比2小
            return true;
        } else {
            return (oneHour == twoHour && twoMinute > oneMinute);
        }
    }

    @Keep
    public void onClientSessionEvent(String event, Bundle extras) {
    }

    /**
     * Called once the panel was added to the window manager again (invisible, moved up by its own
     * height): its blurred background is drawn anew for the window's new size, as the notification
     * center's is after the same re-add.
     */
    public final void setupWindow() {
        // updateBlurBackground returns at once unless isOverlay is set, so for embedded panels
        // this does nothing.
        updateBlurBackground();
    }
}
