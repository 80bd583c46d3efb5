package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for androidx.appcompat.app.AppCompatActivity (not on Maven Central): only the members this app
 * calls. The support action bar is the framework's action bar over the given toolbar.
 */
public class AppCompatActivity extends FragmentActivity {
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** setSupportActionBar */
    public final void B(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }
}
