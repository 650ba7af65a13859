/*
 * Runs a libgdx wallpaper scene: a scaled background image on a Stage, with pooled particle
 * fireworks launched at random times and positions. startTimer, called from create and resume,
 * posts a RepeatTask on the main looper that calls scheduleFireworks once every maxDelay *
 * minRepeatFactor seconds, and each batch posts one delayed task per launch position. render draws
 * the stage, advances each EffectSlot in activeEffects, drops finished ones, and turns queued
 * LaunchRequests into effects through launchEffect. Assets come from internal files when dataDir
 * is empty and from dataDir otherwise. The background path lives in the firework_bg_url
 * preference, which this object also listens to.
 */
package firework;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.model.s.launcher.PathUtils;
import com.tcg.libgdxwallpaper.MainActivity;

import mirevel.TaskRunnable;
import dispatch.BackgroundTask;
import ads.parsing.BindingErrorMessages;
import tasks.PayloadTask;
import app.util2.FormulaUtilsKt;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;

public final class FireworkWallpaper extends ApplicationAdapter
        implements LifecycleListener, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * create loads one fewer than this, bundle1 to bundle6.
     */
    private static final int BUNDLE_TEXTURE_COUNT = 7;

    /**
     * Initial capacity and maximum number of free effects the pool keeps.
     */
    private static final int EFFECT_POOL_SIZE = 5;

    private static final String TAG = "Firework";

    public final Context context;
    public final String dataDir;

    public Stage stage;
    public Image background;
    /**
     * The last background that was applied; resume uses it to rebuild the image after pause clears
     * the stage.
     */
    public String backgroundUrl;
    public boolean backgroundIsAbsolute;
    /**
     * All in seconds: maxDelay / minInterval sets the batch size, maxDelay is the span of the
     * launch delays, and maxDelay * minRepeatFactor is the batch period.
     */
    public float minInterval;
    public float maxDelay;
    public float maxRise;
    public float minRepeatFactor;

    /**
     * started stops startTimer from scheduling twice and gates scheduleFireworks; paused makes the
     * next visible frame drop queued launches; when visible is false, render disposes effects
     * instead of drawing.
     */
    public boolean started;
    public boolean paused;
    public boolean visible;

    public Handler handler;
    public ParticleEffect particleEffect;
    public ParticleEffectPool effectPool = null;
    public RepeatTask repeatTask;

    /**
     * render's visible branch works on both lists while holding this object's lock: EffectSlots
     * are advanced each frame, and LaunchRequests are consumed on the next visible frame.
     */
    public final ArrayList activeEffects = new ArrayList();
    public final ArrayList pendingLaunches = new ArrayList();
    public ArrayList bundleTextures;
    public Texture kaboomTexture;
    public FireworkFragment host;
    public PlaybackState sessionState;

    /**
     * Starts visible; the preference listener is registered here, before create has built the
     * stage.
     */
    public FireworkWallpaper(Context context, String dataDir) {
        this.visible = true;
        this.context = context;
        this.dataDir = dataDir;
        PreferenceManager.getDefaultSharedPreferences(context)
                .registerOnSharedPreferenceChangeListener(this);
    }

    /**
     * Loads an emitter definition and an image into the shared particleEffect, takes a pooled
     * copy, places it at position, and posts it to the main handler after delay seconds. The
     * definition is high_fire.p when y is at least three quarters of the screen height and
     * low_fire.p otherwise; on a 2000-pixel-high screen, y 1600 picks high_fire.p and y 1400 picks
     * low_fire.p.
     */
    public final void launchEffect(String imagePath, int duration, float delay, int[] position) {
        final EffectSlot wrapper = new EffectSlot();
        wrapper.effect = null;
        wrapper.state = 0;

        String config;

        if (TextUtils.isEmpty(dataDir)) {
            if (position[1] >= Gdx.graphics.getHeight() * 3 / 4) {
                config = "particle/high_fire.p";
            } else {
                config = "particle/low_fire.p";
            }
        } else {
            config = BindingErrorMessages.joinPath(dataDir,
                    position[1] >= Gdx.graphics.getHeight() * 3 / 4 ? "/high_fire.p" : "/low_fire.p");
        }

        // Internal paths are tried first, then absolute ones. If neither pair exists,
        // particleEffect keeps whatever it loaded last.
        if (Gdx.files.internal(config).exists() && Gdx.files.internal(imagePath).exists()) {
            particleEffect.loadEmitters(Gdx.files.internal(config));
            particleEffect.loadEmitterImages(Gdx.files.internal(imagePath));
        } else if (Gdx.files.absolute(config).exists() && Gdx.files.absolute(imagePath).exists()) {
            particleEffect.loadEmitters(Gdx.files.absolute(config));
            particleEffect.loadEmitterImages(Gdx.files.absolute(imagePath));
        } else {
            Log.e(TAG, "AddParticle: err");
        }

        // Created on the first launch, with the shared particleEffect as the template for the
        // effects it makes.
        if (effectPool == null) {
            effectPool = new ParticleEffectPool(particleEffect, EFFECT_POOL_SIZE, EFFECT_POOL_SIZE);
        }

        final ParticleEffectPool.PooledEffect peffect = effectPool.obtain();
        peffect.setPosition(position[0], position[1]);
        peffect.setDuration(duration);
        wrapper.effect = peffect;

        final TaskRunnable r = new TaskRunnable(this, 12, wrapper, false);
        final BackgroundTask postRunnableTask = new BackgroundTask(r, 17);

        // delay is in seconds; 1.25 becomes a post after 1250 ms.
        handler.postDelayed(postRunnableTask, (long) (delay * 1000f));
    }

    /**
     * Moves a slot through states 0, 1 and 2. In state 0 it draws the effect into the already
     * begun stage batch with the frame delta, and moves to 1 once the effect is complete. The next
     * call moves 1 to 2 and returns true, which makes render remove and dispose the slot, one
     * frame after completion.
     */
    public final boolean advanceEffect(EffectSlot wrapper) {
        if (wrapper.state == 0) {
            wrapper.effect.draw(stage.getBatch(), Gdx.graphics.getDeltaTime());
            if (wrapper.effect.isComplete()) {
                wrapper.state = 1;
            }
        } else if (wrapper.state == 1) {
            wrapper.state = 2;
            return true;
        }
        return false;
    }

    /**
     * Replaces the stage's background Image with a texture from url (an absolute file when
     * isAbsolute, otherwise an internal asset) and sizes it from a Bitmap decode of the same
     * image. If no texture could be made, it falls back to dataDir/back.jpg and returns quietly if
     * that cannot be decoded. When it succeeds it records url and isAbsolute for resume.
     */
    public final void setBackground(String url, boolean isAbsolute) {
        Bitmap bitmap = null;
        FileInputStream fis = null;
        Texture texture = null;
        try {
            if (isAbsolute) {
                if (background != null) {
                    background.addAction(Actions.removeActor());
                }
                texture = new Texture(Gdx.files.absolute(url));
                try {
                    fis = new FileInputStream(url);
                } catch (FileNotFoundException e) {
                    Log.e(TAG, "setBackground: isAbsolute error");
                    e.printStackTrace();
                    fis = null;
                }
                // The Bitmap is used only for its width and height when sizing the image below.
                bitmap = BitmapFactory.decodeStream(fis);
            } else {
                texture = new Texture(url);
                bitmap = BitmapFactory.decodeStream(FireworkWallpaper.class.getResourceAsStream("/assets/" + url));
            }
        } catch (Exception e) {
            // a failed load falls back to the data dir's back.jpg below
        }

        try {
            if (texture == null) {
                // url is rewritten so that the fallback path is the one remembered for resume.
                url = dataDir + "/back.jpg";
                FileHandle fileHandle = new FileHandle(dataDir + "/back.jpg");
                if (fileHandle.exists()) {
                    texture = new Texture(fileHandle);
                }
                try {
                    fis = new FileInputStream(url);
                } catch (FileNotFoundException e) {
                    Log.e(TAG, "setBackground: isAbsolute error");
                    e.printStackTrace();
                }
                bitmap = BitmapFactory.decodeStream(fis);
                // With no decodable back.jpg, the method returns before touching the stage, and
                // the previous background stays.
                if (bitmap == null) {
                    return;
                }
                isAbsolute = false;
            }

            if (texture != null) {
                if (background != null) {
                    // The replaced image is off the stage by the next draw, so its texture goes now.
                    ((TextureRegionDrawable) background.getDrawable()).getRegion().getTexture().dispose();
                }
                background = new Image(texture);
                if (bitmap != null) {
                    // Compares height/width ratios. On a 1080x1920 screen, a 1080x2400 image (2.22
                    // >= 1.78) is sized 1080x2400 at x 0, with the extra height above the top
                    // edge. A 1920x1080 image (0.5625 < 1.78) becomes about 3413x1920 and is moved
                    // left by (3413 - 1080) / 2, about 1167, which centres it horizontally.
                    if (((float) bitmap.getHeight() / (float) bitmap.getWidth()) >=
                            ((float) Gdx.graphics.getHeight() / (float) Gdx.graphics.getWidth())) {
                        float scaledHeight = (float) bitmap.getHeight() / (float) bitmap.getWidth() * Gdx.graphics.getWidth();
                        background.setSize(Gdx.graphics.getWidth(), scaledHeight);
                        background.addAction(Actions.moveTo(0, 0));
                    } else {
                        float scaledWidth = (float) bitmap.getWidth() / (float) bitmap.getHeight() * Gdx.graphics.getHeight();
                        background.setSize(scaledWidth, Gdx.graphics.getHeight());
                        background.addAction(Actions.moveTo(-((scaledWidth - Gdx.graphics.getWidth()) / 2), 0));
                    }
                } else {
                    background.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
                    background.addAction(Actions.moveTo(0, 0));
                }
                background.toBack();
                stage.addActor(background);
            }

            this.backgroundUrl = url;
            this.backgroundIsAbsolute = isAbsolute;
        } catch (Exception e) {
        }
    }

    /**
     * Must run on the render thread, because it creates textures. It loads the bundle and kaboom
     * textures, sets the timing defaults, applies the saved or default background and starts the
     * timer.
     */
    @Override
    public final void create() {
        bundleTextures = new ArrayList();
        stage = new Stage();

        String basePath;
        // From dataDir, missing bundle files are skipped, so the list may hold fewer than six
        // textures.
        for (int i = 0; i < BUNDLE_TEXTURE_COUNT - 1; i++) {
            if (TextUtils.isEmpty(dataDir)) {
                basePath = PathUtils.indexedPath(i + 1, "particle/bundle", ".png");
                bundleTextures.add(new Texture(basePath));
            } else {
                basePath = dataDir + "/bundle" + (i + 1) + ".png";
                FileHandle fileHandle = new FileHandle(basePath);
                if (fileHandle.exists()) {
                    bundleTextures.add(new Texture(fileHandle));
                }
            }
        }

        if (TextUtils.isEmpty(dataDir)) {
            kaboomTexture = new Texture("particle/kaboom.png");
        } else {
            basePath = BindingErrorMessages.joinPath(dataDir, "/kaboom.png");
            FileHandle fileHandle = new FileHandle(basePath);
            if (fileHandle.exists()) {
                kaboomTexture = new Texture(fileHandle);
            }
        }

        started = false;
        paused = false;
        minInterval = 0.5f;
        maxDelay = 4f;
        maxRise = 700f;
        minRepeatFactor = 1.5f;
        particleEffect = new ParticleEffect();

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String url = sp.getString("firework_bg_url", "");
        if (TextUtils.isEmpty(url)) {
            if (TextUtils.isEmpty(dataDir)) {
                setBackground("background/default.jpg", false);
            } else {
                String bgName = dataDir + "/back.jpg";
                setBackground(bgName, true);
            }
        } else {
            setBackground(url, true);
        }

        startTimer();
    }

    /**
     * false disposes each effect in activeEffects and empties the list; true only stores the flag.
     */
    public final void setVisible(boolean v) {
        this.visible = v;
        ArrayList effects = this.activeEffects;
        int count = effects.size();
        if (!this.visible) {
            int i = 0;
            while (i < count) {
                EffectSlot wrapper = (EffectSlot) effects.get(i);
                if (wrapper == null) {
                    count++;
                } else {
                    wrapper.effect.dispose();
                }
                i++;
            }
            effects.clear();
        }
    }

    @Override
    public final void dispose() {
        for (EffectSlot wrapper : (ArrayList<EffectSlot>) activeEffects) {
            ParticleEffect effect = wrapper.effect;
            if (effect != null) {
                effect.dispose();
            }
        }
        if (effectPool != null) {
            effectPool.clear();
        }
        if (stage != null) {
            stage.dispose();
        }
        if (kaboomTexture != null) {
            kaboomTexture.dispose();
        }
        if (bundleTextures != null) {
            for (Texture texture : (ArrayList<Texture>) bundleTextures) {
                texture.dispose();
            }
        }
        if (background != null) {
            ((TextureRegionDrawable) background.getDrawable()).getRegion().getTexture().dispose();
        }
        if (particleEffect != null) {
            particleEffect.dispose();
        }
    }

    /**
     * Returns at once while started is set. The period is maxDelay * minRepeatFactor seconds, with
     * factors below 1 reset to 1.5, so the defaults give 4 * 1.5 = 6000 ms. One batch is scheduled
     * immediately, and RepeatTask schedules the later ones.
     */
    public final void startTimer() {
        if (started) {
            return;
        }
        started = true;

        float factor = minRepeatFactor;
        if (factor < 1.0f) {
            factor = minRepeatFactor = 1.5f;
        }

        long delay = (long) (maxDelay * factor * 1000f);
        handler = new Handler(Looper.getMainLooper());
        scheduleFireworks();
        repeatTask = new RepeatTask(this, delay);
        handler.postDelayed(repeatTask, delay);
    }

    /**
     * Does nothing while the timer is stopped, a session is active or paused is set.
     */
    public final void scheduleFireworks() {
        if (!started) {
            return;
        }
        PlaybackState session = this.sessionState;
        if (session != null && session.active) {
            return;
        }
        if (paused) {
            return;
        }

        // Truncates maxDelay / minInterval - 2 plus a random value in [0, 2). The defaults give 8
        // - 2 + [0, 2), so 6 or 7 launches.
        int count = (int) (((Math.random() * 2) + (maxDelay / minInterval)) - 2d);
        float[] delays = new float[count + 1];
        // The first third gets delays below 3/8 of maxDelay (1.5 s by default). The middle and
        // last thirds come from mulDivAdd with the 3/8 and 5/8 marks and random spans of
        // maxDelay/4 and 3/8 of maxDelay.
        for (int i = 0; i < count; i++) {
            if (i < count / 3) {
                delays[i] = (float) (Math.random() * maxDelay * 3.0 / 8.0);
            } else if (i < (count * 2) / 3) {
                delays[i] = FormulaUtilsKt.mulDivAdd(maxDelay, 3.0f, 8.0f, (float) (Math.random() * maxDelay / 4.0));
            } else {
                delays[i] = FormulaUtilsKt.mulDivAdd(maxDelay, 5.0f, 8.0f, (float) (Math.random() * maxDelay * 3.0 / 8.0));
            }
        }
        // The spare last slot stays 0 and sorts to the front. Launch i therefore uses that zero
        // plus the smaller count - 1 delays, so the first launch fires at once and the largest
        // delay is not used.
        Arrays.sort(delays);

        // keeps the launches roughly balanced between the two screen halves
        int rightCount = 0;
        int leftCount = 0;
        for (int i = 0; i < count; i++) {
            int[] pos;
            synchronized (this) {
                double rand1 = Math.random();
                double rand2 = Math.random();
                int x;
                int y;
                // rand1 at or above 2/3 limits x to the middle 5/8 of the width, starting at 3/16;
                // otherwise x spans the middle 3/4, starting at 1/8. y always lies between 1/2 and
                // 15/16 of the height, and because rand1 also sets y, the narrow-x launches are
                // the higher ones.
                if (rand1 * 6.d >= 4.d) {
                    y = (int) (rand1 * Gdx.graphics.getHeight() * 7.d / 16.d + Gdx.graphics.getHeight() / 2);
                    x = (int) (rand2 * Gdx.graphics.getWidth() * 5.d / 8.d) + Gdx.graphics.getWidth() * 3 / 16;
                } else {
                    y = (int) (rand1 * Gdx.graphics.getHeight() * 7.d / 16.d + Gdx.graphics.getHeight() / 2);
                    x = (int) (rand2 * Gdx.graphics.getWidth() * 3.d / 4.d) + Gdx.graphics.getWidth() / 8;
                }
                pos = new int[]{x, y};
            }

            // Once a side holds count/2 launches, further points on that side are mirrored across
            // the vertical centre line. With count 7, a fourth right-side x of 800 on a 1080-wide
            // screen becomes 280.
            if (pos[0] > Gdx.graphics.getWidth() / 2) {
                if (rightCount < count / 2) {
                    rightCount++;
                } else {
                    pos[0] = Gdx.graphics.getWidth() - pos[0];
                    leftCount++;
                }
            } else {
                if (leftCount < count / 2) {
                    leftCount++;
                } else {
                    pos[0] = Gdx.graphics.getWidth() - pos[0];
                    rightCount++;
                }
            }

            final PayloadTask postRunnableTask = new PayloadTask(14, this, pos);
            handler.postDelayed(postRunnableTask, (long) (delays[i] * 1000.f));
        }
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (!TextUtils.equals(key, "firework_bg_url")) {
            return;
        }
        // An empty value, such as after the key is removed, leaves the current background in
        // place.
        String url = sharedPreferences.getString(key, "");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Applied only when there is no host or the context is not MainActivity, and on the render
        // thread, which holds the GL context and draws the stage.
        if (host == null || !(context instanceof MainActivity)) {
            try {
                Gdx.app.postRunnable(() -> setBackground(url, true));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stops the repeat timer, drops active and queued effects, and clears the stage, background
     * image included. Because scheduleFireworks returns while paused is set, the batch that resume
     * schedules at once is skipped until a visible render clears the flag.
     */
    @Override
    public final void pause() {
        super.pause();
        // Without a stage, create has not run and handler is still null.
        if (stage == null) {
            return;
        }
        handler.removeCallbacks(repeatTask);
        started = false;
        setVisible(false);
        visible = false;
        paused = true;
        stage.clear();
        pendingLaunches.clear();
        activeEffects.clear();
    }

    /**
     * Clears the screen, then takes one of three paths. While a session is active, only the
     * background is drawn. While not visible, active effects are disposed. Otherwise the stage is
     * acted and drawn, each effect is advanced inside one batch begin/end, finished slots are
     * removed and disposed, and queued launch requests become effects.
     */
    @Override
    public final void render() {
        Gdx.gl.glClearColor(0f, 0f, 0f, 0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
        if (stage == null) {
            return;
        }

        PlaybackState session = this.sessionState;
        if (session != null && session.active) {
            synchronized (this) {
                stage.getBatch().begin();
                if (background != null) {
                    background.draw(stage.getBatch(), 1f);
                }
                stage.getBatch().end();
            }
        } else {
            if (!visible) {
                int count = activeEffects.size();
                int i = 0;
                while (i < count) {
                    EffectSlot wrapper = (EffectSlot) activeEffects.get(i);
                    if (wrapper == null) {
                        count++;
                    } else {
                        wrapper.effect.dispose();
                    }
                    i++;
                }
                activeEffects.clear();
            } else {
                try {
                    synchronized (this) {
                        stage.act(Gdx.graphics.getDeltaTime());
                        stage.draw();
                        stage.getBatch().begin();

                        try {
                            for (int i = 0; i < activeEffects.size(); i++) {
                                if (activeEffects.get(i) != null) {
                                    EffectSlot wrapper = (EffectSlot) activeEffects.get(i);
                                    if (advanceEffect(wrapper)) {
                                        activeEffects.remove(wrapper);
                                        wrapper.effect.dispose();
                                        // Keeps the index on the element that shifted into the
                                        // removed slot.
                                        i--;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        stage.getBatch().end();

                        // A pending pause discards the queued requests once, then clears the flag.
                        if (paused) {
                            pendingLaunches.clear();
                            paused = false;
                        } else {
                            int count = pendingLaunches.size();
                            int i = 0;
                            while (i < count) {
                                LaunchRequest req = (LaunchRequest) pendingLaunches.get(i);
                                if (req == null) {
                                    count++;
                                } else {
                                    launchEffect(req.path, req.duration, req.delay, req.position);
                                }
                                i++;
                            }
                            pendingLaunches.clear();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void resize(int w, int h) {
    }

    /**
     * Rebuilds the scene after pause: it restores the last background, empties the active effects
     * and the pool's free effects, and restarts the timer.
     */
    @Override
    public final void resume() {
        if (stage == null) {
            return;
        }
        stage.clear();
        // pause cleared the stage, so the image must be added again; setBackground disposes the
        // old image's texture first.
        setBackground(backgroundUrl, backgroundIsAbsolute);
        setVisible(true);
        activeEffects.clear();
        if (effectPool != null) {
            effectPool.clear();
        }
        visible = true;
        startTimer();
        super.resume();
    }
}
