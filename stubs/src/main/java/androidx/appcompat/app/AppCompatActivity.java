// Stand-in for androidx.appcompat:appcompat's AppCompatActivity (AAR only); the manifest gives the
// activities a platform theme, so nothing more is needed here.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
