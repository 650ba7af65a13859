package settings;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the settings screens; its back button finishes it (ClickDispatcher type 4). */
public class BaseSetting extends AppCompatActivity {
}
