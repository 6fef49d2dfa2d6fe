// Stand-in for the native game's side of JniHelper (the C++ game is not in this repository): a Robolectric
// shadow that logs each call with its argument.
package solvedex.bubble.shooter;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(JniHelper.class)
public class ShadowJniHelper {
    @Implementation
    protected static void addLife(String context) {
        Log.i("JniHelper", "addLife " + context);
    }

    @Implementation
    protected static void addLifeGameScene(String context) {
        Log.i("JniHelper", "addLifeGameScene " + context);
    }
}
