/*
 * Declares the native methods that ad reward callbacks call to add a life in the game.
 */
package solvedex.bubble.shooter;

public class JniHelper {
    public static native void addLife(String context);

    public static native void addLifeGameScene(String context);
}
