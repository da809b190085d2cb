// Stand-in for androidx appcompat, which is not served here: a plain Activity, nothing more.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
