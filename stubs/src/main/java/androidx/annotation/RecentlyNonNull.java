// Stand-in for Play services' RecentlyNonNull mark (com.google.android.gms:play-services-basement, AAR only).
package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {
}
