package androidx.appcompat.app;

import android.app.Activity;

/**
 * Stand-in for the support library's activity base class under its obfuscated name "d"; no
 * served package holds that name. It is a plain Activity.
 */
public class d extends Activity {
}
