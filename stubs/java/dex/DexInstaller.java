// Stand-in for androidx.multidex.MultiDex.install: from API 21 the runtime loads every dex file
// itself (this app's minSdk is 24), so there is nothing to install.
package dex;

import android.content.Context;

public final class DexInstaller {
    public static void install(Context context) {
    }
}
