// Stand-in for androidx.appcompat:appcompat's AppCompatActivity under the shortened name that the
// code uses for it (AAR only).
package androidx.appcompat.app;

public class c_2 extends AppCompatActivity {
}
