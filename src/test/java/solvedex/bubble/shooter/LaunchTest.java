/*
 * Checks the view tree AppActivity builds at launch. The content view holds the Cocos2d-x GL
 * surface, then an overlay RelativeLayout containing the Facebook banner, the visible AdMob banner
 * and an empty native-ad container, in that order. GameTestBase.admobBanner and GameSession find
 * the ad views by these indexes.
 */
package solvedex.bubble.shooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;

public class LaunchTest extends GameTestBase {
    @Test
    public void appComesUpWithTheGameViewAndTheAdOverlay() {
        assertTrue(activity.getApplication() instanceof MyApplication);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        RelativeLayout overlay = (RelativeLayout) content.getChildAt(1);
        assertTrue(overlay.getChildAt(0) instanceof com.facebook.ads.AdView);
        assertTrue(overlay.getChildAt(1) instanceof AdView);
        assertEquals(View.VISIBLE, overlay.getChildAt(1).getVisibility());
        assertEquals(0, ((ViewGroup) overlay.getChildAt(2)).getChildCount());
    }
}
