package app.decorator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;

import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.model.decorator.IconMarkBean;
import com.android.customization.model.iconback.IconBackOption;
import com.android.customization.model.mask.IconMaskOption;

import java.util.ArrayList;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.background.IconBackStore;
import app.callbacks.ColorOptionsHolder;
import app.config.IconPackProvider;
import app.iconmask.IconOptionParser;

/** The icon back, decoration and mask choices: how they are stored and read back. */
@RunWith(RobolectricTestRunner.class)
public class IconOptionsStoreTest {
    private Application app;
    private final ArrayList<String> results = new ArrayList<>();
    private final ColorOptionsHolder callback = new ColorOptionsHolder() {
        @Override
        public void onSuccess() {
            results.add("ok");
        }

        @Override
        public void onError(Throwable throwable) {
            results.add("error");
        }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        IconBackStore.instance = null;
        IconDecoratorStore.instance = null;
    }

    private String stored(String name) {
        try (Cursor cursor = app.getContentResolver().query(new IconPackProvider(app).getUri(name), null, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    private static IconMarkBean bean(String... data) {
        IconMarkBean bean = new IconMarkBean();
        bean.tag = "back";
        bean.data = data;
        bean.previewUrl = "https://res.launcher-assets.example/iconback/";
        return bean;
    }

    @Test
    public void chosenIconBackIsStoredAndReadBack() {
        IconBackOption option = new IconBackOption("spiro", bean("a.png", "b.png"));
        option.scale = 0.8f;
        option.offsetY = 0.1f;
        option.index = 1;
        ArrayList<IconBackOption> options = new ArrayList<>();
        options.add(option);

        IconBackStore store = IconBackStore.getInstance(app);
        store.saveOptions(options, callback);
        ShadowLooper.idleMainLooper();
        assertEquals("[ok]", results.toString());
        assertNull(stored("icon_back_name_preview"));

        ArrayList read = IconPackProvider.parseIconBacks(stored("icon_back_name"));
        assertEquals(1, read.size());
        IconBackOption back = (IconBackOption) read.get(0);
        assertEquals("spiro", back.backTitle);
        assertEquals(0.8f, back.scale, 1e-6);
        assertEquals(0.1f, back.offsetY, 1e-6);
        assertEquals(1.0f, back.maskScale, 1e-6);
        assertEquals(1, back.index);
        assertEquals("b.png", back.iconMarkBean.data[1]);

        // While previewing, the choice goes to the preview entry and the applied one stays.
        store.preview = true;
        store.saveOptions(new ArrayList(), callback);
        assertEquals("[]", stored("icon_back_name_preview"));
        assertEquals(1, IconPackProvider.parseIconBacks(stored("icon_back_name")).size());
    }

    @Test
    public void anIconBackWithImagesIsReadBackFromAParcel() {
        IconBackOption option = new IconBackOption("spiro", bean("a.png", "b.png"));
        android.os.Parcel parcel = android.os.Parcel.obtain();
        option.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        IconBackOption read = (IconBackOption) new IconOptionParcelCreator(1).createFromParcel(parcel);
        parcel.recycle();
        assertEquals("spiro", read.backTitle);
        assertEquals("b.png", read.iconMarkBean.data[1]);
    }

    @Test
    public void decorationWithoutScaleIsSavedWithTheOthers() {
        IconDecOption first = new IconDecOption("crown", bean("crown.png"));
        first.decScale = 0.5f;
        IconDecOption second = new IconDecOption("star", bean("star.png"));
        second.decScale = Float.NaN;
        IconDecOption third = new IconDecOption("moon", bean("moon.png"));
        third.decScale = 0.4f;
        ArrayList<IconDecOption> options = new ArrayList<>();
        options.add(first);
        options.add(second);
        options.add(third);

        IconDecoratorStore.getInstance(app).saveDecorators(options, callback);
        assertEquals("[ok]", results.toString());
        ArrayList read = IconOptionJsonParser.parseDecOptions(stored("icon_decorator_name"));
        assertEquals(3, read.size());
        assertEquals("crown", ((IconDecOption) read.get(0)).decTitle);
        assertEquals(0.5f, ((IconDecOption) read.get(0)).decScale, 1e-6);
        assertTrue(Float.isNaN(((IconDecOption) read.get(1)).decScale));
        assertEquals("moon", ((IconDecOption) read.get(2)).decTitle);
    }

    @Test
    public void storedOptionsParseFromAnArrayOrASingleObject() throws Exception {
        // One object instead of an array is read as a list of one; entries without a name are
        // dropped, and text that is no JSON gives an empty list.
        ArrayList single = IconOptionJsonParser.parseBackOptions("{\"iconback_name\":\"bird\",\"iconback_scale\":0.9}");
        assertEquals(1, single.size());
        assertEquals(-1, ((IconBackOption) single.get(0)).index);
        JSONArray array = new JSONArray("[{\"iconback_name\":\"\"},{\"iconback_name\":\"pure\"}]");
        ArrayList list = IconOptionJsonParser.parseBackOptions(array.toString());
        assertEquals(1, list.size());
        assertEquals("pure", ((IconBackOption) list.get(0)).backTitle);
        assertTrue(IconOptionJsonParser.parseBackOptions("not json").isEmpty());
    }

    @Test
    public void maskChoiceNeedsADrawableOfThatName() {
        IconMaskOption mask = IconOptionParser.parseMaskOption(app, "{\"mask_name\":\"iconback_bird_mask\",\"mask_scale\":0.85}");
        assertEquals("iconback_bird_mask", mask.iconMaskName);
        assertEquals(0.85f, mask.scale, 1e-6);
        assertTrue(mask.drawableId != 0);
        assertTrue(Float.isNaN(mask.offsetX));
        assertNull(IconOptionParser.parseMaskOption(app, "{\"mask_name\":\"none\"}"));
        assertNull(IconOptionParser.parseMaskOption(app, "{\"mask_name\":\"no_such_mask\"}"));
        assertNull(IconOptionParser.parseMaskOption(app, "{broken"));
    }
}
