// Stand-in for androidx.fragment:fragment's FragmentActivity (AAR only); the code uses it as a type.
package androidx.fragment.app;

import androidx.activity.ComponentActivity;

public class FragmentActivity extends ComponentActivity {
}
