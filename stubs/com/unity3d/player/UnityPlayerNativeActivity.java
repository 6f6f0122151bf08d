// Stand-in for Unity's player activity; the engine itself is not rebuilt here.
package com.unity3d.player;

/**
 * Empty body, so unlike Unity's real activity it starts no player.
 */
public class UnityPlayerNativeActivity extends android.app.Activity {
}
